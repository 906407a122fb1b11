/*
 * Binds an upgrade button, a close image and a watch-ad text. inflate builds
 * bottom_sheet_content_locked and hands the root to bind, which looks each id up and throws at the
 * first one missing. The root is never cast, so any container type passes bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;

/** View binding of bottom_sheet_content_locked; it keeps no root (the sheet's fragment holds it). */
public final class ContentLockedBinding {
    public final MaterialButton btnUpgrade;
    public final ImageView imgClose;
    public final TextView tvWatchAd;

    public ContentLockedBinding(MaterialButton btnUpgrade, ImageView imgClose, TextView tvWatchAd) {
        this.btnUpgrade = btnUpgrade;
        this.imgClose = imgClose;
        this.tvWatchAd = tvWatchAd;
    }

    public static ContentLockedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentLockedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_content_locked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentLockedBinding bind(View root) {
        // The order of ids fixes the indexes used in the casts below: 0 is btnUpgrade, 1 imgClose,
        // 2 tvWatchAd.
        int[] ids = {R.id.btnUpgrade, R.id.imgClose, R.id.tvWatchAd};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                // Throwing inside the loop stops at the first gap, so later ids are not looked up.
                // getResourceName turns the numeric id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new ContentLockedBinding((MaterialButton) views[0], (ImageView) views[1], (TextView) views[2]);
    }
}
