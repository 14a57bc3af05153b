/*
 * Answers a database query for a background service's task item, with taskType choosing the work.
 * Any nonzero type runs a BulkPaymentRunnable built from the item through the event store's
 * inTransaction. Type zero reports, inside one transaction, whether any event row belongs to the
 * item's context.
 */
package app.background;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.media.playback.BulkPaymentRunnable;

import guard.DatabaseTask;

import storage.EventDatabase;

import work.TaskItem;

public final class DatabaseCallable implements DatabaseTask
{
    public final int taskType;
    public final BackgroundService owner;
    public final TaskItem item;
    
    public DatabaseCallable(final BackgroundService owner, final TaskItem item, final int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.item = item;
    }
    
    @Override
    public final Object execute() {
        final int taskType = this.taskType;
        // Any nonzero value takes this branch, so types 1 and 5 behave the same here.
        if (taskType != 0) {
            final EventDatabase eventDatabase = (EventDatabase)this.owner.eventStore;
            return eventDatabase.inTransaction(new BulkPaymentRunnable(22, eventDatabase, this.item));
        }
        final TaskItem taskItem = this.item;
        final EventDatabase eventDatabase = (EventDatabase)this.owner.eventStore;
        final SQLiteDatabase database = eventDatabase.getDatabase();
        database.beginTransaction();
        Boolean value;
        try {
            final Long contextId = EventDatabase.findContextId(database, taskItem);
            // An item with no stored context id has no events, so the answer is false without a
            // second query.
            if (contextId == null) {
                value = Boolean.FALSE;
            }
            else {
                final String[] selectionArgs = { contextId.toString() };
                // LIMIT 1 stops at the first match, because only existence matters; it is read
                // from whether the cursor can move to a row.
                final Cursor cursor = eventDatabase.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", selectionArgs);
                try {
                    value = cursor.moveToNext();
                }
                finally {
                    cursor.close();
                }
            }
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
        return value;
    }
}
