/*
 * Wraps one target object and an integer kind into a Runnable. Each run() casts the target to the
 * type that kind expects and performs one action on it: cancelling, Room table invalidation,
 * drawer peeking, Wi-Fi checks, camera, picker and slider scheduling, or socket reconnect and
 * upgrade. target and kind are fixed at construction and never change. Kinds 9 and 16 repost the
 * same task, and several kinds pass new TaskRunnable or DispatchTask instances to yj.a_2 or a
 * main-thread Handler. Kinds 25, 27 and 28 nest one DispatchTask inside another, and kind 7 wraps
 * getInvalidatedTableIds in a read lock and the c/z/i calls.
 */
package app.task

import app.dispatch2.TaskRunnable

import app.dispatch2.b0_2
import app.dispatch2.y_2

import android.content.Context
import android.database.sqlite.SQLiteException
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.helper.widget.Carousel
import androidx.databinding.j_2
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.Worker

import com.google.firebase.messaging.o_2
import com.smarteist.autoimageslider.SliderPager
import com.smarteist.autoimageslider.SliderView
import com.ycuwq.datepicker.WheelPicker

import gk.k_2

import me.dm7.barcodescanner.core.CameraPreview

import pj.i_2
import pj.n_2
import pj.p_2

import rj.h_2
import rj.m_2

/**
 * target is cast separately in each branch of run(), so kind alone decides its expected type. A
 * mismatched pair throws ClassCastException only when run() executes.
 */
