/*
 * View contract whose one callback receives a label filled with fetched data.
 */
package com.allavio.scan.presenter.view;

import com.allavio.base.presenter.view.IBaseView;
import com.allavio.provider.data.template.PrtLabel;

public interface IScanView extends IBaseView {
    void onGetDataResult(PrtLabel prtLabel);
}
