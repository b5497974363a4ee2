/*
 * Assigns a presenter from a Provider into an MvpFragment's presenter field. create wraps the
 * provider, and injectMembers fetches one instance per call and hands it to the static
 * injectPresenter.
 */
package com.allavio.base.ui.fragment;

import com.allavio.base.presenter.BasePresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MvpFragment_MembersInjector<P extends BasePresenter> implements MembersInjector<MvpFragment<P>> {
  private final Provider<P> presenterProvider;

  public MvpFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<MvpFragment<P>> create(
      Provider<P> presenterProvider) {
    return new MvpFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(MvpFragment<P> instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends BasePresenter> void injectPresenter(MvpFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
