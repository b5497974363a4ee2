/*
 * Builds the component used for FontActivity. The builder requires only an ActivityComponent.
 * FontModule is accepted but discarded, and the component creates no providers, so inject sets
 * nothing on the activity.
 */
package com.allavio.template.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.template.injection.module.FontModule;
import com.allavio.template.ui.activity.FontActivity;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerFontComponent {
  private DaggerFontComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fontModule(FontModule fontModule) {
      // A null module still throws NullPointerException even though it is not stored.
      Preconditions.checkNotNull(fontModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Rejects null immediately.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public FontComponent build() {
      // Throws IllegalStateException if activityComponent was never supplied.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new FontComponentImpl(activityComponent);
    }
  }

  private static final class FontComponentImpl implements FontComponent {
    private final FontComponentImpl fontComponentImpl = this;

    FontComponentImpl(ActivityComponent activityComponentParam) {

    }

    @Override
    public void inject(FontActivity fontActivity) {

    }
  }
}
