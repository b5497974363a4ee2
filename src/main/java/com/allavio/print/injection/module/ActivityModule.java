/*
 * Dagger module that binds the activity passed to its constructor, returning that same instance on
 * every request.
 */
package com.allavio.print.injection.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the screen's activity.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity providesActivity() {
        return activity;
    }
}
