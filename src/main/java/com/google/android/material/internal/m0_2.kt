/*
 * Provides one Comparator whose selector `a` picks the ordering key. Keys include view top,
 * natural order, string prefix, rank, bits, position, order fields, keys and voucher enablement.
 * Each branch casts both arguments to its expected type, so mixed or wrong types throw
 * ClassCastException.
 */
package com.google.android.material.internal

import android.view.View
import androidx.appcompat.view.menu.MenuItemImpl
import comparison.Comparisons
import barcode.encoder.segments.EncodingState
import flow.Continuation2
import ordering.OrderedEntry
import positioning.Positioned
import ranking.Ranked
import vn.wellaren.paymentsdk.data.model.VoucherInfo
import java.util.Comparator

class m0_2(@JvmField val a: Int) : Comparator<Any?> {
    override fun compare(t1: Any?, t2: Any?): Int {
        return when(a) {
        0 -> {
            val left = t1 as View
            val right = t2 as View
            left.top - right.top; // Ascending
        }
            1 -> (t1 as Comparable<Any>).compareTo(t2 as Comparable<Any>)
            2 -> {
                val prefix1 = t1 as String
                val prefix2 = t2 as String

                (prefix1.substring(0, prefix1.lastIndexOf("_"))
                    .compareTo(
                        prefix2.substring(0, prefix2.lastIndexOf("_"))))
            }
            // The operands are swapped so a higher rank sorts first: ranks 5 and 2 give 2 - 5 =
            // -3, placing 5 before 2.
            3 -> (((t2 as Ranked).rank()) - (t1 as Ranked).rank())
            4 -> ((t1 as EncodingState).bits - (t2 as  EncodingState).bits)
            5 -> ((t1 as Positioned).position - (t2 as Positioned).position)
            // this case never compares successfully
            6 -> {
                if (t1 == null && t2 == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            7 -> (t1 as OrderedEntry).order - (t2 as OrderedEntry).order
            8 -> ((t1 as MenuItemImpl).order.compareTo((t2 as MenuItemImpl).order))
            9 -> (Comparisons.compareValues((t1 as Continuation2).key, (t2 as Continuation2).key))
            else -> (Comparisons.compareValues((t1 as VoucherInfo).isEnable == false, (t2 as VoucherInfo).isEnable == false))
        }
    }
}
