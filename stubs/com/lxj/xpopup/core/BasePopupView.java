// Stand-in for the XPopup library (com.lxj.xpopup.core.BasePopupView): a full-window FrameLayout added to the
// activity's decor view, with a dimmed background and a content container holding the implementation layout.
// Subclasses place the container; a tap outside it or the back key dismisses the popup when the options allow.
// It is a LifecycleOwner: created with its layout, started while shown, stopped once dismissed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.animator.DefaultAnimator;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;

/**
 * show() adds the popup to the decor view, creates the layout and calls onCreate once, and
 * registers a back callback. On the next frame it measures the content, builds the animator and
 * runs it, then after its duration moves from Showing to Show and calls doAfterShow. dismiss()
 * removes the back callback and animates out, and after the duration it detaches the view, moves
 * to Dismiss, sends ON_STOP and calls onDismiss and any dismissWith runnable.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected final FrameLayout contentContainer;
    private View implView;
    private boolean created;
    private PopupAnimator animator;
    private Runnable afterDismiss;
    private OnBackPressedCallback backCallback;
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        addView(contentContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** the layout shown inside the popup */
    protected int getImplLayoutId() {
        return 0;
    }

    /** inflates the layout shown inside the popup once; a subclass may ask for it before show */
    protected void ensureImplView() {
        int layout = getImplLayoutId();
        if (implView == null && layout != 0) {
            implView = LayoutInflater.from(getContext()).inflate(layout, contentContainer, false);
            contentContainer.addView(implView);
        }
    }

    public View getPopupImplView() {
        return implView;
    }

    public View getPopupContentView() {
        return contentContainer;
    }

    protected PopupAnimation getDefaultAnimation() {
        return PopupAnimation.ScaleAlphaFromCenter;
    }

    /** places the content container; called before each show */
    protected void placeContent() {
    }

    public BasePopupView show() {
        // As the library, show() may be called from any thread: the popup is shown on the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() == null) {
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        popupStatus = PopupStatus.Showing;
        if (!created) {
            created = true;
            ensureImplView();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (popupInfo.isDarkTheme) applyDarkTheme(); else applyLightTheme();
        }
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? popupInfo.shadowBgColor : 0);
        placeContent();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        beforeShow();
        contentContainer.setVisibility(INVISIBLE);
        post(() -> {
            doMeasure();
            animator = popupInfo.customAnimator != null ? popupInfo.customAnimator
                    : new DefaultAnimator(contentContainer, popupInfo.animationDuration,
                    popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation());
            if (animator.targetView == null) animator.targetView = contentContainer;
            if (animator.animationDuration == 0) animator.animationDuration = popupInfo.animationDuration;
            animator.initAnimator();
            contentContainer.setVisibility(VISIBLE);
            animator.animateShow();
            postDelayed(() -> {
                if (popupStatus != PopupStatus.Showing) return;
                popupStatus = PopupStatus.Show;
                doAfterShow();
                if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) focusAndShowKeyboard();
            }, animator.animationDuration);
        });
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss || popupStatus == PopupStatus.Dismissing) return;
        popupStatus = PopupStatus.Dismissing;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        hideKeyboard();
        beforeDismiss();
        int duration = 0;
        if (animator != null) {
            animator.animateDismiss();
            duration = animator.animationDuration;
        }
        postDelayed(this::doDismiss, duration);
    }

    private void doDismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Dismiss;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        Runnable r = afterDismiss;
        afterDismiss = null;
        if (r != null) r.run();
    }

    /** dismisses, then runs [runnable] */
    public void dismissWith(Runnable runnable) {
        afterDismiss = runnable;
        dismiss();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public boolean isShow() {
        return popupStatus == PopupStatus.Show || popupStatus == PopupStatus.Showing;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    protected void onBackPressed() {
        if (popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect rect = new Rect();
            contentContainer.getGlobalVisibleRect(rect);
            int[] here = new int[2];
            getLocationOnScreen(here);
            boolean inside = rect.contains((int) event.getX() + here[0], (int) event.getY() + here[1]);
            if (!inside && popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
        }
        return true;
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void doAfterShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void applyDarkTheme() {
    }

    protected void applyLightTheme() {
    }

    /** sizes the content container from the width/height options */
    protected void doMeasure() {
        com.lxj.xpopup.util.XPopupUtils.applyPopupSize(contentContainer, getMaxWidth(), getMaxHeight(),
                getPopupWidth(), getPopupHeight(), null);
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    private void focusAndShowKeyboard() {
        EditText edit = findEditText(contentContainer);
        if (edit == null) return;
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEditText(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** The activity the popup is shown in; null when its context has none. */
    public Activity getActivity() {
        return findActivity(getContext());
    }

    protected static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
