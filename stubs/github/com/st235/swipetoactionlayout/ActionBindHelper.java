// Stand-in for SwipeToActionLayout's list helper (github.com.st235.swipetoactionlayout.ActionBindHelper): remembers
// which row layout shows which key, so that opening one row can close the others.
package github.com.st235.swipetoactionlayout;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActionBindHelper {
    private final Map<String, SwipeToActionLayout> layouts = new LinkedHashMap<>();

    public void bind(String key, SwipeToActionLayout layout) {
        // a recycled layout leaves the key it showed before, closed
        Iterator<Map.Entry<String, SwipeToActionLayout>> it = layouts.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, SwipeToActionLayout> e = it.next();
            if (e.getValue() == layout && !e.getKey().equals(key)) {
                it.remove();
                layout.close();
            }
        }
        layouts.put(key, layout);
    }

    public void closeOtherThan(String key) {
        for (Map.Entry<String, SwipeToActionLayout> e : layouts.entrySet()) {
            if (!e.getKey().equals(key)) e.getValue().close();
        }
    }
}
