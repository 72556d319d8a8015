package com.lanritor.baixingguanjia.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Pictures the app keeps before sending them: in its own files folder.
 */
public class FileUtil {

    /** Where the ID-card camera writes its picture: a new file each call, so two sides stay apart. */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic_" + UUID.randomUUID() + ".jpg");
    }

    /** Writes the bitmap as a JPEG named fileName and returns its path ("" when it can't be written). */
    public static String saveFile(Context context, String fileName, Bitmap bitmap) {
        File file = new File(context.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return "";
        }
        return file.getAbsolutePath();
    }
}
