package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/** View binding of menu_layout (a drawer row) under the name the app uses: r = root, s = imgArrow, t = imgDrawable, u = tvTitle. */
public final class m0_2 {
    public final LinearLayout r;
    public final ImageView s;
    public final AppCompatImageView t;
    public final TextView u;

    public m0_2(LinearLayout r, ImageView s, AppCompatImageView t, TextView u) {
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }

    public LinearLayout getRoot() {
        return r;
    }

    public static m0_2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static m0_2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static m0_2 bind(View root) {
        int[] ids = {R.id.imgArrow, R.id.imgDrawable, R.id.tvTitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new m0_2((LinearLayout) root, (ImageView) views[0], (AppCompatImageView) views[1], (TextView) views[2]);
    }
}
