// Stand-in for the animation library's drawing content (animation.content.Content).
package app.render.content;

import java.util.List;

/** One piece of a shape group: a path, fill, stroke or modifier. */
public interface c_2 {
    /** Tells the content which contents come before and after it in its group. */
    void d(List<c_2> contentsBefore, List<c_2> contentsAfter);

    /** The content's name; null for a content that keeps none. */
    default String a() {
        return null;
    }
}
