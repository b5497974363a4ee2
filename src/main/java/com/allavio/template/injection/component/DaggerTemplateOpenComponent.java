/*
 * Builds a component for TemplateOpenActivity that needs only an ActivityComponent. inject() sets
 * nothing on the activity.
 */
package com.allavio.template.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.template.injection.module.TemplateOpenModule;
import com.allavio.template.ui.activity.open.TemplateOpenActivity;

import dagger.internal.Preconditions;

public final class DaggerTemplateOpenComponent {
  private DaggerTemplateOpenComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityComponent activityComponent;

    private Builder() {
    }

    @Deprecated
    public Builder templateOpenModule(TemplateOpenModule templateOpenModule) {
      // The argument is null-checked and not stored, so build() behaves the same whether or not
      // this was called.
      Preconditions.checkNotNull(templateOpenModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public TemplateOpenComponent build() {
      // Throws IllegalStateException if activityComponent() was never called.
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new TemplateOpenComponentImpl(activityComponent);
    }
  }

  private static final class TemplateOpenComponentImpl implements TemplateOpenComponent {
    private final TemplateOpenComponentImpl templateOpenComponentImpl = this;

    /**
     * The ActivityComponent is accepted but not kept. The component holds no provider or state.
     */
    TemplateOpenComponentImpl(ActivityComponent activityComponentParam) {

    }

    /**
     * Leaves the activity as it is: no presenter or other member is assigned.
     */
    @Override
    public void inject(TemplateOpenActivity templateOpenActivity) {
    }
  }
}
