/*
 * Binds game notifications from the list shared with Noti_Game_Fragment into rows. Each row shows
 * a relative time built from created_at, a background that marks read or unread, a fixed game
 * icon, and the title and body with the title in a semibold font. Row clicks are passed back to
 * the fragment with the row's adapter position. The nested span applies that font and fakes bold
 * or italic styling the font itself lacks.
 */
package com.brivevex.app.ui.feature.treegame.view;

import android.graphics.Typeface;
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

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.treegame.objects.Obj_Notification_Game_Item;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;


public class NotificationGameAdapter extends RecyclerView.Adapter {

    /**
     * The fragment's own list, not a copy; changes show after the fragment calls
     * notifyDataSetChanged.
     */
    public final List items;
    public final Noti_Game_Fragment clickListener;
    public final Typeface typeface;

    public NotificationGameAdapter(List items, Noti_Game_Fragment clickListener) {
        this.items = items;
        this.clickListener = clickListener;
        // The font is loaded once here and reused for every bound row.
        this.typeface = ResourcesCompat.getFont(AeonApplication.getContext(), R.font.montserrat_semibold);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // An out-of-range position returns early, leaving the holder with whatever it last showed.
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }

        Obj_Notification_Game_Item item = (Obj_Notification_Game_Item) items.get(position);

        Obj_Notification_Game_Item dataItem = item;
        // created_at must be a decimal epoch string; otherwise parseLong throws
        // NumberFormatException, which is not caught here.
        long timestamp = Long.parseLong(dataItem.created_at);
        viewHolder.timeView.setText(DateTimeUtil.formatTimeAgo(timestamp));

        if (dataItem.isRead == 1) {
            // Each bind sets the background explicitly, so recycled holders never keep the
            // previous row's read state.
            viewHolder.container.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.white));
        } else {
            viewHolder.container.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.un_read_noti));
        }

        Glide.with(AeonApplication.getContext()).load(R.drawable.game_icon)
                .apply(new RequestOptions().placeholder(R.drawable.images_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(viewHolder.imageView);
        String title = dataItem.title + ": ";
        String body = title + dataItem.body;
        SpannableStringBuilder spannable = new SpannableStringBuilder(body);
        // The span covers the title plus ": ", so for title "Win" and body "Go" the text "Win: Go"
        // is styled over characters 0 to 5; EXCLUSIVE_INCLUSIVE also extends it to text inserted
        // at its end.
        spannable.setSpan(new CustomTypefaceSpan(typeface), 0, title.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolder.titleView.setText(spannable);
        // Pixels match getDimension's pixel result.
        viewHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView titleView;
        public final CircleImageView imageView;
        public final TextView timeView;

        public final RelativeLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (CircleImageView) itemView.findViewById(R.id.imageView);
            imageView.setBorderColor(AeonApplication.getContext().getResources().getColor(R.color.colorAccent));
            titleView = (TextView) itemView.findViewById(R.id.textView);
            timeView = (TextView) itemView.findViewById(R.id.tvTime);
            container = itemView.findViewById(R.id.relativeLayout);
            // The listener is set once per holder, and the position is read at click time, so it
            // follows later moves in the list.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            clickListener.recyclerViewListClicked(v, this.getAdapterPosition());
        }
    }

    public interface RecyclerViewClickListener {

        void recyclerViewListClicked(View v, int position);
    }

    public class CustomTypefaceSpan extends TypefaceSpan {

        public final Typeface typeface;

        public CustomTypefaceSpan(Typeface typeface) {
            // TypefaceSpan needs a family name, but that name is never used because both update
            // methods apply the given Typeface directly.
            super("");
            this.typeface = typeface;
        }

        public static void applyTypeface(TextPaint paint, Typeface tf) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }

            // The bits are the styles the paint asked for that the new font lacks; for example, an
            // old style BOLD_ITALIC (3) with a BOLD (1) font leaves 2, so only italic is faked.
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                // A negative skew slants glyphs to the right to imitate italic.
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyTypeface(ds, typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, typeface);
        }
    }
}
