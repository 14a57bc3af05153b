/*
 * Shows one challenge as an event-style card: title, image, type, time text and a coloured state
 * tag. bindChallenge works out whether the challenge is upcoming, running, joined or expired from
 * the device clock and the registration flag. It then styles the tag and shows the register button
 * only when joining is still possible. The width is fixed against the screen in onMeasure.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.home;

import com.brivevex.app.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.brivevex.app.common.utils.Constants;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.network.lifeStyle.model.Challenge;
import com.brivevex.app.ui.feature.lifeStype.event.custom_views.EventView;
import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.Date;

public class ChallengeView extends EventView {
    public ImageView clockIcon;
    public ImageView locationIcon;
    /**
     * Read from the isFullWidth attribute only in the constructor that takes an AttributeSet. The
     * other constructors leave it false.
     */
    public boolean fullWidth;

    public ChallengeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ChallengeView(Context context) {
        super(context);
        initViews();
    }

    public ChallengeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EventView);
        fullWidth = a.getBoolean(R.styleable.EventView_isFullWidth, false);
        // The TypedArray is recycled once the flag is read, since it must not be used after that.
        a.recycle();
        initViews();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is forced to the screen width, or the screen width divided by 2.2 and
        // truncated. On a 1080 px screen this gives 1080 or 490 px, and the height spec passes
        // through unchanged.
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        ChallengeView.super.onMeasure(MeasureSpec.makeMeasureSpec((int) (width / (fullWidth ? 1.0 : 2.2)), MeasureSpec.EXACTLY),
                heightMeasureSpec);
    }

    public final void initViews() {
        clockIcon = findViewById(R.id.clock);
        locationIcon = findViewById(R.id.iv_location);
    }

    public final void bindChallenge(final Challenge challenge) {
        description.setText(challenge.getTitle());
        Glide.with(this).load(challenge.getImage_challenge()).into(avatar);
        // The two icon fields get swapped roles here: clockIcon shows the target icon and
        // locationIcon shows the clock next to the time text.
        clockIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_challenge_target));
        locationIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_clock_gray));
        location.setText(challenge.getOnGoingEventTime());
        // A type of 1 is labelled as a personal challenge, and any other value as a group
        // challenge.
        date.setText(getContext().getString(challenge.getType() == 1 ? R.string.challenge_type_person : R.string.challenge_type_group));

        Constants.ChallengeState challengeState;
        Date endDate = DateTimeUtil.parseDateTime(challenge.getFinishAt());
        Date startDate = DateTimeUtil.parseDateTime(challenge.getStartAt());
        Date currentDate = Calendar.getInstance().getTime();
        // Expiry is tested before the start, unlike the detail handler. The results are the same
        // when the start is before the finish, and strict comparisons count the exact boundary
        // instants as running.
        if (currentDate.after(endDate)) {
            challengeState = Constants.ChallengeState.EXPIRED;
        } else if (currentDate.before(startDate)) {
            challengeState = Constants.ChallengeState.UPCOMING;
        } else {
            if (!challenge.isRegisterd()) {
                challengeState = Constants.ChallengeState.HAPPENING;
            } else {
                challengeState = Constants.ChallengeState.PARTICIPATING;
            }
        }
        switch (challengeState) {
            case UPCOMING:
                tag.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.event_tag_checked_in));
                tag.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.white));
                tag.setText(R.string.challenge_tag_upcoming);
                tag.setVisibility(VISIBLE);
                break;
            case HAPPENING:
            case PARTICIPATING:
                tag.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.color_event_item_tag_pink));
                tag.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_main_life_style));
                // HAPPENING and PARTICIPATING share colours and differ only in the tag text.
                tag.setText(challengeState == Constants.ChallengeState.HAPPENING ? R.string.challenge_tag_happening : R.string.challenge_tag_participating);
                tag.setVisibility(VISIBLE);
                break;
            case EXPIRED:
                tag.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.grey_target_progress));
                tag.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.white));
                tag.setText(R.string.challenge_tag_expired);
                tag.setVisibility(VISIBLE);
                break;
            default:
                tag.setVisibility(GONE);
                register.setVisibility(GONE);
                break;
        }
        // After the switch, the register button is shown only for unregistered users on a
        // challenge that is not expired. This line and the next override any visibility set inside
        // the switch.
        register.setVisibility((challenge.isRegisterd() || challengeState == Constants.ChallengeState.EXPIRED)
                ? GONE : VISIBLE);
        tag.setVisibility(VISIBLE);
    }

    @Override
    public void setCountDownDate(final long countDownDate) {
        // Only delegates to EventView, so the countdown display is whatever the base view does.
        super.setCountDownDate(countDownDate);
    }
}
