/*
 * Binds a list of locker notification items into RecyclerView rows: each row shows a relative time
 * taken from the item's created_at, a background colour set by read state, an icon chosen by the
 * item's type string, and a message whose "title: " prefix is drawn in a semibold font.
 * onBindViewHolder stores the item on the holder and then calls bind, which reads the item back
 * from the holder. Row taps go through the holder's click handler to the listener given at
 * construction, along with the adapter position. removeItem and restoreItem edit the shared list
 * in place and notify the RecyclerView of the single change.
 */
package com.brivevex.app.aeon_haiphong.tabhome.notification.view;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.brivevex.app.aeon_haiphong.tabhome.notification.object.Obj_Notification_Elocker_Item;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.ui.AeonApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NotificationElockerAdapter extends RecyclerView.Adapter<NotificationElockerAdapter.ViewHolder>{

    /**
     * Held by reference, not copied, so removeItem and restoreItem change the caller's list
     * directly.
     */
    private List<Obj_Notification_Elocker_Item> listdata;
    public RecyclerViewClickListener itemListener;
    /**
     * Semibold font loaded once per adapter and shared by every row's title span.
     */
    Typeface type;

    public NotificationElockerAdapter(List<Obj_Notification_Elocker_Item> listdata, RecyclerViewClickListener recyclerViewClickListener) {
        this.listdata = listdata;
        this.itemListener = recyclerViewClickListener;
        type = ResourcesCompat.getFont(AeonApplication.getContext(), R.font.montserrat_semibold);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row's layout params are resolved.
        View listItem= layoutInflater.inflate(R.layout.notification_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // On a null list or an out-of-range position the row is left showing whatever it was last
        // bound to.
        if (listdata == null) {return;}
        if (position < 0 || position >= listdata.size()) {
            return;
        }
        final Obj_Notification_Elocker_Item myListData = listdata.get(position);
        // bind shows the item found here by the position argument.
        holder.boundItem = myListData;
        // The holder is passed to its own bind, so inside bind the argument and this are the same
        // object.
        holder.bind(holder);
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * position must be in 0..size-1 or List.remove throws IndexOutOfBoundsException; the list is
     * changed before the notify so the new count is already in place when RecyclerView asks for
     * it.
     */
    public void removeItem(int position) {
        listdata.remove(position);
        // notify the item removed by position
        notifyItemRemoved(position);
    }

    /**
     * position may range from 0 to size inclusive; with three items, restoring at 3 appends at the
     * end.
     */
    public void restoreItem(Obj_Notification_Elocker_Item favouriteStoresObj, int position) {
        listdata.add(position, favouriteStoresObj);
        // notify item added by position
        notifyItemInserted(position);
    }

    /**
     * TypefaceSpan that applies a given Typeface object instead of looking one up by family name;
     * the family string is only handed to the superclass.
     */
    public class CustomTypefaceSpan extends TypefaceSpan {

        private final Typeface newType;

        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Drawing and measuring both use the same font, so the measured width matches the
            // glyphs that are drawn.
            applyCustomTypeFace(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint, newType);
        }

        private void applyCustomTypeFace(Paint paint, Typeface tf) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }

            // fake holds the styles the paint had that tf lacks; old BOLD_ITALIC (3) with tf
            // NORMAL (0) gives 3, so bold and italic are both faked, while tf BOLD (1) gives 3 &
            // ~1 = 2, so only italic is faked.
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                // A negative skew slants the glyphs to imitate italic when the typeface has no
                // italic of its own.
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }
    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }

    /**
     * Inner, non-static class, so it reaches the adapter's itemListener and type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public CircleImageView imageView;
        public TextView textView;
        public TextView textTime;
        public RelativeLayout relativeLayout;
        /**
         * Set by onBindViewHolder right before bind; null until the first bind.
         */
        private Obj_Notification_Elocker_Item boundItem;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = (CircleImageView) itemView.findViewById(R.id.imageView);
            imageView.setBorderColor(AeonApplication.getContext().getResources().getColor(R.color.colorAccent));
            this.textView = (TextView) itemView.findViewById(R.id.textView);
            this.textTime = (TextView) itemView.findViewById(R.id.tvTime);
            this.relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            // Only the RelativeLayout receives taps, not the whole itemView.
            relativeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a removal is
            // pending, and the listener receives that value unchanged.
            itemListener.recyclerViewListClicked(v, getAdapterPosition());
        }

        public void bind(ViewHolder holder) {
            Obj_Notification_Elocker_Item myListData = holder.boundItem;
            // created_at must hold a decimal long; otherwise Long.parseLong throws
            // NumberFormatException.
            long longTimeDate = Long.parseLong(myListData.created_at);
            this.textTime.setText(DateTimeUtil.showEstimateTime(longTimeDate));
            // Only isRead == 1 counts as read; any other value gets the unread colour. Both
            // branches set the colour so a recycled row never keeps the previous item's
            // background.
            if (myListData.isRead == 1) {
                this.relativeLayout.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.white));
            } else {
                this.relativeLayout.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.un_read_noti));
            }

            // A null type makes the String switch throw NullPointerException; for any type not
            // listed, the image view is not touched and keeps whatever it last showed.
            switch (myListData.type) {
                case "BOX_BOOKING_END_TIME_30_MIN" :
                case "BOX_BOOKING_REMIND_TIME_15_MIN" :
                    // Loads through the application context, so the request is not tied to an
                    // activity's lifecycle; the placeholder is shown until the drawable arrives.
                    Glide.with(AeonApplication.getContext()).load(R.drawable.elocker_time_running_out)
                            .apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
                    break;

                case "BOX_BOOKING_DELIVERED":
                    Glide.with(AeonApplication.getContext()).load(R.drawable.elocker_successful_receipt)
                            .apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
                    break;

                case "BOX_BOOKING_AT_HUB_FOR_COLLECTION":
                    Glide.with(AeonApplication.getContext()).load(R.drawable.elocker_successful_depositary)
                            .apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
                    break;

                case "BOX_BOOKING_SUBMITTED":
                    Glide.with(AeonApplication.getContext()).load(R.drawable.elocker_booking_completed)
                            .apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
                    break;

                case "BOX_BOOKING_DELIVERY_FAIL":
                    Glide.with(AeonApplication.getContext()).load(R.drawable.elocker_pickup_time_run_out)
                            .apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
                    break;

                case "BOX_BOOKING_NOT_USED":
                    Glide.with(AeonApplication.getContext()).load(R.drawable.elocker_cabinet_is_clean)
                            .apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
                    break;

                default:break;
            }

            // Title "Locker" with content "Ready" gives "Locker: Ready", and the span covers 0..8,
            // the length of "Locker: ".
            String mTitle = myListData.title + ": ";
            String content = mTitle + myListData.content;
            SpannableStringBuilder boldBuilder = new SpannableStringBuilder(content);

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the semibold
            // span.
            boldBuilder.setSpan(new CustomTypefaceSpan("", type), 0, mTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.textView.setText(boldBuilder);
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));
        }
    }
}
