/*
 * Opens DetailsActivity on one served PNG. The test checks that the opening raises the ad counter
 * by one and that the category text is shown. It then checks that Share hands other apps a URI
 * whose bytes equal the file the server sent.
 */
package com.eltara.christianemoji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetailsActivityTest extends AppTestBase {

    @Test
    public void sharesTheEmojiFromANewFileAndCountsTheView() throws Exception {
        // Main creates the interstitial before any details open.
        AdManager ads = AdManager.getInstance(RuntimeEnvironment.getApplication());
        // DetailsActivity.onCreate calls getAd().isLoaded(), so the interstitial is created first,
        // as MainActivity would do.
        ads.createAd();
        int viewed = ads.getShowCounter();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("item", server.getBaseUrl() + "files/christianemoji/Blessings/emoji3.png")
                .putExtra("cat", "Blessings");
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // One opening raises the counter by exactly one.
        assertEquals(viewed + 1, ads.getShowCounter());
        assertEquals("Blessings", ((TextView) details.findViewById(R.id.txtCategory)).getText().toString());

        details.findViewById(R.id.btnShare).performClick();
        // Glide fetches the file asynchronously, and the share starts only after the copy has
        // finished, so the test waits for the started activity.
        waitUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent send = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The reference bytes are read straight from the catalogue folder. Equal arrays show the
        // copy kept the image byte for byte.
        byte[] served = Files.readAllBytes(new File(System.getProperty("catalogue.root"), "christianemoji/Blessings/emoji3.png").toPath());
        try (InputStream in = details.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(served, in.readAllBytes());
        }
    }
}
