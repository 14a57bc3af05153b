/*
 * Builds the app's dependency graph from one ApplicationModule and hands the resulting objects to
 * activities, a fragment, services and helpers. The Builder takes the module, build() creates the
 * component, and the constructor runs initialize(), which wraps each module factory in a
 * DoubleCheck provider so that each dependency is created once on first use and then shared. Each
 * public inject overload forwards to a private injectX method, which pulls from those shared
 * providers and writes the values into the target's fields through that class's MembersInjector
 * static setters. The accessor methods expose the same shared instances, so the DataBus returned
 * by provideDataBus() is the object placed in every injected DataBus field.
 */
package place.where.common.app;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import place.where.common.actions.ActionsCreator;
import place.where.common.actions.LogActionCreator;
import place.where.common.actions.VenueActionsCreator;
import place.where.common.apiadapters.AssetFileReader;
import place.where.common.apiadapters.AssetFileReader_MembersInjector;
import place.where.common.busses.ActionBus;
import place.where.common.busses.DataBus;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.stores.VenueStore;
import place.where.common.view.activity.BaseView;
import place.where.common.view.activity.BaseView_MembersInjector;
import place.where.common.view.activity.DirectionsActivity;
import place.where.common.view.activity.TorreviaActivity;
import place.where.common.view.activity.TorreviaActivity_MembersInjector;
import place.where.common.view.activity.POIInfoActivity;
import place.where.common.view.activity.POIInfoActivity_MembersInjector;
import place.where.common.view.activity.VenueInfoActivity;
import place.where.common.view.activity.VenueInfoActivity_MembersInjector;
import place.where.common.view.fragment.BaseMapsFragment;
import place.where.common.view.fragment.BaseMapsFragment_MembersInjector;
import place.where.common.wifiKit.WifiService;
import place.where.common.wifiKit.WifiService_MembersInjector;

public final class DaggerApplicationComponents implements ApplicationComponents {
  /**
   * Like the other Provider fields, this is a raw javax.inject.Provider, so get() returns Object
   * and every use casts it to the expected type. All ten fields are assigned once in initialize()
   * and never reassigned.
   */
  private Provider applicationProvider;

  private Provider provideActionBusProvider;

  private Provider provideActionsCreatorProvider;

  private Provider provideDataBusProvider;

  private Provider provideDispatcherProvider;

  private Provider provideLogActionCreatorProvider;

  /**
   * Feeds every VenueActionsCreator injection in this class, and VenueInfoActivity receives it
   * twice.
   */
  private Provider provideMallExtraInfoActionsCreatorProvider;

  private Provider providePreferenceManagerProvider;

  private Provider provideResourcesProvider;

  private Provider provideVenueStoreProvider;

