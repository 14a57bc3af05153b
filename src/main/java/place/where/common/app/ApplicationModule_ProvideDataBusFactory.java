/*
 * Exposes the module's DataBus as a Provider. get forwards to the static provideDataBus, which
 * fetches the bus from the module and passes it through Preconditions.checkNotNull, throwing
 * NullPointerException on null; repeated gets return the one bus.
 */
package place.where.common.app;

import javax.inject.Provider;

import place.where.common.busses.DataBus;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDataBusFactory
    implements Provider<DataBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDataBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DataBus get() {
    return provideDataBus(module);
  }

  public static ApplicationModule_ProvideDataBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDataBusFactory(module);
  }

  public static DataBus provideDataBus(ApplicationModule instance) {
    DataBus dataBus = instance.provideDataBus();
    Preconditions.checkNotNull(dataBus);
    return dataBus;
  }
}
