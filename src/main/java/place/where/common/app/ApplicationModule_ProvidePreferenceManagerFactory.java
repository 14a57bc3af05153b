/*
 * Provides the module's default SharedPreferences: get calls the static providePreferenceManager,
 * which calls the module getter, checks for null and returns the value. Each call goes through
 * that getter, so each get also writes its info log line.
 */
package place.where.common.app;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePreferenceManagerFactory
    implements Provider<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePreferenceManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return providePreferenceManager(module);
  }

  public static ApplicationModule_ProvidePreferenceManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferenceManagerFactory(module);
  }

  public static SharedPreferences providePreferenceManager(ApplicationModule instance) {
    SharedPreferences preferences = instance.providePreferenceManager();
    Preconditions.checkNotNull(preferences);
    return preferences;
  }
}
