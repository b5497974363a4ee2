// Stand-in for LoadSir's handle on a registered view (com.kingja.loadsir.core.LoadService): the target is moved
// into a frame that takes its place in the parent; showCallback covers it with that state page, showSuccess shows it
// again.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

public class LoadService<T> {
    private final View target;
    private final FrameLayout frame;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener listener;
    private View shown;

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener listener) {
        this.target = target;
        this.callbacks = callbacks;
        this.listener = listener;
        frame = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            frame.setId(target.getId());
            parent.addView(frame, index, params);
        }
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showCallback(Class<? extends Callback> type) {
        for (Callback callback : callbacks) {
            if (type.isInstance(callback)) {
                // The page is cached on a Callback that this stub shares among all services of one
                // LoadSir, unlike LoadSir, which gives each registration its own copy of every
                // callback.
                View page = callback.getRootView(frame, listener);
                if (page != shown) {
                    showSuccess();
                    frame.addView(page);
                    shown = page;
                }
                target.setVisibility(View.INVISIBLE);
                return;
            }
        }
        throw new IllegalArgumentException("no callback registered of " + type.getName());
    }

    public void showSuccess() {
        if (shown != null) {
            frame.removeView(shown);
            shown = null;
        }
        target.setVisibility(View.VISIBLE);
    }
}
