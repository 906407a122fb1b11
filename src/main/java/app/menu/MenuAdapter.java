/*
 * Turns a list of MenuItem values into rows of a RecyclerView. onCreateViewHolder inflates
 * menu_layout and requires three views inside it, and onBindViewHolder fills the title text and
 * icon from the item's resource ids. Each row's click sends the item's MenuAction to the
 * onItemClick callback through a MenuItemClickListener of type 0. The list is stored as given and
 * read by position, so changes to it show up on the next bind.
 */
package app.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.m0_2;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.util.CoroutineUtils;

import backup.restore.contacts.sms.R;

import java.util.List;

public final class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    public final Context context;
    public final List<MenuItem> items;
    public final Function1<MenuAction, Unit> onItemClick;

    public MenuAdapter(Context context, List<MenuItem> list, Function1<? super MenuAction, Unit> function1) {
        // Only the list is null-checked; the context and callback are stored as given and used
        // later for binding and clicks.
        Intrinsics.checkNotNullParameter(list, "mList");
        this.context = context;
        this.items = list;
        this.onItemClick = (Function1<MenuAction, Unit>) function1;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_layout, parent, false);
        // id of the view that is looked up next, reported if it is missing
        int missingId = R.id.imgArrow;
        ImageView imgArrow = (ImageView) CoroutineUtils.findViewByIdRecursive(view, R.id.imgArrow);
        if (imgArrow != null) {
            missingId = R.id.imgDrawable;
            AppCompatImageView imgDrawable = (AppCompatImageView) CoroutineUtils.findViewByIdRecursive(view, R.id.imgDrawable);
            if (imgDrawable != null) {
                missingId = R.id.tvTitle;
                TextView tvTitle = (TextView) CoroutineUtils.findViewByIdRecursive(view, R.id.tvTitle);
                if (tvTitle != null) {
                    m0_2 bind = new m0_2((LinearLayout) view, imgArrow, imgDrawable, tvTitle);
                    return new MenuViewHolder(bind);
                }
            }
        }
        // Reached when any lookup returns null, and missingId then names the first absent view;
        // for example, if imgArrow is found but imgDrawable is missing, the message reports
        // imgDrawable and tvTitle is never searched.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuAdapter.MenuViewHolder holder, int i) {
        MenuItem menuItem = items.get(i);
        ((TextView) holder.binding.u).setText(context.getString(menuItem.title));
        ((AppCompatImageView) holder.binding.t).setImageResource(menuItem.drawable);
        // A new listener is set on each bind and replaces the previous one, so a recycled row
        // reports the item now at its position.
        holder.itemView.setOnClickListener(new MenuItemClickListener(this, menuItem, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class MenuViewHolder extends RecyclerView.ViewHolder {
        public final m0_2 binding;

        public MenuViewHolder(m0_2 menuLayoutBinding) {
            super((LinearLayout) menuLayoutBinding.r);
            this.binding = menuLayoutBinding;
        }
    }
}
