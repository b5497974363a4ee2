/*
 * Holds the editing canvas's geometry as two rectangles: the untransformed originRect, and a
 * currentRect that offset, rotate and zoom move. It also holds background bitmaps, a background
 * type and a show-canvas flag. Scale factors are read as the ratio of the current size to the
 * original size. getMemento captures the state in an inner MementoScene, and resetByMemento writes
 * its rectangles, background and type back, so a snapshot taken before changes can later be
 * applied to return to it.
 */
package com.lee.editorpanel.item;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lee.editorpanel.utils.GraphicalUtils;
import com.lee.editorpanel.utils.RectUtils;

import java.util.Objects;

public class Scene {
    /**
     * Baseline rectangle that the scale factors are measured against; init and resetByMemento
     * replace it with a copy.
     */
    private RectF originRect;
    /**
     * Transformed rectangle. offset and rotate change this object in place, while zoom, init and
     * resetByMemento replace it with a new one, so a reference taken from getCurrentRect stops
     * tracking the scene after those calls.
     */
    private RectF currentRect;
    private Bitmap background;
    private int backgroundType;
    private Bitmap backgroundCanvas;
    private boolean showCanvas;
    private final Paint paint;
    /**
     * Scratch matrix shared by offset, rotate and zoom; each of them resets it first so no earlier
     * transform carries over.
     */
    private final Matrix matrix;

    /**
     * Starts with empty rectangles, a white paint, background type 0 and the canvas shown; init
     * must set real rectangles before the scale getters give usable values, since 0/0 yields NaN.
     */
    public Scene() {
        this.originRect = new RectF();
        this.currentRect = new RectF();
        this.paint = new Paint();
        this.matrix = new Matrix();
        this.paint.setColor(Color.WHITE);
        backgroundType = 0;
        showCanvas = true;
    }

    public Bitmap getBackground() {
        return background;
    }

    public Bitmap getBackgroundCanvas() {
        return backgroundCanvas;
    }

    public int getBackgroundType() {
        return backgroundType;
    }

    public RectF getCurrentRect() {
        return currentRect;
    }

    public MementoScene getMemento() {
        return new MementoScene(this);
    }

    public RectF getOriginRect() {
        return originRect;
    }

    public Paint getPaint() {
        return paint;
    }

    /**
     * Width ratio of current to original: an origin 100 wide zoomed to 200 gives 2. A zero-width
     * origin gives NaN or infinity rather than an exception, because float division does not
     * throw.
     */
    public float getScaleX() {
        return this.currentRect.width() / this.originRect.width();
    }

    public float getScaleY() {
        return this.currentRect.height() / this.originRect.height();
    }

    /**
     * Copies the rectangle into both fields, so later changes to the caller's rect do not reach
     * the scene, and for a non-empty rect the scale starts at 1.
     */
    public void init(RectF rect) {
        this.originRect = new RectF(rect);
        this.currentRect = new RectF(rect);
    }

    public boolean isShowCanvas() {
        return showCanvas;
    }

    /**
     * Translates only the two stored corners, top-left and bottom-right, through the matrix, which
     * moves the rectangle by (x, y) and keeps its size.
     */
    public void offset(float x, float y) {
        matrix.reset();
        matrix.setTranslate(x, y);
        PointF point = GraphicalUtils.getPointF(new PointF(this.currentRect.left, this.currentRect.top), matrix);
        this.currentRect.left = point.x;
        this.currentRect.top = point.y;
        point = GraphicalUtils.getPointF(new PointF(this.currentRect.right, this.currentRect.bottom), matrix);
        this.currentRect.right = point.x;
        this.currentRect.bottom = point.y;
    }

    /**
     * Copies the saved rectangles and makes a mutable copy of the saved background, so later edits
     * to the scene's bitmap do not alter the memento; backgroundCanvas and showCanvas are left as
     * they are.
     */
    public void resetByMemento(MementoScene mementoScene) {
        this.originRect = new RectF(mementoScene.originRect);
        this.currentRect = new RectF(mementoScene.currentRect);
        if (mementoScene.background != null) {
            this.background = mementoScene.background.copy(mementoScene.background.getConfig(), true);
        } else {
            this.background = null;
        }
        this.backgroundType = mementoScene.backgroundType;
    }

