/*
 * Checks FileUtil.getNewFile with Robolectric's storage. It must return a not-yet-existing PNG in
 * the named Pictures folder, pick a different name once that file exists, and return null when the
 * folder cannot be created.
 */
package com.eltara.christianemoji;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Test
    public void givesAnUnusedPngInTheNamedPicturesFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File first = FileUtil.getNewFile(context, "Emoji");
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Emoji"), first.getParentFile());
        assertTrue(first.getName().endsWith(".png"));
        // Creating the first file makes it exist, so the next call must step its counter. If
        // emoji_<stamp>_0.png exists, the loop moves on to emoji_<stamp>_1.png.
        assertTrue(first.createNewFile());
        File second = FileUtil.getNewFile(context, "Emoji");
        assertNotEquals(first, second);
        assertFalse(second.exists());
    }

    @Test
    public void givesNullWhenTheFolderCannotBeMade() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Pictures must exist before a plain file can be created inside it.
        pictures.mkdirs();
        // A plain file named Blocked takes the folder's path, so isDirectory is false and mkdirs
        // fails, which makes getNewFile return null.
        assertTrue(new File(pictures, "Blocked").createNewFile());
        assertNull(FileUtil.getNewFile(RuntimeEnvironment.getApplication(), "Blocked"));
    }
}
