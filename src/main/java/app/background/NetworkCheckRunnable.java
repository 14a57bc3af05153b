/*
 * Runs one delivery attempt for a background service's task item. It first runs a guarded step on
 * the event store, then checks connectivity and either processes the item at once or hands it to a
 * second guarded step. A database failure in either guarded step reschedules the item with the
 * next attempt number, and the completion callback runs in every case.
 */
package app.background;

import app.dispatch.BoundCallback;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.brivevex.app.ui.feature.tabhome.games.MultiplexedCallback;

import guard.DatabaseException;
import guard.DatabaseHolder;

import storage.DatabaseFactory;
import storage.EventDatabase;

import work.TaskItem;

import java.util.Objects;

public final class NetworkCheckRunnable implements Runnable
{
    public final BackgroundService service;
    public final TaskItem request;
    public final int attempt;
    public final Runnable onDone;
    
    public NetworkCheckRunnable(final BackgroundService service, final TaskItem request, final int attempt, final Runnable onDone) {
        this.service = service;
        this.request = request;
        this.attempt = attempt;
        this.onDone = onDone;
    }
    
    @Override
    public final void run() {
        final TaskItem request = this.request;
        final int attempt = this.attempt;
        final Runnable onDone = this.onDone;
        final BackgroundService service = this.service;
        final DatabaseHolder databaseHolder = service.guard;
        try {
            final DatabaseFactory eventStore = service.eventStore;
            Objects.requireNonNull(eventStore);
            final MultiplexedCallback multiplexedCallback = new MultiplexedCallback(eventStore, 22);
            ((EventDatabase)databaseHolder).runGuarded(multiplexedCallback);
            // A null active network counts as offline, the same as a network that is not
            // connected.
            final NetworkInfo networkInfo = ((ConnectivityManager)service.context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                service.process(request, attempt);
                return;
            }
            final BoundCallback boundCallback = new BoundCallback(attempt, service, request);
            ((EventDatabase)databaseHolder).runGuarded(boundCallback);
        }
        catch (DatabaseException failure) {
            final FragmentObserver scheduler = service.scheduler;
            // The attempt count grows by one per failure, so a failing attempt 2 is rescheduled as
            // attempt 3.
            scheduler.schedule(request, attempt + 1, false);
        }
        finally {
            // onDone runs even when processing or rescheduling throws.
            onDone.run();
        }
    }
}
