/*
 * Provider that builds a new Dispatcher on every get(), casting the raw provider's result to
 * ActionBus; any other type there throws ClassCastException.
 */
package place.where.common.dispatchers;

import javax.inject.Provider;

import place.where.common.busses.ActionBus;

public final class Dispatcher_Factory implements Provider {
  private final Provider busProvider;

  public Dispatcher_Factory(Provider busProvider) {
    this.busProvider = busProvider;
  }

  @Override public Dispatcher get() {
    return newInstance((ActionBus) busProvider.get());
  }

  public static Dispatcher_Factory create(Provider busProvider) {
    return new Dispatcher_Factory(busProvider);
  }

  /**
   * Builds a Dispatcher directly, without a provider.
   */
  public static Dispatcher newInstance(ActionBus bus) {
    return new Dispatcher(bus);
  }
}
