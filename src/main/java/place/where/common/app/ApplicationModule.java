/*
 * Holds the application's shared objects, all built once in the constructor from the given
 * ApplicationLoader, and hands them out through plain getters that the provider factories call.
 * Every field is final and set eagerly, so each getter returns the same instance for the module's
 * whole lifetime. A second module gives a second, separate set.
 */
package place.where.common.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Log;

import place.where.common.actions.ActionsCreator;
import place.where.common.actions.LogActionCreator;
import place.where.common.actions.VenueActionsCreator;
import place.where.common.busses.ActionBus;
import place.where.common.busses.DataBus;
import place.where.common.dispatchers.Dispatcher;
import place.where.common.stores.VenueStore;

public class ApplicationModule {

    private final ApplicationLoader mApplicationLoader;
    private static final String TAG = ApplicationModule.class.getName();

    private final ActionBus mActionBus;
    private final DataBus mDataBus;
    private final Dispatcher mDispatcher;

    private final ActionsCreator mActionsCreator;
    private final LogActionCreator mLogActionCreator;
    private final VenueActionsCreator mMallExtraInfoActionsCreator;

    private final VenueStore mVenueStore;

    private final SharedPreferences sharedPreferences;
    private final Resources resources;

    public ApplicationModule(ApplicationLoader application) {
        this.mApplicationLoader = application;

        // Default SharedPreferences and Resources are captured once here, so the getters never
        // look them up again.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
        resources = application.getResources();

        // Action bus
        mActionBus = new ActionBus();
        // Data bus
        mDataBus = new DataBus();
        // The Dispatcher wraps the ActionBus, so the bus must exist first; the creators and the
        // store below take this Dispatcher, so it must exist before them.
        mDispatcher = new Dispatcher(mActionBus);

        // shared single instances
        mActionsCreator = new ActionsCreator(mDispatcher,mApplicationLoader);
        mLogActionCreator = new LogActionCreator(mApplicationLoader);
        mMallExtraInfoActionsCreator = new VenueActionsCreator(mDispatcher,mApplicationLoader);

        // The store receives the same DataBus that provideDataBus later returns.
        mVenueStore = new VenueStore(mApplicationLoader,mDispatcher, mDataBus);
    }

    // app application
    public Application application() {
        return mApplicationLoader;
    }

    // action bus for store create
    public ActionBus provideActionBus() {
        return mActionBus;
    }

    // action data bus for store to interact with UI
    public DataBus provideDataBus() {
        return mDataBus;
    }



    // notify store cal listener
    public Dispatcher provideDispatcher() {
        return mDispatcher;
    }

    public ActionsCreator provideActionsCreator() {
        return mActionsCreator;
    }

    public LogActionCreator provideLogActionCreator() {
        return mLogActionCreator;
    }

    public VenueActionsCreator provideMallExtraInfoActionsCreator() {
        return mMallExtraInfoActionsCreator;
    }

    public VenueStore provideVenueStore() {
        return mVenueStore;
    }

    public SharedPreferences providePreferenceManager() {
        // Logs the preferences object at info level on each call before returning it.
        Log.i(TAG,"sharedPreferences "+sharedPreferences);
        return sharedPreferences;
    }

    public Resources provideResources() { return resources; }
}
