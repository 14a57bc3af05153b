/*
 * Runs one deferred action chosen by kind and casts target, firstArg and secondArg to the types
 * that branch needs. The caller must match kind to the argument types, or run() throws
 * ClassCastException. Kind 0 rebuilds a period queue tracker and the default branch updates a
 * selection store, and both change shared state directly. Kind 1 links a supplied Task to a
 * completion source, and kind 10 checks a Wi-Fi connection and reports the outcome to a callback.
 * The remaining kinds only forward the three values to static helpers.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Bundle
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import collect.FrozenList
import collect.ListBuilder
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.bolts.CancellationToken
import com.facebook.imagepipeline.producers.Consumer
import com.facebook.imagepipeline.producers.DelayProducer
import com.facebook.imagepipeline.producers.ProducerContext
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import connection.ConnectionCallback
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import media.TimelinePeriod
import model.Item
import model.SelectionState
import model.StateHost
import source.PeriodId
import tasks.CompletionForwarder
import tasks.TaskSupplier
import tracker.PeriodTracker
import wifi.WifiChecks
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/** Runs one of several deferred actions, chosen by [kind], on the captured arguments. */
class SwitchRunnable(val target: Any?, val firstArg: Any?, val secondArg: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 replaces the tracker's queue with the built list and updates the
                // tracker's periods from that list.
                val c = target as PeriodQueue
                val data = firstArg as ListBuilder
                val list = data.build()
                // The !! throws NullPointerException when the collector has no player.
                val player = c.collector.player!!
                val d = c.collector.queueTracker
                d.queue = FrozenList.copyOf(list)
                // On an empty list the playing and reading periods keep their old values.
                // Otherwise the playing period becomes the list's first element and the reading
                // period becomes secondArg.
                if (!list.isEmpty()) {
                    d.playingPeriod = list[0] as PeriodId
                    val localVideoProvider = secondArg as PeriodId
                    d.readingPeriod = localVideoProvider
                }
                // The current period is only looked up when it is unset, so an existing value is
                // kept across runs.
                if (d.currentPeriod == null) {
                    d.currentPeriod = PeriodTracker.findCurrentPeriod(
                        player,
                        d.queue as FrozenList?,
                        d.playingPeriod as PeriodId?,
                        d.period as TimelinePeriod?
                    )
                }
                // Timelines are updated on every kind-0 run, including when the list is empty.
                d.updateTimelines(player.currentTimeline())
            }
            1 -> {
                val taskExecutor = target as TaskSupplier
                val task = firstArg as Executor
                val tSource = secondArg as TaskCompletionSource<Task<Void>>
                var task1Var: Task<Void>
                try {
                    // Any Exception from call() or from the cast to Task completes tSource with
                    // that exception. On success, a CompletionForwarder built with 2 and tSource
                    // runs on the given executor when the task finishes.
                    task1Var = taskExecutor.call() as Task<Void>
                    task1Var.continueWith(task, CompletionForwarder(2, tSource))
                } catch (tVar: Exception) {
                    tSource.setException(tVar)
                }
            }
            // Kinds 2 to 9 only cast the captured values and hand them to a static helper. A wrong
            // type fails at the cast, before the helper runs.
            2 -> {
                val t = target as kotlin.jvm.internal.t_2
                val result: InAppPurchaseUtils.BillingClientVersion = firstArg as InAppPurchaseUtils.BillingClientVersion
                val context = secondArg as Context
                InAppPurchaseAutoLogger.a(t, result, context)
            }
            3 -> {
                val token = target as CancellationToken
                val source = firstArg as com.facebook.bolts.TaskCompletionSource<Any?>
                val callable = secondArg as Callable<Any?>
                com.facebook.bolts.Task.Companion.a(token, source, callable)
            }
            4 -> {
                val d = target as DelayProducer
                val consumer: Consumer<*> = firstArg as Consumer<*>
                val context = secondArg as ProducerContext
                DelayProducer.a(d, consumer, context)
            }
            5 -> {
                val l = target as CustomTabLoginMethodHandler
                val j = firstArg as LoginClient.Request
                val c = secondArg as Bundle
                CustomTabLoginMethodHandler.a(l, j, c)
            }
            6 -> {
                val l = target as NativeAppLoginMethodHandler
                val j =firstArg as LoginClient.Request
                val c = secondArg as Bundle
                NativeAppLoginMethodHandler.a(l, j, c)
            }
            7 -> {
                // Kind 7 casts its values in reverse order but still passes them as (service,
                // intent, source).
                val t = secondArg as TaskCompletionSource<Void>
                val i = firstArg as Intent
                val d = target as EnhancedIntentService
                EnhancedIntentService.a(d, i, t)
            }
            8 -> {
                val webViewClient = target as WebViewClientProxyApi.WebViewClientImpl
                val webView = firstArg as WebView
                val webResourceRequest = secondArg as WebResourceRequest
                WebViewClientProxyApi.WebViewClientImpl.e(webViewClient,webView,webResourceRequest)
            }
            9 -> {
                val webViewClient = target as WebViewClientProxyApi.WebViewClientImpl
                val webView = firstArg as WebView
                val webResourceRequest = secondArg as ClientCertRequest
                // Kinds 8 and 9 differ only in the request type: WebResourceRequest for kind 8 and
                // ClientCertRequest for kind 9.
                WebViewClientProxyApi.WebViewClientImpl.s(webViewClient,webView,webResourceRequest)
            }
            10 -> {
                val manager = target as WifiManager
                // A null scan result gives a null BSSID, which is still passed to isConnected.
                val scanResult = firstArg as ScanResult?
                val bssid = scanResult?.BSSID
                val e = secondArg as ConnectionCallback
                // A failed check always reports 6 to the callback.
                if (WifiChecks.isConnected(manager, bssid)) e.onConnected() else e.onFailed(6)
            }
            else -> {
                // Every kind other than 0 to 10, including negative values, ends up in this
                // branch.
                val ft : StateHost = target as  StateHost
                val holder = ft.holder
                val cs : String? = firstArg as String?
                val selection = holder.value as SelectionState
                // The selected key is set first and unconditionally, even when it is null.
                selection.selectedKey = cs
                val u2 : Item = secondArg as Item
                val g1 = u2.entry()
                val store = selection.store
                // Only an item with an entry is written to the registry table under its id, and
                // only then is the store marked changed.
                if (g1 != null) {
                    val registry = store.registry
                    val id_ : Int = u2.itemId()
                    val w = registry.table
                    w.entries.put(id_, g1)
                    store.changed = true
                }
                // Refresh runs in both cases, so an item without an entry still triggers it, with
                // changed left as it was.
                store.refresh()
            }
        }
    }
}
