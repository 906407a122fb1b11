/*
 * Drawer fragment that inflates its layout and collects five required child views into a binding.
 * It fills the RecyclerView with the shared MenuItems.menuItems list through a MenuAdapter, and
 * item clicks go to a DrawerItemClick that wraps this fragment. In onAttach the host activity is
 * stored both as a SignInViewModel and as a DrawerCallback; onDetach clears both. The host's
 * signed-in account LiveData is observed only while the view exists. The binding exists only after
 * onViewCreated succeeds, and a missing child view aborts view creation with a
 * NullPointerException that names the resource.
 */
package com.zenvevia.restore.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import dispatch.CategoryClickListener;

import backup.restore.contacts.sms.R;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.crashlytics.NavigationDrawerBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.MenuClickListener;

import app.menu.MenuAction;
import app.menu.MenuAdapter;
import app.menu.MenuItems;
import app.menu.SignInViewModel;

import navigation.DrawerItemClick;

import app.calendar.callbacks.ResultHandler;

import app.util.CoroutineUtils;

public final class NavigationDrawer extends Fragment {

    /**
     * Assigned at the end of the view lookups in onViewCreated; read through getBinding, which
     * throws while it is still null.
     */
    public NavigationDrawerBinding binding;
    /**
     * Host activity when it implements DrawerCallback, otherwise null; set only between onAttach
     * and onDetach, so readers must tolerate null.
     */
    public DrawerCallback drawerListener;
    /**
     * Host activity when it implements SignInViewModel, otherwise null; without it, onViewCreated
     * registers no account observer.
     */
    public SignInViewModel drawerHost;
    public GoogleSignInAccount account;
    public static final int DEFAULT_ID = 0;

    /**
     * Both onAttach overloads run the same instanceof casts, so the two fields end up the same
     * whichever one the framework calls.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.drawerHost = activity instanceof SignInViewModel ? (SignInViewModel) activity : null;
        this.drawerListener = activity instanceof DrawerCallback ? (DrawerCallback) activity : null;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.drawerListener = context instanceof DrawerCallback ? (DrawerCallback) context : null;
        this.drawerHost = context instanceof SignInViewModel ? (SignInViewModel) context : null;
    }

    /**
     * Dropping the host references here keeps the detached fragment from holding the activity.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        this.drawerListener = null;
        this.drawerHost = null;
    }

    /**
     * Lookups are nested so that viewId always holds the ID of the first view not found; success
     * returns early, and falling out of the nesting reaches the exception with that ID.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        int viewId = R.id.imgClose;
        ImageView imgClose = (ImageView) CoroutineUtils.findViewByIdRecursive(view, viewId);
        if (imgClose != null) {
            viewId = R.id.profile_image;
            CircleImageView profileImage = (CircleImageView) CoroutineUtils.findViewByIdRecursive(view, viewId);
            if (profileImage != null) {
                viewId = R.id.rc;
                RecyclerView rc = (RecyclerView) CoroutineUtils.findViewByIdRecursive(view, viewId);
                if (rc != null) {
                    viewId = R.id.tvLogin;
                    TextView tvLogin = (TextView) CoroutineUtils.findViewByIdRecursive(view, viewId);
                    if (tvLogin != null) {
                        viewId = R.id.tvUserName;
                        TextView tvUserName = (TextView) CoroutineUtils.findViewByIdRecursive(view, viewId);
                        if (tvUserName != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new NavigationDrawerBinding(root, imgClose, profileImage, rc, tvLogin, tvUserName);
                            // requireContext throws if the fragment is not attached at this point.
                            Context context = this.requireContext();
                            MenuAdapter adapter = new MenuAdapter(context, MenuItems.menuItems, new DrawerItemClick(this));
                            ((RecyclerView) this.getBinding().rc).setAdapter(adapter);
                            ((ImageView) this.getBinding().imgClose).setOnClickListener(new CategoryClickListener(this, 5));
                            // Observation uses the view lifecycle owner, so it ends when the view
                            // is destroyed and is registered again on the next onViewCreated.
                            SignInViewModel host = this.drawerHost;
                            if (host != null) {
                                LiveData signedInAccount = host.getSignedInAccount();
                                if (signedInAccount != null) {
                                    signedInAccount.observe(this.getViewLifecycleOwner(), new ResultHandler(this, 2));
                                }
                            }

                            ((TextView) this.getBinding().tvLogin).setOnClickListener(new MenuClickListener(this, 7));
                            return;
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }

    /**
     * Throws an uninitialized-property exception when binding is unset; the throw null after it
     * only marks that branch as never returning.
     */
    public final NavigationDrawerBinding getBinding() {
        NavigationDrawerBinding binding = this.binding;

        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return binding;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
    }

    /**
     * Implemented by the host activity to learn which MenuAction was chosen; held in
     * drawerListener.
     */
    public interface DrawerCallback {
        void onDrawerItemSelected(MenuAction action);
    }
}
