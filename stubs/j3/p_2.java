// Stand-in for the animation library's shape path model (model.content.ShapePath), whose value makes
// the library's own animation there.
package j3;

import app.animatable.AnimatableValue;

/** c: the animated shape; d_4: hidden. */
public final class p_2 {
    public AnimatableValue<f3.m_2> c;
    public boolean d_4;
}
