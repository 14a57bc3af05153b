/*
 * Supplies the Application held by an ApplicationModule to injection code: both get and the static
 * application method ask the module and reject a null result, so consumers never receive null.
 */
package place.where.common.app;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provider over ApplicationModule.application; every get returns the module's application.
 */
public final class ApplicationModule_ApplicationFactory implements Provider<Application> {
  private final ApplicationModule module;

  public ApplicationModule_ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  public static ApplicationModule_ApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ApplicationFactory(module);
  }

  public static Application application(ApplicationModule instance) {
    Application application = instance.application();
    // Throws NullPointerException when the module returns null, instead of passing null on.
    Preconditions.checkNotNull(application);
    return application;
  }
}
