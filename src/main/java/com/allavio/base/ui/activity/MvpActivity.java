/*
 * Base for screens that pair an injected presenter with a loading dialog and toast messages.
 * onCreate runs in a set order: it restarts the app if the process was killed, sets the subclass
 * layout, turns off force dark, builds the ActivityComponent, calls initInjection, creates the
 * dialog, then calls initView and loadData. initInjection can use the component only because it is
 * built first, and initView and loadData run after the presenter and the dialog exist. The
 * IBaseView methods show or hide that dialog and show toasts, so observers such as KObserver can
 * drive the UI through this class.
 */
package com.allavio.base.ui.activity;

import android.os.Bundle;
import android.util.Log;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.blankj.utilcode.util.AppUtils;
import com.hjq.toast.Toaster;
import com.evbelor.lib.mvvm.util.AppStatusManager;
import com.allavio.base.common.BaseApplication;
import com.allavio.base.presenter.BasePresenter;
import com.allavio.base.presenter.view.IBaseView;
import com.allavio.base.ui.widget.KCircleProgressDialog;
import com.allavio.base.utils.ViewUtils;
import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.print.injection.component.DaggerActivityComponent;
import com.allavio.print.injection.module.ActivityModule;
import com.allavio.print.injection.module.LifeRecycleModule;

import javax.inject.Inject;

public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity implements IBaseView {

    /**
     * Package-private so the injector in this package can assign it; it stays null until
     * initInjection injects the activity.
     */
    @Inject
    P presenter;

    protected ActivityComponent mActivityComponent;

    protected KCircleProgressDialog mLoadingDialog;

    protected boolean isInit = false;

    protected boolean[] testBoo = new boolean[20];

    protected P getPresenter() {
        return presenter;
    }

    /**
     * 这里添加两个抽象方法,初始化注入和初始化View
     */
    protected abstract void initInjection();

    protected abstract void initView();

    protected abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * 判断是否异常重启
         */
        super.onCreate(savedInstanceState);
        boolean status = AppStatusManager.INSTANCE.appStatusIsKilled();
        // An intent that carries the crash library's config is its error screen, so it is shown
        // instead of relaunching.
        if (status && CustomActivityOnCrash.getConfigFromIntent(getIntent()) == null) {
            // 重启app由于app被杀死重启,例如android内存不够等,重启到启动界面,防止直接重到栈顶activity
            AppUtils.relaunchApp();
            // This return skips the rest of setup, so mLoadingDialog stays null, which the null
            // checks in the loading methods allow, and isInit stays false.
            return;
        }
        int layoutResId = setContentView();
        // A return of 0 means the subclass sets its own content or has none.
        if (layoutResId != 0) {
            setContentView(layoutResId);
        }

        // 禁止 Force Dark
        ViewUtils.INSTANCE.setForceDarkAllowed(getWindow().getDecorView(), false);

        Log.e("acvtivity", "" + getLocalClassName());

        initActivityInjection();
        initInjection();
        mLoadingDialog = new KCircleProgressDialog(this);
        initView();

        loadData();
        // Becomes true only after the first loadData returns, so subclasses can tell the first
        // load apart from later ones.
        isInit = true;
    }

    private void initActivityInjection() {
        mActivityComponent = DaggerActivityComponent.builder()
                .appComponent(((BaseApplication)getApplication()).getAppComponent())
                .activityModule(new ActivityModule(MvpActivity.this))
                .lifeRecycleModule(new LifeRecycleModule(MvpActivity.this))
                .build();
    }

    /**
     * 设置layout的方法
     *
     * @return int 资源id
     */
    protected abstract int setContentView();


    @Override
    public void showLoading() {
        // The isShow check keeps repeated showLoading calls from opening the dialog twice.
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
        // Returns false both when the dialog is gone and when it is hidden.
        return mLoadingDialog != null && mLoadingDialog.isShow();
    }

    @Override
    public void onError(String errorMsg) {
        Toaster.showShort(errorMsg);
    }

    @Override
    public void showTip(String msg) {
        Toaster.showShort(msg);
    }

    @Override
    public void onError(int strId) {
        Toaster.showShort(getString(strId));
    }

    @Override
    public void showTip(int strId) {
        Toaster.showShort(getString(strId));
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so a hideLoading that arrives after destroy, such as from
        // KObserver.onFinish, does nothing.
        mLoadingDialog = null;
        super.onDestroy();//父类需要调用
    }
}