class DispatchTask(private val target: Any, private val kind: Int) :
    Runnable {

    /**
     * Collects column 0 of every row flagged invalidated = 1 and wraps the ids with a5.a_2.h. Only
     * a non-empty result requires tracker.g and calls a() on it. A null g makes checkNotNull throw
     * IllegalStateException, which kind 7 catches and logs.
     */
    fun getInvalidatedTableIds(): k_2<Int> {
        val tracker = target as n4.g_2
        val invalidatedTableIds = k_2<Int>()
        val cursor = tracker.a.h(rh.c_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"))
        // use closes the cursor even if a read throws.
        cursor.use {
            while (it.moveToNext()) {
                invalidatedTableIds.add(it.getInt(0))
            }
        }
        val tableIds = a5.a_2.h(invalidatedTableIds)
        if (!tableIds.a.isEmpty()) {
            checkNotNull(tracker.g)
            val statement = requireNotNull(tracker.g)
            statement.a()
        }
        return tableIds
    }

    override fun run() {
        when (kind) {
            0 -> (target as CancellationToken2).cancel(0)

            // Sets the ThreadLocal held in o_2.d to true for the current thread only.
            1 -> ((target as o_2).d as ThreadLocal<Boolean>).set(true)

            2 -> {
                // The flag is cleared while holding this task's monitor, not the target's.
                synchronized(this) { (target as j_2).c = false }
                while (j_2.n.poll() != null) {
                    // We want to empty the queue.
                }
                // When view e is detached, listener j_2.o is removed before it is added, so it is
                // registered at most once, and U0() is deferred. Otherwise U0() runs now.
                if (!(target as j_2).e.isAttachedToWindow) {
                    (target as j_2).e.removeOnAttachStateChangeListener(j_2.o)
                    (target as j_2).e.addOnAttachStateChangeListener(j_2.o)
                    return
                }
                (target as j_2).U0()
            }

            3 -> (target as ch.j_2).n.onLoadingCancelled(
                (target as ch.j_2).i,
                (target as ch.j_2).k.b()
            )

            4 -> {
                // The context read from the blur task may be null. It is passed as is to a kind 3
                // TaskRunnable posted on the main looper.
                val context = (target as jp.wasabeef.blurry.internal.BlurTask).target.get() as Context?
                Handler(Looper.getMainLooper()).post(TaskRunnable(3, this, context))
            }

            5 -> (target as gi.d_2).l(0)

            6 -> (target as androidx.drawerlayout.widget.b_2).run {
                val edgeSize: Int = b.k()
                val leftDrawer = a == Gravity.LEFT
                val toCapture: View?
                val childLeft: Int
                // Example: a 300 px left drawer with edgeSize 20 gives childLeft = -300 + 20 =
                // -280, leaving 20 px showing. On the right, a 1080 px wide layout gives childLeft
                // = 1080 - 20 = 1060.
                if (leftDrawer) {
                    toCapture = d.d(Gravity.LEFT)
                    childLeft = (if (toCapture != null) -toCapture.width else 0) + edgeSize
                } else {
                    toCapture = d.d(Gravity.RIGHT)
                    childLeft = d.width - edgeSize
                }
                // Moves the drawer only if it sits further out of view than childLeft and is
                // unlocked, so a drawer that is already peeking or locked is left alone.
                if (toCapture != null &&
                    (leftDrawer && toCapture.left < childLeft || !leftDrawer && toCapture.left > childLeft) &&
                    d.h(toCapture) == DrawerLayout.LOCK_MODE_UNLOCKED
                ) {
                    val lp = toCapture.layoutParams as DrawerLayout.LayoutParams
                    b.x(toCapture, childLeft, toCapture.top)
                    lp.c = true
                    d.invalidate()
                    // close the drawer on the opposite edge
                    val otherDrawer = d.d(if (a != Gravity.LEFT) Gravity.LEFT else Gravity.RIGHT)
                    if (otherDrawer != null) {
                        d.closeDrawer(otherDrawer)
                    }
                    // d.r set to true stops the ACTION_CANCEL from being sent to the children
                    // again on later runs.
                    if (!d.r) {
                        val now = SystemClock.uptimeMillis()
                        val cancel = MotionEvent.obtain(
                            /* downTime= */ now, /* eventTime= */
                            now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0
                        )
                        for (i in 0 until d.childCount) {
                            d.getChildAt(i).dispatchTouchEvent(cancel)
                        }
                        // The obtained event is recycled only after every child has received it.
                        cancel.recycle()
                        d.r = true
                    }
                }
            }

            7 -> {
                (target as n4.g_2).run {
                    val invalidatedTablesIds: Set<Int>?
                    val readLock = a.h.readLock()
                    // The finally block releases the lock, including on the early return below and
                    // on caught exceptions.
                    readLock.lock()
                    invalidatedTablesIds = try {
                        if (a()) {
                            // compareAndSet lets only one run act each time e is set true. Other
                            // runs get null and notify nobody.
                            if (e.compareAndSet(true, false)) {
                                if (a.f().H().p()) {
                                    // run is inline, so this return leaves run() itself and skips
                                    // notification.
                                    return
                                }
                                val db = a.f().H()
                                // c() comes before the read and i() runs in finally. z() runs only
                                // if getInvalidatedTableIds returns normally.
                                db.c()
                                try {
                                    getInvalidatedTableIds().also { db.z() }
                                } finally {
                                    db.i()
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } catch (ex: IllegalStateException) {
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                        null
                    } catch (ex: SQLiteException) {
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex)
                        null
                    } finally {
                        readLock.unlock()
                    }
                    invalidatedTablesIds?.apply {
                        if (isNotEmpty()) {
                            // Each value in i is notified while holding a lock on i, and all of
                            // them receive the same id set.
                            synchronized(i) {
                                for (entry: Map.Entry<*, *> in i) {
                                    (entry.value as n4.f_2).a(this)
                                }
                            }
                        }
                    }
                }
            }

            8 -> {
                val worker = target as Worker
                // The result of g() goes to f.i. Any Throwable, including one thrown by f.i, goes
                // to f.j.
                try {
                    val result = worker.g()
                    worker.f.i(result)
                } catch (e: Throwable) {
                    worker.f.j(e)
                }
            }

            9 -> {
                val delay: Long

                (target as nh.d_2).run {
                    if (x != null) {
                        // This is an identity comparison: b() runs when x.y() is not the very
                        // object f.
                        if (x.y() !== f) {
                            b()
                        }
                        // Reposts this task on X after 500 ms or 1000 ms when K() is 3, chosen by
                        // J(), or after 200 ms when K() is 2. Any other value ends the polling.
                        when (app.qr.K()) {
                            3 -> {
                                delay = if (app.qr.J()) 500L else 1000L
                                X.postDelayed(this@DispatchTask, delay)
                            }
                            2 -> X.postDelayed(this@DispatchTask, 200L)
                        }
                    }
                }
            }

            10 -> {
                li.e_2.a("Connection Timed out...")
                // On Android 10 (Q) and above, the li.b_2.d call is skipped.
                val supportsConfiguredNetworks = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

                (target as b0_2).run {
                    if (!supportsConfiguredNetworks) {
                        li.b_2.d(a as WifiManager?, d as ScanResult?)
                    }
                    // Uses the BSSID of scan result d, or null when d is null. true calls F() and
                    // false calls q(5), and b.J(this) runs in both cases.
                    val isConnected = li.b_2.c(a as WifiManager?, (d as ScanResult?)?.BSSID)
                    when (isConnected) {
                        true -> (c as cf.d_2).F()
                        false -> (c as cf.d_2).q(5)
                    }
                    (b as ch.e_2).J(this@DispatchTask)
                }
            }

            11 -> {
                (target as CameraPreview).run {
                    // a() runs only when a is non-null and c, d and e are all true.
                    if (a != null && c && d && e)
                        a()
                }
            }

            12 -> {
                (target as on.a_2).run {
                    // onClickConfirmed fires only when a() returns true, and kind 13 follows the
                    // same rule.
                    if (a())
                        onClickConfirmed(on.a_2.`access$100`(this), on.a_2.`access$200`(this))
                }
            }

            13 -> {
                (target as on.b_2).run {
                    if (a())
                        onClickConfirmed(on.b_2.`access$100`(this))
                }
            }

            14 -> {
                val client = (target as pj.f_2).b as i_2
                // client.c is checked again after the reconnect_attempt call, so a change made
                // during that call stops the attempt before a kind 16 TaskRunnable is queued.
                if (!client.c) {
                    i_2.r.fine("attempting reconnect")
                    client.c("reconnect_attempt", client.g.d)
                    if (!client.c) {
                        val callback = cf.d_2(this, 26)
                        yj.a_2.a(TaskRunnable(16, client, callback))
                    }
                }
            }

            15 -> {
                // Runs only while neither b nor d.d is set. g is created once and reused, then a
                // kind 16 TaskRunnable for d is queued, and p_2.u runs when d.q is 3.
                if (!(target as p_2).b && !(target as p_2).d.d) {
                    if ((target as p_2).g == null) {
                        (target as p_2).g = n_2(target as p_2, (target as p_2).d)
                    }
                    yj.a_2.a(TaskRunnable(16, (target as p_2).d, null))
                    if (3 == (target as p_2).d.q) p_2.u(target as p_2)
                }
            }

            16 -> (target as WheelPicker).run {
                // While the scroller is still moving, n0 follows its Y and the task reposts itself
                // every 16 ms, about one frame at 60 Hz.
                if (i0.computeScrollOffset()) {
                    n0 = i0.currY
                    postInvalidate()
                    w0.postDelayed(this@DispatchTask, 16L)
                }
                if (i0.isFinished ||
                    i0.finalY == i0.currY && i0.finalX == i0.currX) {
                    // The u != 0 check guards the division. Example: n0 = -250 and u = 50 give
                    // c(5). v and x0 change only when that position differs from v.
                    if (u != 0) {
                        val position: Int = c(-n0 / u)
                        if (v != position) {
                            v = position
                            x0?.c(a[position])
                        }
                    }
                }
            }

            17 -> com.journeyapps.barcodescanner.CameraPreview.a(
                (target as y_2).b as com.journeyapps.barcodescanner.CameraPreview
            )

            18 -> (target as SliderPager).run {
                setScrollState(0)
                p()
            }

            19 -> (target as SliderView).run {
                a.removeCallbacks(this)
                a.postDelayed(this, e.toLong())
            }

            20 -> {
                val c: rj.c_2 = target as rj.c_2
                val socket: m_2 = c.b
                // No ping timeout is raised when z is already 4.
                if (socket.z != 4) {
                    socket.x("ping timeout", null)
                }
            }

            21 -> {
                val transport = (target as h_2).b as rj.i_2
                // Skipped when a[0] is set or d.z is 4. c[0] is read into upgradeTransport and
                // used for the upgrade event before it is set to null.
                if (!transport.a[0] && 4 != transport.d.z) {
                    m_2.A.fine("changing transport and sending upgrade packet")
                    transport.e[0].run()
                    m_2.u(transport.d, transport.c[0])
                    val packets = arrayOf(tj.b_2("upgrade", null))
                    val upgradeTransport = transport.c[0]
                    yj.a_2.a(TaskRunnable(25, upgradeTransport, packets))
                    transport.d.c("upgrade", transport.c[0])
                    transport.c[0] = null
                    transport.d.e = false
                    transport.d.w()
                }
            }

            22 -> {
                val autoFocus: sg.a_2 = (target as ol.b_2).b as sg.a_2
                // b is reset to false before a() is called.
                autoFocus.b = false
                autoFocus.a()
            }

            23 -> {
                (target as TaskRunnable).run {
                    val cameraManager = (second as sg.c_2).c
                    val callback = first as b6.g_2
                    val camera = cameraManager.a
                    // The one-shot callback is installed only when a camera exists and e is true.
                    // Its field a is set first, so it carries this request's b6.g_2.
                    if (camera != null && cameraManager.e) {
                        val previewCallback = cameraManager.l
                        previewCallback.a = callback
                        camera.setOneShotPreviewCallback(previewCallback)
                    }
                }
            }

            24 -> {
                (target as sj.b_2).run {
                    b = true
                    c("drain")
                }
            }

            25 -> ((target as h_2).b as DispatchTask).run()

            26 -> {
                // k is set to 3 before "close" is emitted.
                val self = (target as sj.h_2)
                (self.b as sj.i_2).k = 3
                (self.b as sj.i_2).c("close")
            }

            27 -> {
                // Same as kind 24, but reaches sj.i_2 through the nested DispatchTask built by
                // kind 28.
                val socket = (target as DispatchTask).target as sj.i_2
                socket.b = true
                socket.c("drain")
            }

            28 -> {
                val task = DispatchTask(this, 27)
                // The new kind 27 task reads this task's target, so with kind 28 the target must
                // be an sj.i_2.
                yj.a_2.b(task)
            }

            else -> {
                val carousel = target as Carousel
                carousel.o.progress = 0f
                throw NullPointerException()
            }
        }
    }
}
