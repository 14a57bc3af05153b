/*
 * Binds notification items to rows showing a relative time, a thumbnail, a read or unread
 * background and a styled title. The constructor takes the click listener, which must also be a
 * BaseFragment since it is cast to one. Each row's click is forwarded back to it with the row's
 * adapter position. News, event and game items get a category prefix followed by the title in the
 * semibold font loaded once at construction; other items get a bold store name before the title.
 */
package com.brivevex.app.ui.feature.screen_notification.view;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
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
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.screen_notification.object.Obj_Notification_Item;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;


public class NotificationAdapter extends RecyclerView.Adapter {
    public final List items;
    public final BaseFragment clickListener;
    public final Typeface typeface;

    /**
     * Span that applies a given Typeface to its text range, covering both drawing and measuring so
     * the line width matches the drawn glyphs.
     */
    public static class CustomTypefaceSpan extends TypefaceSpan {
        public final Typeface typeface;

        public CustomTypefaceSpan(Typeface typeface) {
            super("");
            this.typeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyTypeface(ds, typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, typeface);
        }

        /**
         * Fakes any style the paint's current typeface has but the new one lacks. For example, a
         * bold-italic current typeface (style 3) with a plain new one (style 0) gives newStyle 3,
         * so fake bold and a -0.25 skew are both applied. tf must be non-null because its style is
         * read.
         */
        public static void applyTypeface(TextPaint paint, Typeface tf) {
            Typeface oldTf = paint.getTypeface();
            int oldStyle = oldTf == null ? 0 : oldTf.getStyle();
            int newStyle = oldStyle & ~tf.getStyle();
            if ((newStyle & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((newStyle & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }
            paint.setTypeface(tf);
        }
    }

    public NotificationAdapter(List<Obj_Notification_Item> items, RecyclerViewClickListener clickListener) {
        this.items = items;
        this.clickListener = (BaseFragment) clickListener;
        // Loaded once per adapter and shared by every row's title span.
        this.typeface = ResourcesCompat.getFont(AeonApplication.getContext(), R.font.montserrat_semibold);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder1, int position) {
        ViewHolder viewHolder = (ViewHolder) viewHolder1;
        // Rows outside the list, or a null list, are left as they were bound before.
        if (items != null && position >= 0 && position < items.size()) {
            Obj_Notification_Item result = (Obj_Notification_Item) items.get(position);
            Obj_Notification_Item item = (Obj_Notification_Item) items.get(position);
            // push_time must be a decimal string; a non-numeric value throws NumberFormatException
            // during binding.
            final long time = Long.parseLong(item.push_time);


            viewHolder.timeText.setText(DateTimeUtil.formatTimeAgo(time));
            Glide.with(AeonApplication.getContext())
                    .load(item.thumb_url)
                    .apply(new RequestOptions().placeholder(R.drawable.images_placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(viewHolder.thumbnail);

            //update backgound for each item
            if (item.isRead == 1) {
                viewHolder.container.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.white));
            } else {
                viewHolder.container.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.un_read_noti));

            }

            if ("news".equals(item.type) || "event".equals(item.type) || "game".equals(item.type)) {
                String type = "";
                String space = "/ ";
                switch (item.type) {
                    case "news":
                        type = AeonApplication.getContext().getString(R.string.type_new) + space;
                        break;
                    case "event":
                        type = AeonApplication.getContext().getString(R.string.type_event) + space;
                        break;
                    case "game":
                        type = AeonApplication.getContext().getString(R.string.type_game) + space;
                        break;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(type);
                sb.append(item.title);
                String style = sb.toString();
                SpannableStringBuilder builder = new SpannableStringBuilder(style);

                CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typeface);
                // The span starts after the prefix, so only the title takes the semibold font; if
                // the prefix is 6 characters and the title 4, the span covers 6 to 10.
                // SPAN_EXCLUSIVE_INCLUSIVE makes the span grow to cover text later inserted at its
                // end.
                builder.setSpan(typefaceSpan, type.length(), style.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                viewHolder.titleText.setText(builder);
                viewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));

            } else {
                // Other types bold the store name through HTML and use a slightly larger text size
                // (12ssp against 11ssp).
                viewHolder.titleText.setText(Html.fromHtml("<b>" + item.store_name + "</b> " + item.title));
                viewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._12ssp));
            }

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView timeText;
        public final CircleImageView thumbnail;
        public final TextView titleText;
        public final RelativeLayout container;

        public ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imageView);
            thumbnail.setBorderColor(AeonApplication.getContext().getResources().getColor(R.color.colorAccent));
            titleText = view.findViewById(R.id.textView);
            timeText = view.findViewById(R.id.tvTime);
            container = view.findViewById(R.id.relativeLayout);
            container.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            ((RecyclerViewClickListener) clickListener).recyclerViewListClicked(view, this.getAdapterPosition());
        }

    }
}
