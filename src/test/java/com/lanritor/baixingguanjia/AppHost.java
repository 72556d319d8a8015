package com.lanritor.baixingguanjia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The app's host under Robolectric: starts the launcher, and, like Android, starts each screen
 * that a screen asks for, brings back the one below when a screen finishes, and hands results
 * back to the screen that asked for them.
 */
public class AppHost {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /** Starts the launcher that the manifest names. */
    public AppHost() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (launch == null) {
            throw new AssertionError("the manifest names no launcher");
        }
        push(launch);
    }

    /** Starts a screen from the current one with the extras its callers put. */
    public void start(Class<? extends Activity> screen, Bundle extras) {
        Intent intent = new Intent(current(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        push(intent);
        sync();
    }

    public Activity current() {
        return stack.peek().get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T current(Class<T> type) {
        sync();
        if (!type.isInstance(current())) {
            throw new AssertionError("on " + current().getClass().getSimpleName() + ", not " + type.getSimpleName());
        }
        return (T) current();
    }

    private void push(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.peek();
            below.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(controller);
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows what the screens did: started screens are pushed, finished ones popped. */
    public void sync() {
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Activity top = current();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                push(next);
                changed = true;
            } else if (top.isFinishing() && stack.size() > 1) {
                pop();
                changed = true;
            }
        }
    }

    private void pop() {
        ActivityController<? extends Activity> gone = stack.pop();
        ShadowActivity shadow = shadowOf(gone.get());
        int resultCode = shadow.getResultCode();
        Intent data = shadow.getResultIntent();
        gone.pause().stop().destroy();
        ActivityController<? extends Activity> back = stack.peek();
        ShadowActivity.IntentForResult asked = shadowOf(back.get()).getNextStartedActivityForResult();
        if (asked != null) {
            shadowOf(back.get()).receiveResult(asked.intent, resultCode, data);
        }
        back.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns the device: Android makes the screen again from its saved state. */
    public void rotate() {
        stack.peek().recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void back() {
        current().onBackPressed();
        sync();
    }

    public void click(int id) {
        View view = find(id);
        Screen.click(view);
        sync();
    }

    /** Taps the shown view whose text is text (or the list row that holds it), on the screen or on the dialog above it. */
    public void click(String text) {
        View view = findText(root(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + Screen.texts(root()));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                clickRow(view);
                return;
            }
            view = (View) view.getParent();
        }
        Screen.click(view);
        sync();
    }

    /** Taps a list's row (a child of its AdapterView), as a person's tap on it does. */
    public void clickRow(View row) {
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        sync();
    }

    public void type(int id, String text) {
        ((TextView) find(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen's texts, or the last toast, hold text. */
    public void waitForText(final String text) {
        Screen.waitFor(() -> {
            sync();
            return Screen.texts(root()).stream().anyMatch(t -> t.contains(text))
                    || lastToast() != null && lastToast().contains(text);
        }, () -> "for " + text + " on " + current().getClass().getSimpleName() + " " + texts() + " toast " + lastToast());
    }

    public View find(int id) {
        View view = root().findViewById(id);
        if (view == null) {
            view = current().findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + current().getClass().getSimpleName());
        }
        return view;
    }

    /** The shown popup's or dialog's window, else the screen's. */
    public View root() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && owner(popup.getContentView().getContext()) == current()) {
            return popup.getContentView();
        }
        // The newest dialog still shown: one may stay up under a loading dialog that has gone.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && owner(dialog.getContext()) == current()) {
                return dialog.getWindow().getDecorView();
            }
        }
        return current().getWindow().getDecorView();
    }

    private static Context owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public List<String> texts() {
        return Screen.texts(root());
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
