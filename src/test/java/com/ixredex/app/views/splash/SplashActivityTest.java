/*
 * Launches SplashActivity with location permission granted and checks where it goes for different
 * minimum-build values from the backend. launchSplash is shared by both tests. It starts the
 * splash and waits until another activity is started or a dialog is shown, returning the started
 * intent or null. The first test also lays out the home screen at 1080 by 1920 and writes a
 * picture of it to target/home-screen.png. GraphicsMode NATIVE makes Robolectric draw real pixels
 * into that bitmap.
 */
package com.ixredex.app.views.splash;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ixredex.app.AppTestRule;
import com.ixredex.app.views.home.HomeActivity;
import com.ixredex.app.widgets.CustomAlertBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import backend.AccountFixture;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The first job: the app starts at the splash, asks the backend stand-in for the minimum build and opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashActivityTest {
    @Rule
    public final AppTestRule app = new AppTestRule();

    @Test
    public void newInstallGoesFromSplashToHome() throws Exception {
        Intent next = launchSplash();
        assertNotNull("no screen opened after the splash", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Idling the main looper runs the work the home screen posted during setup before it is
        // measured and drawn.
        shadowOf(getMainLooper()).idle();
        View root = home.get().getWindow().getDecorView();
        // Measuring and laying out the decor view at an exact 1080 by 1920 gives it a size;
        // without this it would draw nothing into the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen after the splash: " + next.getComponent().getShortClassName() + ", picture: " + file.getAbsolutePath());
    }

    @Test
    public void anUnknownMinimumBuildGoesOnAndOneAboveTheAppsShowsTheUpdateDialog() throws Exception {
        // removeVariable returns the current value so that the finally block can put it back even
        // if the assertion fails; with the variable gone, the splash still opens the home screen.
        String build = AccountFixture.removeVariable("app_minimum_application_build_android");
        try {
            assertEquals(HomeActivity.class.getName(), launchSplash().getComponent().getClassName());
        } finally {
            BackendServer.setVariable("app_minimum_application_build_android", build);
        }

        // A minimum of "99", above the app's build, stops the splash: nothing is started, so
        // launchSplash returns null, and a CustomAlertBox is showing.
        BackendServer.setVariable("app_minimum_application_build_android", "99");
        try {
            assertEquals(null, launchSplash());
            assertTrue(ShadowDialog.getLatestDialog() instanceof CustomAlertBox);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The finally block sets the variable to "0" whether or not the checks pass.
            BackendServer.setVariable("app_minimum_application_build_android", "0");
        }
    }

    /** Runs the splash as a user sees it, with location allowed, until it starts the next screen or shows a dialog. */
    private Intent launchSplash() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        // The await result is not asserted here; if neither event happens, next[0] stays null and
        // the callers' assertions catch it.
        app.await(() -> (next[0] = shadowOf(application).getNextStartedActivity()) != null || ShadowDialog.getLatestDialog() != null);
        return next[0];
    }
}
