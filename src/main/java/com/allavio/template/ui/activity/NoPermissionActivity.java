/*
 * Screen that only shows the no-permission layout and has no logic of its own.
 */
package com.allavio.template.ui.activity;

import android.os.Bundle;

import com.allavio.base.ui.activity.BaseActivity;

import hprt.com.evteren.R;

public class NoPermissionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_activity_no_permission);
    }
}
