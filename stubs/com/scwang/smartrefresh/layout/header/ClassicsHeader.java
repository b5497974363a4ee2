// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.header.ClassicsHeader): the served v2 classic
// header, taking its texts from the v1 static fields that the app sets.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {
    public static String REFRESH_HEADER_PULLING;
    public static String REFRESH_HEADER_REFRESHING;
    public static String REFRESH_HEADER_LOADING;
    public static String REFRESH_HEADER_RELEASE;
    public static String REFRESH_HEADER_FINISH;
    public static String REFRESH_HEADER_FAILED;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (REFRESH_HEADER_PULLING != null) mTextPulling = REFRESH_HEADER_PULLING;
        if (REFRESH_HEADER_REFRESHING != null) mTextRefreshing = REFRESH_HEADER_REFRESHING;
        if (REFRESH_HEADER_LOADING != null) mTextLoading = REFRESH_HEADER_LOADING;
        if (REFRESH_HEADER_RELEASE != null) mTextRelease = REFRESH_HEADER_RELEASE;
        if (REFRESH_HEADER_FINISH != null) mTextFinish = REFRESH_HEADER_FINISH;
        if (REFRESH_HEADER_FAILED != null) mTextFailed = REFRESH_HEADER_FAILED;
        if (mTextPulling != null) mTitleText.setText(mTextPulling);
    }
}
