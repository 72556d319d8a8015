package com.lanritor.baixingguanjia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What the device's own screens (gallery, camera, cropper) hand back to the app under test,
 * and taps on list rows.
 */
final class Device {

    /** A one-pixel PNG, a picture any decoder reads. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    private Device() {
    }

    /** Answers the latest screen the app started for a result (a picker) with RESULT_OK and data. */
    static void answer(AppHost app, Intent data) {
        Activity top = app.current();
        ShadowActivity.IntentForResult asked = shadowOf(top).getNextStartedActivityForResult();
        if (asked == null) {
            throw new AssertionError(top.getClass().getSimpleName() + " asked for no result");
        }
        shadowOf(top).receiveResult(asked.intent, Activity.RESULT_OK, data);
        app.sync();
    }

    /** The intent the app last started for a result, left in place. */
    static Intent asked(AppHost app) {
        return shadowOf(app.current()).peekNextStartedActivityForResult().intent;
    }

    /** A cropper's answer: the cropped picture in "data". */
    static Intent cropped() {
        return new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
    }

    /** A file in the app's cache holding bytes, as a file: Uri. */
    static Uri file(String name, byte[] bytes) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return Uri.fromFile(file);
    }

    static Uri png(String name) {
        return file(name, Base64.decode(PNG, Base64.DEFAULT));
    }

    /** Writes the PNG where a camera was told to put its photo. */
    static void photo(Uri output) {
        File file = new File(output.getPath());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Picks a picture (named name) from the gallery on the open picture dialog, and crops it. */
    static void galleryPicture(AppHost app, String name) {
        app.click(R.id.pickPhotoBtn);
        answer(app, new Intent().setData(png(name)));
        answer(app, cropped());
    }

    /** Takes an ID card's side (the slot's picture) through the OCR camera, with the picture picked there. */
    static void idCard(AppHost app, int slot, Uri picture) {
        Activity form = app.current();
        app.click(slot);
        app.click(R.id.takePhotoBtn);
        app.current(com.baidu.ocr.ui.camera.CameraActivity.class);
        app.click("选择照片");
        answer(app, new Intent().setData(picture));
        if (app.current() != form) {
            throw new AssertionError("back on " + app.current().getClass().getSimpleName());
        }
        Screen.settle();
    }

    /** Taps the shown row of the list that holds text. */
    static void clickRow(AppHost app, ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screen.texts(row).contains(text)) {
                app.clickRow(row);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + Screen.texts(list));
    }
}
