/*
 * Pushes each animation frame's value, read as a Float, into a LiveData so observers follow the
 * animation.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import androidx.lifecycle.MutableLiveData;

import com.zenvevia.restore.ui.apps.miui.MiEntryFragment;

public final class FloatUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MutableLiveData liveData;

    public FloatUpdateListener(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        MutableLiveData liveData = this.liveData;
        int i = MiEntryFragment.INIT_FLAG;
        // An animator that yields non-Float values throws ClassCastException here. setValue also
        // requires the main thread.
        liveData.setValue(((Float) animator.getAnimatedValue()).floatValue());
    }
}
