/*
 * Base fragment that inflates its layout once, builds a Dagger activity component and keeps one
 * string of view state per fragment class in shared preferences. On its first call, onCreateView
 * inflates the layout and then runs initActivityInjection, initInjection, initView and loadData in
 * that order; later calls detach and reuse the same root view. Visibility reported by
 * onViewCreated and setUserVisibleHint drives onFragmentVisibleChange, which restores the stored
 * string when the fragment is shown and writes it when it is hidden. onPause writes it too, unless
 * a hide has already done so.
 */
package com.allavio.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.toast.Toaster;
import com.allavio.base.common.BaseApplication;
import com.allavio.base.presenter.BasePresenter;
import com.allavio.base.presenter.view.IBaseView;
import com.allavio.base.ui.widget.KCircleProgressDialog;
import com.allavio.base.utils.SPreferencesUtils;
import com.allavio.base.utils.ViewUtils;
import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.DaggerActivityComponent;
import com.allavio.print.injection.module.ActivityModule;
import com.allavio.print.injection.module.LifeRecycleModule;
import com.trello.rxlifecycle4.components.support.RxFragment;

import javax.inject.Inject;

public abstract class MvpFragment<P extends BasePresenter> extends RxFragment implements IBaseView {
    protected Context context;

    /**
     * Package-private so that MvpFragment_MembersInjector, in the same package, can assign it; it
     * stays null until that happens.
     */
    @Inject
    P presenter;
    private View baseView;
    private boolean isSave;
    protected KCircleProgressDialog mLoadingDialog;
    protected ActivityComponent mActivityComponent;
    /**
     * hasCreateView becomes true once setUserVisibleHint runs with a view present.
     * isFragmentVisible tracks the last reported visibility, so a hide is acted on only after a
     * show.
     */
    private boolean hasCreateView;
    private boolean isFragmentVisible;

    protected P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initValue();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view outlives view recreation, so inflation, injection and the subclass setup
        // hooks run once per fragment instance. initInjection runs after mActivityComponent is
        // built, so a subclass can use the component there.
        if (baseView == null) {
            baseView = inflater.inflate(setContentView(), container, false);
            initActivityInjection();
            initInjection();
            context = getContext();
            mLoadingDialog = new KCircleProgressDialog(context);
            initView(baseView);
            loadData();
        } else {
            // On reuse the cached view may still be attached to its old parent. It is detached so
            // the container can add it again without an already-has-parent error.
            if (container != null) {
                // 把当前view从它原来的父组件中删除
                if (baseView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) baseView.getParent()).removeView(baseView);
                }
            }
        }
        // Applied on every call, including the reuse path.
        ViewUtils.INSTANCE.setForceDarkAllowed(baseView, false);
        return baseView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment that is shown without a hint arriving after its view exists;
        // getUserVisibleHint defaults to true, so saved data is read once here.
        if (!hasCreateView && getUserVisibleHint()) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the first onCreateView are ignored; onViewCreated then handles
        // the initial visible state.
        if (baseView == null) {
            return;
        }
        hasCreateView = true;
        if (isVisibleToUser) {// fragment用户可见
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // Only a visible-to-hidden change saves, so repeated false hints write nothing. A true
        // hint, by contrast, reads the data again every time.
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

    private void initActivityInjection() {
        if (getActivity() == null) {
            throw new NullPointerException("getActivity is null");
        }
        // The cast requires the host activity's application to be a BaseApplication.
        mActivityComponent = DaggerActivityComponent.builder()
                .appComponent(((BaseApplication) getActivity().getApplication()).getAppComponent())
                .activityModule(new ActivityModule(getActivity()))
                .lifeRecycleModule(new LifeRecycleModule(this))
                .build();
    }

    private void initValue() {
        hasCreateView = false;
        isFragmentVisible = false;
    }

    /**
     * isSave records that the last change already saved, so onPause skips a second write after a
     * hide.
     */
    private void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {// fragment用户可见
            isSave = false;
            readData();
            return;
        }// fragment不可见
        isSave = true;
        saveData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isSave) {
            saveData();
        }
    }

    private void saveData() {
        // A null or empty string from saveViewData writes nothing and leaves any earlier value in
        // place. saveViewData is called twice, once to test the value and once to store it.
        if (!TextUtils.isEmpty(saveViewData()))
            SPreferencesUtils.getInstance().putString(getClass().getSimpleName(), saveViewData());
    }

    private void readData() {
        // Keyed by the concrete class's simple name, so every instance of one fragment class
        // shares a single slot.
        String data = SPreferencesUtils.getInstance().getString(getClass().getSimpleName());
        if (!TextUtils.isEmpty(data))
            restoreViewData(data);
    }

    /**
     * Storing an empty string makes readData skip restoreViewData from then on.
     */
    protected void clearSaveData() {
        SPreferencesUtils.getInstance().putString(getClass().getSimpleName(), "");
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog != null && !mLoadingDialog.isShow()) {
            mLoadingDialog.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShow()) {
            mLoadingDialog.hideLoading();
        }
    }

    @Override
    public Boolean isLoading() {
        return mLoadingDialog.isShow();
    }

    @Override
    public void onError(String code) {
        Toaster.showShort(code);
    }
    @Override
    public void showTip(String tip) {
        Toaster.showShort(tip);
    }
    @Override
    public void onError(int code) {
        // The int overloads treat the argument as a string resource id and resolve it against the
        // current context.
        Toaster.showShort(getContext().getString(code));
    }

    @Override
    public void showTip(int tip) {
        Toaster.showShort(getContext().getString(tip));
    }

    protected abstract int setContentView();

    protected abstract void initView(View rootView);

    protected abstract void loadData();

    protected abstract void initInjection();

    protected abstract String saveViewData();

    protected abstract void restoreViewData(String dataStr);


}
