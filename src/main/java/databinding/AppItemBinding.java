/*
 * Binds the views of one app row. bind looks up eight ids from a fixed array, stops with a
 * NullPointerException at the first one missing, and passes the found views to the constructor by
 * position.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util.CoroutineUtils;
import backup.restore.contacts.sms.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of layout item_apps (one installed app's row).
 */
public final class AppItemBinding {
    public final CardView root;
    public final TextView apkDate;
    public final TextView apkSize;
    public final TextView apkStatus;
    public final TextView apkVersion;
    public final CircleImageView appIcon;
    public final TextView appName;
    public final CheckBox checkBox;
    public final ImageView imgAction;

    public AppItemBinding(CardView root, TextView apkDate, TextView apkSize, TextView apkStatus, TextView apkVersion,
            CircleImageView appIcon, TextView appName, CheckBox checkBox, ImageView imgAction) {
        this.root = root;
        this.apkDate = apkDate;
        this.apkSize = apkSize;
        this.apkStatus = apkStatus;
        this.apkVersion = apkVersion;
        this.appIcon = appIcon;
        this.appName = appName;
        this.checkBox = checkBox;
        this.imgAction = imgAction;
    }

    public CardView getRoot() {
        return this.root;
    }

    public static AppItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand only when asked, so the binding's root is the row itself
        // either way.
        View root = inflater.inflate(R.layout.item_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppItemBinding bind(View root) {
        // The array order must match the constructor's parameter order, since views[i] is cast by
        // index. For example, views[4] is app_icon and is cast to CircleImageView, and views[6] is
        // checkBox.
        int[] ids = {R.id.apk_date, R.id.apk_size, R.id.apk_status, R.id.apk_version, R.id.app_icon, R.id.app_name,
                R.id.checkBox, R.id.imgAction};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = CoroutineUtils.findViewByIdRecursive(root, ids[i]);
            if (views[i] == null) {
                // Because the loop throws at the first gap, only the earliest missing id in array
                // order is reported.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // The root must be a CardView and every id must name a view of the cast type, or a
        // ClassCastException is thrown.
        return new AppItemBinding((CardView) root, (TextView) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (CircleImageView) views[4], (TextView) views[5], (CheckBox) views[6], (ImageView) views[7]);
    }
}