  /**
   * Private, so a component can only come from Builder.build(), which has already rejected a
   * missing module.
   */
  private DaggerApplicationComponents(ApplicationModule applicationModule) {
    initialize(applicationModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory here takes only the module, so no provider depends on another and the order of
   * these assignments does not change behaviour. DoubleCheck.provider calls the wrapped factory
   * only on the first get(), under a lock, and then returns that cached object on every later
   * call. For example, the Dispatcher handed to ApplicationLoader and the one handed to
   * BaseMapsFragment are one instance.
   */
  private void initialize(final ApplicationModule applicationModule) {
    this.provideDispatcherProvider =
        DoubleCheck.provider(ApplicationModule_ProvideDispatcherFactory.create(applicationModule));
    this.provideActionBusProvider =
        DoubleCheck.provider(ApplicationModule_ProvideActionBusFactory.create(applicationModule));
    this.provideActionsCreatorProvider =
        DoubleCheck.provider(ApplicationModule_ProvideActionsCreatorFactory.create(applicationModule));
    this.provideDataBusProvider =
        DoubleCheck.provider(ApplicationModule_ProvideDataBusFactory.create(applicationModule));
    this.provideVenueStoreProvider =
        DoubleCheck.provider(ApplicationModule_ProvideVenueStoreFactory.create(applicationModule));
    this.provideLogActionCreatorProvider =
        DoubleCheck.provider(ApplicationModule_ProvideLogActionCreatorFactory.create(applicationModule));
    this.providePreferenceManagerProvider =
        DoubleCheck.provider(ApplicationModule_ProvidePreferenceManagerFactory.create(applicationModule));
    this.provideMallExtraInfoActionsCreatorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideMallExtraInfoActionsCreatorFactory.create(
                applicationModule));
    this.provideResourcesProvider =
        DoubleCheck.provider(ApplicationModule_ProvideResourcesFactory.create(applicationModule));
    // The Application is cached like the rest, but no injectX method here reads it; only
    // application() exposes it.
    this.applicationProvider =
        DoubleCheck.provider(ApplicationModule_ApplicationFactory.create(applicationModule));
  }

  /**
   * Sets only the Dispatcher and ActionBus fields, and the first get() on either provider creates
   * that shared object if nothing asked for it earlier.
   */
  private ApplicationLoader injectApplicationLoader(
      ApplicationLoader applicationLoaderInstance) {
    ApplicationLoader_MembersInjector.injectMDispatcher(
        applicationLoaderInstance, (Dispatcher) provideDispatcherProvider.get());
    ApplicationLoader_MembersInjector.injectMActionBus(
        applicationLoaderInstance, (ActionBus) provideActionBusProvider.get());
    return applicationLoaderInstance;
  }

  /**
   * Gives the reader the shared Resources object, the same one that resources() returns.
   */
  private AssetFileReader injectAssetFileReader(AssetFileReader assetFileReaderInstance) {
    AssetFileReader_MembersInjector.injectMResources(
        assetFileReaderInstance, (Resources) provideResourcesProvider.get());
    return assetFileReaderInstance;
  }

  /**
   * Fills seven fields of the fragment, one from each provider except the application, Resources
   * and ActionBus providers. Each get() returns the cached instance, so every fragment injected
   * here shares the same store, buses, preferences and creators.
   */
  private BaseMapsFragment injectBaseMapsFragment(BaseMapsFragment baseMapsFragmentInstance) {
    BaseMapsFragment_MembersInjector.injectMActionsCreator(
        baseMapsFragmentInstance, (ActionsCreator) provideActionsCreatorProvider.get());
    BaseMapsFragment_MembersInjector.injectMDataBus(
        baseMapsFragmentInstance, (DataBus) provideDataBusProvider.get());
    BaseMapsFragment_MembersInjector.injectMDispatcher(
        baseMapsFragmentInstance, (Dispatcher) provideDispatcherProvider.get());
    BaseMapsFragment_MembersInjector.injectMVenueStore(
        baseMapsFragmentInstance, (VenueStore) provideVenueStoreProvider.get());
    BaseMapsFragment_MembersInjector.injectMLogActionCreator(
        baseMapsFragmentInstance, (LogActionCreator) provideLogActionCreatorProvider.get());
    BaseMapsFragment_MembersInjector.injectMPreferences(
        baseMapsFragmentInstance, (SharedPreferences) providePreferenceManagerProvider.get());
    BaseMapsFragment_MembersInjector.injectMVenueActionsCreator(
        baseMapsFragmentInstance,
        (VenueActionsCreator) provideMallExtraInfoActionsCreatorProvider.get());
    return baseMapsFragmentInstance;
  }

  /**
   * Writes the same seven dependencies as injectBaseMapsFragment in a different order, which has
   * no effect because each value comes from an independent, cached provider.
   */
  private BaseView injectBaseView(BaseView baseViewInstance) {
    BaseView_MembersInjector.injectMActionsCreator(
        baseViewInstance, (ActionsCreator) provideActionsCreatorProvider.get());
    BaseView_MembersInjector.injectMDispatcher(
        baseViewInstance, (Dispatcher) provideDispatcherProvider.get());
    BaseView_MembersInjector.injectMDataBus(baseViewInstance, (DataBus) provideDataBusProvider.get());
    BaseView_MembersInjector.injectMLogActionCreator(
        baseViewInstance, (LogActionCreator) provideLogActionCreatorProvider.get());
    BaseView_MembersInjector.injectMVenueActionsCreator(
        baseViewInstance,
        (VenueActionsCreator) provideMallExtraInfoActionsCreatorProvider.get());
    BaseView_MembersInjector.injectMPreferences(
        baseViewInstance, (SharedPreferences) providePreferenceManagerProvider.get());
    BaseView_MembersInjector.injectMVenueStore(
        baseViewInstance, (VenueStore) provideVenueStoreProvider.get());
    return baseViewInstance;
  }

  /**
   * Uses the TorreviaActivity injectors, so this activity receives the same seven fields as
   * injectTorreviaActivity.
   */
  private DirectionsActivity injectDirectionsActivity(
      DirectionsActivity directionsActivityInstance) {
    TorreviaActivity_MembersInjector.injectMActionsCreator(
        directionsActivityInstance, (ActionsCreator) provideActionsCreatorProvider.get());
    TorreviaActivity_MembersInjector.injectMDispatcher(
        directionsActivityInstance, (Dispatcher) provideDispatcherProvider.get());
    TorreviaActivity_MembersInjector.injectMDataBus(
        directionsActivityInstance, (DataBus) provideDataBusProvider.get());
    TorreviaActivity_MembersInjector.injectMLogActionCreator(
        directionsActivityInstance, (LogActionCreator) provideLogActionCreatorProvider.get());
    TorreviaActivity_MembersInjector.injectMVenueActionsCreator(
        directionsActivityInstance,
        (VenueActionsCreator) provideMallExtraInfoActionsCreatorProvider.get());
    TorreviaActivity_MembersInjector.injectMPreferences(
        directionsActivityInstance, (SharedPreferences) providePreferenceManagerProvider.get());
    TorreviaActivity_MembersInjector.injectMVenueStore(
        directionsActivityInstance, (VenueStore) provideVenueStoreProvider.get());
    return directionsActivityInstance;
  }

  /**
   * Writes the same seven TorreviaActivity fields as injectDirectionsActivity, so both activities
   * receive identical shared objects.
   */
  private TorreviaActivity injectTorreviaActivity(TorreviaActivity torreviaActivityInstance) {
    TorreviaActivity_MembersInjector.injectMActionsCreator(
        torreviaActivityInstance, (ActionsCreator) provideActionsCreatorProvider.get());
    TorreviaActivity_MembersInjector.injectMDispatcher(
        torreviaActivityInstance, (Dispatcher) provideDispatcherProvider.get());
    TorreviaActivity_MembersInjector.injectMDataBus(
        torreviaActivityInstance, (DataBus) provideDataBusProvider.get());
    TorreviaActivity_MembersInjector.injectMLogActionCreator(
        torreviaActivityInstance, (LogActionCreator) provideLogActionCreatorProvider.get());
    TorreviaActivity_MembersInjector.injectMVenueActionsCreator(
        torreviaActivityInstance,
        (VenueActionsCreator) provideMallExtraInfoActionsCreatorProvider.get());
    TorreviaActivity_MembersInjector.injectMPreferences(
        torreviaActivityInstance, (SharedPreferences) providePreferenceManagerProvider.get());
    TorreviaActivity_MembersInjector.injectMVenueStore(
        torreviaActivityInstance, (VenueStore) provideVenueStoreProvider.get());
    return torreviaActivityInstance;
  }

  /**
   * Uses the static setters of LocationUpdateService_MembersInjector rather than an injector
   * instance, filling the service's three public fields with the shared ActionsCreator, Dispatcher
   * and VenueStore.
   */
  private LocationUpdateService injectLocationUpdateService(
      LocationUpdateService locationUpdateServiceInstance) {
    LocationUpdateService_MembersInjector.injectMActionsCreator(
        locationUpdateServiceInstance, (ActionsCreator) provideActionsCreatorProvider.get());
    LocationUpdateService_MembersInjector.injectMDispatcher(
        locationUpdateServiceInstance, (Dispatcher) provideDispatcherProvider.get());
    LocationUpdateService_MembersInjector.injectMVenueStore(
        locationUpdateServiceInstance, (VenueStore) provideVenueStoreProvider.get());
    return locationUpdateServiceInstance;
  }

  /**
   * Fills five fields; this activity gets no SharedPreferences and no VenueActionsCreator.
   */
  private POIInfoActivity injectPOIInfoActivity(POIInfoActivity poiInfoActivityInstance) {
    POIInfoActivity_MembersInjector.injectMDataBus(
        poiInfoActivityInstance, (DataBus) provideDataBusProvider.get());
    POIInfoActivity_MembersInjector.injectMDispatcher(
        poiInfoActivityInstance, (Dispatcher) provideDispatcherProvider.get());
    POIInfoActivity_MembersInjector.injectMActionsCreator(
        poiInfoActivityInstance, (ActionsCreator) provideActionsCreatorProvider.get());
    POIInfoActivity_MembersInjector.injectMLogActionCreator(
        poiInfoActivityInstance, (LogActionCreator) provideLogActionCreatorProvider.get());
    POIInfoActivity_MembersInjector.injectMVenueStore(
        poiInfoActivityInstance, (VenueStore) provideVenueStoreProvider.get());
    return poiInfoActivityInstance;
  }

  /**
   * Both the mall and venue creator fields receive a value from
   * provideMallExtraInfoActionsCreatorProvider. Because that provider is wrapped in DoubleCheck,
   * the two fields end up holding one and the same object.
   */
  private VenueInfoActivity injectVenueInfoActivity(
      VenueInfoActivity venueInfoActivityInstance) {
    VenueInfoActivity_MembersInjector.injectMDataBus(
        venueInfoActivityInstance, (DataBus) provideDataBusProvider.get());
    VenueInfoActivity_MembersInjector.injectMDispatcher(
        venueInfoActivityInstance, (Dispatcher) provideDispatcherProvider.get());
    VenueInfoActivity_MembersInjector.injectMLogActionCreator(
        venueInfoActivityInstance, (LogActionCreator) provideLogActionCreatorProvider.get());
    VenueInfoActivity_MembersInjector.injectMMallActionsCreator(
        venueInfoActivityInstance,
        (VenueActionsCreator) provideMallExtraInfoActionsCreatorProvider.get());
    VenueInfoActivity_MembersInjector.injectMVenueActionsCreator(
        venueInfoActivityInstance,
        (VenueActionsCreator) provideMallExtraInfoActionsCreatorProvider.get());
    VenueInfoActivity_MembersInjector.injectMVenueStore(
        venueInfoActivityInstance, (VenueStore) provideVenueStoreProvider.get());
    return venueInfoActivityInstance;
  }

  /**
   * The service receives only the VenueStore, the same instance that LocationUpdateService and the
   * activities see.
   */
  private WifiService injectWifiService(WifiService wifiServiceInstance) {
    WifiService_MembersInjector.injectMVenueStore(
        wifiServiceInstance, (VenueStore) provideVenueStoreProvider.get());
    return wifiServiceInstance;
  }

  @Override
  public Application application() {
    // Returns the cached Application, so repeated calls give the same object.
    return (Application) applicationProvider.get();
  }

  @Override
  public void inject(Activity activity) {}

  @Override
  public ActionBus provideActionBus() {
    // The same ActionBus instance that is injected into ApplicationLoader.
    return (ActionBus) provideActionBusProvider.get();
  }

  @Override
  public DataBus provideDataBus() {
    return (DataBus) provideDataBusProvider.get();
  }

  @Override
  public Resources resources() {
    return (Resources) provideResourcesProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    // The same SharedPreferences object that is written into the preferences fields of the
    // fragment and the activities.
    return (SharedPreferences) providePreferenceManagerProvider.get();
  }

  @Override
  public void inject(ApplicationLoader applicationLoader) {
    injectApplicationLoader(applicationLoader);
  }

  @Override
  public void inject(BaseMapsFragment fragment) {
    injectBaseMapsFragment(fragment);
  }

  /**
   * The overload is chosen from the argument's declared type, so a caller must hold the reference
   * as TorreviaActivity to reach injectTorreviaActivity.
   */
  @Override
  public void inject(TorreviaActivity activity) {
    injectTorreviaActivity(activity);
  }

  @Override
  public void inject(LocationUpdateService locationUpdateService) {
    injectLocationUpdateService(locationUpdateService);
  }

  @Override
  public void inject(WifiService wifiService) {
    injectWifiService(wifiService);
  }

  @Override
  public void inject(BaseView baseView) {
    injectBaseView(baseView);
  }

  @Override
  public void inject(POIInfoActivity poiInfoActivity) {
    injectPOIInfoActivity(poiInfoActivity);
  }

  @Override
  public void inject(VenueInfoActivity venueInfoActivity) {
    injectVenueInfoActivity(venueInfoActivity);
  }

  @Override
  public void inject(DirectionsActivity directionsActivity) {
    injectDirectionsActivity(directionsActivity);
  }

  @Override
  public void inject(AssetFileReader assetFileReader) {
    injectAssetFileReader(assetFileReader);
  }

  /**
   * Holds the one required module until build(), and can only be obtained through builder().
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Rejects null at once with a bare NullPointerException, so a null never reaches build().
     * Calling this again replaces the stored module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException();
      }
      this.applicationModule = applicationModule;
      return this;
    }

    /**
     * Throws IllegalStateException with the message place.where.common.app.ApplicationModule must
     * be set when applicationModule() was never called. Each call creates a fresh component with
     * its own providers, so two builds give two separate sets of cached objects, even from the
     * same module.
     */
    public ApplicationComponents build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponents(applicationModule);
    }
  }
}
