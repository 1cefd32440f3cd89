/*
 * Checks SettingActivity. The test fills DataManager with a real catalogue fetch, taps a category,
 * and checks that it reopens Main on that category. On a fresh settings screen, it also checks the
 * share and maker buttons.
 */
package com.eltara.christianemoji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.eltara.christianemoji.rest.ApiManagerImp;
import com.eltara.christianemoji.utils.DataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingActivityTest extends AppTestBase {

    @Test
    public void aCategoryReopensMainOnItAndButtonsLeadOn() throws Exception {
        // Main keeps the fetched catalogue in DataManager.
        DataManager.getInstance().setModal(new ApiManagerImp(RuntimeEnvironment.getApplication())
                .fetchImages("christianemoji", "38").execute().body());
        // The catalogue has to be in DataManager before this point, because the category strip of
        // the settings screen is filled from it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView strip = settings.findViewById(R.id.recycler_setting);
        waitUntil(() -> strip.findViewHolderForAdapterPosition(1) != null);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Row 1 becomes pos 1 and cat Celebrations in the intent. With FLAG_ACTIVITY_CLEAR_TOP,
        // the Main that already exists is reused instead of being stacked, and the settings screen
        // finishes.
        assertEquals(1, main.getIntExtra("pos", 0));
        assertEquals("Celebrations", main.getStringExtra("cat"));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(settings.isFinishing());

        // A new settings screen is built because the first one finished after the category tap.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.appsharebutton).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text carries the app's store id, so the assertion matches
        // id=com.eltara.christianemoji.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.eltara.christianemoji"));
        settings.findViewById(R.id.creatTxt).performClick();
        assertEquals(CreateNewEmojiActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
