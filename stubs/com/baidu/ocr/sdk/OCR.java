// Stand-in for the Baidu OCR SDK (com.baidu.ocr): only the members this app calls; recognition accepts a readable picture.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The OCR service. There is no cloud service here: the token is granted at once, and an ID
 * card is "recognised" when its picture is a readable image: a JPEG, PNG, GIF, BMP or WebP
 * that decodes (anything else is refused). Answers come
 * on the main thread, after the picture has been read on a background thread.
 */
public class OCR {

    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(new AccessToken("stand-in"));
            }
        });
    }

    /** The licence the camera's native model is started with. */
    public String getLicense() {
        return "stand-in";
    }

    public void recognizeIDCard(final IDCardParams params, final OnResultListener<IDCardResult> listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                if (params.getImageFile() != null) {
                    BitmapFactory.decodeFile(params.getImageFile().getPath(), bounds);
                }
                final boolean readable = isPicture(params.getImageFile()) && bounds.outWidth > 0 && bounds.outHeight > 0;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (readable) {
                            listener.onResult(new IDCardResult(params.getIdCardSide()));
                        } else {
                            listener.onError(new OCRError("身份证识别失败，请重新拍摄"));
                        }
                    }
                });
            }
        }, "ocr-stand-in").start();
    }

    /** Whether the file starts as a JPEG, PNG, GIF, BMP or WebP picture does. */
    private static boolean isPicture(File file) {
        byte[] head = new byte[12];
        int n;
        try (FileInputStream in = new FileInputStream(file)) {
            n = in.read(head);
        } catch (IOException | RuntimeException e) {
            return false;
        }
        String ascii = n < 12 ? "" : new String(head, 0, 12, StandardCharsets.ISO_8859_1);
        return n >= 4 && ((head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8
                || (head[0] & 0xff) == 0x89 && ascii.startsWith("PNG", 1)
                || ascii.startsWith("GIF8") || ascii.startsWith("BM")
                || ascii.startsWith("RIFF") && ascii.endsWith("WEBP"));
    }
}
