package com.allavio.print.injection.component;

import android.content.Context;

/**
 * Application-wide graph that the activity component depends on: it hands out the application
 * context. The application (com.allavio.base.common.BaseApplication) provides it.
 */
public interface AppComponent {
    Context context();
}
