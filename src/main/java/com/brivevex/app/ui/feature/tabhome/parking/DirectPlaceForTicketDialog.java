/*
 * A full-width dialog shows a message built from two string resources, a ticket id and a device
 * location, with the location styled for emphasis. The constructor inflates the layout and wires
 * the two clickable views. showTicketInfo fills the message text, and the public listener is told
 * about clicks on the image view.
 */
package com.brivevex.app.ui.feature.tabhome.parking;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.view.Window;

import com.brivevex.app.R;
import com.brivevex.app.databinding.DirectPlaceForTicketLayoutBinding;

public class DirectPlaceForTicketDialog extends Dialog {
    public final DirectPlaceForTicketLayoutBinding binding;
    public DirectPlaceForTicketListener listener;

    public DirectPlaceForTicketDialog(Context context) {
        super(context);
        binding = DirectPlaceForTicketLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Clearing the window background and forcing MATCH_PARENT width leave the layout's own
            // background to define how the dialog looks across the screen width.
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The listener is read at click time, so it can be set after construction; it runs before
        // dismiss.
        binding.imageView.setOnClickListener(v -> {
            if (listener != null) listener.onClick();
            dismiss();
        });
        binding.textView.setOnClickListener(v -> dismiss());
    }

    public final void showTicketInfo(String ticketId, String deviceLocation) {
        String text1 = getContext().getString(R.string.your_parking_ticket);
        String text2 = getContext().getString(R.string.your_devices_locate_at);
        String stringFull = text1 + " " + ticketId + ".\n" + text2 + " " + deviceLocation;
        SpannableString spannableString = new SpannableString(stringFull);
        // Highlight the device location at the end of the message
        spannableString.setSpan(
                new StyleSpan(Typeface.BOLD),
                stringFull.length() - deviceLocation.length(),
                stringFull.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ForegroundColorSpan(getContext().getResources().getColor(R.color.button_border_color)),
                stringFull.length() - deviceLocation.length(),
                stringFull.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.textView2.setText(spannableString);
    }

    public interface DirectPlaceForTicketListener {
        void onClick();
    }
}