    /**
     * Rotates the top-left and bottom-right corners about the rectangle's center and writes them
     * back as the new edges. The two corners are symmetric about that center and stay so, so the
     * returned center equals the one before the call apart from rounding.
     */
    public PointF rotate(float angle) {
        matrix.reset();
        matrix.setRotate(angle, this.currentRect.centerX(), this.currentRect.centerY());
        PointF point = GraphicalUtils.getPointF(new PointF(this.currentRect.left, this.currentRect.top), matrix);
        this.currentRect.left = point.x;
        this.currentRect.top = point.y;
        point = GraphicalUtils.getPointF(new PointF(this.currentRect.right, this.currentRect.bottom), matrix);
        this.currentRect.right = point.x;
        this.currentRect.bottom = point.y;

        return new PointF(this.currentRect.centerX(), this.currentRect.centerY());
    }

    public void setBackground(Bitmap background) {
        this.background = background;
    }

    public void setBackgroundCanvas(Bitmap backgroundCanvas) {
        this.backgroundCanvas = backgroundCanvas;
    }

    public void setBackgroundType(int backgroundType) {
        this.backgroundType = backgroundType;
    }

    /**
     * Stores the given object itself rather than a copy, so the caller and the scene share it
     * afterwards.
     */
    public void setCurrentRect(RectF currentRect) {
        this.currentRect = currentRect;
    }

    public void setOriginRect(RectF originRect) {
        this.originRect = originRect;
    }

    public void setShowCanvas(boolean showCanvas) {
        this.showCanvas = showCanvas;
    }

    /**
     * Scales about the current center; the early return covers only the case where both factors
     * are zero. mapPoints reads the array as two (x, y) pairs, so a 0,0,100,100 rect with factors
     * 2,2 around center 50,50 becomes -50,-50,150,150.
     */
    public void zoom(float scaleX, float scaleY) {
        if (scaleX == 0 && scaleY == 0) {
            return;
        }
        matrix.reset();
        float[] values = new float[]{
                this.currentRect.left,
                this.currentRect.top,
                this.currentRect.right,
                this.currentRect.bottom
        };
        matrix.postScale(scaleX, scaleY, this.currentRect.centerX(), this.currentRect.centerY());
        matrix.mapPoints(values);
        this.currentRect = new RectF(values[0], values[1], values[2], values[3]);
    }

    /**
     * Snapshot of a Scene; as a non-static inner class, each instance is tied to an enclosing
     * Scene. The constructor copies the rectangles but keeps the same bitmap references as the
     * scene.
     */
    public class MementoScene {
        private RectF originRect;
        private RectF currentRect;
        private Bitmap background;
        private int backgroundType;
        private Bitmap backgroundCanvas;
        private boolean showCanvas;

        public MementoScene(Scene scene) {
            this.originRect = new RectF(scene.originRect);
            this.currentRect = new RectF(scene.currentRect);
            this.background = scene.background;
            this.backgroundType = scene.backgroundType;
            this.backgroundCanvas = scene.backgroundCanvas;
            this.showCanvas = scene.showCanvas;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MementoScene)) {
                return false;
            }

            MementoScene mementoScene = (MementoScene) other;
            return this.backgroundType == mementoScene.backgroundType &&
                    RectUtils.isSameRect(this.originRect, mementoScene.originRect) &&
                    RectUtils.isSameRect(this.currentRect, mementoScene.currentRect) &&
                    Objects.equals(this.background, mementoScene.background);
        }

        public Bitmap getBackground() {
            return background;
        }

        public Bitmap getBackgroundCanvas() {
            return backgroundCanvas;
        }

        public int getBackgroundType() {
            return backgroundType;
        }

        public RectF getCurrentRect() {
            return currentRect;
        }

        public RectF getOriginRect() {
            return originRect;
        }

        public boolean isShowCanvas() {
            return showCanvas;
        }

        public void setBackground(Bitmap background) {
            this.background = background;
        }

        public void setBackgroundCanvas(Bitmap backgroundCanvas) {
            this.backgroundCanvas = backgroundCanvas;
        }

        public void setBackgroundType(int backgroundType) {
            this.backgroundType = backgroundType;
        }

        public void setCurrentRect(RectF currentRect) {
            this.currentRect = currentRect;
        }

        public void setOriginRect(RectF originRect) {
            this.originRect = originRect;
        }

        public void setShowCanvas(boolean showCanvas) {
            this.showCanvas = showCanvas;
        }
    }
}
