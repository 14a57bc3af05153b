package com.brivevex.app.ui.notification_evoucher;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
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

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.screen_notification.view.NotificationAdapter;
import com.brivevex.app.ui.notification_evoucher.objects.Obj_Notification_Voucher_Item;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class NotificationVoucherAdapter extends RecyclerView.Adapter<NotificationVoucherAdapter.ViewHolder> {
    private final List<Obj_Notification_Voucher_Item> listdata;
    public NotificationAdapter.RecyclerViewClickListener itemListener;
     Typeface type;

    public NotificationVoucherAdapter(List<Obj_Notification_Voucher_Item> listdata, NotificationAdapter.RecyclerViewClickListener itemListener) {
        this.listdata = listdata;
        this.itemListener = itemListener;
        // The semibold font is loaded once here and shared by every span this adapter creates.
        this.type = ResourcesCompat.getFont(AeonApplication.getContext(), R.font.montserrat_semibold);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null list or a position outside the list binds nothing.
        if (listdata == null || position < 0 || position >= listdata.size()) {
            return;
        }
        Obj_Notification_Voucher_Item myListData = listdata.get(position);
        // bind looks the item up again by the holder's adapter position rather than by the
        // position argument.
        holder.bind(holder);

    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CircleImageView imageView;
        public TextView textView;
        public TextView textTime;
        public RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            imageView.setBorderColor(AeonApplication.getContext().getResources().getColor(R.color.colorAccent));
            textView = itemView.findViewById(R.id.textView);
            textTime = itemView.findViewById(R.id.tvTime);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            relativeLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() can be NO_POSITION (-1) while the row is being removed or
            // re-laid out; the listener receives it unchanged.
            itemListener.recyclerViewListClicked(v, this.getAdapterPosition());
        }

        public void bind(ViewHolder holder) {
            int position = holder.getAdapterPosition();
            Obj_Notification_Voucher_Item item = listdata.get(position);
            Date date=DateTimeUtil.convertStringZTToDate(item.created_at);
            if (date!=null){
                // getTime() is in milliseconds, so dividing by 1000 passes seconds, e.g.
                // 1,700,000,000,000 ms becomes 1,700,000,000.
                textTime.setText(DateTimeUtil.showEstimateTime(date.getTime()/1000));
            }
            // Only isRead == 1 counts as read; any other value gets the unread background.
            if (item.isRead==1){
                relativeLayout.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.white));
            }else {
                relativeLayout.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.un_read_noti));
            }
            // The trailing space is counted in the span length used below.
            String title = item.title+" ";
            // The type chooses the icon and the message template. Values other than 1–5 leave the
            // image and text as they were last bound on this recycled row.
            switch (item.type) {
                case 1:
                    Glide.with(AeonApplication.getContext()).load(R.drawable.ic_warning_notice_voucher)
                            .apply(new RequestOptions().placeholder(R.drawable.images_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(imageView);
                     String expDate = DateTimeUtil.getDDMMYYYDate(DateTimeUtil.convertStringToDate(item.expired_at));
                    String content = AeonApplication.getContext().getResources().getString(R.string.content_voucher_notification_expired,title,expDate);
                    try {
                        Spannable spannable = new SpannableStringBuilder(content);
                        // The span starts at character 10 and covers the title plus its trailing
                        // space. This assumes the resource text puts the title at index 10: title
                        // "Gift" becomes "Gift ", so the span is 10..15. If the text is shorter,
                        // setSpan throws IndexOutOfBoundsException, the catch below swallows it,
                        // and textView keeps its earlier text.
                        spannable.setSpan(new CustomTypefaceSpan("", type), 10, title.length()+10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        // A non-empty manContent replaces the built spannable with server HTML.
                        // The spannable is still built first, so a span failure skips the HTML as
                        // well.
                        if (TextUtils.isEmpty(item.manContent)) {
                            textView.setText(spannable);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            textView.setText(Html.fromHtml(item.manContent, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            textView.setText(Html.fromHtml(item.manContent));
                        }
                        // getDimension already returns pixels, so the PX unit applies the value
                        // without scaling it again.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));
                    } catch (Exception e) {

                    }
                    break;
                case 2:
                    Glide.with(AeonApplication.getContext()).load(R.drawable.ic_notice_voucher)
                            .apply(new RequestOptions().placeholder(R.drawable.images_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(imageView);
                    content = AeonApplication.getContext().getResources().getString(R.string.content_voucher_notification,title);
                    try {
                        Spannable spannable = new SpannableStringBuilder(content);
                        spannable.setSpan(new CustomTypefaceSpan("",type), 10, title.length()+10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        if (TextUtils.isEmpty(item.manContent)) {
                            textView.setText(spannable);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            textView.setText(Html.fromHtml(item.manContent, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            textView.setText(Html.fromHtml(item.manContent));
                        }
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));
                    } catch (Exception e) {
                    }
                    break;
                case 3:
                    Glide.with(AeonApplication.getContext()).load(R.drawable.ic_tick_use_voucher_success)
                            .apply(new RequestOptions().placeholder(R.drawable.images_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(imageView);
                    String content_voucher_not = AeonApplication.getContext().getResources().getString(R.string.content_voucher_notification_used)+" "+ title;
                    try {
                        Spannable spannable = new SpannableStringBuilder(content_voucher_not);
                        // The span runs from the end of the prefix resource to the end of the
                        // text, so it covers the joining space and the title. For example, a
                        // 20-character prefix with title "Gift " gives a 26-character text and a
                        // span of 20..26.
                        spannable.setSpan(new CustomTypefaceSpan("", type), AeonApplication.getContext().getResources().getString(R.string.content_voucher_notification_used).length(), content_voucher_not.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        if (TextUtils.isEmpty(item.manContent)) {
                            textView.setText(spannable);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            textView.setText(Html.fromHtml(item.manContent, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            textView.setText(Html.fromHtml(item.manContent));
                        }
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));
                    } catch (Exception e) {
                    }
                    break;
                // Types 4 and 5 render the same way.
                case 4:
                    Glide.with(AeonApplication.getContext()).load(R.drawable.ic_notice_voucher)
                            .apply(new RequestOptions().placeholder(R.drawable.images_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(imageView);
                    String content_s = AeonApplication.getContext().getResources().getString(R.string.given_a_voucher)+" "+title;
                    try {
                        Spannable spannable = new SpannableStringBuilder(content_s);
                        spannable.setSpan(new CustomTypefaceSpan("", type), AeonApplication.getContext().getResources().getString(R.string.given_a_voucher).length(), content_s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        if (TextUtils.isEmpty(item.manContent)) {
                            textView.setText(spannable);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            textView.setText(Html.fromHtml(item.manContent, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            textView.setText(Html.fromHtml(item.manContent));
                        }
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));
                    } catch (Exception e) {
                    }
                    break;
                case 5:
                    Glide.with(AeonApplication.getContext()).load(R.drawable.ic_notice_voucher)
                            .apply(new RequestOptions().placeholder(R.drawable.images_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(imageView);
                    String content_s_5 = AeonApplication.getContext().getResources().getString(R.string.given_a_voucher)+" "+ title;
                    try {
                        Spannable spannable = new SpannableStringBuilder(content_s_5);
                        spannable.setSpan(new CustomTypefaceSpan("", type), AeonApplication.getContext().getResources().getString(R.string.given_a_voucher).length(), content_s_5.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        if (TextUtils.isEmpty(item.manContent)) {
                            textView.setText(spannable);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            textView.setText(Html.fromHtml(item.manContent, Html.FROM_HTML_MODE_LEGACY));
                        } else {
                            textView.setText(Html.fromHtml(item.manContent));
                        }
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    /**
     * removeItem and restoreItem change the list passed to the constructor, which the adapter
     * keeps by reference. Positions must be in range for List.remove and List.add.
     */
    public void removeItem(int position) {
        listdata.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(Obj_Notification_Voucher_Item FavouriteStoresObj, int position) {
        listdata.add(position, FavouriteStoresObj);
        notifyItemInserted(position);
    }

    /**
     * A TypefaceSpan that applies a given Typeface. It is applied in both measure and draw so that
     * the text width matches what is drawn.
     */
    public class CustomTypefaceSpan extends TypefaceSpan {

        private final Typeface newType;

        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyCustomTypeFace(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint, newType);
        }

        private void applyCustomTypeFace(Paint paint, Typeface tf) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            // A paint without a typeface is treated as normal style (0).
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }

            // These are the style bits the current typeface has but tf lacks, and they are
            // simulated on the paint. For example, old BOLD_ITALIC (3) and new BOLD (1) give 3 &
            // ~1 = 2, which is ITALIC, so only the skew is applied.
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                // A -0.25 horizontal skew produces a slanted look for a typeface that has no
                // italic.
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }
    }
}
