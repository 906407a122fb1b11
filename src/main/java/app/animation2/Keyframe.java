/*
 * Holds one animation segment from startValue to endValue over a frame range, with either one
 * interpolator or separate x and y interpolators, and maps that range onto the 0 to 1 progress of
 * its LottieComposition. getStartProgress and getEndProgress compute these fractions lazily and
 * cache them in startProgress and endProgress, using Float.MIN_VALUE to mean "not yet computed".
 * getEndProgress builds on getStartProgress. Without a composition, the segment spans the whole 0
 * to 1 range.
 */
package app.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

/**
 * 从一个值过渡到另一个值的关键帧，在 startValue 和 endValue 之间使用 interpolator 插值。
 */
public class Keyframe<T> {
	public float startValueFloat = -3987645.8f;
	public float endValueFloat = -3987645.8f;
	public int startValueInt = 784923401;
	public int endValueInt = 784923401;
	/**
	 * Float.MIN_VALUE is the smallest positive float, not a negative number. Both progress fields
	 * keep it until the first getter call replaces it with the computed fraction.
	 */
	public float startProgress = Float.MIN_VALUE;
	public float endProgress= Float.MIN_VALUE;
	public PointF startPoint = null;
	public PointF endPoint = null;
	public final LottieComposition composition;
	public final T startValue;
	public T endValue;
	public final Interpolator interpolator;
	public final Interpolator xInterpolator;
	public final Interpolator yInterpolator;
	public final float startFrame;
	public Float endFrame;

	public Keyframe(LottieComposition composition,
					T startValue, T endValue,
					Interpolator interpolator, float startFrame,
					Float endFrame) {
		this.composition = composition;
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = interpolator;
		this.xInterpolator = null;
		this.yInterpolator = null;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
	}

	/**
	 * Split-dimension form. The values are cast to T unchecked, there is no single interpolator,
	 * and endFrame is null, so getEndProgress treats the segment as running to progress 1.
	 */
	public Keyframe(LottieComposition composition,
					Object startValue,
					Object endValue,
					Interpolator xInterpolator,
					Interpolator yInterpolator, float startFrame) {
		this.composition = composition;
		this.startValue = (T) startValue;
		this.endValue = (T) endValue;
		this.interpolator = null;
		this.xInterpolator = xInterpolator;
		this.yInterpolator = yInterpolator;
		this.startFrame = startFrame;
		this.endFrame = null;
	}

	public Keyframe(LottieComposition composition,
			 T startValue,
			 T endValue,
			 Interpolator interpolator,
			 Interpolator xInterpolator,
			 Interpolator yInterpolator,
			 float startFrame,
			 Float endFrame) {
		this.composition = composition;
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = interpolator;
		this.xInterpolator = xInterpolator;
		this.yInterpolator = yInterpolator;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
	}

	/**
	 * 具有恒定值的关键帧
	 *
	 * @param value T
	 */
	public Keyframe(T value) {
		this.composition = null;
		this.startValue = value;
		this.endValue = value;
		this.interpolator = null;
		this.xInterpolator = null;
		this.yInterpolator = null;
		// Frames from MIN_VALUE to MAX_VALUE cover any frame, and with a null composition the
		// progress getters return 0 and 1 without touching the frames.
		this.startFrame = Float.MIN_VALUE;
		this.endFrame = Float.MAX_VALUE;
	}

	/**
	 * 当且仅当未设置任何插值器时返回true。
	 */
	public final boolean hasDefaultInterpolator() {
		return interpolator == null && xInterpolator == null && yInterpolator == null;
	}

	public final float getStartProgress() {
		if (composition == null) {
			return 0f;
		}
		// Example: composition frames 0 to 60 and startFrame 15 give (15 - 0) / 60 = 0.25. If the
		// composition's start and end frames are equal, this float division yields infinity or NaN
		// rather than throwing.
		if (startProgress == Float.MIN_VALUE) {
			startProgress =
					(startFrame - composition.getStartFrame())
							/ (composition.getEndFrame()
							- composition.getStartFrame());
		}
		return startProgress;
	}

	public final float getEndProgress() {
		if (composition == null) {
			return 1f;
		}
		if (endProgress == Float.MIN_VALUE) {
			if (endFrame == null) {
				endProgress = 1f;
			} else {
				float startProgress = getStartProgress();
				// Adds the segment length as a fraction of the composition to the start. With
				// frames 0 to 60, startFrame 15 and endFrame 30, this gives 0.25 + 15 / 60 = 0.5.
				float endProgressFromDuration = (endFrame - startFrame)
						/ (composition.getEndFrame()
						- composition.getStartFrame());
				endProgress = startProgress + endProgressFromDuration;
			}
		}
		return endProgress;
	}

	@Override public final String toString() {
		return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue
				+ ", startFrame=" + startFrame + ", endFrame=" + endFrame
				+ ", interpolator=" + interpolator + '}';
	}
}
