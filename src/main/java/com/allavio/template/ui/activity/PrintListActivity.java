/*
 * MVP screen for the print list that shows its layout and gets its PrintListPresenter through
 * Dagger. Its view setup and data loading steps are empty.
 */
package com.allavio.template.ui.activity;

import com.allavio.base.ui.activity.MvpActivity;
import com.allavio.template.injection.component.DaggerPrintListComponent;
import com.allavio.template.injection.module.PrintListModule;
import com.allavio.template.preseneter.PrintListPresenter;
import com.allavio.template.preseneter.view.IPrintListView;

import hprt.com.evteren.R;

public class PrintListActivity extends MvpActivity<PrintListPresenter> implements IPrintListView {

    @Override
    protected int setContentView() {
        return R.layout.template_activity_print_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initInjection() {
        // Builds the Dagger component from the base activity's component and a module bound to
        // this view, then injects the presenter into this activity.
        DaggerPrintListComponent.builder()
                .activityComponent(mActivityComponent)
                .printListModule(new PrintListModule(this))
                .build()
                .inject(this);
    }
}
