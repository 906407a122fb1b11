/*
 * Shows the main menu as a RecyclerView list of MainMenuItem rows, each with an icon and a title.
 * ListAdapter diffs submitted lists with the static MainMenuDiffCallback, so a row is kept while
 * its menuTarget stays and redrawn when its contents change. Row views are gathered into an
 * ItemMainMenuBinding when the holder is created, and each bind attaches a DispatchClickListener
 * carrying this adapter, the item and kind 2.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.constraints.ItemMainMenuBinding;
import app.util.CoroutineUtils;

import backup.restore.contacts.sms.R;

import com.google.android.material.textview.MaterialTextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainMenuAdapter extends ListAdapter<MainMenuItem, MainMenuAdapter.MainMenuViewHolder> {
    public static final MainMenuDiffCallback DIFF_CALLBACK = new MainMenuDiffCallback();
    /**
     * Click callback from the creator; the cast narrows the wildcard type to MainMenuItem and
     * changes nothing at runtime.
     */
    public final Function1<MainMenuItem, Unit> onItemClick;

    public final class MainMenuViewHolder extends RecyclerView.ViewHolder {
        public ItemMainMenuBinding binding;

        public MainMenuViewHolder(ItemMainMenuBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }

    public MainMenuAdapter(Activity activity, Function1<? super MainMenuItem, Unit> onItemClick) {
        super(DIFF_CALLBACK);
        // The activity is only null-checked; the adapter does not keep it.
        Intrinsics.checkNotNullParameter(activity, "context");
        this.onItemClick = (Function1<MainMenuItem, Unit>) onItemClick;
    }

    @Override
    public MainMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_menu, viewGroup, false);
        // viewId always holds the id currently being looked up, so when a lookup returns null the
        // exception below names that missing view; with the icon view missing, for example, the
        // message shows the icon id's resource name.
        int viewId = R.id.btnQuickBackup;
        CardView cardView = (CardView) CoroutineUtils.findViewByIdRecursive(inflate, viewId);
        if (cardView != null) {
            // The icon id comes from a different R class than the other two ids.
            viewId = com.karumi.dexter.R.id.icon;
            ImageView imageView = (ImageView) CoroutineUtils.findViewByIdRecursive(inflate, viewId);
            if (imageView != null) {
                viewId = R.id.tvTitle;
                MaterialTextView materialTextView = (MaterialTextView) CoroutineUtils.findViewByIdRecursive(inflate, viewId);
                if (materialTextView != null) {
                    // The inflated root is cast to ConstraintLayout, so the layout's root element
                    // has to be one.
                    return new MainMenuViewHolder(new ItemMainMenuBinding((ConstraintLayout) inflate, cardView, imageView, materialTextView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public void onBindViewHolder(MainMenuViewHolder mainMenuViewHolder, int i) {
        MainMenuItem item = getItem(i);
        ImageView imageView = (ImageView) mainMenuViewHolder.binding.icon;
        imageView.setImageResource(item.icon);
        MaterialTextView materialTextView = (MaterialTextView) mainMenuViewHolder.binding.tvTitle;
        materialTextView.setText(item.title);
        mainMenuViewHolder.itemView.setOnClickListener(new DispatchClickListener(this, item, 2));
    }
}
