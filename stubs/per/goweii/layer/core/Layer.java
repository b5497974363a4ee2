// Stand-in for the Layer library's base (per.goweii.layer.core.Layer): a view that a subclass builds, laid over the
// whole activity by adding it to the window's decor view, and taken away again by dismiss().
package per.goweii.layer.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import per.goweii.layer.core.anim.AnimStyle;

public abstract class Layer {
    public interface OnDismissListener {
        void onDismiss(Layer layer);
    }

    protected final Activity activity;
    private AnimStyle animStyle;
    private OnDismissListener onDismissListener;
    private View view;

    public Layer(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        activity = (Activity) context;
    }

    protected abstract View onCreateView(ViewGroup parent);

    public Layer setAnimator(AnimStyle animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public Layer setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public boolean isShown() {
        return view != null;
    }

    public void show() {
        if (view != null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        view = onCreateView(decor);
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (animStyle == AnimStyle.ALPHA) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(200).start();
        }
    }

    public void dismiss() {
        final View shown = view;
        if (shown == null) return;
        view = null;
        final ViewGroup parent = (ViewGroup) shown.getParent();
        if (animStyle == AnimStyle.ALPHA) {
            shown.animate().alpha(0f).setDuration(200).withEndAction(() -> parent.removeView(shown)).start();
        } else {
            parent.removeView(shown);
        }
        if (onDismissListener != null) onDismissListener.onDismiss(this);
    }
}
