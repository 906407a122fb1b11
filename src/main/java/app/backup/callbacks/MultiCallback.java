package app.backup.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.backup.repo.CallLogRepo;
import app.backup.repo.CallLogSaveJob;
import app.core.AppPreferences;
import app.core.BackupUtils;

import backup.restore.contacts.sms.R;

import com.zenvevia.restore.model.BackupActionType;
import com.zenvevia.restore.model.BackupNode;
import com.zenvevia.restore.model.CallLogBackupHolder;
import com.zenvevia.restore.services2.BackupServiceBase;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Observers chosen by kind. Kind 0: the phone's call logs read for a queued backup. LOCAL and DUAL
 * save them to a *.calllog.zip (ProgressResultCallback kind 0 goes on to Drive for DUAL); DRIVE
 * uploads the same JSON at once.
 */
public final class MultiCallback implements Observer {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MultiCallback(Object owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                BackupNode currentBackup = (BackupNode) this.owner;
                BackupServiceBase service = (BackupServiceBase) this.payload;
                List callLogs = (List) obj;
                if (callLogs == null) {
                    return;
                }
                BackupActionType actionType = currentBackup.getBackupActionType();
                CallLogBackupHolder holder = new CallLogBackupHolder(callLogs);
                String filename = BackupUtils.dateFormat.format(new Date()) + ".calllog.zip";
                AppPreferences preferences = service.preferences;
                String language = preferences == null ? null : preferences.getAppLanguage();
                if (actionType == BackupActionType.LOCAL || actionType == BackupActionType.DUAL) {
                    BackupServiceBase.status.setCurrentProgress(0);
                    BackupServiceBase.status.setCurrentStatus(BackupUtils.getLocalizedString(service, language, R.string.saving_call_logs_backup_to_local_storage));
                    service.updateNotification();
                    CallLogRepo callLogRepo = service.callLogRepository;
                    if (callLogRepo != null) {
                        MutableLiveData<Boolean> saved = new MutableLiveData<>();
                        BuildersKt.launch(callLogRepo, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallLogSaveJob(callLogRepo, filename, holder, saved, null));
                        saved.observe(service, new ProgressResultCallback(actionType, service, filename, holder, 0));
                    }
                } else {
                    // DRIVE: straight to the upload that ProgressResultCallback kind 0 makes for DUAL.
                    new ProgressResultCallback(BackupActionType.DUAL, service, filename, holder, 0).onChanged(Boolean.TRUE);
                }
                return;
            }
        }
    }
}
