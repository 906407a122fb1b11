/*
 * Zero-argument Kotlin function that reads the activity's pendingAction: REMOVE_ALL_SMS calls
 * deleteAllSms. Any other value, including null, restores the activity's pendingFile.
 */
package app.ui.sms;

import com.zenvevia.restore.model.FileInfo;
import com.zenvevia.restore.model.PendingActionType;
import com.zenvevia.restore.ui.sms.SmsActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 执行待处理的操作：删除全部短信，或恢复已选中的文件。
 */
public final class SmsActivityPendingLambda extends Lambda implements Function0 {

    private final SmsActivity activity;

    public SmsActivityPendingLambda(SmsActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        SmsActivity smsActivity = this.activity;
        if (smsActivity.pendingAction == PendingActionType.REMOVE_ALL_SMS) {
            smsActivity.deleteAllSms();
        } else {
            FileInfo selectedFile = smsActivity.pendingFile;
            // With no pending file, nothing runs and Unit is still returned.
            if (selectedFile != null) {
                smsActivity.restoreFile(selectedFile);
            }
        }
        return Unit.INSTANCE;
    }
}
