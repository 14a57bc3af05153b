package vn.wellaren.paymentsdk.data.model;

import android.support.v4.media.session.h_2;

import androidx.annotation.Keep;

import ef.c_2;

@Keep
public enum InvoiceIssueType
{
    @c_2("1")
    ANONYMOUS,

    @c_2("2")
    BUYER;

    private static final lk.a_2 $ENTRIES = h_2.s(values());

    public static lk.a_2 getEntries()
    {
        return $ENTRIES;
    }
}
