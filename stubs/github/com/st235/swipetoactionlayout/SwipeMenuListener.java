// Stand-in for SwipeToActionLayout's listener (github.com.st235.swipetoactionlayout.SwipeMenuListener): told when a
// row's actions open and close.
package github.com.st235.swipetoactionlayout;

import android.view.View;

public interface SwipeMenuListener {
    void onClosed(View view);

    void onOpened(View view);

    void onFullyOpened(View view, SwipeAction quickAction);

    void onActionClicked(View view, SwipeAction action);
}
