// Stand-in for the XPopup library (com.lxj.xpopup.XPopup): the Builder that collects a popup's options and makes the
// custom, confirm, list, loading and image-viewer popups.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.ImageViewerPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    private static int primaryColor = Color.parseColor("#121212");

    private XPopup() {
    }

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isLightStatusBar(boolean value) { popupInfo.isLightStatusBar = value; return this; }
        public Builder dismissOnTouchOutside(Boolean value) { popupInfo.isDismissOnTouchOutside = value; return this; }
        public Builder dismissOnBackPressed(Boolean value) { popupInfo.isDismissOnBackPressed = value; return this; }
        public Builder customAnimator(PopupAnimator animator) { popupInfo.customAnimator = animator; return this; }
        public Builder hasShadowBg(Boolean value) { popupInfo.hasShadowBg = value; return this; }
        public Builder atView(View view) { popupInfo.atView = view; return this; }
        public Builder enableDrag(boolean value) { popupInfo.enableDrag = value; return this; }
        public Builder borderRadius(float radius) { popupInfo.borderRadius = radius; return this; }
        public Builder borderRadius(int radius) { return borderRadius((float) radius); }
        public Builder popupAnimation(PopupAnimation animation) { popupInfo.popupAnimation = animation; return this; }
        public Builder popupPosition(PopupPosition position) { popupInfo.popupPosition = position; return this; }
        public Builder isViewMode(boolean value) { popupInfo.isViewMode = value; return this; }
        public Builder autoOpenSoftInput(Boolean value) { popupInfo.autoOpenSoftInput = value; return this; }
        public Builder autoFocusEditText(boolean value) { popupInfo.autoFocusEditText = value; return this; }
        public Builder hasNavigationBar(boolean value) { popupInfo.hasNavigationBar = value; return this; }
        public Builder isDarkTheme(boolean value) { popupInfo.isDarkTheme = value; return this; }
        public Builder offsetX(int value) { popupInfo.offsetX = value; return this; }
        public Builder offsetY(int value) { popupInfo.offsetY = value; return this; }
        public Builder moveUpToKeyboard(Boolean value) { popupInfo.isMoveUpToKeyboard = value; return this; }
        public Builder isCenterHorizontal(boolean value) { popupInfo.isCenterHorizontal = value; return this; }
        public Builder isDestroyOnDismiss(boolean value) { popupInfo.isDestroyOnDismiss = value; return this; }
        public Builder isThreeDrag(boolean value) { popupInfo.isThreeDrag = value; return this; }
        public Builder maxWidth(int value) { popupInfo.maxWidth = value; return this; }
        public Builder maxHeight(int value) { popupInfo.maxHeight = value; return this; }
        public Builder popupWidth(int value) { popupInfo.popupWidth = value; return this; }
        public Builder popupHeight(int value) { popupInfo.popupHeight = value; return this; }
        public Builder animationDuration(int value) { popupInfo.animationDuration = value; return this; }
        public Builder isCoverSoftInput(boolean value) { popupInfo.isCoverSoftInput = value; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel, int bindLayoutId) {
            ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId);
            popup.setTitleContent(title, content).setCancelText(cancelBtnText).setConfirmText(confirmBtnText)
                    .setListener(confirmListener, cancelListener);
            popup.hideCancelBtn(isHideCancel);
            asCustom(popup);
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                                          CharSequence confirmBtnText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            return asConfirm(title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel, 0);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false, 0);
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                                                OnSelectListener selectListener, int bindLayoutId, int bindItemLayoutId) {
            BottomListPopupView popup = new BottomListPopupView(context, bindLayoutId, bindItemLayoutId)
                    .setStringData(title, data, iconIds).setCheckedPosition(checkedPosition)
                    .setOnSelectListener(selectListener);
            asCustom(popup);
            return popup;
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, int[] iconIds, int checkedPosition,
                                                OnSelectListener selectListener) {
            return asBottomList(title, data, iconIds, checkedPosition, selectListener, 0, 0);
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            return asBottomList(title, data, null, -1, selectListener, 0, 0);
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener,
                                                int bindLayoutId, int bindItemLayoutId, int contentGravity) {
            AttachListPopupView popup = new AttachListPopupView(context, bindLayoutId, bindItemLayoutId)
                    .setStringData(data, iconIds).setContentGravity(contentGravity).setOnSelectListener(selectListener);
            asCustom(popup);
            return popup;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            return asAttachList(data, iconIds, selectListener, 0, 0, android.view.Gravity.CENTER);
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context).setTitle(title);
            asCustom(popup);
            return popup;
        }

        public LoadingPopupView asLoading() {
            return asLoading(null);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite, int placeholderColor,
                                                  int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                                  int bgColor, XPopupImageLoader imageLoader,
                                                  OnImageViewerLongPressListener longPressListener) {
            // Here isInfinite, the three placeholder values and isShowSaveBtn are dropped, unlike
            // XPopup, which passes each of them on to the viewer.
            ImageViewerPopupView popup = new ImageViewerPopupView(context).setSingleSrcView(srcView, url)
                    .setBgColor(bgColor).setXPopupImageLoader(imageLoader).setLongPressListener(longPressListener);
            asCustom(popup);
            return popup;
        }
    }
}
