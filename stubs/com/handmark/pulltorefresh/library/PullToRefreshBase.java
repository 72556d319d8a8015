// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): only the members this app calls, with a plain drag gesture.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical LinearLayout wrapping one scrollable view, which fills it.
 * <p>
 * A refresh starts in one of two ways, and only while no refresh is running:
 * <ul>
 * <li>{@link #setRefreshing(boolean)} starts a pull-down refresh (whatever the mode);</li>
 * <li>a vertical drag of at least {@link #PULL_DISTANCE_DP} dp over this view, from ACTION_DOWN
 * to ACTION_UP: downward while the view is scrolled to its start (at both ends of the drag)
 * calls onPullDownToRefresh if the mode allows PULL_FROM_START; upward while the view is
 * scrolled to its end calls onPullUpToRefresh if the mode allows PULL_FROM_END.</li>
 * </ul>
 * The refresh runs until {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls start a refresh. The default is PULL_FROM_START. */
    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Told when a pull-down (from the start) or pull-up (from the end) refresh begins. */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** How far a drag has to go to start a refresh. */
    public static final int PULL_DISTANCE_DP = 60;

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    /** PULL_FROM_START or PULL_FROM_END while a refresh runs, else null. */
    private Mode refreshing;
    private float downY;
    private boolean downAtStart;
    private boolean downAtEnd;

    protected PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
        super(context, attrs);
        setOrientation(VERTICAL);
        this.refreshableView = refreshableView;
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** The wrapped view. */
    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    /** Starts a pull-down refresh unless one is running; doScroll also scrolls to the start. */
    public final void setRefreshing(boolean doScroll) {
        if (refreshing == null) {
            if (doScroll) {
                scrollToStart();
            }
            startRefresh(Mode.PULL_FROM_START);
        }
    }

    /** Ends the running refresh, if any, and hides its indicator. */
    public final void onRefreshComplete() {
        refreshing = null;
        showRefreshing(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downAtStart = isReadyForPullStart();
                downAtEnd = isReadyForPullEnd();
                break;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                float minimum = PULL_DISTANCE_DP * getResources().getDisplayMetrics().density;
                if (refreshing == null && dy >= minimum && downAtStart && mode.allowsStart()
                        && isReadyForPullStart()) {
                    startRefresh(Mode.PULL_FROM_START);
                } else if (refreshing == null && -dy >= minimum && downAtEnd && mode.allowsEnd()
                        && isReadyForPullEnd()) {
                    startRefresh(Mode.PULL_FROM_END);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    private void startRefresh(Mode direction) {
        refreshing = direction;
        showRefreshing(direction);
        if (listener != null) {
            if (direction == Mode.PULL_FROM_START) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }

    /** Whether the wrapped view is scrolled all the way to its start. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the wrapped view is scrolled all the way to its end. */
    protected abstract boolean isReadyForPullEnd();

    protected abstract void scrollToStart();

    /** Shows the indicator of a refresh from PULL_FROM_START or PULL_FROM_END, or none for null. */
    protected abstract void showRefreshing(Mode direction);
}
