/*
 * Checks the follow screen opened from the home entry: a signed-in user's grid has six cells with
 * three marked, and tapping the marked 家政服务 cell drops one mark in the grid and one follow on the
 * backend.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanritor.baixingguanjia.ui.activity.FollowActivity;

import org.junit.Test;

public class FollowTest extends AppTest {

    /**
     * Counts the laid-out cells whose follow_no image uses the follow_off mipmap. It compares
     * constant states because each getDrawable call returns a new Drawable object.
     */
    private int followed(RecyclerView grid) {
        int count = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tag = grid.getChildAt(i).findViewById(R.id.follow_no);
            if (((android.widget.ImageView) tag).getDrawable().getConstantState()
                    == grid.getResources().getDrawable(R.mipmap.follow_off).getConstantState()) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void tapFlipsFollowOnTheBackend() {
        signIn("13800000001");
        app.click(R.id.entry_follow);
        FollowActivity screen = app.current(FollowActivity.class);
        final RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recyclerview);
        app.waitForText("家政服务");
        assertEquals(6, grid.getChildCount());
        assertEquals(3, followed(grid));
        // 家政服务 is followed: a tap unfollows it on the backend and the grid shows it.
        app.click("家政服务");
        // Waits for the grid to redraw before reading the backend, so user 0's follows go from
        // three to two.
        Screen.waitFor(() -> followed(grid) == 2);
        assertEquals(2, backend.state().users.get(0).follows.size());
    }
}
