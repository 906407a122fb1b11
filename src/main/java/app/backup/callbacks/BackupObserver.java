/*
 * Reacts to LiveData values in one of two roles chosen by kind. With kind 0 it receives the loaded
 * SMS list for a backup and stores it in the SmsBackupHolder. It then either starts a coroutine
 * save to local storage, whose result SmsBackupCallback observes, or passes the holder's JSON to
 * the service's saveSmsBackup. With any other kind it receives ProgressUpdate values while SMS are
 * parsed for a restore and drives the progress dialog kept in a shared ObjectRef. It closes that
 * dialog on ERROR or SUCCESS, and on SUCCESS opens ConversationSelectorActivity.
 */
package app.backup.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import backup.restore.contacts.sms.R;

import kotlin.coroutines.EmptyCoroutineContext;

import app.backup.repo.SmsRepo;
import app.backup.repo.SmsSaveJob;

import app.core.AppPreferences;
import app.core.BackupUtils;

import app.dialogs.ProgressDialogHolder;

import com.zenvevia.restore.App;
import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.BackupStatus;
import com.zenvevia.restore.model.ProgressType;
import com.zenvevia.restore.model.ProgressUpdate;
import com.zenvevia.restore.model.SmsBackupHolder;
import com.zenvevia.restore.services2.BackupServiceBase;
import com.zenvevia.restore.ui.RestoreActivity;
import com.zenvevia.restore.ui.sms.ConversationSelectorActivity;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BackupObserver implements Observer {
    /**
     * Selects the role in onChanged: 0 for the SMS-list backup path, any other value for the
     * restore progress path.
     */
    public final int kind;
    /**
     * The three Object fields are cast according to kind. For 0 they are the SmsBackupHolder,
     * BackupNode and BackupServiceBase; otherwise they are an ObjectRef holding a
     * ProgressDialogHolder, the RestoreActivity and the BackupActionType. A mismatched pair fails
     * with ClassCastException only when a value arrives.
     */
    public final Object holder;
    public final Object backup;
    public final Object service;

    public BackupObserver(
            Object holder,
            Object backup,
            Object service,
            int kind
    ) {
        this.holder = holder;
        this.backup = backup;
        this.service = service;
        this.kind = kind;
    }


    /**
     * The argument is a List for kind 0 and a ProgressUpdate otherwise. A null list throws at the
     * expression check, while a null progress update is ignored.
     */
    @Override
    public void onChanged(Object it) {
        switch (kind) {

            case 0:

                SmsBackupHolder backupHolder = (SmsBackupHolder) this.holder;
                BackupNode currentBackup = (BackupNode) this.backup;
                BackupServiceBase service = (BackupServiceBase) this.service;
				BackupServiceBase.Companion companion = BackupServiceBase.COMPANION;
                List smsList = (List) it;

                // Each check throws if a captured object is null, before any state is touched.
                Intrinsics.checkNotNullParameter(backupHolder, "$backupHolder");
                Intrinsics.checkNotNullParameter(currentBackup, "$currentBackup");
                Intrinsics.checkNotNullParameter(service, "this$0");

                Intrinsics.checkNotNullExpressionValue(smsList, "this");
                // Both save paths receive the holder rather than the list, so the holder must be
                // filled first.
                backupHolder.setList(smsList);

                // LOCAL and DUAL go through the repository coroutine; every other action type
                // falls to the direct saveSmsBackup call below.
                if (currentBackup.getBackupActionType() == BackupActionType.LOCAL
                        || currentBackup.getBackupActionType() == BackupActionType.DUAL) {
                    BackupActionType actionType = currentBackup.getBackupActionType();
                    Intrinsics.checkNotNullParameter(actionType, "actionType");
                    // The name is made once and passed to both the save job and its callback, so
                    // both refer to the same file.
                    String smsBackupFile = BackupUtils.newSmsBackupFileName();
                    BackupStatus status = com.zenvevia.restore.services2.BackupServiceBase.status;
                    // The status object is a static field of BackupServiceBase shared by all
                    // readers. Its progress is reset to 0 before the new message is shown, and the
                    // language comes from preferences, or is null when preferences are not set.
                    status.setCurrentProgress(0);
                    BackupStatus status2 = com.zenvevia.restore.services2.BackupServiceBase.status;
                    AppPreferences appPreferences = service.preferences;
                    status2.setCurrentStatus(BackupUtils.getLocalizedString(service, appPreferences != null ? appPreferences.getAppLanguage() : null, R.string.saving_sms_backup_to_local_storage));
                    service.updateNotification();
                    SmsRepo smsRepository = service.smsRepository;
                    // With no repository this branch saves nothing and registers no callback.
                    if (smsRepository != null) {
                        Intrinsics.checkNotNullParameter(smsBackupFile, "fileName");
                        // A fresh LiveData per save carries the job's result. Observing it with
                        // the service as lifecycle owner lets SmsBackupCallback continue with the
                        // same action type, file name and holder.
                        MutableLiveData callback = new MutableLiveData<>();
                        BuildersKt.launch(smsRepository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SmsSaveJob(smsRepository, smsBackupFile, backupHolder, callback, null));
                        callback.observe(service, new SmsBackupCallback(actionType, service, smsBackupFile, backupHolder));
                    }
                } else {
                    // Other action types skip the repository and pass a newly generated file name
                    // and the holder's JSON straight to the service.
                    service.saveSmsBackup(BackupUtils.newSmsBackupFileName(), backupHolder.toGson());
                }

                break;

            default:
                // horizonalProgress.element is the live dialog holder and becomes null once the
                // dialog is dismissed. Every dialog access below checks it for null, so later
                // updates change nothing.
                ObjectRef horizonalProgress = (ObjectRef) this.holder;
                RestoreActivity this$0 = (RestoreActivity) this.backup;
                BackupActionType actionType = (BackupActionType) this.service;
				RestoreActivity.RestoreCompanion restoreCompanion = RestoreActivity.companion3;
                ProgressUpdate progressUpdate = (ProgressUpdate) it;
                Intrinsics.checkNotNullParameter(horizonalProgress, "$horizonalProgress");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(actionType, "$actionType");
                // Null updates, and types other than the four handled below, are ignored.
                if (progressUpdate != null) {
                    if (progressUpdate.getProgressType() == ProgressType.WORKING) {
                        // The percentage is the ratio times 100, truncated toward zero: 37 of 200
                        // gives 0.185, then 18.5, shown as 18 and "(18%)". With a total of 0 the
                        // double division yields Infinity or NaN, which the cast turns into
                        // Integer.MAX_VALUE or 0.
                        double progress = progressUpdate.getCurrentProgress() / ((double) progressUpdate.getTotal());
                        int i3 = (int) (progress * 100);
                        ProgressDialogHolder progressDialogHolder = (ProgressDialogHolder) horizonalProgress.element;
                        CircularProgressBar circularProgressBar = progressDialogHolder != null ? progressDialogHolder.progressBar : null;
                        if (circularProgressBar != null) {
                            circularProgressBar.setProgress(i3);
                        }
                        ProgressDialogHolder progressDialogHolder2 = (ProgressDialogHolder) horizonalProgress.element;
                        TextView prog = progressDialogHolder2 != null ? progressDialogHolder2.percentText : null;
                        if (prog != null) {
                            prog.setText("(" + i3 + "%)");
                        }
                        ProgressDialogHolder progressDialogHolder3 = (ProgressDialogHolder) horizonalProgress.element;
                        TextView status = progressDialogHolder3 != null ? progressDialogHolder3.messageText : null;
                        if (status != null) {
                            // The parsing_sms_ text is used as a format string filled with current
                            // and total, for example 37 and 200.
                            String msg = this$0.getString(R.string.parsing_sms_);
                            Intrinsics.checkNotNullExpressionValue(msg, "getString(R.string.parsing_sms_)");
                            Object[] args = {progressUpdate.getCurrentProgress(), progressUpdate.getTotal()};
                            msg = String.format(msg, Arrays.copyOf(args, args.length));
                            Intrinsics.checkNotNullExpressionValue(msg, "format(format, *args)");
                            status.setText(msg);
                        }
                    } else {
                        // Contact-detail progress uses the same percentage computation and the
                        // same parsing_sms_ message as WORKING.
                        if (progressUpdate.getProgressType() == ProgressType.WORKING_CONTACTS_DETAILS) {
                            double progress = (progressUpdate.getCurrentProgress() / ((double) progressUpdate.getTotal())) * 100.0d;
                            int i3 = (int) progress;
                            ProgressDialogHolder progressDialogHolder3 = (ProgressDialogHolder) horizonalProgress.element;
                            CircularProgressBar circularProgressBar2 = progressDialogHolder3 != null ? progressDialogHolder3.progressBar : null;
                            if (circularProgressBar2 != null) {
                                circularProgressBar2.setProgress(i3);
                            }
                            ProgressDialogHolder progressDialogHolder2 = (ProgressDialogHolder) horizonalProgress.element;
                            TextView prog2 = progressDialogHolder2 != null ? progressDialogHolder2.percentText : null;
                            if (prog2 != null) {
                                prog2.setText("(" + i3 + "%)");
                            }
                            ProgressDialogHolder progressDialogHolder6 = (ProgressDialogHolder) horizonalProgress.element;
                            TextView status2 = progressDialogHolder6 != null ? progressDialogHolder6.messageText : null;
                            if (status2 != null) {
                                String msg2 = this$0.getString(R.string.parsing_sms_);
                                Intrinsics.checkNotNullExpressionValue(msg2, "getString(R.string.parsing_sms_)");
                                Object[] args2 = {progressUpdate.getCurrentProgress(), progressUpdate.getTotal()};
                                msg2 = String.format(msg2, Arrays.copyOf(args2, args2.length));
                                Intrinsics.checkNotNullExpressionValue(msg2, "format(format, *args)");
                                status2.setText(msg2);
                            }
                        } else {
                            // Both outcomes close the dialog and clear the reference, so any late
                            // update finds no holder.
                            if (progressUpdate.getProgressType() == ProgressType.ERROR
                                    || progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                                ProgressDialogHolder progressDialogHolder = (ProgressDialogHolder) horizonalProgress.element;
                                if (progressDialogHolder != null) {
                                    Dialog a3 = progressDialogHolder.dialog;
                                    if (a3 != null) {
                                        a3.dismiss();
                                    }
                                }
                                horizonalProgress.element = null;
                            }
                            if (progressUpdate.getProgressType() == ProgressType.SUCCESS) {
                                // The action type is recorded on the activity before the selector
                                // is launched, so it is in place when the result for request code
                                // 335 returns.
                                this$0.backupActionType = actionType;
                                SmsBackupHolder smsBackupHolder = this$0.smsBackupHolder;
                                Intrinsics.checkNotNullParameter(smsBackupHolder, "backupHolder");
                                this$0.startActivityForResult(new Intent(this$0, ConversationSelectorActivity.class), 335);
                                App.Companion companion2 = App.Companion;
                                // The holder is passed through the static App.smsBackupHolder,
                                // not the Intent.
                                App.smsBackupHolder = smsBackupHolder;
                            }
                        }
                    }
				}
				break;
		}
	}

}
