package com.brivevex.app.ui.feature.screen_notification.view;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.screen_notification.object.ecom.Obj_Notification_Ecom_Item;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;


import java.util.List;

/**
 * Lists e-commerce notifications in notification_item rows. items holds Obj_Notification_Ecom_Item
 * entries, and typeface styles each row's title prefix.
 */
public class NotificationEcomAdapter extends RecyclerView.Adapter{
    public List items;
    public Noti_EcomFragment listener;
    public Typeface typeface;

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }

  /**
   * The holder is an inner class, not static, so clicks can reach the adapter's listener field.
   */
  public   class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final CircleImageView imageView;
        public final TextView contentText;
        public final TextView timeText;
      public final RelativeLayout itemLayout;


        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            imageView.setBorderColor(AeonApplication.getContext().getResources().getColor(R.color.colorAccent));
            contentText = view.findViewById(R.id.textView);
            timeText = view.findViewById(R.id.tvTime);
          itemLayout = view.findViewById(R.id.relativeLayout);
            // Only the row layout takes clicks, and listener must be set before the first tap.
            itemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
          // Reports the holder's current adapter position, which follows inserts and removals made
          // after binding.
          listener.recyclerViewListClicked(v, this.getAdapterPosition());
        }

    }


    @Override
    public final @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationEcomAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // With a null list or an out-of-range position, the holder's views keep whatever they
        // showed before.
        if (items != null && position >= 0 && position < items.size()) {
            Obj_Notification_Ecom_Item item = (Obj_Notification_Ecom_Item) items.get(position);

            Obj_Notification_Ecom_Item data = item;
            if(data.created_at!=null) {
               viewHolder.timeText.setText(data.created_at);
            }else {
                viewHolder.timeText.setText("2024-04-27 8:00");
            }
           // Both branches set a colour because holders are reused, so a read row must overwrite
           // an earlier unread tint.
           if(data.isRead){
               viewHolder.itemLayout.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.white));
           }else{
               viewHolder.itemLayout.setBackgroundColor(AeonApplication.getContext().getResources().getColor(R.color.un_read_noti));
           }
            Glide.with(AeonApplication.getContext()).load(R.drawable.icons_ecom_noti_item).apply(new RequestOptions().placeholder(R.drawable.images_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(viewHolder.imageView);
            String s1=data.title+": ";
            String s2=s1+data.content;
            Typeface fontMediumBold =typeface;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s2);
            // Only the title and ": " get the typeface, and the content keeps the default. For
            // example, title "Sale" gives s1 "Sale: ", so chars 0 to 5 are styled. typeface must
            // be set, or drawing throws.
            spannableStringBuilder.setSpan(new CustomTypefaceSpan(fontMediumBold), 0,s1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            viewHolder.contentText.setText( spannableStringBuilder);
            // getDimension already returns scaled pixels, so the unit is PX. Passing SP would
            // scale the size a second time.
            viewHolder.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AeonApplication.getContext().getResources().getDimension(R.dimen._11ssp));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }


    /**
     * Applies a Typeface object directly rather than a family name.
     */
    public static class CustomTypefaceSpan extends TypefaceSpan {
        public final Typeface typeface;

        public CustomTypefaceSpan(Typeface typeface) {
            super("");
            this.typeface = typeface;
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            applyTypeface(ds, typeface);
        }

        /**
         * Measuring and drawing must use the same typeface, or the measured line width won't match
         * the drawn text.
         */
        @Override
        public final void updateMeasureState(TextPaint paint) {
            applyTypeface(paint, typeface);
        }

        // Fakes bold/italic that the paint's current typeface has but the new one lacks
        public static void applyTypeface(TextPaint paint, Typeface tf) {
            int oldStyle;
            Typeface old = paint.getTypeface();
            if (old == null) {
                oldStyle = 0;
            } else {
                oldStyle = old.getStyle();
            }

            // This is a bitmask of styles the old typeface had that tf lacks. Old BOLD_ITALIC with
            // tf NORMAL fakes both. Old BOLD with tf BOLD gives 0, so nothing is faked.
            int fake = oldStyle & ~tf.getStyle();

            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }
    }

}
