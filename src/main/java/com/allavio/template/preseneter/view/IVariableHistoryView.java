/*
 * A view contract that adds nothing to IBaseView and exists only to type VariableHistoryPresenter.
 */
package com.allavio.template.preseneter.view;

import com.allavio.base.presenter.view.IBaseView;

public interface IVariableHistoryView extends IBaseView {
}
