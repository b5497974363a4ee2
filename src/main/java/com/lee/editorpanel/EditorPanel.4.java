package com.lee.editorpanel;
import android.graphics.PointF;
import android.util.Log;
import android.view.View;
import com.lee.editorpanel.item.BaseGraphical;
import com.lee.editorpanel.item.GraphicalLine;
import com.lee.editorpanel.item.GraphicalShape;
import com.lee.editorpanel.item.GraphicalText;
import com.lee.editorpanel.item.Scene;
import java.util.Collections;
import java.util.List;

public class EditorPanel extends View {

    /**
     * The scene's origin and current rects are the reference frames for all alignment.
     */
    private Scene scene;

    /**
     * 画布的坐标点的实际大小
     */
    private int widthInPx;
    private int heightInPx;

    /**
     * 编辑模式显示类型
     */
    private int showType;

    /**
     * 所有加在Scene里的元素都放到graphics里
     */
    private List<BaseGraphical> graphics;
    /**
     * 已选择的元素
     */
    private List<BaseGraphical> selectGraphics;
    /**
     * 选择的元素
     */
    private BaseGraphical selectGraphical;

    private OnGraphicalChanged onGraphicalChanged;

    /**
     * Starts at -1, one before the first stored action, so the first recover moves it to 0.
     */
    private int actionIdx = -1;
    private List<Action> actionStates;
    private OnActionListener onActionListener;

    /**
     * 0 means idle and 3 means recover, per the comment below. Any non-zero value blocks
     * actionRecover.
     */
    private int actionState = 0;
    // 0-闲置 3-recover

    private boolean change;

    /**
     * 编辑模式：1-单选 2-多选
     */
    private int status;

    // 新增元素的序号，用作Graphic的name索引
    private int graphicalPosition = 0;

    /**
     * 添加元素到画布，并设为选中
     *
     * @param graphical graphical
     */
    public void addGraphical(BaseGraphical graphical) {
        // A blocked call returns before any state changes, so it uses no position number and saves
        // no action.
        if (!isAuthorizedInternal()) {
            Log.w("EditorPanel", "addGraphical blocked: unauthorized");
            return;
        }
        // 加入时默认设置position值为同样统一序号
        graphical.setPositionInList(graphicalPosition);
        // 加入时默认设置name为Graphical_[graphicalPosition]
        graphical.setName("Graphical_" + graphical.getPositionInList());
        // 文本元素的最大宽高限制为画布大小
        if (graphical instanceof GraphicalText) {
            ((GraphicalText) graphical).setMaxWidth(widthInPx);
            ((GraphicalText) graphical).setMaxHeight(heightInPx);
        }
        // The new element takes the panel's current display type.
        graphical.setShowType(showType);
        graphics.add(graphical);
        // The graphical is added to graphics before it is selected, so the selection never points
        // at an element the panel does not hold.
        addIncrementalGraphical(graphical);
        change = true;

        // In multi-select mode earlier picks stay selected and the new item is appended. In both
        // modes selectGraphical becomes the new item.
        if (status == 2) {
            //多选模式-加入已选择列表
            selectGraphics.add(graphical);
        } else {
            //单选模式-取消之前选中的元素
            if (selectGraphical != null) {
                selectGraphical.setSelect(false);
            }
        }
        selectGraphical = graphical;
        selectGraphical.setSelect(true);
        //通知选中切换
        if (onGraphicalChanged != null) {
            onGraphicalChanged.onSelectSwitch(selectGraphical);
        }
        //完成一系列动作后postion++
        graphicalPosition++;

        invalidate();

        //最后存储顺序状态
        saveAction();
    }

    /**
     * 在指定屏幕坐标系点加入元素，自动转换到画布坐标
     */
    public void addGraphicalAtScreenPoint(BaseGraphical graphical, float screenX, float screenY) {
        PointF canvasPoint = convertScreenToCanvas(screenX, screenY);
        // The position is set before addGraphical, so the action it saves records the converted
        // canvas point.
        graphical.moveTo(canvasPoint.x, canvasPoint.y);
        addGraphical(graphical);
    }

    /**
     * 对齐单个元素到画布中心
     */
    public void alignGraphicalToCenter(BaseGraphical graphical) {
        // Uses the width and height of the current rect, so the centre is measured from 0 rather
        // than from the rect's left or top. Example: width 800 and element width 200 give x = 300.
        float centerX = scene.getCurrentRect().width() / 2f;
        float centerY = scene.getCurrentRect().height() / 2f;
        graphical.moveTo(
                centerX - graphical.getMeasure().getWidth() / 2f,
                centerY - graphical.getMeasure().getHeight() / 2f
        );
        invalidate();
    }

