/*
 * Wraps a non-cancelable Dialog with a transparent window around an inflated loading layout and
 * its text view. Showing and dismissing check isShowing and swallow exceptions, so repeated or
 * late calls do nothing instead of failing. setMessage and updateProgress both set the text and
 * then show the dialog.
 */
package com.allavio.base.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import hprt.com.evteren.R;

/**
 * Loading dialog: a spinning circle with an optional text (a progress, a message). It can't be
 * closed by the user.
 */
public class KCircleProgressDialog {

    public final Dialog mDialog;
    private final TextView tvText;
    /**
     * Main-looper handler, so the delayed hide and its callback run on the UI thread whichever
     * thread calls it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public KCircleProgressDialog(Context context) {
        mDialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.base_dialog_circel_progress_loading, null, false);
        tvText = view.findViewById(R.id.base_tv_loading_text);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets only the layout's own shape show.
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public boolean isShow() {
        return mDialog.isShowing();
    }

    public void showLoading() {
        if (!mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (Exception ignored) {
                // the screen is already closing
            }
        }
    }

    public void hideLoading() {
        dismiss();
    }

    /** Closes the dialog half a second later, then runs [afterHide]. */
    public void hideLoadingWithDelay(Runnable afterHide) {
        // The task runs even if the dialog was hidden meanwhile; dismiss then does nothing and
        // afterHide still runs.
        handler.postDelayed(() -> {
            dismiss();
            if (afterHide != null) {
                afterHide.run();
            }
        }, 500);
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            try {
                mDialog.dismiss();
            } catch (Exception ignored) {
                // the screen is already gone
            }
        }
    }

    /** Closes the dialog, then runs [afterDismiss]. */
    public void dismissWith(Runnable afterDismiss) {
        dismiss();
        if (afterDismiss != null) {
            afterDismiss.run();
        }
    }

    /**
     * Unlike dismiss, this calls cancel on the Dialog without checking isShowing;
     * setCancelable(false) blocks only the user's back key, not this call.
     */
    public void cancel() {
        mDialog.cancel();
    }

    public void showLoadingText(boolean show) {
        tvText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void updateLoading(String text) {
        // The text is made visible again even after showLoadingText(false).
        tvText.setVisibility(View.VISIBLE);
        tvText.setText(text);
    }

    public void setMessage(String message) {
        updateLoading(message);
        showLoading();
    }

    /** Shows the progress in percent. */
    public void updateProgress(int progress) {
        // A progress of 42 shows the text 42%.
        updateLoading(progress + "%");
        showLoading();
    }
}
