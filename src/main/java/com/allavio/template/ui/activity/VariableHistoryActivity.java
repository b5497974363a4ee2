/*
 * MVP screen for variable history. It injects its VariableHistoryPresenter through Dagger and sets
 * a white status bar with dark icons when its view is set up. Loading data does nothing here.
 */
package com.allavio.template.ui.activity;

import com.gyf.immersionbar.ImmersionBar;
import com.allavio.base.ui.activity.MvpActivity;
import com.allavio.template.injection.component.DaggerVariableHistoryComponent;
import com.allavio.template.injection.module.VariableHistoryModule;
import com.allavio.template.preseneter.VariableHistoryPresenter;
import com.allavio.template.preseneter.view.IVariableHistoryView;

import hprt.com.evteren.R;

// 变量历史
public class VariableHistoryActivity extends MvpActivity<VariableHistoryPresenter> implements IVariableHistoryView {

    @Override
    protected int setContentView() {
        return R.layout.template_activity_variable_history;
    }

    @Override
    protected void initInjection() {
        // Wires the Dagger component from the base activity's component and a module bound to this
        // view, then injects the presenter.
        DaggerVariableHistoryComponent.builder()
                .activityComponent(mActivityComponent)
                .variableHistoryModule(new VariableHistoryModule(this))
                .build()
                .inject(this);

    }

    @Override
    protected void initView() {
        //状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.BaseColorWhite)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void loadData() {
    }

}
