/*
 * Puts a provider-supplied presenter into MvpActivity's package-private presenter field.
 * injectMembers takes a new value from the provider on each call and passes it to injectPresenter,
 * which writes the field directly; this only works because both classes are in the same package.
 */
package com.allavio.base.ui.activity;

import com.allavio.base.presenter.BasePresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MvpActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<MvpActivity<P>> {
  private final Provider<P> presenterProvider;

  public MvpActivity_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<MvpActivity<P>> create(
      Provider<P> presenterProvider) {
    return new MvpActivity_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(MvpActivity<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends BasePresenter> void injectPresenter(MvpActivity<P> instance,
      P presenter) {
    instance.presenter = presenter;
  }
}
