/*
 * Drives the emoji maker from start to finish. One test picks a category from the menu, taps a
 * part onto the sticker canvas and presses Done. It then checks the saved PNG, opens
 * DisplayEmojiActivity with the started intent, and checks that the share hands out the same bytes
 * through a content URI. The other test checks that Done on an empty canvas only shows a toast.
 */
package com.eltara.christianemoji;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateNewEmojiActivityTest extends AppTestBase {

    /**
     * The touch goes to the parent list, not through performClick on the row, because the maker
     * reacts to touches on the list. The coordinates are the centre of the view in the parent's
     * frame: a row with left 200 and width 100 gives x = 250. The up event comes 50 ms after the
     * down event.
     */
    static void tap(View view) {
        View list = (View) view.getParent();
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void partsTappedOntoTheCanvasAreSavedSharedAndShown() throws Exception {
        CreateNewEmojiActivity maker = Robolectric.buildActivity(CreateNewEmojiActivity.class).setup().get();
        RecyclerView parts = maker.findViewById(R.id.sub_cat_list);
        ViewGroup menu = (ViewGroup) ((ViewGroup) maker.findViewById(R.id.cat_list)).getChildAt(0);
        assertEquals(AppConstant.getBaseData().size(), itemCount(parts));

        menu.getChildAt(3).performClick();
        assertEquals(AppConstant.getMouthData().size(), itemCount(parts));
        // Position 4 is tapped only after it has been laid out, because
        // findViewHolderForAdapterPosition returns null for rows that are not bound.
        waitUntil(() -> parts.findViewHolderForAdapterPosition(4) != null);
        tap(parts.findViewHolderForAdapterPosition(4).itemView);
        StickerView canvas = maker.findViewById(R.id.sticker_view);
        assertEquals(1, canvas.getStickerCount());

        maker.findViewById(R.id.txtDone).performClick();
        Intent display = shadowOf(maker).getNextStartedActivity();
        assertEquals(DisplayEmojiActivity.class.getName(), display.getComponent().getClassName());
        File file = (File) display.getSerializableExtra("file");
        // The saved file lies in a folder named after app_name, which is the folder name the maker
        // passes to FileUtil.getNewFile.
        assertEquals(maker.getString(R.string.app_name), file.getParentFile().getName());
        // The part (mmacc1, index 4 of the mouth list) sits in the middle of the saved canvas.
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        Bitmap part = BitmapFactory.decodeResource(maker.getResources(), R.drawable.mmacc1);
        // An equal width shows that the canvas is saved at its own size. The pixel comparison on
        // the next line shows the part landed at the centre.
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(part.getPixel(48, 48), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // Done finishes the maker after starting the display screen.
        assertTrue(maker.isFinishing());

        DisplayEmojiActivity shown = Robolectric.buildActivity(DisplayEmojiActivity.class, display).setup().get();
        shown.findViewById(R.id.btnShare).performClick();
        Intent send = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme shows that FileUtil.share went through the FileProvider instead of
        // exposing a file URI.
        assertEquals("content", uri.getScheme());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void doneOnAnEmptyCanvasAsksForPartsAndStaysUsable() {
        CreateNewEmojiActivity maker = Robolectric.buildActivity(CreateNewEmojiActivity.class).setup().get();
        View done = maker.findViewById(R.id.txtDone);
        done.performClick();
        assertEquals(maker.getString(R.string.create_emoji_first), ShadowToast.getTextOfLatestToast());
        // A refused Done leaves the button clickable and starts no activity.
        assertTrue(done.isClickable());
        assertNull(shadowOf(maker).getNextStartedActivity());
    }
}
