/*
 * Abstract binding for the home challenge header layout. It takes an image slider, two indicators
 * and two titles, and exposes each of the four non-slider views under a second field name, so nine
 * fields hold five objects. The inflate overloads end in inflateInternal with
 * R.layout.item_header_home_challenge, and bind wraps an already inflated view of that layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

public abstract class ItemHeaderHomeChallengeBinding extends ViewDataBinding {

    public final View indicatorLifeStyleChallenges;

    /**
     * Same object as indicatorLifeStyleChallenges.
     */
    public final View lifeStyleIndicator;
    public final View indicatorMyChallenges;
    /**
     * Same object as indicatorMyChallenges.
     */
    public final View myIndicator;
    public final SliderView imageSlider;
    public final TextView tvLifeStyleChallenges;
    /**
     * Same object as tvLifeStyleChallenges, so text set through either field shows in both.
     */
    public final TextView lifeStyleTitle;
    public final TextView tvMyChallenges;
    /**
     * Same object as tvMyChallenges.
     */
    public final TextView myChallengesTitle;
    /**
     * Parameters run slider, two indicators, two titles. Both indicator parameters are plain Views
     * and both title parameters are TextViews, so swapping either pair still compiles.
     */
    public ItemHeaderHomeChallengeBinding(DataBindingComponent bindingComponent, View root, SliderView imageSlider, View indicatorLifeStyleChallenges, View indicatorMyChallenges, TextView tvLifeStyleChallenges, TextView tvMyChallenges) {
        super(bindingComponent, root, 0);
        this.indicatorLifeStyleChallenges = indicatorLifeStyleChallenges;
        this.lifeStyleIndicator = indicatorLifeStyleChallenges;
        this.indicatorMyChallenges = indicatorMyChallenges;
        this.myIndicator = indicatorMyChallenges;
        this.imageSlider = imageSlider;
        this.tvLifeStyleChallenges = tvLifeStyleChallenges;
        this.lifeStyleTitle = tvLifeStyleChallenges;
        this.tvMyChallenges = tvMyChallenges;
        this.myChallengesTitle = tvMyChallenges;
    }

    public static ItemHeaderHomeChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeaderHomeChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate overload ends here.
        return ViewDataBinding.<ItemHeaderHomeChallengeBinding>inflateInternal(inflater, R.layout.item_header_home_challenge, root, attachToRoot, component);
    }

    public static ItemHeaderHomeChallengeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHeaderHomeChallengeBinding bind(View view) {
        // The cast relies on the view being from item_header_home_challenge.
        return (ItemHeaderHomeChallengeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_header_home_challenge);
    }
}
