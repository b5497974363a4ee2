/*
 * Wires the edit screen's presenter into its activity. A Builder collects an EditModule and an
 * ActivityComponent, checks that both are set, and creates the component implementation. During
 * construction the implementation wraps the module's view and model factories in DoubleCheck
 * providers, so each object is created once per component and then reused. inject(EditActivity)
 * builds a new EditPresenter, fills in its view, context, activity, rx handler and edit model, and
 * hands it to the activity as its presenter.
 */
package com.allavio.edit.injection.component;

import com.allavio.base.presenter.BasePresenter_MembersInjector;
import com.allavio.base.ui.activity.MvpActivity_MembersInjector;
import com.allavio.edit.injection.module.EditModule;
import com.allavio.edit.injection.module.EditModule_ProvidesEditModelFactory;
import com.allavio.edit.injection.module.EditModule_ProvidesEditViewFactory;
import com.allavio.edit.model.IEditModel;
import com.allavio.edit.presenter.EditPresenter;
import com.allavio.edit.presenter.EditPresenter_Factory;
import com.allavio.edit.presenter.EditPresenter_MembersInjector;
import com.allavio.edit.presenter.view.IEditView;
import com.allavio.edit.ui.activity.edit.EditActivity;
import com.allavio.print.injection.component.ActivityComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
public final class DaggerEditComponent {
    private DaggerEditComponent() {
    }

    /**
     * Call editModule and activityComponent on the returned builder before build, or build fails.
     */
    public static Builder builder() {
        return new Builder();
    }

    private static final class EditComponentImpl
            implements EditComponent {
        /**
         * Both providers are memoized by DoubleCheck, so every presenter this component builds
         * receives the same view and the same model instance.
         */
        Provider<IEditView> providesEditViewProvider;
        Provider<IEditModel> providesEditModelProvider;
        private final EditComponentImpl editComponentImpl = this;
        private final ActivityComponent activityComponent;

        EditComponentImpl(
                EditModule editModuleParam,
                ActivityComponent activityComponentParam) {
            this.activityComponent = activityComponentParam;
            // initialize must finish before any inject call, because injectEditPresenter reads
            // both provider fields and they are null until then.
            initialize(editModuleParam, activityComponentParam);
        }

        /**
         * Each call yields a new presenter, so injecting two activities gives them separate
         * presenters that share one view and one model.
         */
        EditPresenter editPresenter() {
            return injectEditPresenter(EditPresenter_Factory.newInstance());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final EditModule editModuleParam, final ActivityComponent activityComponentParam) {
            this.providesEditViewProvider =
                    DoubleCheck.provider(
                            EditModule_ProvidesEditViewFactory.create(editModuleParam));
            this.providesEditModelProvider =
                    DoubleCheck.provider(
                            EditModule_ProvidesEditModelFactory.create(editModuleParam));
        }

        @Override
        public void inject(EditActivity activity) {
            injectEditActivity(activity);
        }

        /**
         * Context, activity and rx handler are fetched from the ActivityComponent on every call,
         * and a null from any of them throws a NullPointerException here.
         */
        private EditPresenter injectEditPresenter(EditPresenter instance) {
            BasePresenter_MembersInjector.injectView(instance, providesEditViewProvider.get());
            BasePresenter_MembersInjector.injectApplicationContext(instance, Preconditions.checkNotNullFromComponent(activityComponent.context()));
            BasePresenter_MembersInjector.injectAttachActivity(instance, Preconditions.checkNotNullFromComponent(activityComponent.activity()));
            BasePresenter_MembersInjector.injectRxHandler(instance, Preconditions.checkNotNullFromComponent(activityComponent.rxHandler()));
            EditPresenter_MembersInjector.injectEditModel(instance, providesEditModelProvider.get());
            return instance;
        }

        private EditActivity injectEditActivity(EditActivity instance) {
            MvpActivity_MembersInjector.injectPresenter(instance, editPresenter());
            return instance;
        }
    }

    public static final class Builder {
        private EditModule editModule;

        private ActivityComponent activityComponent;

        private Builder() {
        }

        public Builder editModule(EditModule editModuleParam) {
            // A null argument is rejected here, when it is set, rather than later at build time.
            this.editModule = Preconditions.checkNotNull(editModuleParam);
            return this;
        }

        public Builder activityComponent(ActivityComponent activityComponentParam) {
            this.activityComponent = Preconditions.checkNotNull(activityComponentParam);
            return this;
        }

        public EditComponent build() {
            // These checks throw IllegalStateException if a setter was never called.
            Preconditions.checkBuilderRequirement(editModule, EditModule.class);
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new EditComponentImpl(
                    editModule,
                    activityComponent);
        }
    }
}
