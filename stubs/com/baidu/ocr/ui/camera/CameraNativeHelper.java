// Stand-in for the Baidu OCR SDK (com.baidu.ocr): only the members this app calls; recognition accepts a readable picture.
package com.baidu.ocr.ui.camera;

import android.content.Context;

/** Starts the camera's native model (quality checks while shooting); the stand-in camera has none to start. */
public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
