/*
 * Serves as one of two callbacks, chosen by which constructor is used, sharing six untyped fields
 * whose meaning depends on the mode. The set-based constructor gives mode 0, which filters a bank
 * list by payment method. The navigator constructor gives mode 1, which marks a flag, moves a
 * shared cursor over an entry list and passes the step's entries to the navigator.
 */
package app.di

import android.os.Bundle
import io.reactivex.Observable
import io.reactivex.Single
import j4.j_2
import j4.q_2
import kotlin.jvm.internal.Ref
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod

/**
 * In mode 0 these hold the enabled method codes, the card code set, the installment code set, the
 * method and a fallback Single; in mode 1 the flag, entries, cursor, navigator and Bundle.
 */
class MethodSelector private constructor(
    private val mode: Int,
    private val flagRef: Any?,
    private val entries: Any?,
    private val cursor: Any?,
    private val payload: Any?,
    private val extras: Any?
) : (Any?) -> Any? {
    constructor(
        flag: Ref.BooleanRef,
        entries: ArrayList<j_2>,
        cursor: Ref.IntRef,
        navigator: q_2,
        extras: Bundle?
    ) : this(1, flag, entries, cursor, navigator, extras) {
    }

    constructor(
        set: LinkedHashSet<Int>,
        method: PaymentMethod,
        single: Single<*>,
        set1: LinkedHashSet<Int>,
        set2: LinkedHashSet<Int>
    ) : this(0, set, set1, set2, method, single) {
    }

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val banks = value as List<Bank>
                val method = payload as PaymentMethod
                val code = method.value
                // A method whose code is not enabled skips filtering and yields the fallback
                // Single as given.
                if (!(flagRef as LinkedHashSet<Int>).contains(code)) {
                    return extras as Single<*>
                }
                // Token, domestic card and international card share the first code set, while
                // installment uses the second.
                if ((method is PaymentMethod.Token || method is PaymentMethod.DomesticCard) || method is PaymentMethod.InternationalCard) {
                    return Observable.fromIterable(banks)
                        .map(ResultMapper(MethodSetPredicate(entries as LinkedHashSet<Int>, 0), 2))
                        .toList(banks.size)
                }
                if (method is PaymentMethod.Installment) {
                    return Observable.fromIterable(banks)
                        .map(ResultMapper(MethodSetPredicate(cursor as LinkedHashSet<Int>, 1), 3))
                        .toList(banks.size)
                }
                return Single.just(banks)
            }
            else -> {
                val entry = value as j_2
                (flagRef as Ref.BooleanRef).element = true
                val fulfilled = entries as ArrayList<j_2>
                // For example, with the cursor at 2 and the match at index 4, the slice holds
                // entries 2 to 4 and the cursor moves to 5. The match must not lie before the
                // cursor, or subList throws.
                val idx = fulfilled.indexOf(entry)
                // Take the entries from the cursor up to and including the matched one
                val slice = if (idx != -1) {
                    val r = cursor as Ref.IntRef
                    val lastIdx = idx + 1
                    val subList = fulfilled.subList(r.element, lastIdx)
                    r.element = lastIdx
                    subList
                } else {
                    emptyList()
                }
                (payload as q_2).a(entry.b, extras as Bundle?, entry, slice)
                return Unit
            }
        }
    }
}
