/*
 * Builds the component used for DatabaseBatchPrintActivity. Only an ActivityComponent is required.
 * The DataListModule is accepted but not kept, the component holds no providers, and inject sets
 * no fields on the activity.
 */
package com.allavio.template.injection.component;

import com.allavio.print.injection.component.ActivityComponent;
import com.allavio.template.injection.module.DataListModule;
import com.allavio.template.ui.activity.DatabaseBatchPrintActivity;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerDataListComponent {
  private DaggerDataListComponent() {}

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
    public Builder dataListModule(DataListModule dataListModule) {
      // Passing null still throws NullPointerException, even though the module is dropped.
      Preconditions.checkNotNull(dataListModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      // Null is rejected at once instead of at build time.
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when activityComponent was never set.
     */
    public DataListComponent build() {
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DataListComponentImpl(activityComponent);
    }
  }

  private static final class DataListComponentImpl implements DataListComponent {
    private final DataListComponentImpl dataListComponentImpl = this;

    DataListComponentImpl(ActivityComponent activityComponentParam) {

    }

    @Override
    public void inject(DatabaseBatchPrintActivity databaseBatchPrintActivity) {

    }
  }
}
