package base;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;

/** Hands null to the LiveData a failed task was to fill, so its observer shows no results. */
public final class FailureCallback implements OnFailureListener {
    public final MutableLiveData result;

    public FailureCallback(MutableLiveData result) {
        this.result = result;
    }

    @Override
    public final void onFailure(Exception e) {
        this.result.setValue(null);
    }
}
