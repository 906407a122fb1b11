package base;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnSuccessListener;

/** Hands a task's result to the screen's LiveData (kind 0: the main menu's list of Drive backups). */
public final class SuccessCallback implements OnSuccessListener {
    public final int kind;
    public final Object target;
    public final MutableLiveData result;

    public SuccessCallback(Object target, MutableLiveData result, int kind) {
        this.kind = kind;
        this.target = target;
        this.result = result;
    }

    @Override
    public final void onSuccess(Object value) {
        this.result.setValue(value);
    }
}
