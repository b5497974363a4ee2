// Stand-in for LoadSir's state page (com.kingja.loadsir.callback.Callback): a subclass names the layout shown in
// place of the target view; a click on that page asks the owner to reload.
package com.kingja.loadsir.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    /** The layout of this page. */
    protected abstract int onCreateView();

    /** The page's view, inflated once into the given container. */
    public View getRootView(ViewGroup container, OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(container.getContext()).inflate(onCreateView(), container, false);
            rootView.setOnClickListener(v -> {
                if (listener != null) listener.onReload(v);
            });
        }
        return rootView;
    }
}
