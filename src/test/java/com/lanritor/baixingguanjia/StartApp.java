package com.lanritor.baixingguanjia;

import static org.robolectric.annotation.GraphicsMode.Mode.NATIVE;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The app's start (README): starts the backend stand-in (stubs/server) on a free port, unless
 * -Dbxgj.requesturl names a running one, runs the launcher under Robolectric, then the commands typed in the
 * system property app.input, separated by ';':
 *   tap TEXT | tap @id_name     tap the shown view (or list row) with that text, or with that id
 *   type @id_name TEXT          type into a field
 *   wait TEXT                   wait until the screen shows TEXT
 *   back                        the back key
 *   pick FILE                   the device's gallery, camera or cropper hands the screen the picture in FILE
 * After each step it prints the screen's texts; at the end it saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("bxgj.requesturl") == null) {
            Backend.fresh();
        }
        AppHost host = new AppHost();
        print(host, "start");
        for (String step : System.getProperty("app.input", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String[] words = step.split("\\s+", 3);
            switch (words[0]) {
                case "tap":
                    String target = step.substring(4).trim();
                    if (target.startsWith("@")) {
                        host.click(id(target));
                    } else {
                        host.click(target);
                    }
                    break;
                case "type":
                    host.type(id(words[1]), words.length > 2 ? words[2] : "");
                    break;
                case "wait":
                    host.waitForText(step.substring(5).trim());
                    break;
                case "back":
                    host.back();
                    break;
                case "pick":
                    pick(host, new File(step.substring(5).trim()));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            Screen.settle();
            host.sync();
            print(host, step);
        }
        File shot = new File("target/screen.png");
        Screen.shoot(host.root(), shot);
        System.out.println("screenshot: " + shot.getAbsolutePath());
    }

    /** Answers the screen's request for a picture: the gallery's choice, the camera's photo, or the cropper's result. */
    private static void pick(AppHost host, File picture) throws IOException {
        Intent asked = Device.asked(host);
        Intent answer = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if ("content".equals(output.getScheme())) {
                try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                    Files.copy(picture.toPath(), out);
                }
            } else {
                Files.copy(picture.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } else if ("com.android.camera.action.CROP".equals(asked.getAction())) {
            answer.putExtra("data", BitmapFactory.decodeFile(picture.getPath()));
        } else {
            answer.setData(Uri.fromFile(picture));
        }
        Device.answer(host, answer);
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(
                name.substring(1), "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private static void print(AppHost host, String step) {
        System.out.println("== " + step + " -> " + host.current().getClass().getSimpleName());
        for (String text : host.texts()) {
            System.out.println("   " + text);
        }
        if (host.lastToast() != null) {
            System.out.println("   toast: " + host.lastToast());
        }
    }
}
