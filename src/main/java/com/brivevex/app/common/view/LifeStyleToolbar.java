/*
 * Toolbar that inflates its own title text and back and more image buttons, then configures them
 * from XML attributes. Every constructor funnels into initView, and the setters rely on it having
 * run because they use the inflated child views. The attributes set button visibility, one tint
 * colour shared by the title and both buttons, the title text, and optional top padding equal to
 * the status bar height. Callers can then attach click listeners, retint, retitle or switch the
 * title typeface.
 */
package com.brivevex.app.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.brivevex.app.R;

public class LifeStyleToolbar extends Toolbar {
    public AppCompatTextView titleView;
    public AppCompatImageButton btnBack;
    public AppCompatImageButton btnMore;

    public final void initView(AttributeSet attrs) {
        View.inflate(getContext(), R.layout.life_style_toolbar, this);
        titleView = findViewById(R.id.toolbarTitle);
        btnBack = findViewById(R.id.btnBack);
        btnMore = findViewById(R.id.btnMore);
        // With a null AttributeSet, as from the one-argument constructor, every attribute takes
        // its default: back shown, more hidden, no status-bar padding and the default title
        // colour.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.LifeStyleToolbar,0 ,0);
        boolean marginStatus = attributes.getBoolean(R.styleable.LifeStyleToolbar_is_margin_status,false);
        boolean hideButtonBack = attributes.getBoolean(R.styleable.LifeStyleToolbar_hide_button_back,false);
        // Defaults to true, so the more button stays hidden unless the layout turns it on. Hidden
        // buttons are INVISIBLE here, so they still take up layout space.
        boolean hideButtonBackMore = attributes.getBoolean(R.styleable.LifeStyleToolbar_hide_button_more,true);
        String title = attributes.getString(R.styleable.LifeStyleToolbar_toolbar_title);
        int colorToolbar = attributes.getColor(R.styleable.LifeStyleToolbar_toolbar_color,
                getResources().getColor(R.color.color_title_text_life_style));
        btnBack.setVisibility(hideButtonBack ? INVISIBLE :VISIBLE);
        btnMore.setVisibility(hideButtonBackMore ? INVISIBLE :VISIBLE);
        // Removes the Toolbar's default start and end content insets so the inflated layout spans
        // the full width.
        setContentInsetsRelative(0,0);

        setToolbarColor(colorToolbar);
        setTitle(title);
        setTopVsStatusBar(marginStatus);
        // Recycled only after every attribute value has been read.
        attributes.recycle();
    }

    public LifeStyleToolbar(Context context) {
        super(context);
        initView(null);
    }

    public LifeStyleToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public LifeStyleToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Unlike initView, this hides with GONE, so the back button also gives up its layout space.
     */
    public void setBtnBack(boolean visible) {
        if (!visible) {
            btnBack.setVisibility(GONE);
        } else {
            btnBack.setVisibility(VISIBLE);
        }


    }

    public void setOnClickBackListener(View.OnClickListener onClickBackListener) {
        this.btnBack.setOnClickListener(onClickBackListener);
    }

    public void setOnClickMoreListener(View.OnClickListener onClickListener) {
        btnMore.setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {

        titleView.setText(title);

    }
    @Override
    public void setTitle(int resid) {
        titleView.setText(resid);
    }

    public void setToolbarColor(int color) {
        // SRC_IN replaces the icon's colours with the tint while keeping its alpha shape.
        btnBack.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        btnMore.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        titleView.setTextColor(color);
    }

    /**
     * Passing false leaves the current padding as it is. The height comes from the platform
     * dimension status_bar_height, and when that identifier is not found the top padding is set to
     * 0.
     */
    public void setTopVsStatusBar (boolean marginStatus){
        if(marginStatus) {
            Context context = getContext();
            int statusBarHeightValue = 0;
            int statusBarHeightId =
                    context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarHeightId > 0) {
                statusBarHeightValue = context.getResources().getDimensionPixelSize(statusBarHeightId);
            }
            setPadding(0, statusBarHeightValue, 0, 0);
        }

    }

    public void setVOCTypeface(){
        Typeface mTypeBol = ResourcesCompat.getFont(getContext(), R.font.montserrat_bold);
        titleView.setTypeface(mTypeBol);
    }

}
