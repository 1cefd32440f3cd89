/*
 * Common setup for the Robolectric app tests. One local catalogue server runs per test class, and
 * its base URL is published in the system property christianemoji.base_url. Before each test, the
 * external storage root is set to the parent of Pictures. The static helpers drive the main looper
 * until asynchronous work has finished, grant the storage permission, and launch MainActivity
 * already filled with the catalogue.
 */
package com.eltara.christianemoji;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import catalogue.CatalogueServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Runs the app under Robolectric against the catalogue stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static CatalogueServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server serves files from the folder named by the catalogue.root system property, so
        // that property must be set before the tests run.
        server = new CatalogueServer(new File(System.getProperty("catalogue.root")));
        // MainActivityTest points this property at other servers for single tests and sets it back
        // to this server's URL afterwards.
        System.setProperty("christianemoji.base_url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** On a device the public folders, Pictures among them, lie in the external storage. */
    @Before
    public void putPicturesInExternalStorage() {
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
    }

    /** Runs the main looper until the condition holds, for 20 seconds at most. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked before any sleep, so a condition that already holds returns at
        // once without idling the looper.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Idling the main looper runs the callbacks posted to it, such as results coming back
            // from the network or from Glide. Without this step, the condition could never change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void grantStorage() {
        // MainActivity opens the details screen only when this permission is held. Without it,
        // tapping an emoji asks for the permission instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Launches Main with the intent and waits until its grids are filled. */
    static MainActivity launchMain(Intent intent) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView popular = main.findViewById(R.id.popularRV);
        // The popularRV adapter is set only once the catalogue has arrived, so this wait marks the
        // point where the fetch is done.
        waitUntil(() -> popular.getAdapter() != null);
        return main;
    }

    static int itemCount(RecyclerView recyclerView) {
        return recyclerView.getAdapter().getItemCount();
    }
}
