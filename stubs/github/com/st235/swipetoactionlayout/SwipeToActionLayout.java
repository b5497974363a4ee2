// Stand-in for SwipeToActionLayout (github.com.st235.swipetoactionlayout.SwipeToActionLayout): a row whose first
// child is the content and whose further children are action views lined up at its end edge, under the content; a
// sideways drag slides the content over to show them, and it settles open or closed.
package github.com.st235.swipetoactionlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToActionLayout extends FrameLayout {
    private final int touchSlop;
    private SwipeMenuListener listener;
    private float downX, downY, startTranslation;
    private boolean dragging;
    private boolean open;

    public SwipeToActionLayout(Context context) {
        this(context, null);
    }

    public SwipeToActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuListener(SwipeMenuListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the content is drawn last, over the actions
        if (getChildCount() > 1) getChildAt(0).bringToFront();
        showActions(false);
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    private int actionsWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    private void showActions(boolean show) {
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int end = right - left;
        int height = bottom - top;
        for (int i = getChildCount() - 2; i >= 0; i--) {
            View action = getChildAt(i);
            action.layout(end - action.getMeasuredWidth(), 0, end, height);
            end -= action.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = content().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (getChildCount() > 1 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    showActions(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return getChildCount() > 1;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return onInterceptTouchEvent(ev);
                float x = startTranslation + ev.getX() - downX;
                content().setTranslationX(Math.max(-actionsWidth(), Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (-content().getTranslationX() > actionsWidth() / 2f) {
                        open();
                    } else {
                        close();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void open() {
        showActions(true);
        content().animate().translationX(-actionsWidth()).setDuration(200).start();
        if (!open) {
            open = true;
            if (listener != null) {
                listener.onOpened(this);
                // Every open sends onOpened and then onFullyOpened, with child 0's id as the
                // action, and this stub never calls onActionClicked; SwipeToActionLayout sends
                // onFullyOpened only when the row is swiped fully open to its quick action, and
                // calls onActionClicked when an action is tapped.
                listener.onFullyOpened(this, new SwipeAction(getChildAt(0).getId()));
            }
        }
    }

    public void close() {
        if (getChildCount() < 2) return;
        content().animate().translationX(0).setDuration(200).withEndAction(() -> {
            if (!open) showActions(false);
        }).start();
        if (open) {
            open = false;
            if (listener != null) listener.onClosed(this);
        }
    }
}
