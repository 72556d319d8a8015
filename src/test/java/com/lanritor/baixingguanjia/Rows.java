package com.lanritor.baixingguanjia;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

/** Taps on list rows and tabs, as a person does. */
final class Rows {

    private Rows() {
    }

    /** Taps the row of a list (ListView) on the screen that shows the text. */
    static void click(AppHost app, String text) {
        Screen.settle();
        app.sync();
        View view = find(app.root(), text);
        if (view == null) {
            throw new AssertionError("no row " + text + " on " + app.texts());
        }
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        app.clickRow(view);
    }

    /** Taps a button (by id) of the list row or grid cell that shows the text. */
    static void click(AppHost app, String text, int button) {
        Screen.settle();
        app.sync();
        click(app, app.root(), text, button);
    }

    /** The same within a part of the screen (e.g. a pager's page). */
    static void click(AppHost app, View root, String text, int button) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no row " + text + " on " + app.texts());
        }
        while (view.findViewById(button) == null) {
            view = (View) view.getParent();
        }
        Screen.click(view.findViewById(button));
        app.sync();
    }

    /** Selects the tab with the title. */
    static void tab(AppHost app, String title) {
        TabLayout tabs = (TabLayout) app.find(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                Screen.settle();
                app.sync();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
