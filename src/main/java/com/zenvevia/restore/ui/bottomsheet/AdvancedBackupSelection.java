/*
 * Bottom sheet with one button per backup category plus a close icon. It reports to the host
 * activity when that activity implements CategoryListener. Attaching captures the listener and
 * detaching clears it. onCreateView inflates the layout under the app theme, and onViewCreated
 * looks up every control, builds the binding and gives each control a click listener created with
 * this sheet. getBinding throws until onViewCreated has built the binding.
 */
package com.zenvevia.restore.ui.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import backup.restore.contacts.sms.R;

import com.google.android.material.button.MaterialButton;

import app.backup.handlers.ItemClickListener;

import app.core.ActionClickListener;

import app.core.ActionClickListener2;

import app.listeners.BackupClickListener;

import app.listeners.ViewClickHandler;

import kotlin.jvm.internal.Intrinsics;

import databinding.AdvancedBackupSelectionBinding;

import dispatch.CategoryClickListener;
import app.util.CoroutineUtils;

public final class AdvancedBackupSelection extends BaseBottomSheet {
    public static final int DEFAULT_INDEX;
    public AdvancedBackupSelectionBinding binding;
    /**
     * Null when the host is not a CategoryListener, and null again after onDetach, so any use has
     * to allow for null.
     */
    public CategoryListener listener;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Five categories, matching the five category buttons in the layout.
     */
    public enum BackupCategory {
        APP, CONTACTS, SMS, CALL_LOGS, CALLENDAR
    }

    public AdvancedBackupSelection() {
        super(false, false);
    }

    /**
     * Lateinit-style accessor that throws UninitializedPropertyAccessException while binding is
     * still null, that is, before onViewCreated finishes.
     */
    public final AdvancedBackupSelectionBinding getBinding() {
        AdvancedBackupSelectionBinding advancedBackupSelectionBinding = this.binding;
        if (advancedBackupSelectionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return advancedBackupSelectionBinding;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.listener = activity instanceof CategoryListener ? (CategoryListener) activity : null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads set the listener the same way, so it becomes null when the host
        // does not implement CategoryListener.
        this.listener = context instanceof CategoryListener ? (CategoryListener) context : null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // cloneInContext with a ContextThemeWrapper makes the inflated views take their attributes
        // from AppTheme rather than from the theme of the sheet's own context.
        return layoutInflater.cloneInContext(new ContextThemeWrapper(getActivity(), backup.restore.contacts.sms.R.style.AppTheme)).inflate(backup.restore.contacts.sms.R.layout.advanced_backup_selection, viewGroup, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Bind every view the layout must contain; a missing one is reported by its resource name.
        int id = R.id.btnApps;
        MaterialButton btnApps = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, R.id.btnApps);
        if (btnApps != null) {
            id = R.id.btnCalendar;
            MaterialButton btnCalendar = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, R.id.btnCalendar);
            if (btnCalendar != null) {
                id = R.id.btnCallLogs;
                MaterialButton btnCallLogs = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, R.id.btnCallLogs);
                if (btnCallLogs != null) {
                    id = R.id.btnContacts;
                    MaterialButton btnContacts = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, R.id.btnContacts);
                    if (btnContacts != null) {
                        id = R.id.btnSms;
                        MaterialButton btnSms = (MaterialButton) CoroutineUtils.findViewByIdRecursive(view, R.id.btnSms);
                        if (btnSms != null) {
                            id = R.id.imgClose;
                            ImageView imgClose = (ImageView) CoroutineUtils.findViewByIdRecursive(view, R.id.imgClose);
                            if (imgClose != null) {
                                LinearLayoutCompat root = (LinearLayoutCompat) view;
                                this.binding = new AdvancedBackupSelectionBinding(btnApps, btnCalendar, btnCallLogs,
                                        btnContacts, btnSms, imgClose);
                                // Listeners are attached only after binding is assigned, because
                                // getBinding would throw before that; each listener is built with
                                // this sheet.
                                getBinding().imgClose.setOnClickListener(new CategoryClickListener(this, 3));
                                getBinding().btnApps.setOnClickListener(new BackupClickListener(this, 3));
                                getBinding().btnContacts.setOnClickListener(new ActionClickListener(this, 5));
                                getBinding().btnSms.setOnClickListener(new ItemClickListener(this, 5));
                                getBinding().btnCallLogs.setOnClickListener(new ActionClickListener2(this, 2));
                                getBinding().btnCalendar.setOnClickListener(new ViewClickHandler(this, 2));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and throwing here leaves binding unset.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Implemented by the host activity; onAttach picks it up only through an instanceof check.
     */
    public interface CategoryListener {
        void onCategorySelected(BackupCategory backupCategory);
    }
}
