/*
 * Holds an owner, an extra value and an integer position, and whichever callback interface the
 * caller invokes casts them to the types that callback needs and forwards them to a static
 * handler. Every method casts without checking, so an instance only works for the callback it was
 * built for; calling any other one throws ClassCastException.
 */
package app.dispatch

import android.content.Intent
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import com.brivevex.app.ui.feature.lifeStype.registerEvent.RegisterEventActivity
import com.brivevex.app.ui.feature.tabhome.HomeActivity
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment
import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter
import com.ycuwq.datepicker.date.d_2
import delivery.DeliveryContext
import media.PlaybackPosition
import media.PlayerEventListener
import transport.GuardedBlock
import upload.UploadCoordinator
import util.ListenerEvent
import java.util.Calendar

/** Callback bound to an owner, an extra value and a position, forwarding to the matching handler. */
class BoundCallback(val position: Int, val owner: Any?, val extra: Any?) : ListenerEvent,
    HomeFragment.OnInitCompletedListener, ActivityResultCallback<Any?>, d_2, GuardedBlock {

    /**
     * Both secondary constructors reorder their arguments into (position, owner, extra).
     */
    constructor(owner: CallbackManager, position: Int, extra: kotlin.jvm.internal.t_2) : this(position, owner, extra)
    constructor(owner: PlaybackPosition, extra: PlaybackPosition, position: Int) : this(position, owner, extra)

    override fun onInitCompleted() {
        HomeActivity.handleInitCompleted((owner as HomeActivity), extra as String, position)
    }

    override fun b(day: Int, month: Int, year: Int) {
        RegisterEventActivity.handleDateSelected((owner as RegisterEventActivity),
            extra as Calendar, position,
            day, month, year)
    }

    /**
     * Schedules with position + 1, so a captured position of 2 is scheduled as 3.
     */
    override fun execute(): Any? {
        (owner as UploadCoordinator).scheduler.schedule(extra as DeliveryContext, position+1, false)
        return null
    }

    /**
     * Notifies the same listener twice: first with only the position, then with both captured
     * PlaybackPosition values and the position.
     */
    override fun invoke(p1: Any) {
        val listener = p1 as PlayerEventListener
        listener.onPositionDiscontinuity(position)
        listener.onPositionDiscontinuity(owner as PlaybackPosition, extra as PlaybackPosition, position)
    }

    override fun onActivityResult(result: Any?) {
        // Expects the result to be an android.util.Pair of Int and nullable Intent.
        DialogPresenter.a((owner as CallbackManager), position, (extra as kotlin.jvm.internal.t_2), (result as Pair<Int, Intent?>))
    }

}
