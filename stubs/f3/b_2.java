// Stand-in for the animation library's colour keyframe animation (ColorKeyframeAnimation), whose
// base is package-private there.
package f3;

import app.animation.BaseKeyframeAnimation;
import app.animation2.Keyframe;

import java.util.List;

/** An ARGB colour blended channel by channel from each keyframe's start colour to its end colour. */
public final class b_2 extends BaseKeyframeAnimation<Integer, Integer> {

    public b_2(List<? extends Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer getValueAt(Keyframe<Integer> keyframe, float keyframeProgress) {
        int start = keyframe.startValue;
        int end = keyframe.endValue == null ? start : keyframe.endValue;
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int from = (start >>> shift) & 0xFF;
            int to = (end >>> shift) & 0xFF;
            color |= Math.round(from + (to - from) * keyframeProgress) << shift;
        }
        return color;
    }

    /** The colour at keyframeProgress through keyframe, or the callback's when one is set. */
    public int l(Keyframe<Integer> keyframe, float keyframeProgress) {
        return valueAt(keyframe, keyframeProgress);
    }
}
