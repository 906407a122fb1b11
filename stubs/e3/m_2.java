// Stand-in for the animation library's path content (animation.content.PathContent).
package e3;

import android.graphics.Path;

import app.render.content.c_2;

/** A content that gives a path. */
public interface m_2 extends c_2 {
    Path g();
}
