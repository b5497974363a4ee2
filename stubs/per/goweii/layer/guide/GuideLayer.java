// Stand-in for the Layer library's guide (per.goweii.layer.guide.GuideLayer): dims the activity, leaves a rounded
// hole over each mapped target view, and puts that mapping's guide layout beside the hole as its Align says.
package per.goweii.layer.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import per.goweii.layer.core.Layer;
import per.goweii.layer.core.anim.AnimStyle;

public class GuideLayer extends Layer {
    public interface OnClickListener {
        void onClick(GuideLayer layer, View view);
    }

    private final List<Mapping> mappings = new ArrayList<>();

    public GuideLayer(Context context) {
        super(context);
    }

    public GuideLayer addMapping(Mapping mapping) {
        mappings.add(mapping);
        return this;
    }

    @Override
    public GuideLayer setAnimator(AnimStyle animStyle) {
        super.setAnimator(animStyle);
        return this;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        Overlay overlay = new Overlay(parent.getContext());
        for (Mapping mapping : mappings) {
            if (mapping.guideLayout == 0) continue;
            mapping.guideView = LayoutInflater.from(parent.getContext()).inflate(mapping.guideLayout, overlay, false);
            for (int i = 0; i < mapping.clicks.size(); i++) {
                final OnClickListener listener = mapping.clicks.valueAt(i);
                View clickable = mapping.guideView.findViewById(mapping.clicks.keyAt(i));
                if (clickable != null) clickable.setOnClickListener(v -> listener.onClick(this, v));
            }
            overlay.addView(mapping.guideView);
        }
        return overlay;
    }

    /** The dimmed layer: holes over the targets and the guide views placed around them. */
    private class Overlay extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] origin = new int[2];
        private final int[] location = new int[2];

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        private void targetRect(Mapping mapping) {
            getLocationInWindow(origin);
            mapping.targetView.getLocationInWindow(location);
            float left = location[0] - origin[0];
            float top = location[1] - origin[1];
            mapping.rect.set(left, top, left + mapping.targetView.getWidth(), top + mapping.targetView.getHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            for (Mapping mapping : mappings) {
                if (mapping.targetView == null || mapping.guideView == null) continue;
                targetRect(mapping);
                RectF target = mapping.rect;
                View guide = mapping.guideView;
                int w = guide.getMeasuredWidth();
                int h = guide.getMeasuredHeight();
                int x;
                switch (mapping.horizontal) {
                    case ALIGN_LEFT: x = (int) target.left; break;
                    case ALIGN_RIGHT: x = (int) target.right - w; break;
                    case ALIGN_PARENT_LEFT: x = 0; break;
                    case ALIGN_PARENT_RIGHT: x = getWidth() - w; break;
                    default: x = (int) target.centerX() - w / 2;
                }
                int y;
                switch (mapping.vertical) {
                    case ABOVE: y = (int) target.top - h; break;
                    case BELOW: y = (int) target.bottom; break;
                    default: y = (int) target.centerY() - h / 2;
                }
                guide.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(0x99000000);
            for (Mapping mapping : mappings) {
                if (mapping.targetView == null) continue;
                targetRect(mapping);
                canvas.drawRoundRect(mapping.rect, mapping.cornerRadius, mapping.cornerRadius, clear);
            }
            canvas.restoreToCount(save);
        }
    }

    public static class Mapping {
        private View targetView;
        private int guideLayout;
        private View guideView;
        private Align.Horizontal horizontal = Align.Horizontal.CENTER;
        private Align.Vertical vertical = Align.Vertical.CENTER;
        private float cornerRadius;
        private final RectF rect = new RectF();
        private final SparseArray<OnClickListener> clicks = new SparseArray<>();

        public Mapping setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Mapping setGuideView(int layoutId) {
            guideLayout = layoutId;
            return this;
        }

        public Mapping setHorizontalAlign(Align.Horizontal align) {
            horizontal = align;
            return this;
        }

        public Mapping setVerticalAlign(Align.Vertical align) {
            vertical = align;
            return this;
        }

        /** Radius of the hole's corners, in pixels. */
        public Mapping setCornerRadius(float radius) {
            cornerRadius = radius;
            return this;
        }

        /** A click on the guide view's child with this id calls the listener. */
        public Mapping addOnClickListener(int viewId, OnClickListener listener) {
            clicks.put(viewId, listener);
            return this;
        }
    }

    /** Where a guide view sits relative to its target (or to the screen, for the PARENT values). */
    public static class Align {
        public enum Horizontal {
            CENTER, ALIGN_LEFT, ALIGN_RIGHT, ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT
        }

        public enum Vertical {
            CENTER, ABOVE, BELOW
        }
    }
}
