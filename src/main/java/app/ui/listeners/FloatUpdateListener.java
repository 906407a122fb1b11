package app.ui.listeners;

import android.animation.ValueAnimator;

import androidx.lifecycle.t;

import com.zenvevia.restore.ui.apps.miui.MiEntryFragment;

public final class FloatUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final t liveData;

    public FloatUpdateListener(t liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        t liveData = this.liveData;
        int i = MiEntryFragment.INIT_FLAG;
        liveData.j(((Float) animator.getAnimatedValue()).floatValue());
    }
}
