package com.eltara.christianemoji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import catalogue.CatalogueServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: Robolectric hosts the app. Starts the catalogue stand-in, launches
 * the launcher activity, waits for the catalogue and writes the screen to target/screen.png.
 * It asserts nothing, and its name keeps it out of the test command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        CatalogueServer server = new CatalogueServer(new File(System.getProperty("catalogue.root")));
        System.setProperty("christianemoji.base_url", server.getBaseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        RecyclerView popular = activity.findViewById(R.id.popularRV);
        long end = System.currentTimeMillis() + 30000;
        long shown = Long.MAX_VALUE;
        // Once the catalogue is there, two more seconds let Glide bring the images.
        while (System.currentTimeMillis() < Math.min(end, shown + 2000)) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (shown == Long.MAX_VALUE && popular.getAdapter() != null) {
                shown = System.currentTimeMillis();
            }
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
        System.out.println("The screen is in target/screen.png; the catalogue " + (popular.getAdapter() != null ? "loaded." : "did not load."));
    }
}
