/*
 * Draws a four-tab bottom bar with a raised centre button and tracks which tab looks selected.
 * init inflates the layout into this view, prepares the fill paint and click handlers, and selects
 * tab 0. onDraw fills a white path that bulges around the centre button, or stays flat once
 * changeItemVisibility hides position 2. onClick routes taps by view id through setUnSelect, the
 * listener and setCurrentPage, with currentPosition remembering the selected tab. The centre
 * button is a toggle driven by its own rotation rather than by currentPosition.
 */
package com.allavio.base.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import hprt.com.evteren.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BottomNavigationBar extends LinearLayout implements View.OnClickListener {

    private Path path;
    private Paint paint;
    private View bottomView;
    private Context context;

    /**
     * Full display width in pixels, read once in init; the outline uses it instead of the view's
     * measured width.
     */
    private float width;

    /**
     * Ring width between the centre circle and the raised outline; onDraw doubles and halves it
     * for the curve's start and tangent offsets.
     */
    private float paddingLength;//添加相应的padding长度

    private float innerRadius = 0f;//半径
    private float shadowRadius = 30;//阴影半径
    private float shadowDx = 0;//阴影位置，与ShadowLayer同时使用，x轴(负数为左移影子增加偏移的效果，正数为右移形象增加偏移的效果)
    private float shadowDy = 20;//阴影位置，与ShadowLayer同时使用，y轴(负数为上移影子增加偏移的效果，正数为下移形象增加偏移的效果)

    private LottieAnimationView img1, img2, img3, img4;
    private LinearLayout llTab1, llTab2, llTab3, llTab4;
    private ConstraintLayout clTabCenter;
    private ImageView imgCenter;
    private TextView tv_first;
    private TextView tv_second;
    private TextView tv_third;
    private TextView tv_fourth;

    int defaultColor = Color.parseColor("#000000");
    private int textColor = Color.parseColor("#3F80F5");
    private float marginBottom;
    private onBottomNavClickListener listener;
    /**
     * Last visibility for each position 0..4. Entries start at 0, which is View.VISIBLE, and
     * onDraw reads only index 2.
     */
    private final int[] visibilityList = new int[5];

    public interface onBottomNavClickListener {
        void onIconClick(int id, int position);
        void onCenterClick(boolean isSelect);
    }

    /**
     * Selected tab among 0, 1 and 4. setCurrentPage never stores 2 or 3, so the centre toggle and
     * the store tab leave it unchanged.
     */
    private int currentPosition = 0;

    public BottomNavigationBar(Context context) {
        super(context);
        init(context);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Applies the colour to all four labels, including unselected ones, and later selections use
     * it as well.
     */
    public void setTextColor(int color){
        textColor = color;
        tv_first.setTextColor(textColor);
        tv_second.setTextColor(textColor);
        tv_third.setTextColor(textColor);
        tv_fourth.setTextColor(textColor);
    }

    /**
     * Positions outside 0..4 are ignored. Position 2 is the centre button, and 3 and 4 map to
     * llTab3 and llTab4.
     */
    public void changeItemVisibility(int position, int visibility) {
        if (position < 0 || position > 4) return;
        visibilityList[position] = visibility;
        switch (position) {
            case 0:
                llTab1.setVisibility(visibility);
                break;
            case 1:
                llTab2.setVisibility(visibility);
                break;
            case 2:
                clTabCenter.setVisibility(visibility);
                // Hiding the centre sends onDraw to its flat branch and drops the top edge and the
                // shadow offset to 1 px; showing it again restores both to 20dp.
                if (visibility== View.GONE){
                    marginBottom = 1f;
                    shadowDy = 1f;
                }else {
                    marginBottom = getResources().getDimensionPixelSize(R.dimen.normal_20dp);
                    shadowDy = getResources().getDimensionPixelSize(R.dimen.normal_20dp);

                }
                // The paint keeps the float values it was given, so the new shadowDy takes effect
                // only through a fresh shadow layer.
                paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.parseColor("#99535D6C"));
                break;
            case 3:
                llTab3.setVisibility(visibility);
                break;
            case 4:
                llTab4.setVisibility(visibility);
                break;
        }
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        paint.setAlpha(200);
        paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, Color.parseColor("#99535D6C"));
        // Inflating with this as parent attaches the layout and returns this view, so bottomView
        // is the bar itself and its measured height is the whole bar's.
        bottomView = LayoutInflater.from(context).inflate(R.layout.bottom_nav_bar, this);
        img1 = bottomView.findViewById(R.id.iv_tab_home);
        img2 = bottomView.findViewById(R.id.iv_tab_app);
        imgCenter = bottomView.findViewById(R.id.iv_tab_center);
        img3 = bottomView.findViewById(R.id.iv_tab_store);
        img4 = bottomView.findViewById(R.id.iv_tab_me);
        llTab1 = bottomView.findViewById(R.id.ll_tab_home);
        llTab2 = bottomView.findViewById(R.id.ll_tab_app);
        llTab3 = bottomView.findViewById(R.id.ll_tab_store);
        llTab4 = bottomView.findViewById(R.id.ll_tab_me);
        clTabCenter = bottomView.findViewById(R.id.ll_tab_center);


        setWillNotDraw(false);// 允许执行onDraw绘制

        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        marginBottom = getResources().getDimensionPixelSize(R.dimen.normal_20dp);

        paddingLength = getResources().getDimensionPixelSize(R.dimen.normal_10dp);
        innerRadius = getResources().getDimensionPixelSize(R.dimen.normal_52dp);

        imgCenter.setOnClickListener(this);

        llTab1.setOnClickListener(this);
        llTab2.setOnClickListener(this);
        llTab3.setOnClickListener(this);
        llTab4.setOnClickListener(this);

        tv_first = findViewById(R.id.tv_tab_home);
        tv_second = findViewById(R.id.tv_tab_app);
        tv_third = findViewById(R.id.tv_tab_store);
        tv_fourth = findViewById(R.id.tv_tab_me);

        tv_first.setTextColor(textColor);
        tv_second.setTextColor(textColor);
        tv_third.setTextColor(textColor);
        tv_fourth.setTextColor(textColor);

        // Starts with tab 0 selected and the other labels in defaultColor. setUnSelect(2) does
        // nothing here because the centre icon has no rotation yet.
        setCurrentPage(0);
        setUnSelect(1);
        setUnSelect(2);
        setUnSelect(3);
        setUnSelect(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int viewHeight = bottomView.getMeasuredHeight();

        path.reset();
        // With the centre hidden, the shape is a rectangle whose top sits at marginBottom; the
        // point (width, 0) is passed on the way down the right edge.
        if (visibilityList[2] == View.GONE) {
            path.moveTo(0, marginBottom);           // 左上角切点
            path.lineTo(width, marginBottom);       // 右上角切点
            path.lineTo(width, 0);          // 右上角
        } else {
            // Top edge of the bar, at the top of the tab row; the space above it is left for the
            // bulge.
            float m = bottomView.getMeasuredHeight() - llTab1.getMeasuredHeight();             // 上边起点
            float d = paddingLength * 2;    // 内圆和外圆偏移距离
            float p = paddingLength / 2f;   // 外圆和贝塞尔切点偏移距离

            // Example at density 1 with width 400, innerRadius 52 and paddingLength 10: d = 20 and
            // p = 5, so startX = 118, leftCircleX = 143, rightCircleX = 257 and endX = 282,
            // symmetric about x = 200.
            float startX = width / 2f - innerRadius - paddingLength - d;     // 左边起点
            float leftCircleX = width / 2f - innerRadius - p;        // 左圆切点
            float rightCircleX = width / 2f + innerRadius + p;       // 右圆切点
            float endX = width / 2f + innerRadius + paddingLength + d;       // 右边起点

            // A square of side 2 * (innerRadius + paddingLength). Its vertical centre, innerRadius
            // + paddingLength + marginBottom / 2, equals the centre passed below only while
            // marginBottom is twice paddingLength, as with 20dp and 10dp; in the example it spans
            // 138,10 to 262,134.
            RectF rectF = new RectF(width / 2f - innerRadius - paddingLength,        // 外圈左上角X
                    paddingLength,                          // 外圈左上角Y
                    width / 2f + innerRadius + paddingLength,          // 外圈右下角X
                    marginBottom + (innerRadius * 2) + paddingLength        // 外圈右下角Y
            );

            // 求左圆切点所在竖直线与外圆的交点
            List<PointF> points = getCircleLineIntersectionPoints(
                    width / 2f,         // centerX
                    innerRadius + marginBottom,            // centerY
                    innerRadius + paddingLength,          // r
                    leftCircleX                         // x
            );

            // leftCircleX lies innerRadius + p from the centre, and p is at most paddingLength, so
            // the vertical line always meets the circle while paddingLength is non-negative and
            // requireNonNull never receives null. The loop keeps the upper intersection: in the
            // example, 72 - sqrt(62² - 57²) ≈ 47.6.
            float endPointY = getMeasuredHeight();
            //循环对比大小，确定最小的一个y坐标
            for (int i = 0; i < Objects.requireNonNull(points).size(); i++) {
                if (points.get(i).y < endPointY) {
                    endPointY = points.get(i).y;
                }
            }
            // The left control point sits three quarters of offset past startX and a quarter of
            // the way down from m to endPointY; with m = 30 that is (136.75, 34.4). The right
            // curve mirrors it at (263.25, 34.4).
            float offset = leftCircleX - startX;         // 控制点水平偏移距离
            float qY = ((endPointY - m) / 4) + m;     // 控制点y坐标

            // 切点到圆心点和水平点的角度
            float angle = (float) (Math.atan2((m - endPointY), innerRadius) * 180 / Math.PI);

            path.moveTo(0, m);                                              // 左上角切点
            path.lineTo(startX, m);                                         // 左上角到起点的直线线段
            path.quadTo(3 * offset / 4f + startX, qY, leftCircleX, endPointY);    // 控制点x  控制点y  贝塞尔切点x  贝塞尔切点y
            // angle is negative when endPointY lies below m. The arc runs from 180 + angle to 360
            // - angle, so it is centred on the circle's top at 270 degrees; the example gives
            // about -18.7, a start of 161.3 and a sweep of 217.4. Because forceMoveTo is false, a
            // line joins the curve end to the arc start.
            path.arcTo(                                                     // 绘制外层大圆弧
                    rectF,               // 指定圆弧的外轮廓矩形区域
                    180 + angle,                        // 对应“直角三角形”左上角的角
                    (180 - angle * 2),    // 对应“直角三角形”右上角的角
                    false
            );

            path.lineTo(rightCircleX, endPointY);                           // 右圆弧切点
            path.quadTo(offset / 4f + rightCircleX, qY, endX, m);     // 右圆弧切点到右边起点
            // 绘制右上角到最右侧
            path.lineTo(width, m);                                          // 切点到右上角直线线段
        }

        // Both branches close the shape along the bottom of the view.
        path.lineTo(width, viewHeight);    // 右下角终点
        path.lineTo(0, viewHeight);                 // 左下角起点
        path.close();                                           // 闭合成面封闭区域

        // Colour and alpha are reset on every draw, so the fill uses alpha 245 rather than the 200
        // set in init.
        paint.setColor(Color.WHITE);
        paint.setAlpha(245);
        // Children are drawn after onDraw, so this fill always lies beneath the tabs.
        canvas.drawPath(path, paint);

        super.onDraw(canvas);
    }

    /**
     * 求竖直线 x = pointAX 与圆的两个交点
     *
     * @param circleCenterX Circle中心x
     * @param circleCenterY Circle中心y
     * @param r             Circle半径
     * @param pointAX       竖直线的x坐标
     * @return 返回两个交点坐标，竖直线与圆不相交时返回null
     */
    public static List<PointF> getCircleLineIntersectionPoints(double circleCenterX, double circleCenterY, double r, double pointAX) {
        // Solves (x - cx)² + (y - cy)² = r² for y at a fixed x. The first point lies below the
        // centre in screen coordinates and the second above it; a tangent line returns the same
        // point twice.
        double disX = pointAX - circleCenterX;
        if (Math.abs(disX) > r) {
            return null;
        }
        double pointBX = pointAX;
        double pointBY1 = Math.sqrt(r * r - disX * disX) + circleCenterY;
        double pointBY2 = -Math.sqrt(r * r - disX * disX) + circleCenterY;
        List<PointF> points = new ArrayList<>();
        points.add(new PointF((float) pointBX, (float) pointBY1));
        points.add(new PointF((float) pointBX, (float) pointBY2));
        return points;
    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Tabs 0, 1 and 4 clear the current tab's colour and animation first, then notify the
        // listener, then select the new tab.
        if (v.getId() == R.id.ll_tab_home) {
            setUnSelect(currentPosition);
            if (listener != null) {
                listener.onIconClick(v.getId(), 0);
            }
            setCurrentPage(0);
        } else if (v.getId() == R.id.ll_tab_app) {
            setUnSelect(currentPosition);
            if (listener != null) {
                listener.onIconClick(v.getId(), 1);
            }
            setCurrentPage(1);
        } else if (v.getId() == R.id.iv_tab_center) {
            if (listener != null) {
                listener.onIconClick(v.getId(), 2);
            }
            // After onIconClick, setCurrentPage(2) only toggles the rotation and calls
            // onCenterClick; currentPosition and the selected tab stay as they were.
            setCurrentPage(2);
        } else if (v.getId() == R.id.ll_tab_store) {
            // The store tab only notifies the listener; its selection state does not change here.
            if (listener != null) {
                listener.onIconClick(v.getId(), 3);
            }
        } else if (v.getId() == R.id.ll_tab_me) {
            setUnSelect(currentPosition);
            if (listener != null) {
                listener.onIconClick(v.getId(), 4);
            }
            setCurrentPage(4);
        }
    }
    /**
     * 设置当前页
     */
    public void setCurrentPage(int position) {
        // Plays the chosen Lottie icon, colours its label and rewinds the other icons to frame 0.
        // Other labels keep their colour, so setUnSelect must reset the previous one. Position 3
        // has no branch and does nothing.
        if (position == 0) {
            img1.playAnimation();
            tv_first.setTextColor(textColor);
            img2.cancelAnimation();
            img3.cancelAnimation();
            img4.cancelAnimation();
            img2.setProgress(0);
            img3.setProgress(0);
            img4.setProgress(0);
            currentPosition = position;
        } else if (position == 1) {
            img2.playAnimation();
            tv_second.setTextColor(textColor);
            img1.cancelAnimation();
            img3.cancelAnimation();
            img4.cancelAnimation();
            img1.setProgress(0);
            img3.setProgress(0);
            img4.setProgress(0);
            currentPosition = position;
        } else if (position == 2) {
            // Rotation toggles between 0 and 135 degrees over 300ms. A click during the animation
            // reads a non-zero angle and turns back to 0. The listener is notified only when one
            // has been set.
            if (imgCenter.getRotation() == 0) {
                imgCenter.animate().rotation(135).setDuration(300).start();
                if (listener != null) {
                    listener.onCenterClick(true);
                }
            } else {
                imgCenter.animate().rotation(0).setDuration(300).start();
                if (listener != null) {
                    listener.onCenterClick(false);
                }
            }
        } else if (position == 4) {
            currentPosition = position;
            img4.playAnimation();
            tv_fourth.setTextColor(textColor);
            img1.cancelAnimation();
            img2.cancelAnimation();
            img3.cancelAnimation();
            img1.setProgress(0);
            img2.setProgress(0);
            img3.setProgress(0);
        }
    }

    /**
     * Takes a position, not a view id. For 2 the button rotates back without calling the listener.
     */
    private void setUnSelect(int id) {
        if (id == 0) {
            img1.cancelAnimation();
            tv_first.setTextColor(defaultColor);
        } else if (id == 1) {
            img2.cancelAnimation();
            tv_second.setTextColor(defaultColor);
        } else if (id == 2) {
            if (imgCenter.getRotation() != 0) {
                imgCenter.animate().rotation(0).setDuration(300).start();
            }
        } else if (id == 3) {
            img3.cancelAnimation();
            tv_third.setTextColor(defaultColor);
        } else if (id == 4) {
            img4.cancelAnimation();
            tv_fourth.setTextColor(defaultColor);
        }
    }

    /**
     * Turns the centre button back to 0 degrees without notifying the listener, whereas a click
     * reports onCenterClick(false).
     */
    public void reset() {
        if (imgCenter.getRotation() != 0) {
            imgCenter.animate().rotation(0).setDuration(300).start();
        }
    }

    public void setOnListener(onBottomNavClickListener listener) {
        this.listener = listener;
    }
}
