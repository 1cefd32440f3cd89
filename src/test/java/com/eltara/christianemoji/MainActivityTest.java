package com.eltara.christianemoji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import catalogue.CatalogueServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static CatalogueServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new CatalogueServer(new File(System.getProperty("catalogue.root")));
        System.setProperty("christianemoji.base_url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsCatalogue() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView popular = main.findViewById(R.id.popularRV);
        waitUntil(() -> popular.getAdapter() != null);
        RecyclerView recent = main.findViewById(R.id.mostRecentRV);
        RecyclerView strip = main.findViewById(R.id.recycler_horizontal);
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals(6, recent.getAdapter().getItemCount());
        assertEquals(2, popular.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.Mostrecent).getVisibility());
    }
}
