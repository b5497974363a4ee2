/*
 * A presenter with no behaviour beyond BasePresenter, which Dagger builds through its empty
 * injectable constructor.
 */
package com.allavio.template.preseneter;

import com.allavio.base.presenter.BasePresenter;
import com.allavio.template.preseneter.view.IPrintListView;

import javax.inject.Inject;

public class PrintListPresenter extends BasePresenter<IPrintListView> {
    @Inject
    PrintListPresenter() {
    }
}
