/*
 * Shows a mixed coin history in a RecyclerView: transactions, coin or bonus changes, and month
 * headers, each chosen by the item's view type. submitList clones the incoming items and hands
 * them to ListAdapter. ListAdapter's DiffUtil callback matches items by id and view type.
 * onCreateViewHolder inflates a data-binding layout for each view type and passes waonEnabled into
 * the transaction and change holders. onBindViewHolder casts the holder and item back to the
 * matching classes and fills the views with localized, colored text, with dates parsed through
 * DateTimeUtil and left empty when missing.
 */
package com.brivevex.app.ui.feature.redeem.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.databinding.ItemHeaderHistoryTransactionCoinBinding;
import com.brivevex.app.databinding.ItemHistoryChangeCoinBinding;
import com.brivevex.app.databinding.ItemHistoryTransactionCoinBinding;
import com.brivevex.app.network.redeem.model.BonusHistoryInfo;
import com.brivevex.app.network.redeem.model.HistoryCoinChange;
import com.brivevex.app.network.redeem.model.HistoryTransactionCoin;
import com.brivevex.app.network.redeem.model.TemplateLocalize;
import com.brivevex.app.ui.feature.redeem.model.HistoryCoin;
import com.brivevex.app.ui.feature.redeem.model.TimeCoinChange;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class HistoryEarnCoinAdapter extends ListAdapter<HistoryCoin, RecyclerView.ViewHolder> {
    /**
     * Read only when holders are created, so it must be set before the list first lays out rows;
     * holders already made keep the value they got, and the transaction holder writes it into its
     * layout's isWaon variable.
     */
    public boolean waonEnabled = false;

    public HistoryEarnCoinAdapter() {
        super(new DiffUtil.ItemCallback<HistoryCoin>() {
            @Override
            public boolean areItemsTheSame(@NonNull HistoryCoin oldItem, @NonNull HistoryCoin newItem) {
                // Identity needs both the id and the view type, so a header and a transaction that
                // happen to share an id are never treated as the same row.
                return oldItem.getId() == newItem.getId()
                        && oldItem.getViewType() == newItem.getViewType();
            }

            @Override
            public boolean areContentsTheSame(@NonNull HistoryCoin oldItem, @NonNull HistoryCoin newItem) {
                // Transactions also compare status, amount and points. Other items count as equal
                // whenever the ids match.
                if (oldItem instanceof HistoryTransactionCoin && newItem instanceof HistoryTransactionCoin) {
                    HistoryTransactionCoin oldTx = (HistoryTransactionCoin) oldItem;
                    HistoryTransactionCoin newTx = (HistoryTransactionCoin) newItem;
                    // A change in status, amount or point makes DiffUtil rebind that transaction
                    // row even though the id is unchanged.
                    return oldTx.getId() == newTx.getId()
                            && Objects.equals(oldTx.getStatus(), newTx.getStatus())
                            && Objects.equals(oldTx.getAmount(), newTx.getAmount())
                            && Objects.equals(oldTx.getPoint(), newTx.getPoint());
                }
                return oldItem.getId() == newItem.getId();
            }
        });
    }

    @Override
    public final int getItemViewType(int position) {
        // The item decides its own layout; the value returned here must match the switch cases in
        // onCreateViewHolder and onBindViewHolder.
        return getItem(position).getViewType();
    }

    // View types: 1 = transaction, 2 = coin change, 3 = month header
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                ItemHistoryTransactionCoinBinding binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_history_transaction_coin, parent, false);
                return new HistoryTransactionCoinHolder(binding, waonEnabled);
            case 2:
                ItemHistoryChangeCoinBinding binding1 = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_history_change_coin, parent, false);
                return new HistoryCoinChangeHolder(binding1, waonEnabled);
            case 3:
                ItemHeaderHistoryTransactionCoinBinding headerBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_header_history_transaction_coin, parent, false);
                return new TimeCoinChangeHolder(headerBinding);
            // Unknown view types still get a transaction layout, but onBindViewHolder has no
            // branch for them, so such rows are created and never filled.
            default:
                ItemHistoryTransactionCoinBinding binding2 = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_history_transaction_coin, parent, false);
                return new HistoryTransactionCoinHolder(binding2, waonEnabled);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryCoin historyCoin = getItem(position);
        switch (getItemViewType(position)) {
            case 1: {
                // Both casts rely on every item of view type 1 being a HistoryTransactionCoin; any
                // other class throws ClassCastException here.
                HistoryTransactionCoinHolder transactionHolder = (HistoryTransactionCoinHolder) holder;
                HistoryTransactionCoin transactionCoin = (HistoryTransactionCoin) historyCoin;
                ItemHistoryTransactionCoinBinding binding = transactionHolder.binding;
                // The holder's context is taken again on each bind from the row's own view, and
                // all strings and colors below are resolved through it.
                transactionHolder.context = binding.tvTitleValue.getContext();
                Context context = transactionHolder.context;
                // Amount
                String amountTxt = String.format(Locale.GERMANY, "%,.0f", transactionCoin.getAmount() * 1.0) + " VNĐ";
                StringBuilder codeTxt = new StringBuilder()
                        .append(amountTxt)
                        .append("\n")
                        .append(context.getString(R.string.transaction_code))
                        .append(" ")
                        .append(transactionCoin.getTransactionCode());
                SpannableString spannableAmountTxt = new SpannableString(codeTxt.toString());
                // Color and bold cover only the amount line; the transaction code after the
                // newline keeps the default style.
                spannableAmountTxt.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent)),
                        0, amountTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableAmountTxt.setSpan(new StyleSpan(Typeface.BOLD),
                        0, amountTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The last three characters of amountTxt are the currency letters VNĐ, drawn at
                // 70% size; this offset depends on the fixed " VNĐ" suffix added above.
                spannableAmountTxt.setSpan(new RelativeSizeSpan(0.7f),
                        amountTxt.length() - 3, amountTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvContentvalue.setText(spannableAmountTxt);

                // Mall name
                TemplateLocalize mallName = transactionCoin.getMallMame();
                // Locale.equals needs an exact match, so only a text locale of plain English picks
                // the English name; en_US or any other locale gets the Vietnamese one.
                binding.tvAddsubmall.setText(binding.tvAddtitle.getTextLocale().equals(Locale.ENGLISH) ?
                        mallName.getEn() : mallName.getVi());

                // Date, left empty when missing or before 1941
                String transactionTime = transactionCoin.getTransactionTime();
                Calendar calendar = Calendar.getInstance();
                String dateTxt;
                try {
                    DateFormat transactionFormat = DateTimeUtil.dateTimeFormat;
                    Date date = transactionFormat.parse(transactionTime);
                    // A null parse result is turned into NullPointerException here, and both that
                    // and ParseException land in the catch, leaving the date empty.
                    Objects.requireNonNull(date);
                    calendar.setTime(date);
                    // The date is shown only when the parsed year is 1941 or later; the string is
                    // then parsed again with the same input format and printed with
                    // DateTimeUtil.timeDateFormat.
                    if (!TextUtils.isEmpty(transactionTime) && calendar.get(Calendar.YEAR) >= 1941) {
                        DateFormat displayFormat = DateTimeUtil.timeDateFormat;
                        Date displayDate = transactionFormat.parse(transactionTime);
                        Objects.requireNonNull(displayDate);
                        dateTxt = displayFormat.format(displayDate);
                    } else {
                        dateTxt = "";
                    }
                } catch (ParseException | NullPointerException e) {
                    e.printStackTrace();
                    dateTxt = "";
                }
                binding.tvTime.setText(dateTxt);

                // Tenant name
                TemplateLocalize tenantTitle = transactionCoin.getTenantTitle();
                // Uses the same exact English-locale rule as the mall name.
                String tenantName = binding.tvAddtitle.getTextLocale().equals(Locale.ENGLISH) ?
                        tenantTitle.getEn() : tenantTitle.getVi();
                // FROM_HTML_MODE_COMPACT strips markup and turns block tags into newlines, which
                // are then removed and the ends trimmed, so "<p>Shop</p>" shows as "Shop".
                tenantName = Html.fromHtml(tenantName, Html.FROM_HTML_MODE_COMPACT)
                        .toString().replaceAll("\n", "").trim();
                binding.tvTitleValue.setText(tenantName);

                // Status
                binding.tvNotice.setText(String.valueOf(transactionCoin.getStatus()));

                // Point
                String txPurchaseType = transactionCoin.getPurchaseType();
                String purchaseSpanText = String.valueOf(transactionCoin.getPoint());
                SpannableString purchaseSpannable = null;
                // A switch on a String throws NullPointerException when the purchase type is null,
                // so every transaction needs one; types other than the three listed leave the span
                // null and the point text empty.
                switch (txPurchaseType) {
                    case "earn":
                    case "purchase":
                        purchaseSpannable = new SpannableString("+" + purchaseSpanText);
                        // The color range ends at length + 1 so it covers the added plus sign as
                        // well as the digits.
                        purchaseSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(binding.tvAddtitlecoin.getContext(), R.color.green)),
                                0, purchaseSpanText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "return":
                        purchaseSpannable = new SpannableString(purchaseSpanText);
                        purchaseSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(binding.tvAddtitlecoin.getContext(), R.color.red)),
                                0, purchaseSpanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                }
                binding.tvAddtitlecoin.setText(purchaseSpannable);

                // Purchase type
                String purchaseType;
                if (transactionCoin.getPurchaseType().equals("purchase")) {
                    purchaseType = context.getString(R.string.type_purchase);
                } else if (transactionCoin.getPurchaseType().equals("earn")) {
                    purchaseType = context.getString(R.string.type_purchase_waon);
                } else {
                    // Every type that is neither purchase nor earn is labelled as a return, with
                    // Waon wording when the layout's isWaon flag, set from waonEnabled, is true.
                    purchaseType = Boolean.TRUE.equals(binding.getIsWaon()) ? context.getString(R.string.content_type_return_waon) : context.getString(R.string.type_return);
                }
                binding.tvContenttype.setText(purchaseType);
                // Status 1 shows success and any other value shows failure; this replaces the raw
                // status number written to tvNotice above.
                binding.tvNotice.setText(transactionCoin.getStatus() == 1 ? context.getString(R.string.status_success) : context.getString(R.string.status_failed));
                // With Waon on, the label is always the point string; otherwise only purchase gets
                // the purchase label, and earn and return both get the return label.
                String purchaseLabel = Boolean.TRUE.equals(binding.getIsWaon()) ? context.getString(R.string.point) :
                        transactionCoin.getPurchaseType().equals("purchase") ? context.getString(R.string.purchase_coin) : context.getString(R.string.return_coin);
                binding.tvTitletype.setText(purchaseLabel);
                break;
            }
            case 2:
                // View type 2 is shared by coin changes and bonus entries, which both use the
                // change layout; an item of any other class binds nothing.
                if (historyCoin instanceof HistoryCoinChange) {
                    HistoryCoinChangeHolder changeHolder = (HistoryCoinChangeHolder) holder;
                    HistoryCoinChange change = (HistoryCoinChange) historyCoin;
                    ItemHistoryChangeCoinBinding binding = changeHolder.binding;
                    Context context = binding.tvChangeMoney.getContext();
                    // Only the earn type gets the purchase title; expire, redeem, spend and any
                    // other type share the return title.
                    binding.tvChangeTitle.setText(change.getType().equals("earn") ? context.getString(R.string.type_purchase)
                            : context.getString(R.string.type_return));

                    // Coin value
                    String type = change.getType();
                    // The sign comes from the type, not from the stored value, so a spend stored
                    // as -50 or as 50 shows as "-50" either way.
                    String coinTxt = String.valueOf(Math.abs(change.getValue()));
                    SpannableString coinSpannable;
                    switch (type) {
                        case "expire":
                            coinSpannable = new SpannableString("-" + coinTxt);
                            // Expired coins get the same minus sign as redeem and spend but in
                            // gray, which sets them apart from coins that were used.
                            coinSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(binding.tvChangeMoney.getContext(), R.color.text_gray)),
                                    0, coinSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case "redeem":
                        case "spend":
                            coinSpannable = new SpannableString("-" + coinTxt);
                            coinSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(binding.tvChangeMoney.getContext(), R.color.red)),
                                    0, coinSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case "earn":
                            coinSpannable = new SpannableString("+" + coinTxt);
                            coinSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(binding.tvChangeMoney.getContext(), R.color.green)),
                                    0, coinTxt.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        default:
                            coinSpannable = null;
                            break;
                    }
                    binding.tvChangeMoney.setText(coinSpannable);

                    // Date
                    binding.tvChangeDate.setText(formatDate(DateTimeUtil.parseUtcDate(change.getCreateAt(), ""),
                            "yyyy-MM-dd HH:mm:ss"));

                    // Event description
                    String eventAction = change.getEventAction();
                    String transactionCode = change.getTransactionCode();
                    String eventTxt = "";
                    // This switch also needs a non-null event action, because a switch on a null
                    // String throws; unknown actions set null and clear the note.
                    switch (eventAction) {
                        case "custom":
                            // A custom event with no rule name keeps the empty default text.
                            if (change.getEarningRuleName() != null) {
                                eventTxt = change.getEarningRuleName();
                            }
                            break;
                        case "expire":
                            eventTxt = context.getString(R.string.event) + " " + context.getString(R.string.event_expired);
                            break;
                        case "purchase_return":
                        case "purchase":
                            if (!TextUtils.isEmpty(transactionCode)) {
                                eventTxt = context.getString(R.string.transaction_code) + " " + transactionCode;
                                break;
                            }
                            // without a transaction code, falls through to the redeem label
                        case "redeem":
                            eventTxt = context.getString(R.string.event) + " " + context.getString(R.string.event_redeem);
                            break;
                        case "unlock":
                            eventTxt = context.getString(R.string.event) + " " + context.getString(R.string.event_unlock);
                            break;
                        case "referral":
                            eventTxt = context.getString(R.string.event) + " " + context.getString(R.string.event_referral);
                            break;
                        case "register":
                            eventTxt = context.getString(R.string.event) + " " + context.getString(R.string.event_register);
                            break;
                        case "first_redeem":
                            eventTxt = context.getString(R.string.event) + " " + context.getString(R.string.event_first_redeem);
                            break;
                        case "birthday":
                            eventTxt = context.getString(R.string.event) + " " + context.getString(R.string.event_birthday);
                            break;
                        case "first_purchase":
                            eventTxt = context.getString(R.string.event) + " "
                                    + context.getString(R.string.event_first_purchase);
                            break;
                        case "terminate":
                            eventTxt = context.getString(R.string.event) + " " + context.getString(R.string.event_terminate);
                            break;
                        default:
                            eventTxt = null;
                            break;
                    }
                    binding.tvChangeNote.setText(eventTxt);
                } else if (historyCoin instanceof BonusHistoryInfo) {
                    HistoryCoinChangeHolder changeHolder = (HistoryCoinChangeHolder) holder;
                    BonusHistoryInfo info = (BonusHistoryInfo) historyCoin;
                    ItemHistoryChangeCoinBinding binding = changeHolder.binding;
                    Context context = binding.tvChangeMoney.getContext();
                    // Bonus type 0 gets the Waon purchase title and every other value gets the
                    // Waon return title, though only 0 and 1 get a coin value below.
                    binding.tvChangeTitle.setText(info.getBonusType() == 0 ? context.getString(R.string.type_purchase_waon)
                            : context.getString(R.string.type_return_waon));

                    // Bonus value: 0 = earned, 1 = returned
                    int bonusType = info.getBonusType();
                    String coinTxt = String.valueOf(Math.abs(info.getBonusCount()));
                    SpannableString coinSpannable;
                    if (bonusType == 0) {
                        coinSpannable = new SpannableString("+" + coinTxt);
                        coinSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(binding.tvChangeMoney.getContext(), R.color.green)),
                                0, coinTxt.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (bonusType == 1) {
                        coinSpannable = new SpannableString("-" + coinTxt);
                        coinSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(binding.tvChangeMoney.getContext(), R.color.red)),
                                0, coinSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        coinSpannable = null;
                    }
                    binding.tvChangeMoney.setText(coinSpannable);

                    // Date
                    binding.tvChangeDate.setText(formatDate(
                            DateTimeUtil.parseUtcDate(info.getBonusAddDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS"),
                            "yyyy-MM-dd HH:mm:ss"));
                }
                break;
            case 3: {
                TimeCoinChangeHolder headerHolder = (TimeCoinChangeHolder) holder;
                TimeCoinChange change = (TimeCoinChange) historyCoin;
                // Only the year and month are used; the month name comes from the title view's
                // text locale and is uppercased with Locale.ROOT, so the casing does not follow
                // that locale, e.g. a March entry in English gives "MARCH" plus the year.
                Calendar c = DateTimeUtil.parseCalendar(change.getTime(), "yyyy-MM-dd");
                String year = String.valueOf(c.get(Calendar.YEAR));
                ItemHeaderHistoryTransactionCoinBinding binding = headerHolder.binding;
                binding.tvTitle.setText(binding.tvTitle.getContext().getString(
                        R.string.time_coin_change,
                        c.getDisplayName(Calendar.MONTH, Calendar.LONG, binding.tvTitle.getTextLocale()).toUpperCase(Locale.ROOT),
                        year));
                break;
            }
        }
    }

    @Override
    public final void submitList(List<HistoryCoin> list) {
        // A null list is passed straight to ListAdapter, which clears the adapter.
        if (list == null) {
            super.submitList(null);
            return;
        }

        ArrayList<HistoryCoin> objs = new ArrayList<>();
        for (HistoryCoin historyCoin : list) {
            try {
                // Each item is replaced by its clone, so the list ListAdapter diffs does not hold
                // the caller's instances; an item whose clone throws is logged and left out, which
                // shortens the list and shifts later positions.
                HistoryCoin clone = (HistoryCoin) historyCoin.clone();
                objs.add(clone);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }

        }
        super.submitList(objs);
    }

    /** The date in the device's zone with the given pattern, or "" when the date is missing. */
    private static String formatDate(java.util.Date date, String pattern) {
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between binds.
        return date == null ? "" : new java.text.SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
