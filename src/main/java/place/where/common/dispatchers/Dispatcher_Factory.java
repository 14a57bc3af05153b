package place.where.common.dispatchers;

import bk.a_2;

import place.where.common.busses.ActionBus;

public final class Dispatcher_Factory implements a_2 {
  private final a_2 busProvider;

  public Dispatcher_Factory(a_2 busProvider) {
    this.busProvider = busProvider;
  }

  /**
   * Builds a new Dispatcher on every call, casting the bus result to ActionBus.
   */
  @Override public Dispatcher get() {
    return newInstance((ActionBus) busProvider.get());
  }

  public static Dispatcher_Factory create(a_2 busProvider) {
    return new Dispatcher_Factory(busProvider);
  }

  public static Dispatcher newInstance(ActionBus bus) {
    return new Dispatcher(bus);
  }
}
