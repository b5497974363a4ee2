package com.allavio.provider.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The local label history, for other modules (ARouter service). */
public interface IHistoryProvider extends IProvider {

    /** Brings the stored history up to the current format. */
    void updateDatabase();
}
