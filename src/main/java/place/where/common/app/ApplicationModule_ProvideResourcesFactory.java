/*
 * Makes the module's Resources object available as a Provider of Resources.
 */
package place.where.common.app;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provider over provideResources; returns the application's Resources captured once when the
 * module was built, passed through Preconditions.checkNotNull.
 */
public final class ApplicationModule_ProvideResourcesFactory implements Provider<Resources> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideResourcesFactory(module);
  }

  public static Resources provideResources(ApplicationModule instance) {
    Resources resources = instance.provideResources();
    // checkNotNull throws NullPointerException when the value is null; a non-null value passes
    // through unchanged.
    Preconditions.checkNotNull(resources);
    return resources;
  }
}
