// Stand-in for SwipeToActionLayout's action (github.com.st235.swipetoactionlayout.SwipeAction): one of the action
// views behind a row, known by its view id.
package github.com.st235.swipetoactionlayout;

public class SwipeAction {
    private final int actionId;

    public SwipeAction(int actionId) {
        this.actionId = actionId;
    }

    public int getActionId() {
        return actionId;
    }
}
