/*
 * Extension functions that turn Android view callbacks into RxJava Observables. Each subscription
 * installs a fresh listener and registers a disposable that detaches it, so disposing the
 * subscription stops events. A null receiver gives an Observable that never emits. The checked,
 * click and item-selected helpers use setters, so they replace any listener already on the view,
 * and their disposal clears it to null.
 */
package vn.wellaren.core.ext

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

fun AppCompatEditText?.textChanges(): Observable<String> = Observable.create { emitter ->
    val listener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!emitter.isDisposed) {
                // Emits the trimmed text on every change, including changes made in code; the
                // isDisposed check stops events after disposal.
                emitter.onNext(s.toString().trim())
            }
        }

        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    }
    this?.addTextChangedListener(listener)
    emitter.setDisposable(Disposables.fromAction {
        this?.removeTextChangedListener(listener)
    })
}

fun AppCompatTextView?.textChanges(): Observable<String> = Observable.create { emitter ->
    val listener = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (!emitter.isDisposed) {
                emitter.onNext(s.toString().trim())
            }
        }

        override fun afterTextChanged(editable: Editable?) {}
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
    }
    // Unlike the setter-based helpers below, TextWatchers stack, so several subscriptions on one
    // view can coexist.
    this?.addTextChangedListener(listener)
    emitter.setDisposable(Disposables.fromAction {
        this?.removeTextChangedListener(listener)
    })
}

/**
 * Returns the same Disposable so the call can end a subscribe chain.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}

fun CompoundButton?.checkChanges(): Observable<Boolean> = Observable.create { emitter ->
    val listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (!emitter.isDisposed) {
            emitter.onNext(isChecked)
        }
    }
    this?.setOnCheckedChangeListener(listener)
    emitter.setDisposable(Disposables.fromAction {
        this?.setOnCheckedChangeListener(null)
    })
}

/**
 * Emits true for each click and ignores the View argument; subscribing twice leaves only the newer
 * listener attached.
 */
fun View?.clicks(): Observable<Boolean> = Observable.create { emitter ->
    this?.setOnClickListener { view ->
        if (!emitter.isDisposed) {
            emitter.onNext(true)
        }
    }
    emitter.setDisposable(Disposables.fromAction { this?.setOnClickListener(null) })
}

fun Spinner?.onItemSelected(): Observable<Int> = Observable.create { emitter ->
    val listener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (!emitter.isDisposed) {
                // Emits the selected position index, not the item or row id; losing the selection
                // emits nothing.
                emitter.onNext(position)
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    this?.setOnItemSelectedListener(listener)
    emitter.setDisposable(Disposables.fromAction {
        this?.setOnItemSelectedListener(null)
    })
}
