package app.render.content;

import java.util.ArrayList;
import java.util.List;

import app.render.content.c_2;

import app.animation.a_2;
import app.animation.d_2;

import j3.r_2;

import k3.b_2;

/**
 * Forwards any change of its start, end or offset animation to every listener added with
 * addListener.
 */
public final class TrimPathContent implements  c_2, a_2.a_3 {

    public final int type;

    /**
     * Untyped. Entries are cast to a_2.a_3 when notified, so any other object throws
     * ClassCastException, and a listener added twice is notified twice.
     */
    public final ArrayList listeners = new ArrayList<>();

    public final boolean hidden;

    public final d_2 start;

    public final d_2 end;

    public final d_2 offset;

    @Override
    public void c() {
        for (int i = 0; i < listeners.size(); i++) {
            ((a_2.a_3) listeners.get(i)).c();
        }
    }

    @Override
    public void d(List<c_2> contentsBefore, List<c_2> contentsAfter) {

    }

    public void addListener(a_2.a_3 listener) {
        listeners.add(listener);
    }


    public TrimPathContent( b_2 layer, r_2 trimPath) {
        hidden = trimPath.f;
        type = trimPath.b;

        start = (d_2) trimPath.c.a();
        end = (d_2) trimPath.d_4.a();
        offset = (d_2) trimPath.e.a();

        layer.e(start);
        layer.e(end);
        layer.e(offset);

        start.a(this);
        end.a(this);
        offset.a(this);


    }

}
