/*
 * Pushes each animation frame's value, read as an Integer, into a LiveData so observers see the
 * animated count.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import androidx.lifecycle.MutableLiveData;

import com.zenvevia.restore.ui.apps.miui.MiEntryFragment;

public final class IntegerUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MutableLiveData liveData;

    public IntegerUpdateListener(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        MutableLiveData liveData = this.liveData;
        int i = MiEntryFragment.INIT_FLAG;
        // The boxed Integer from the animator is passed on as is. An animator producing floats
        // would throw ClassCastException here, and setValue must run on the main thread.
        final Integer animatedValue = (Integer) animator.getAnimatedValue();
        liveData.setValue(animatedValue);
    }
}
