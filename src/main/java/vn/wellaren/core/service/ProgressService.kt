/*
 * Counts running requests: the transformers post show on subscribe and hide on finish to the main
 * thread, so the counter and the dialog are only touched there.
 */
package vn.wellaren.core.service

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import vn.wellaren.core.R

/**
 * Shows a progress indicator while a request runs: a progress dialog over the activity, or the
 * given progress view. Nested requests keep it shown until the last one ends.
 */
class ProgressService private constructor(
    private val activity: Activity?,
    private val progressView: View?
) {
    constructor(activity: Activity) : this(activity, null)

    constructor(progressView: View?) : this(null, progressView)

    private var dialog: AlertDialog? = null
    private var running = 0

    private fun show() {
        // With two overlapping requests, the first takes running from 0 to 1 and shows, and the
        // second goes from 1 to 2 and returns; the hides take it to 1, then to 0, and only then
        // hide. A finishing activity still counts but gets no dialog.
        if (running++ > 0) return
        progressView?.visibility = View.VISIBLE
        val host = activity ?: return
        if (host.isFinishing) return
        dialog = AlertDialog.Builder(host)
            .setView(LayoutInflater.from(host).inflate(R.layout.dialog_progress, null, false))
            .setCancelable(false)
            .create()
            .also { it.show() }
    }

    private fun hide() {
        // The zero check keeps an extra hide from driving the counter below zero.
        if (running == 0 || --running > 0) return
        progressView?.visibility = View.GONE
        dialog?.dismiss()
        dialog = null
    }

    /**
     * observeOn moves results to the main thread; doFinally runs on completion, on error or on
     * dispose.
     */
    fun <T> applySingleLoading(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { AndroidSchedulers.mainThread().scheduleDirect { show() } }
            .doFinally { AndroidSchedulers.mainThread().scheduleDirect { hide() } }
    }

    fun <T> applyObservableLoading(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { AndroidSchedulers.mainThread().scheduleDirect { show() } }
            .doFinally { AndroidSchedulers.mainThread().scheduleDirect { hide() } }
    }
}
