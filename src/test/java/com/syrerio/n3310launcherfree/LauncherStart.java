/*
 * Boots the app as the system would for a home-screen launch and saves a picture of what it draws.
 * Each provider in the manifest is registered first. The HOME intent is then resolved to its
 * activity, which runs through onResume with that intent. It gets time for background work to post
 * back, then its window is drawn into a bitmap and written out as a PNG whose path is printed.
 */
package com.syrerio.n3310launcherfree;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not one of the suite's tests: does the host's part as Android would, with the
 * manifest's Application and providers, then the activity that answers the HOME intent carried through onResume,
 * and saves a screenshot of its screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {
    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The GET_PROVIDERS flag is what fills the providers array; each provider is registered
        // under its declared authority.
        for (ProviderInfo provider : pm.getPackageInfo(BuildConfig.APPLICATION_ID, PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = pm.resolveActivity(home, 0);
        Class<? extends Activity> activity = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        View screen = Robolectric.buildActivity(activity, home).setup().get().getWindow().getDecorView();
        // The sleep gives the activity's background threads real time to finish; the idle then
        // runs what they posted to the main looper, so the drawing shows their results.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The decor view has to have been laid out by setup(); a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist
        // or the stream constructor throws.
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName() + " and "
                + activity.getName() + "; screenshot: " + file.getAbsolutePath());
    }
}
