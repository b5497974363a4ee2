package com.allavio.print.injection.component;

import android.content.Context;

/**
 * The application-wide graph: the application context.
 */
public interface AppComponent {
    Context context();
}
