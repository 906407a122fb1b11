/*
 * A RecyclerView adapter that turns a list of PermissionItem values into pages. onCreateViewHolder
 * inflates the row layout and checks that each required child view exists. onBindViewHolder fills
 * those views from the item at the given position and wires both buttons. The list is kept by
 * reference, so getItemCount reports its current size.
 */
package permission.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ActionClickListener;
import app.backup.handlers.ItemClickListener;
import app.util.CoroutineUtils;

import backup.restore.contacts.sms.R;

import com.google.android.material.button.MaterialButton;

import databinding.ItemPermissionBinding;

import java.util.List;

public final class PermissionsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<PermissionItem> items;

    public PermissionsAdapter(Context context, List<PermissionItem> list) {
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // This cast holds because onCreateViewHolder only ever returns PermissionViewHolder.
        PermissionViewHolder perm = (PermissionViewHolder) holder;
        PermissionItem permItem = items.get(i);
        ((TextView) perm.binding.tvTitle).setText(context.getString(permItem.title));
        ((AppCompatImageView) perm.binding.imgIllus).setImageResource(permItem.illustration);
        perm.binding.tvDescription.setText(context.getString(permItem.description));
        perm.binding.btnGrantPermission.setText(context.getString(permItem.buttonText));
        // Listeners are replaced on every bind, so a recycled row never keeps the previous item's
        // listener. Both listeners receive the item itself.
        perm.binding.btnGrantPermission.setOnClickListener(new ActionClickListener(permItem, 1));
        perm.binding.btnSkip.setOnClickListener(new ItemClickListener(permItem, 1));
        // Visibility is set in both branches because rows are recycled. A row reused from a
        // non-skippable item would otherwise keep its skip button hidden.
        if (permItem.allowSkip) {
            perm.binding.btnSkip.setVisibility(View.VISIBLE);
        } else {
            perm.binding.btnSkip.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params are resolved against it.
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_permission, viewGroup, false);
        // i2 always holds the id of the view checked next, so the exception names exactly the
        // missing one. For example, if btnSkip is absent, i2 is R.id.btnSkip when the chain falls
        // through.
        int i2 = R.id.btnGrantPermission;
        MaterialButton materialButton = (MaterialButton) CoroutineUtils.findViewByIdRecursive(viewInflate, R.id.btnGrantPermission);
        if (materialButton != null) {
            i2 = R.id.btnSkip;
            MaterialButton materialButton2 = (MaterialButton) CoroutineUtils.findViewByIdRecursive(viewInflate, R.id.btnSkip);
            if (materialButton2 != null) {
                i2 = R.id.imgIllus;
                AppCompatImageView appCompatImageView = (AppCompatImageView) CoroutineUtils.findViewByIdRecursive(viewInflate, R.id.imgIllus);
                if (appCompatImageView != null) {
                    i2 = R.id.tvDescription;
                    TextView textView = (TextView) CoroutineUtils.findViewByIdRecursive(viewInflate, R.id.tvDescription);
                    if (textView != null) {
                        i2 = R.id.tvTitle;
                        TextView textView2 = (TextView) CoroutineUtils.findViewByIdRecursive(viewInflate, R.id.tvTitle);
                        if (textView2 != null) {
                            return new PermissionViewHolder(new ItemPermissionBinding((ConstraintLayout) viewInflate, materialButton, materialButton2, appCompatImageView, textView, textView2));
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. getResourceName turns the id in i2
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i2)));
    }
}
