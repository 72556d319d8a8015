package com.lanritor.baixingguanjia.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * The first frame of a video on the network, for a thumbnail.
 */
public class VideoFrameAtTime {

    /** The frame, or null when the video can't be read. */
    public static Bitmap getNetVideoBitmap(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }

    /** Reads the frame on a thread, since it comes over the network, then shows it in view. */
    public static void showNetVideoBitmap(final ImageView view, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap frame = getNetVideoBitmap(url);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(frame);
                    }
                });
            }
        }).start();
    }
}