    public void alignGraphicsToCenter() {
        float centerX = scene.getCurrentRect().width() / 2f;
        float centerY = scene.getCurrentRect().height() / 2f;
        for (BaseGraphical graphical : graphics) {
            graphical.moveTo(
                    centerX - graphical.getMeasure().getWidth() / 2f,
                    centerY - graphical.getMeasure().getHeight() / 2f
            );
        }
        invalidate();
    }

    /**
     * 对齐选中的元素（左对齐）
     */
    public boolean alignSelectionLeft() {
        if (status == 1) {
            if (selectGraphical == null) return false;

            // Shapes are inset by half their line width. Example: line width 4 puts startX at 2.
            if (selectGraphical instanceof GraphicalShape) {
                selectGraphical.moveTo(
                        ((GraphicalShape) selectGraphical).getLineWidth() / 2f,
                        selectGraphical.getMeasure().getStartY()
                );
            } else {
                selectGraphical.moveTo(
                        0,
                        selectGraphical.getMeasure().getStartY()
                );
            }

        } else {
            // Any status other than 1 is treated as multi-select here, whereas the other align
            // methods return false for unknown values.
            if (selectGraphics.isEmpty()) return false;

            if (selectGraphics.size() == 1) {
                BaseGraphical first = selectGraphics.get(0);
                if (first instanceof GraphicalShape) {
                    first.moveTo(
                            ((GraphicalShape) first).getLineWidth() / 2f,
                            first.getMeasure().getStartY()
                    );
                } else {
                    first.moveTo(
                            0,
                            first.getMeasure().getStartY()
                    );
                }
                return true;
            }

            // Takes the smallest startX in the selection. Shapes are then placed half a line width
            // right of it. Example: leftmost 10 and line width 6 give 13.
            float leftmost = selectGraphics.get(0).getMeasure().getStartX();
            for (BaseGraphical g : selectGraphics) {
                if (leftmost > g.getMeasure().getStartX()) {
                    leftmost = g.getMeasure().getStartX();
                }
            }
            for (BaseGraphical g : selectGraphics) {
                if (g instanceof GraphicalShape) {
                    g.moveTo(
                            ((GraphicalShape) g).getLineWidth() / 2f + leftmost,
                            g.getMeasure().getStartY()
                    );
                } else {
                    g.moveTo(
                            leftmost,
                            g.getMeasure().getStartY()
                    );
                }
            }
        }
        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（右对齐）
     */
    public boolean alignSelectionRight() {
        if (status == 1) {
            if (selectGraphical == null) return false;

            if (selectGraphical instanceof GraphicalShape) {
                // x = right - lineWidth/2 - width. Example: right 1000, line width 4 and width 200
                // give 798.
                selectGraphical.moveTo(
                        scene.getOriginRect().right - ((GraphicalShape) selectGraphical).getLineWidth() / 2f - selectGraphical.getMeasure().getWidth(),
                        selectGraphical.getMeasure().getStartY()
                );
            } else {
                selectGraphical.moveTo(
                        scene.getOriginRect().right - selectGraphical.getMeasure().getWidth(),
                        selectGraphical.getMeasure().getStartY()
                );
            }

        } else if (status == 2) {
            if (selectGraphics.isEmpty()) return false;

            if (selectGraphics.size() == 1) {
                if (selectGraphics.get(0) instanceof GraphicalShape) {
                    selectGraphics.get(0).moveTo(
                            scene.getOriginRect().right - ((GraphicalShape) selectGraphics.get(0)).getLineWidth() / 2f - selectGraphics.get(0).getMeasure().getWidth(),
                            selectGraphics.get(0).getMeasure().getStartY()
                    );
                } else {
                    selectGraphics.get(0).moveTo(
                            scene.getOriginRect().right - selectGraphics.get(0).getMeasure().getWidth(),
                            selectGraphics.get(0).getMeasure().getStartY()
                    );
                }
                return true;
            }

            // Takes the largest endX in the selection. Every item's right edge, less half the line
            // width for shapes, is lined up on it.
            float rightmost = selectGraphics.get(0).getMeasure().getEndX();
            for (BaseGraphical g : selectGraphics) {
                if (rightmost < g.getMeasure().getEndX()) {
                    rightmost = g.getMeasure().getEndX();
                }
            }
            for (BaseGraphical g : selectGraphics) {
                if (g instanceof GraphicalShape) {
                    g.moveTo(
                            rightmost - ((GraphicalShape) g).getLineWidth() / 2f - g.getMeasure().getWidth(),
                            g.getMeasure().getStartY()
                    );
                } else {
                    g.moveTo(
                            rightmost - g.getMeasure().getWidth(),
                            g.getMeasure().getStartY()
                    );
                }
            }
        } else {
            return false;
        }
        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（居中水平对齐）
     */
    public boolean alignSelectionMidHorizontal() {
        if (status == 1) {
            if (selectGraphical == null) return false;
            float sceneCenterX = scene.getOriginRect().centerX();
            selectGraphical.moveTo(
                    sceneCenterX - selectGraphical.getMeasure().getWidth() / 2f,
                    selectGraphical.getMeasure().getStartY()
            );
        } else if (status == 2) {
            if (selectGraphics.isEmpty()) return false;

            if (selectGraphics.size() == 1) {
                float sceneCenterX = scene.getOriginRect().centerX();
                selectGraphics.get(0).moveTo(
                        sceneCenterX - selectGraphics.get(0).getMeasure().getWidth() / 2f,
                        selectGraphics.get(0).getMeasure().getStartY()
                );
                return true;
            }

            // The reference is the bound centre of the widest item. Because the comparison is
            // strict, the first of several equally wide items wins.
            float center = selectGraphics.get(0).getBound().centerX();
            BaseGraphical widestGraphical = selectGraphics.get(0);
            for (BaseGraphical g : selectGraphics) {
                if (g.getWidth() > widestGraphical.getWidth()) {
                    center = g.getBound().centerX();
                    widestGraphical = g;
                }
            }

            for (BaseGraphical g : selectGraphics) {
                g.moveTo(
                        center - g.getMeasure().getWidth() / 2f,
                        g.getMeasure().getStartY()
                );
            }
        } else {
            return false;
        }
        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（居中垂直对齐）
     */
    public boolean alignSelectionMidVertical() {
        if (status == 1) {
            if (selectGraphical == null) return false;
            // Centred on the origin rect's height from 0, not between its top and bottom.
            selectGraphical.moveTo(
                    selectGraphical.getMeasure().getStartX(),
                    (scene.getOriginRect().height() - selectGraphical.getMeasure().getHeight()) / 2f
            );
        } else if (status == 2) {
            if (selectGraphics.isEmpty()) return false;

            if (selectGraphics.size() == 1) {
                selectGraphics.get(0).moveTo(
                        selectGraphics.get(0).getMeasure().getStartX(),
                        (scene.getOriginRect().height() - selectGraphics.get(0).getMeasure().getHeight()) / 2f
                );
                return true;
            }

            // The tallest item sets the shared centre Y. The loop starts at 1 because index 0 is
            // the starting candidate.
            float center = selectGraphics.get(0).getBound().centerY();
            BaseGraphical heightiestGraphical = selectGraphics.get(0);
            for (int i = 1; i < selectGraphics.size(); i++) {
                if (selectGraphics.get(i).getHeight() > heightiestGraphical.getHeight()) {
                    center = selectGraphics.get(i).getBound().centerY();
                    heightiestGraphical = selectGraphics.get(i);
                }
            }

            for (BaseGraphical g : selectGraphics) {
                g.moveTo(
                        g.getMeasure().getStartX(),
                        center - g.getMeasure().getHeight() / 2f
                );
            }
        } else {
            return false;
        }
        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（底对齐）
     */
    public boolean alignSelectionBottom() {
        if (status == 1) {
            if (selectGraphical == null) return false;
            float sceneBottom = scene.getOriginRect().bottom;
            // GraphicalLine is tested before GraphicalShape. Both subtract half the line width so
            // the stroke ends at the bottom edge.
            if (selectGraphical instanceof GraphicalLine) {
                selectGraphical.moveTo(
                        selectGraphical.getMeasure().getStartX(),
                        sceneBottom - selectGraphical.getMeasure().getHeight() - ((GraphicalLine) selectGraphical).getLineWidth() / 2f
                );
            } else if (selectGraphical instanceof GraphicalShape) {
                selectGraphical.moveTo(
                        selectGraphical.getMeasure().getStartX(),
                        sceneBottom - selectGraphical.getMeasure().getHeight() - ((GraphicalShape) selectGraphical).getLineWidth() / 2f
                );
            } else {
                selectGraphical.moveTo(
                        selectGraphical.getMeasure().getStartX(),
                        sceneBottom - selectGraphical.getMeasure().getHeight()
                );
            }
        } else if (status == 2) {
            if (selectGraphics.isEmpty()) return false;

            if (selectGraphics.size() == 1) {
                float sceneBottom = scene.getOriginRect().bottom;
                BaseGraphical selected = selectGraphics.get(0);
                if (selected instanceof GraphicalLine) {
                    selected.moveTo(
                            selected.getMeasure().getStartX(),
                            sceneBottom - selected.getMeasure().getHeight() - ((GraphicalLine) selected).getLineWidth() / 2f
                    );
                } else if (selected instanceof GraphicalShape) {
                    selected.moveTo(
                            selected.getMeasure().getStartX(),
                            sceneBottom - selected.getMeasure().getHeight() - ((GraphicalShape) selected).getLineWidth() / 2f
                    );
                } else {
                    selected.moveTo(
                            selected.getMeasure().getStartX(),
                            sceneBottom - selected.getMeasure().getHeight()
                    );
                }
                return true;
            }

            // Takes the largest endY in the selection as the shared bottom line.
            float bottom = selectGraphics.get(0).getMeasure().getEndY();
            for (BaseGraphical g : selectGraphics) {
                if (bottom < g.getMeasure().getEndY()) {
                    bottom = g.getMeasure().getEndY();
                }
            }
            for (BaseGraphical g : selectGraphics) {
                if (g instanceof GraphicalLine) {
                    g.moveTo(
                            g.getMeasure().getStartX(),
                            bottom - g.getMeasure().getHeight() - ((GraphicalLine) g).getLineWidth() / 2f
                    );
                } else if (g instanceof GraphicalShape) {
                    g.moveTo(
                            g.getMeasure().getStartX(),
                            bottom - g.getMeasure().getHeight() - ((GraphicalShape) g).getLineWidth() / 2f
                    );
                } else {
                    g.moveTo(
                            g.getMeasure().getStartX(),
                            bottom - g.getMeasure().getHeight()
                    );
                }
            }
        } else {
            return false;
        }
        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（间距对齐-水平）
     */
    public boolean alignSelectionHorizontal() {
        // At least two items are needed. With exactly two, both are first and last, so nothing
        // moves.
        if (status != 2 || selectGraphics.size() < 2) return false;

        // 先按center-x排序
        Collections.sort(selectGraphics, (o1, o2) -> {
            float center01 = o1.getBound().centerX();
            float center02 = o2.getBound().centerX();
            // The float difference is cut to an int, so centres less than one unit apart compare
            // as equal. Collections.sort is stable, so such items keep their current order.
            return (int) (center01 - center02);
        });

        BaseGraphical first = selectGraphics.get(0);
        BaseGraphical last = selectGraphics.get(selectGraphics.size() - 1);
        float firstCenterX = first.getBound().centerX();
        float lastCenterX = last.getBound().centerX();

        // The first and last items stay in place and the inner centres are spread evenly between
        // them. Example: centres 100 and 400 with 4 items give a step of 100, so the inner centres
        // land at 200 and 300.
        float itemDistance = Math.abs(firstCenterX - lastCenterX) / (selectGraphics.size() - 1);

        for (int i = 1; i < selectGraphics.size() - 1; i++) {
            BaseGraphical g = selectGraphics.get(i);
            g.moveTo(
                    i * itemDistance + firstCenterX - g.getMeasure().getWidth() / 2f,
                    g.getMeasure().getStartY()
            );
        }

        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（间距对齐-垂直）
     */
    public boolean alignSelectionIsometric() {
        if (status != 2 || selectGraphics.size() < 2) return false;

        Collections.sort(selectGraphics, (o1, o2) -> {
            float center01 = o1.getBound().centerY();
            float center02 = o2.getBound().centerY();
            return (int) (center01 - center02);
        });

        float distance = getVerticalDistance();
        // The loop stops before the last item, so the last item keeps its position. Items move in
        // sorted order, so each preG has already been placed when its end Y is read.
        for (int i = 1; i < selectGraphics.size() - 1; i++) {
            BaseGraphical preG = selectGraphics.get(i - 1);
            BaseGraphical postG = selectGraphics.get(i);
            postG.moveTo(
                    postG.getMeasure().getStartX(),
                    preG.getMeasure().getEndY() + distance
            );
        }

        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（间距对齐-水平，增大间距）
     *
     * @param distance 间距增量
     */
    public boolean alignSelectionIsometricHorizontalAdd(float distance) {
        boolean isSuccess = false;
        // Requires both isMultiSelect() and status == 2. Otherwise the method returns false and
        // nothing moves.
        if (isMultiSelect() && status == 2 && selectGraphics.size() >= 2) {

            Collections.sort(selectGraphics, (o1, o2) -> {
                float center01 = o1.getBound().centerX();
                float center02 = o2.getBound().centerX();
                return (int) (center01 - center02);
            });

            float initialDistance = getDistance();
            isSuccess = true;

            // The loop starts at 1 and runs to the last item, so every item after the first moves.
            // This includes the last item, which alignSelectionIsometric leaves fixed.
            for (int i = 1; i < selectGraphics.size(); i++) {
                BaseGraphical preG = selectGraphics.get(i - 1);
                BaseGraphical postG = selectGraphics.get(i);

                if (initialDistance >= 0) {
                    postG.moveTo(
                            preG.getMeasure().getEndX() + initialDistance + distance,
                            postG.getMeasure().getStartY()
                    );
                } else {
                    // With a negative gap, items are not chained. The i-th item is shifted by i *
                    // distance. Example: distance 5 moves the third item (i = 2) by 10.
                    postG.moveTo(
                            postG.getMeasure().getStartX() + i * distance,
                            postG.getMeasure().getStartY()
                    );
                }
            }

            checkSelectPosition();
            invalidate();
            return isSuccess;

        }
        return isSuccess;
    }

    /**
     * 对齐选中的元素（间距对齐-水平，减小间距）
     *
     * @param distance 间距减量
     */
    public boolean alignSelectionIsometricHorizontalSub(float distance) {
        boolean isSuccess = false;
        if (isMultiSelect() && status == 2 && selectGraphics.size() >= 2) {

            Collections.sort(selectGraphics, (o1, o2) -> {
                float center01 = o1.getBound().centerX();
                float center02 = o2.getBound().centerX();
                return (int) (center01 - center02);
            });

            float initialDistance = getDistance();
            isSuccess = true;

            for (int i = 1; i < selectGraphics.size(); i++) {
                BaseGraphical preG = selectGraphics.get(i - 1);
                BaseGraphical postG = selectGraphics.get(i);

                // This test is strict (> 0), unlike the >= 0 in the Add variants. A zero gap
                // therefore takes the relative-shift branch.
                if (initialDistance > 0) {
                    postG.moveTo(
                            preG.getMeasure().getEndX() - initialDistance - distance,
                            postG.getMeasure().getStartY()
                    );
                } else {
                    // The i-th item shifts left by i * distance. Example: distance 5 moves the
                    // third item by 10.
                    postG.moveTo(
                            postG.getMeasure().getStartX() - i * distance,
                            postG.getMeasure().getStartY()
                    );
                }
            }

            checkSelectPosition();
            invalidate();
            return isSuccess;
        }
        return isSuccess;
    }

    /**
     * 对齐选中的元素（间距对齐-水平）
     */
    public boolean alignSelectionIsometricHorizontal() {
        if (status != 2 || selectGraphics.size() < 2) return false;

        Collections.sort(selectGraphics, (o1, o2) -> {
            float center01 = o1.getBound().centerX();
            float center02 = o2.getBound().centerX();
            return (int) (center01 - center02);
        });

        float distance = getDistance();
        for (int i = 1; i < selectGraphics.size() - 1; i++) {
            BaseGraphical preG = selectGraphics.get(i - 1);
            BaseGraphical postG = selectGraphics.get(i);
            postG.moveTo(
                    preG.getMeasure().getEndX() + distance,
                    postG.getMeasure().getStartY()
            );
        }

        checkSelectPosition();
        invalidate();
        return true;
    }

    /**
     * 对齐选中的元素（间距对齐-垂直，增大间距）
     *
     * @param distance 间距增量
     */
    public boolean alignSelectionIsometricAdd(float distance) {
        boolean isSuccess = false;
        if (isMultiSelect() && status == 2 && selectGraphics.size() >= 2) {

            Collections.sort(selectGraphics, (o1, o2) -> {
                float center01 = o1.getBound().centerY();
                float center02 = o2.getBound().centerY();
                return (int) (center01 - center02);
            });

            float initialDistance = getVerticalDistance();
            isSuccess = true;

            for (int i = 1; i < selectGraphics.size(); i++) {
                BaseGraphical preG = selectGraphics.get(i - 1);
                BaseGraphical postG = selectGraphics.get(i);

                if (initialDistance >= 0) {
                    postG.moveTo(
                            postG.getMeasure().getStartX(),
                            preG.getMeasure().getEndY() + initialDistance + distance
                    );
                } else {
                    // Relative shift down: the i-th item moves i * distance. Example: distance 3
                    // moves the fourth item by 9.
                    postG.moveTo(
                            postG.getMeasure().getStartX(),
                            postG.getMeasure().getStartY() + i * distance
                    );
                }
            }

            checkSelectPosition();
            invalidate();
        }
        return isSuccess;

    }

    /**
     * 对齐选中的元素（间距对齐-垂直，减小间距）
     *
     * @param distance 间距减量
     */
    public boolean alignSelectionIsometricSub(float distance) {
        boolean isSuccess = false;
        // Vertical spacing is applied first. The selection is then re-sorted and each item shifted
        // up by i * distance.
        alignSelectionIsometric();
        if (isMultiSelect() && status == 2 && selectGraphics.size() >= 2) {

            Collections.sort(selectGraphics, (o1, o2) -> {
                float center01 = o1.getBound().centerY();
                float center02 = o2.getBound().centerY();
                return (int) (center01 - center02);
            });
            isSuccess = true;

            getVerticalDistance();
            for (int i = 1; i < selectGraphics.size(); i++) {
                BaseGraphical postG = selectGraphics.get(i);
                // Example: distance 4 moves the second item up 4 and the third up 8. The first
                // item stays put.
                postG.moveTo(
                        postG.getMeasure().getStartX(),
                        postG.getMeasure().getStartY() - i * distance
                );
            }

            checkSelectPosition();
            invalidate();
        }
        return isSuccess;
    }

    public void alignSelectionToMid() {
        // Uses widthInPx rather than the scene rect. There is no status check: a non-empty
        // multi-selection takes precedence over selectGraphical.
        float mid = widthInPx / 2f;

        if (!selectGraphics.isEmpty()) {
            for (BaseGraphical graphical : selectGraphics) {
                graphical.moveTo(mid - graphical.getMeasure().getWidth() / 2f, graphical.getMeasure().getStartY());
            }
        } else {
            if (selectGraphical != null) {
                selectGraphical.moveTo(mid - selectGraphical.getMeasure().getWidth() / 2f, selectGraphical.getMeasure().getStartY());
            }
        }

        // Runs after every move and before invalidate, as in each align method.
        checkSelectPosition();
        invalidate();
    }

    public interface OnGraphicalChanged {
        void onSelectSwitch(BaseGraphical graphical);

        void onSelectionChange(BaseGraphical graphical, String type);

        void onSelectionAction(BaseGraphical graphical, int actionState);
    }

    public interface OnActionListener {
        void actionQuash();

        void actionRecover();

        void actionClear();

        void saveAction();
    }

    public void actionRecover() {
        // Any non-idle state blocks a nested call, so a recover cannot start while one is running.
        // Every path out of this method resets actionState to 0.
        if (actionState != 0) {
            return;
        }

        actionState = 3;
        if (actionIdx < actionStates.size()) {
            actionIdx++;
            // Reaching the list size means there is nothing to redo. The index steps back to the
            // last entry and the state returns to idle with no callbacks.
            if (actionIdx == actionStates.size()) {
                actionIdx--;
                actionState = 0;
                return;
            }

            resetActionState(actionStates.get(actionIdx));
            invalidate();

            if (onActionListener != null) {
                onActionListener.actionRecover();
            }

            if (onGraphicalChanged != null) {
                if (status == 1) {

                    // 未选中任何元素时传null
                    if (selectGraphical != null) {
                        onGraphicalChanged.onSelectSwitch(selectGraphical);
                    } else {
                        onGraphicalChanged.onSelectSwitch(null);
                    }

                } else {
                    if (selectGraphics.size() > 0) {
                        onGraphicalChanged.onSelectSwitch(selectGraphics.get(selectGraphics.size() - 1));
                    } else {
                        onGraphicalChanged.onSelectSwitch(null);
                    }
                }
            }
        }
        actionState = 0;
    }

}
