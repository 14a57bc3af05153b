/*
 * Dagger members injector for ApplicationLoader: it writes a Dispatcher and an ActionBus from two
 * providers into the loader's public fields. injectMembers asks each provider once per injection,
 * dispatcher first. The static inject methods assign a given value without needing an injector
 * instance.
 */
package place.where.common.app;

import javax.inject.Provider;

import place.where.common.busses.ActionBus;
import place.where.common.dispatchers.Dispatcher;

import dagger.MembersInjector;

public final class ApplicationLoader_MembersInjector implements MembersInjector<ApplicationLoader> {
  private final Provider<Dispatcher> mDispatcherProvider;

  private final Provider<ActionBus> mActionBusProvider;

  public ApplicationLoader_MembersInjector(Provider<Dispatcher> mDispatcherProvider,
      Provider<ActionBus> mActionBusProvider) {
    this.mDispatcherProvider = mDispatcherProvider;
    this.mActionBusProvider = mActionBusProvider;
  }

  public static MembersInjector<ApplicationLoader> create(Provider<Dispatcher> mDispatcherProvider,
      Provider<ActionBus> mActionBusProvider) {
    return new ApplicationLoader_MembersInjector(mDispatcherProvider, mActionBusProvider);
  }

  @Override
  public void injectMembers(ApplicationLoader instance) {
    // Assigning here overwrites any Dispatcher and ActionBus that onCreate or the Context
    // constructor already created.
    injectMDispatcher(instance, mDispatcherProvider.get());
    injectMActionBus(instance, mActionBusProvider.get());
  }

  public static void injectMDispatcher(ApplicationLoader instance, Dispatcher mDispatcher) {
    instance.mDispatcher = mDispatcher;
  }

  public static void injectMActionBus(ApplicationLoader instance, ActionBus mActionBus) {
    instance.mActionBus = mActionBus;
  }
}
