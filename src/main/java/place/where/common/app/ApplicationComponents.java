/*
 * Declares the application-wide dependency graph: accessors for the Application, the two buses,
 * Resources and SharedPreferences, plus one inject method per receiving class. Initializer.init
 * builds the graph through DaggerApplicationComponents, passing in an ApplicationModule that wraps
 * the given ApplicationLoader.
 */
package place.where.common.app;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

import place.where.common.apiadapters.AssetFileReader;
import place.where.common.busses.ActionBus;
import place.where.common.busses.DataBus;
import place.where.common.view.activity.BaseView;
import place.where.common.view.activity.DirectionsActivity;
import place.where.common.view.activity.TorreviaActivity;
import place.where.common.view.activity.POIInfoActivity;
import place.where.common.view.activity.VenueInfoActivity;
import place.where.common.view.fragment.BaseMapsFragment;
import place.where.common.wifiKit.WifiService;

public interface ApplicationComponents {

    Application application();

    DataBus provideDataBus();
    ActionBus provideActionBus();
    Resources resources();
    SharedPreferences sharedPreferences();

    void inject(ApplicationLoader applicationLoader);
    /**
     * Java picks an overload by the argument's compile-time type, so an activity passed through a
     * variable typed Activity reaches this method, not the more specific overloads below.
     */
    void inject(Activity activity);
    void inject(LocationUpdateService locationUpdateService);
    void inject(AssetFileReader assetFileReader);
    void inject(BaseView baseView);
    void inject(WifiService wifiService);
    void inject(BaseMapsFragment baseMapsFragment);
    void inject(DirectionsActivity directionsActivity);
    void inject(TorreviaActivity torreviaActivity);
    void inject(POIInfoActivity inmallzActivity);
    void inject(VenueInfoActivity inmallzActivity);

    final class Initializer {

        /**
         * Each call builds a new component and a new ApplicationModule, and with it new buses,
         * dispatcher, creators and store; ApplicationLoader calls this from both onCreate and its
         * Context constructor.
         */
        public static ApplicationComponents init(ApplicationLoader application) {

            return DaggerApplicationComponents.builder()
                    .applicationModule(new ApplicationModule(application))
                    .build();
        }
    }

}
