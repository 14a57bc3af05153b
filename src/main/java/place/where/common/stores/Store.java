/*
 * Gives each store shared access to the application, dispatcher, database manager and default
 * shared preferences, all fixed at construction. A subclass handles incoming actions in onAction.
 * After changing its state it calls emitStoreChange, which passes the event from changeEvent() to
 * the dispatcher.
 */
package place.where.common.stores;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.List;

import place.where.common.actions.Action;
import place.where.common.actions.GenericActionKeys;
import place.where.common.apiadapters.BaseAPIParser;
import place.where.common.app.ApplicationLoader;
import place.where.common.busses.DataBus;
import place.where.common.databasemanager.DatabaseManager;
import place.where.common.dispatchers.Dispatcher;

/**
 * Base of the stores: receives actions from the dispatcher and emits its change event back through
 * it after each change.
 */
public abstract class Store {
    protected final ApplicationLoader mApplicationLoader;
    protected final Dispatcher mDispatcher;
    protected final DatabaseManager mDatabaseManager;
    protected final SharedPreferences mPreferences;
    protected DataBus mDataBus;
    /**
     * Not set by this class; a subclass must assign it before getMessageOfErrorEvent runs, or that
     * call throws NullPointerException.
     */
    protected ErrorStoreChangeEvent mErrorStoreChangeEvent;

    protected Store(ApplicationLoader applicationLoader, Dispatcher dispatcher) {
        this.mApplicationLoader = applicationLoader;
        this.mDispatcher = dispatcher;
        this.mDatabaseManager = DatabaseManager.getInstance(applicationLoader);
        this.mPreferences = PreferenceManager.getDefaultSharedPreferences(applicationLoader);
    }

    protected void emitStoreChange() {
        // changeEvent() is called anew on each emit, so the subclass decides which event object
        // goes out.
        mDispatcher.emitChange(changeEvent());
    }

    protected static List<Long> parseStringIntoListNumber(String value, String separator) {
        return BaseAPIParser.parseStringIntoListNumber(value, separator);
    }

    /** Puts the action's message into the error event of the current action. */
    protected void getMessageOfErrorEvent(Action action) {
        // The value is cast to String, so any other type stored under KEY_MESSAGE throws
        // ClassCastException.
        mErrorStoreChangeEvent.setMessage((String) action.getData().get(GenericActionKeys.KEY_MESSAGE));
    }

    public abstract StoreChangeEvent changeEvent();

    public abstract void onAction(Action action);

    public interface StoreChangeEvent {
    }
}
