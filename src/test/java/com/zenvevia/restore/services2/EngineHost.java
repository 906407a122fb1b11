package com.zenvevia.restore.services2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.karumi.dexter.DexterActivity;
import com.zenvevia.restore.ui.MainMenu;
import com.zenvevia.restore.ui.ScreenSteps;
import com.zenvevia.restore.ui.bottomsheet.BackupTargetDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The user's and the host's part in the engine's tests, beside ScreenSteps: taps, the quick backup sheet, Dexter's screen, started services. */
public final class EngineHost {
    private EngineHost() {
    }

    /** A finger's tap on the view: down, then up (the switches' touch listeners answer the up). */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        ScreenSteps.frame();
    }

    /** Taps the main menu's first tile, quick backup, and gives the sheet it opens. */
    public static BackupTargetDialog quickBackup(MainMenu menu) throws InterruptedException {
        ScreenSteps.row(menu.getBinding().appbar.rc, 0).performClick();
        ScreenSteps.frame();
        return (BackupTargetDialog) menu.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BackupTargetDialog).findFirst().get();
    }

    /** Runs the permission screen Dexter started, as Android would. */
    public static void answerPermissions(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
            Robolectric.buildActivity(DexterActivity.class, next).setup();
        }
        ScreenSteps.frame();
    }

    /** Starts the next service the app started, which must be cls, as Android would. */
    public static <T extends Service> ServiceController<T> startNextService(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + cls.getName() + ", got " + intent);
        }
        ServiceController<T> service = Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        ScreenSteps.frame();
        return service;
    }
}
