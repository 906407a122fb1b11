package app.backup.callbacks;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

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
 * Callbacks chosen by kind. Kind 0 (an observer): the phone's call logs read for a queued backup.
 * LOCAL and DUAL save them to a *.calllog.zip (ProgressResultCallback kind 0 goes on to Drive for
 * DUAL); DRIVE uploads the same JSON at once. Kind 4 (a preference listener): the settings'
 * night-mode switch (owner the switch), applied at once.
 */
public final class MultiCallback implements Observer, Preference.OnPreferenceChangeListener {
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

    /** The switch stores its new value itself (true is returned), so the next start applies it too. */
    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        boolean night = (Boolean) value;
        ((TwoStatePreference) this.owner).setChecked(night);
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        return true;
    }
}
