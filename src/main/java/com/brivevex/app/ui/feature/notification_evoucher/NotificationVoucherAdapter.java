package com.brivevex.app.ui.feature.notification_evoucher;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.notification_evoucher.objects.Obj_Notification_Voucher_Item;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;


/**
 * Adapter for the voucher notification list. It keeps the caller's list as given, so every element
 * must be an Obj_Notification_Voucher_Item.
 */
public class NotificationVoucherAdapter extends RecyclerView.Adapter {
    public final NotiEVoucherFragment fragment;
    public final Typeface font;
    public final List items;

    /**
     * Applies a Typeface object directly. The family name passed to super is never used because
     * both update methods set the typeface themselves.
     */
    public class CustomTypefaceSpan extends TypefaceSpan {
        public final Typeface newType;

        public CustomTypefaceSpan(Typeface type) {
            super("");
            this.newType = type;
        }

        @Override
        public final void updateDrawState(@NonNull TextPaint ds) {
            applyCustomTypeFace(ds, this.newType);
        }

        @Override
        public final void updateMeasureState(@NonNull TextPaint paint) {
            applyCustomTypeFace(paint, this.newType);
        }

        // Fakes bold/italic that the old style had but the new typeface lacks
        public static void applyCustomTypeFace(TextPaint paint, Typeface tf) {
            int i = 0;
            Typeface oldStyle = paint.getTypeface();
            if (oldStyle != null) {
                i = oldStyle.getStyle();
            }
            // Style bits are 1 for bold and 2 for italic. If the old style is BOLD_ITALIC (3) and
            // tf is NORMAL (0), fake = ~0 & 3 = 3, so both are faked. If tf is BOLD (1), fake = ~1
            // & 3 = 2, so only italic is faked.
            int fake = (~tf.getStyle()) & i;
            if ((fake & 1) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((fake & 2) != 0) {
                // A negative skew slants glyphs to the right to imitate italic.
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(tf);
        }
    }

    /**
     * A click reports getAdapterPosition(), which is -1 while an update is still pending layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CircleImageView imageView;
        public final RelativeLayout container;
        public final TextView textView;
        public final TextView timeView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = (CircleImageView) itemView.findViewById(R.id.imageView);
            // The border colour is set once per holder, not on each bind.
            this.imageView.setBorderColor(AeonApplication.getContext().getResources().getColor(R.color.colorAccent));
            this.textView = (TextView) itemView.findViewById(R.id.textView);
            this.timeView = (TextView) itemView.findViewById(R.id.tvTime);
            this.container = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            this.container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            NotificationVoucherAdapter.this.fragment.recyclerViewListClicked(view, getAdapterPosition());
        }
    }

    public NotificationVoucherAdapter(List items, NotiEVoucherFragment fragment) {
        this.items = items;
        this.fragment = fragment;
        // The font is loaded once per adapter and shared by every span it creates.
        this.font = ResourcesCompat.getFont(AeonApplication.getContext(), R.font.montserrat_semibold);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // Out-of-range positions and a null list bind nothing.
        if (this.items != null && position >= 0 && position < this.items.size()) {
            Obj_Notification_Voucher_Item obj = (Obj_Notification_Voucher_Item) this.items.get(position);
            position = h.getAdapterPosition();
            Obj_Notification_Voucher_Item item = (Obj_Notification_Voucher_Item) this.items.get(position);
            Date date = DateTimeUtil.parseUtcDate(item.created_at, "");
            // If created_at does not parse, timeView is not set during this bind.
            if (date != null) {
                h.timeView.setText(DateTimeUtil.formatTimeAgo(date.getTime() / 1000));
            }
            // Only isRead == 1 counts as read; any other value gets the unread background.
            if (item.isRead == 1) {
                h.container.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.white));
            } else {
                h.container.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.un_read_noti));
            }
            // The trailing space is part of the bold range. For example, title "Sale" gives
            // content "Sale " with length 5, so the span covers [10, 15).
            String content = item.title + " ";
            int i;
            // Only types 1 to 5 are rendered. Any other type returns without touching the row's
            // views.
            switch (item.type) {
                case 1:
                    // Glide loads a local drawable id here. The placeholder shows until it
                    // resolves.
                    Glide.with(AeonApplication.getContext()).load(Integer.valueOf(R.drawable.ic_warning_notice_voucher)).apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(h.imageView);
                    String str = AeonApplication.getContext().getResources().getString(R.string.content_voucher_notification_expired, new Object[]{content, DateTimeUtil.formatDotDate(DateTimeUtil.parseDateTime(item.expired_at))});
                    try {
                        Spannable span = new SpannableStringBuilder(str);
                        i = 10;
                        // Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE. The offset assumes the title starts
                        // at character 10 of the formatted string. A range past its end throws,
                        // and the catch then skips the rest of the bind.
                        span.setSpan(new CustomTypefaceSpan(this.font), i, content.length() + i, 34);
                        // A non-empty manContent replaces the built text entirely and is parsed as
                        // HTML in legacy mode.
                        if (TextUtils.isEmpty(item.manContent)) {
                            h.textView.setText(span);
                        } else {
                            h.textView.setText(Html.fromHtml(item.manContent, 0));
                        }
                        // getDimension already returns pixels, so the size is applied without
                        // further scaling.
                        h.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));
                        return;
                    } catch (Exception e) {
                        return;
                    }
                case 2:
                    Glide.with(AeonApplication.getContext()).load(Integer.valueOf(R.drawable.ic_notice_voucher)).apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(h.imageView);
                    String realContent = AeonApplication.getContext().getResources().getString(R.string.content_voucher_notification, new Object[]{content});
                    try {
                        Spannable span2 = new SpannableStringBuilder(realContent);
                        span2.setSpan(new CustomTypefaceSpan(this.font), 10, content.length() + 10, 34);
                        if (TextUtils.isEmpty(item.manContent)) {
                            h.textView.setText(span2);
                        } else {
                            h.textView.setText(Html.fromHtml(item.manContent, 0));
                        }
                        h.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));
                        return;
                    } catch (Exception e2) {
                        return;
                    }
                case 3:
                    Glide.with(AeonApplication.getContext()).load(Integer.valueOf(R.drawable.ic_tick_use_voucher_success)).apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(h.imageView);
                    String realContent2 = AeonApplication.getContext().getResources().getString(R.string.content_voucher_notification_used) + " " + content;
                    try {
                        Spannable span22 = new SpannableStringBuilder(realContent2);
                        // The span runs from the end of the prefix to the end of the string,
                        // covering the joining space and the title. A prefix of length 12 with
                        // content "Sale " gives a length-18 string and the span [12, 18).
                        span22.setSpan(new CustomTypefaceSpan(this.font), AeonApplication.getContext().getResources().getString(R.string.content_voucher_notification_used).length(), realContent2.length(), 34);
                        if (TextUtils.isEmpty(item.manContent)) {
                            h.textView.setText(span22);
                        } else {
                            h.textView.setText(Html.fromHtml(item.manContent, 0));
                        }
                        h.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));
                        return;
                    } catch (Exception e3) {
                        return;
                    }
                case 4:
                    Glide.with(AeonApplication.getContext()).load(Integer.valueOf(R.drawable.ic_notice_voucher)).apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(h.imageView);
                    String realContent3 = AeonApplication.getContext().getResources().getString(R.string.given_a_voucher) + " " + content;
                    try {
                        Spannable span222 = new SpannableStringBuilder(realContent3);
                        span222.setSpan(new CustomTypefaceSpan(this.font), AeonApplication.getContext().getResources().getString(R.string.given_a_voucher).length(), realContent3.length(), 34);
                        if (TextUtils.isEmpty(item.manContent)) {
                            h.textView.setText(span222);
                        } else {
                            h.textView.setText(Html.fromHtml(item.manContent, 0));
                        }
                        h.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));
                        return;
                    } catch (Exception e4) {
                        return;
                    }
                case 5:
                    Glide.with(AeonApplication.getContext()).load(Integer.valueOf(R.drawable.ic_notice_voucher)).apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(h.imageView);
                    // Type 5 renders exactly like type 4.
                    String realContent4 = AeonApplication.getContext().getResources().getString(R.string.given_a_voucher) + " " + content;
                    try {
                        Spannable span2222 = new SpannableStringBuilder(realContent4);
                        span2222.setSpan(new CustomTypefaceSpan(this.font), AeonApplication.getContext().getResources().getString(R.string.given_a_voucher).length(), realContent4.length(), 34);
                        if (TextUtils.isEmpty(item.manContent)) {
                            h.textView.setText(span2222);
                        } else {
                            h.textView.setText(Html.fromHtml(item.manContent, 0));
                        }
                        h.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));
                        return;
                    } catch (Exception e5) {
                        return;
                    }
                default:
                    return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Unlike onBindViewHolder, this does not check for null, so a null list throws here.
        return this.items.size();
    }
}
