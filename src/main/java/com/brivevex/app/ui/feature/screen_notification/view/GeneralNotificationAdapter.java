/*
 * Shows notification records in a RecyclerView list. onCreateViewHolder inflates one row layout
 * per holder, onBindViewHolder fills that row from the item at its position, and each holder
 * forwards taps on its row container to the listener field. The caller assigns the public items
 * and listener fields; the adapter reads them on each bind, count and click but never changes
 * them. A nested TypefaceSpan subclass applies a typeface to a text paint, faking bold or italic
 * where the new typeface lacks a style the paint already had.
 */
package com.brivevex.app.ui.feature.screen_notification.view;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.screen_notification.object.general.Obj_NotificationGeneralDataItem;
import com.brivevex.app.ui.feature.screen_notification.object.general.Obj_NotificationGeneralItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GeneralNotificationAdapter extends RecyclerView.Adapter<GeneralNotificationAdapter.ViewHolder> {

    /**
     * Read directly on every bind and count, and nothing here calls a notify method, so a caller
     * that replaces or edits the list must notify the adapter itself.
     */
    public List<Obj_NotificationGeneralItem> items;
    public Noti_GeneralFragment listener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem = layoutInflater.inflate(R.layout.notification_item_general, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips binding for a null list or an out-of-range position instead of throwing.
        if (items != null && position >= 0 && position < items.size()) {
            final Obj_NotificationGeneralItem item = items.get(position);

            Obj_NotificationGeneralItem data = item;
            // Only an isRead of exactly 1 counts as read and gets a white row; any other value,
            // including 0, gets the unread highlight color.
            if (data.isRead == 1) {
                holder.container.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.white));
            } else {
                holder.container.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.un_read_noti));
            }
            if (data.listItem != null && !data.listItem.isEmpty()) {
                // Only the first data entry supplies the title and summary; any further entries in
                // listItem are not shown.
                Obj_NotificationGeneralDataItem item1 = data.listItem.get(0);
                String title = item1.title;
                holder.titleText.setText(title);
                holder.summaryText.setText(item1.shortContent);

                // The timestamp is only set when listItem has an entry, because it sits inside the
                // same check as the title and summary.
                java.util.Date timeUtc = DateTimeUtil.parseUtcDate(data.created_at, "");
                String timeSendStr = DateTimeUtil.formatUtc(timeUtc, "yyyy-MM-dd HH:mm");
                holder.timeText.setText(timeSendStr);
            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView titleText;
        public final TextView summaryText;
        public final TextView timeText;
        public final RelativeLayout container;


        public ViewHolder(View itemView) {
            super(itemView);

            CircleImageView avatar = itemView.findViewById(R.id.imageView);
            // Set once when the holder is created rather than on each bind, since every row uses
            // the same border color.
            avatar.setBorderColor(AeonApplication.getContext().getResources().getColor(R.color.colorAccent));

            titleText = itemView.findViewById(R.id.textTitle);

            summaryText = itemView.findViewById(R.id.tvSummary);
            timeText = itemView.findViewById(R.id.tvTime);

            container = itemView.findViewById(R.id.relativeLayout);

            // Only the row container is wired for taps, with the holder itself acting as the click
            // listener.
            container.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            // The current adapter position can be RecyclerView.NO_POSITION (-1) while a row is
            // being removed, so the receiving listener must check it before indexing the list.
            GeneralNotificationAdapter.this.listener.recyclerViewListClicked(v, this.getAdapterPosition());
        }


    }

    public class CustomTypefaceSpan extends TypefaceSpan {
        // Not set by any constructor
        private Typeface newType;

        protected CustomTypefaceSpan() {
            // Passes no font family to TypefaceSpan; the look comes from newType through
            // verifyTypeface instead.
            super((String) null);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            verifyTypeface(ds);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            verifyTypeface(paint);
        }

        /**
         * Returns without touching the paint while newType is null. Otherwise, the styles the
         * paint had and the new typeface lacks are faked: for example, old BOLD_ITALIC (3) & ~BOLD
         * (1) gives 2 (ITALIC), so only the -0.25 skew is added.
         */
        private void verifyTypeface(TextPaint paint) {
            if (newType == null) {
                return;
            }
            Typeface oldType = paint.getTypeface();
            int oldStyle = (oldType != null) ? oldType.getStyle() : Typeface.NORMAL;
            int fakeStyle = oldStyle & ~newType.getStyle();

            if ((fakeStyle & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fakeStyle & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(newType);
        }
    }


    /**
     * The interface Recycler view click listener.
     */
    public interface RecyclerViewClickListener {
        /**
         * Recycler view list clicked.
         */
        void recyclerViewListClicked(View v, int position);
    }

}
