/*
 * Displays one event as a card with its date, title, location, image, a countdown and either a
 * status tag or a register button. init inflates a full-width or regular layout according to the
 * isFullWidth attribute and finds the child views. bind fills them from an Event and chooses
 * between tag and button from its registration state. The countdown is driven separately through
 * setCountDownDate and setCountDownVisible.
 */
package com.brivevex.app.ui.feature.lifeStype.event.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.bumptech.glide.Glide;

public class EventView extends FrameLayout {

  public AppCompatTextView date;
  public AppCompatTextView description;
  public ImageView avatar;
  public AppCompatTextView tag;
  public CountDownView countDown;
  public AppCompatTextView location;

  public AppCompatTextView register;

  /**
   * The TypedArray is recycled right after its one boolean is read, before inflation.
   */
  public final void init(Context context, @Nullable AttributeSet attributeSet) {
    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.EventView);
    boolean isFullWidth = obtainStyledAttributes.getBoolean(R.styleable.EventView_isFullWidth, false);
    obtainStyledAttributes.recycle();
    inflate(context, isFullWidth ? R.layout.item_new_event_life_style : R.layout.item_event_life_style, this);
    this.date = findViewById(R.id.tv_date);
    this.description = findViewById(R.id.tv_description);
    this.avatar = findViewById(R.id.iv_avatar);
    this.tag = findViewById(R.id.tv_tag);
    this.countDown = findViewById(R.id.cdv_container);
    this.register = findViewById(R.id.tv_register);
    this.location = findViewById(R.id.tv_location);
  }

  public final void bind(Event event) {
    this.date.setText(event.getOnGoingEventTime());
    this.description.setText(event.getTitle());
    this.location.setText(event.getLocation());
    Glide.with(this).load(event.getImage()).into(this.avatar);
    // No registration information gives NOT_REGISTER. With registration, a check-in time gives
    // CHECKED even after the end; otherwise a past finish time gives EXPIRED and a future one
    // REGISTERED.
    EventState eventState = event.getRegistrationInformation() != null ? event.getRegistrationInformation().getCheckedInAt() != null ? EventState.CHECKED : event.getFinishAtLongTime() < System.currentTimeMillis() ? EventState.EXPIRED : EventState.REGISTERED : EventState.NOT_REGISTER;
    // Ordinals follow declaration order: 0 NOT_REGISTER, 1 REGISTERED, 2 CHECKED, 3 EXPIRED.
    int ordinal = eventState.ordinal();
    // Register button keeps its space but is hidden once the event has finished.
    int visibility = View.INVISIBLE;
    if (ordinal != 0) {
      if (ordinal == 1) {
        // Each tag branch sets the tint, text colour and text, so a card bound again with another
        // state keeps none of the old styling.
        this.tag.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.color_event_item_tag_pink));
        this.tag.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_main_life_style));
        this.tag.setText(R.string.event_tag_registered);
        // The tag replaces the register button.
        this.tag.setVisibility(View.VISIBLE);
        this.register.setVisibility(View.GONE);
      } else if (ordinal == 2) {
        this.tag.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.event_tag_checked_in));
        this.tag.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.white));
        this.tag.setText(R.string.event_tag_checked_in);
        this.tag.setVisibility(View.VISIBLE);
        this.register.setVisibility(View.GONE);
      } else if (ordinal != 3) {
        this.tag.setVisibility(View.GONE);
        this.register.setVisibility(View.GONE);
      } else {
        this.tag.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.grey_828282));
        this.tag.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.white));
        this.tag.setText(R.string.event_tag_expired);
        this.tag.setVisibility(View.VISIBLE);
        this.register.setVisibility(View.GONE);
      }
    } else {
      AppCompatTextView appCompatTextView = this.register;
      // For an unregistered event the button shows only while the finish time, in milliseconds
      // like currentTimeMillis, is still ahead; an event ending at 1000 checked at 1500 leaves it
      // INVISIBLE.
      if (System.currentTimeMillis() < event.getFinishAtLongTime()) {
        visibility = View.VISIBLE;
      }
      appCompatTextView.setVisibility(visibility);
      this.tag.setVisibility(View.GONE);
    }
  }

  public void setCountDownDate(long seconds) {
    this.countDown.setCountDownDate(seconds);
  }

  public final void setCountDownVisible(boolean visible) {
    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden countdown frees its space.
    this.countDown.setVisibility(visible ? 0 : 8);
  }

  /**
   * Every constructor calls init, so the child view fields are set before any bind call.
   */
  public EventView(Context context) {
    super(context);
    init(context, null);
  }

  public EventView(Context context, @Nullable AttributeSet attributeSet) {
    super(context, attributeSet);
    init(context, attributeSet);
  }

  public EventView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    init(context, attributeSet);
  }
}
