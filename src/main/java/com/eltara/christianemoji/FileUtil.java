package com.eltara.christianemoji;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files for saved emojis, in a folder of the public pictures storage, and handing them to other
 * apps.
 */
public class FileUtil {

    /**
     * A PNG file in the folder named folderName that does not exist yet. Returns null when the
     * folder cannot be made.
     */
    public static File getNewFile(Context context, String folderName) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file;
        int count = 0;
        do {
            file = new File(folder, "emoji_" + stamp + "_" + count++ + ".png");
        } while (file.exists());
        return file;
    }

    /**
     * Offers the file to other apps with ACTION_SEND. File URIs may not leave the app, so it goes
     * through the FileProvider declared in the manifest.
     */
    public static void share(Activity activity, File file, String type) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
