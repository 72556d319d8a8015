package com.lanritor.baixingguanjia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests and the start do with a screen: read it, tap and type on it, wait, shoot it. */
public final class Screen {

    private Screen() {
    }

    /** Runs the main looper, frames included, as 20 ms pass. */
    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds (replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, () -> "");
    }

    /** The same, saying what was seen when it times out. */
    public static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> seen) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            frame();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (java.util.ConcurrentModificationException e) {
                // The backend wrote to what the condition reads: look again.
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting " + seen.get());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper for a while, letting requests in flight finish. */
    public static void settle() {
        long end = System.currentTimeMillis() + 400;
        long limit = System.currentTimeMillis() + 10000;
        // At least 400 ms, and on while a loading dialog says a request is still out.
        while (System.currentTimeMillis() < end || loading() && System.currentTimeMillis() < limit) {
            frame();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean loading() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the shown TextViews under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = view instanceof EditText ? ((EditText) view).getText() : ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Taps the view, which a person must see (it and its parents shown), and lets ButterKnife's click guard re-arm. */
    public static void click(View view) {
        if (!view.isShown()) {
            throw new AssertionError("a tap on a view that isn't shown: " + view);
        }
        if (!view.performClick() && !view.isClickable()) {
            throw new AssertionError("view did not take the click: " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls to the list's top and drags it down there, as a person asks for the first page again. */
    public static void pullDown(PullToRefreshListView list) {
        ListView rows = list.getRefreshableView();
        for (int i = 0; i < 100 && rows.getChildCount() > 0
                && (rows.getFirstVisiblePosition() > 0 || rows.getChildAt(0).getTop() < 0); i++) {
            rows.scrollListBy(-rows.getHeight());
            frame();
        }
        drag(list, 100, 400);
    }

    /** Scrolls to the list's end and drags it up there, as a person asks for the next page. */
    public static void pullUp(PullToRefreshListView list) {
        ListView rows = list.getRefreshableView();
        for (int i = 0; i < 100 && rows.getLastVisiblePosition() < rows.getCount() - 1; i++) {
            rows.scrollListBy(rows.getHeight());
            frame();
        }
        drag(list, 400, 100);
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a PNG of the view's window (needs native graphics). */
    public static void shoot(View decorView, File file) throws IOException {
        int w = decorView.getWidth() > 0 ? decorView.getWidth() : 720;
        int h = decorView.getHeight() > 0 ? decorView.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
