// Stand-in for the animation library's compound trim path (CompoundTrimPathContent), package-private
// there.
package e3;

import android.graphics.Path;
import android.graphics.PathMeasure;

import app.render.content.TrimPathContent;

import java.util.ArrayList;
import java.util.List;

/** The trim paths that apply to one path, applied in turn. */
public final class b_2 {
    public final List<TrimPathContent> contents = new ArrayList<>();

    public void a(TrimPathContent content) {
        contents.add(content);
    }

    /** Cuts path down to each trim path's part, the last added first. */
    public void c(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            trim(path, contents.get(i));
        }
    }

    /**
     * Keeps the part of path from start to end (percent of its length), moved on by offset
     * (degrees, 360 being the whole length); a part past the end wraps to the start.
     */
    public static void trim(Path path, TrimPathContent trimPath) {
        if (trimPath.hidden) {
            return;
        }
        float start = trimPath.start.getFloatValue() / 100f;
        float end = trimPath.end.getFloatValue() / 100f;
        float offset = trimPath.offset.getFloatValue() / 360f;
        if (Math.min(start, end) <= 0f && Math.max(start, end) >= 1f) {
            return;
        }
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        if (length == 0f) {
            return;
        }
        float from = Math.min(start, end) + offset;
        float to = Math.max(start, end) + offset;
        float turns = (float) Math.floor(from);
        from -= turns;
        to -= turns;
        Path trimmed = new Path();
        measure.getSegment(from * length, Math.min(to, 1f) * length, trimmed, true);
        if (to > 1f) {
            measure.getSegment(0f, (to - 1f) * length, trimmed, true);
        }
        path.set(trimmed);
    }
}
