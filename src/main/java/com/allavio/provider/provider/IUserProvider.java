package com.allavio.provider.provider;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.allavio.provider.data.bean.UserInfo;

/** The logged-in user, for other modules (ARouter service). */
public interface IUserProvider extends IProvider {

    UserInfo readUserInfo();

    void clearUserId();
}
