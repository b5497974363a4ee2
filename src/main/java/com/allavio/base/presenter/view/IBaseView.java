package com.allavio.base.presenter.view;

/**
 * What a presenter asks of its screen: loading state and messages.
 */
public interface IBaseView {
    void showLoading();

    void hideLoading();

    Boolean isLoading();

    void onError(String errorMsg);

    void onError(int strId);

    void showTip(String msg);

    void showTip(int strId);
}
