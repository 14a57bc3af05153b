/*
 * Who an invoice is issued to, either anonymous or a buyer; Gson maps them to "1" and "2", and
 * @Keep guards them from code shrinking.
 */
package vn.wellaren.paymentsdk.data.model;


import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum InvoiceIssueType
{
    @SerializedName("1")
    ANONYMOUS,

    @SerializedName("2")
    BUYER;

    private static final kotlin.enums.EnumEntries<InvoiceIssueType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<InvoiceIssueType> getEntries()
    {
        return $ENTRIES;
    }
}
