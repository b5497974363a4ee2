package com.allavio.provider.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The connected printer, for other modules (ARouter service). */
public interface IDeviceProvider extends IProvider {

    boolean isConnected();

    boolean isRfidEnable();
}
