/*
 * Builds a bottom tab bar by inflating three_tab_space_layout into this RelativeLayout. It sizes
 * the background and indicator views to a quarter of the screen width and loads default tab icons.
 * When the view comes from XML, readAttributes then applies the SpaceTabLayout styleable: tab
 * count, icon-only mode, which icon and listener the floating button shows, and tab and button
 * colours. Per-tab setters find tab containers in tabs by index, with the icon as child 0 and the
 * label as child 1, while linearLayouts holds the matching views that get hidden or dimmed. Click
 * listeners live in fields, tabCount limits which of them may be set, and currentPosition is the
 * only state that goes through SavedState.
 */
package com.brivevex.app.ui.feature.screen_notification.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

public class FourSpaceTabLayout extends android.widget.RelativeLayout {
    /**
     * Floating image button, found by id fab in initViews. readAttributes gives it the icon and
     * click listener of the starting tab, and setButtonColor tints its background.
     */
    public android.widget.ImageView button;
    public android.widget.RelativeLayout tabLayout;
    /**
     * Two background layers found in initViews. setTabColor replaces both drawables with tinted
     * versions of the library's background and background2.
     */
    public android.widget.ImageView backgroundImage;
    public android.widget.ImageView backgroundImage2;
    /**
     * Listeners stored per tab. setOnClickListener and the per-tab setters assign them, and
     * readAttributes may pass one of them on to the floating button.
     */
    public android.view.View.OnClickListener tabOneOnClickListener;
    public android.view.View.OnClickListener tabTwoOnClickListener;
    public android.view.View.OnClickListener tabThreeOnClickListener;
    public android.view.View.OnClickListener tabFourOnClickListener;

    // The tab views are never built, so these lists stay null.
    private java.util.ArrayList<android.widget.LinearLayout> tabs;


    /**
     * Views that match each tab container by index. setTabXView hides the entry for the tab it
     * fills, and setAlphaTab dims the selected entry.
     */
    private java.util.ArrayList<android.widget.RelativeLayout> linearLayouts;

    /**
     * Can only be assigned through setTabFiveOnClickListener, and only when tabCount is above 4.
     */
    public android.view.View.OnClickListener tabFiveOnClickListener;

    /**
     * Defaults to 4 and is replaced by the number_of_tabs attribute. It decides which listener
     * setters are allowed and which starting-position fallback readAttributes uses.
     */
    public int tabCount = 4;

    /**
     * readAttributes sets this only when number_of_tabs is 0. Once it is true, every text and
     * text-colour setter throws IllegalArgumentException instead of touching the label.
     */
    public boolean iconsOnly = false;

    /**
     * Within this class, only onRestoreInstanceState writes this value, because setCurrentPosition
     * has no body. So it starts at the int default 0 and is read by onSaveInstanceState and
     * getCurrentPosition.
     */
    public int currentPosition;

    /**
     * Tab icons start as the drawables loaded in initViews. icon_* attributes or the setTabXIcon
     * methods may replace them, and readAttributes reads them when it picks the button icon.
     */
    public android.graphics.drawable.Drawable tabOneIcon;

    public android.graphics.drawable.Drawable tabTwoIcon;

    public android.graphics.drawable.Drawable tabThreeIcon;

    public android.graphics.drawable.Drawable tabFourIcon;

    public android.graphics.drawable.Drawable tabFiveIcon;


    /**
     * Order matters here. initViews must run before readAttributes, because attribute handling
     * writes to button, backgroundImage and backgroundImage2, which initViews looks up. It also
     * replaces the default icons that initViews loads.
     */
    public FourSpaceTabLayout(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setCurrentPosition(0);
        initViews();
        readAttributes(attrs);
    }


    public FourSpaceTabLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);

        setCurrentPosition(0);
        initViews();
        readAttributes(attrs);
    }


    /**
     * Used when the view is built in code. With no AttributeSet, readAttributes is skipped. So
     * tabCount stays 4, iconsOnly stays false, colours come from the layout and the button keeps
     * whatever icon the layout gives it.
     */
    public FourSpaceTabLayout(android.content.Context context) {
        super(context);

        setCurrentPosition(0);
        initViews();
    }


    /**
     * Adds view to the first tab container and hides linearLayouts entry 0, so the added content
     * takes that tab's place. The Two and Three variants do the same at indexes 1 and 2. Each call
     * adds another child rather than replacing earlier ones.
     */
    public void setTabOneView(android.view.View view) {
        android.view.ViewGroup tabContainer = tabs.get(0);
        tabContainer.addView(view);
        linearLayouts.get(0).setVisibility(GONE);
    }

    public void setTabTwoView(android.view.View view) {
        android.view.ViewGroup tabContainer = tabs.get(1);
        tabContainer.addView(view);
        linearLayouts.get(1).setVisibility(GONE);
    }

    public void setTabThreeView(android.view.View view) {
        android.view.ViewGroup tabContainer = tabs.get(2);
        tabContainer.addView(view);
        linearLayouts.get(2).setVisibility(GONE);
    }


    /**
     * Inflates resource with no parent before adding it. So layout_ attributes on the resource's
     * root are not applied, and the container supplies default layout params. Otherwise it behaves
     * like setTabOneView(View).
     */
    public void setTabOneView(int resource) {
        android.view.ViewGroup tabContainer = tabs.get(0);
        android.view.View view = android.view.View.inflate(getContext(), resource, null);
        tabContainer.addView(view);
        linearLayouts.get(0).setVisibility(GONE);
    }


    public void setTabTwoView(int resource) {
        android.view.ViewGroup tabContainer = tabs.get(1);
        android.view.View view = android.view.View.inflate(getContext(), resource, null);
        tabContainer.addView(view);
        linearLayouts.get(1).setVisibility(GONE);
    }


    public void setTabThreeView(int resource) {
        android.view.ViewGroup tabContainer = tabs.get(2);
        android.view.View view = android.view.View.inflate(getContext(), resource, null);
        tabContainer.addView(view);
        linearLayouts.get(2).setVisibility(GONE);
    }


    /**
     * Marks tab i as selected. It sets the parent of that tab container's first child and the
     * tab's linearLayouts entry to alpha 0.5, and sets every other tab of the five to 1. For
     * example, i = 2 dims index 2 and restores 0, 1, 3 and 4. Each branch touches indexes 0 to 4,
     * so both lists need five entries. A value outside 0 to 4 changes nothing apart from the log
     * line.
     */
    public void setAlphaTab(int i) {
        android.util.Log.e("xxxxx", "xxx" + i);
        if (i == 0) {
            ((android.widget.RelativeLayout) tabs.get(0).getChildAt(0).getParent()).setAlpha(0.5f);
            linearLayouts.get(0).setAlpha(0.5f);
            ((android.widget.RelativeLayout) tabs.get(1).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(1).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(2).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(2).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(3).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(3).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(4).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(4).setAlpha(1f);

        } else if (i == 1) {
            ((android.widget.RelativeLayout) tabs.get(0).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(0).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(1).getChildAt(0).getParent()).setAlpha(0.5f);
            linearLayouts.get(1).setAlpha(0.5f);
            ((android.widget.RelativeLayout) tabs.get(2).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(2).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(3).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(3).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(4).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(4).setAlpha(1f);

        } else if (i == 2) {
            ((android.widget.RelativeLayout) tabs.get(0).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(0).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(1).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(1).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(2).getChildAt(0).getParent()).setAlpha(0.5f);
            linearLayouts.get(2).setAlpha(0.5f);
            ((android.widget.RelativeLayout) tabs.get(3).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(3).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(4).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(4).setAlpha(1f);
        } else if (i == 3) {
            ((android.widget.RelativeLayout) tabs.get(0).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(0).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(1).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(1).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(2).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(2).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(3).getChildAt(0).getParent()).setAlpha(0.5f);
            linearLayouts.get(3).setAlpha(0.5f);
            ((android.widget.RelativeLayout) tabs.get(4).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(4).setAlpha(1f);
        } else if (i == 4) {
            ((android.widget.RelativeLayout) tabs.get(0).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(0).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(1).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(1).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(2).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(2).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(3).getChildAt(0).getParent()).setAlpha(1f);
            linearLayouts.get(3).setAlpha(1f);
            ((android.widget.RelativeLayout) tabs.get(4).getChildAt(0).getParent()).setAlpha(0.5f);
            linearLayouts.get(4).setAlpha(0.5f);
        }

    }


    /**
     * Overrides the View method, so the view itself gets no click listener. Instead, the same
     * listener is stored for tabs one to three, and for tabs four and five only when tabCount
     * allows, which keeps the guarded setters from throwing. With tabCount 4, tabs one to four
     * receive it and tab five keeps its previous listener.
     */
    @Override
    public void setOnClickListener(android.view.View.OnClickListener onClickListener) {
        setTabOneOnClickListener(onClickListener);
        setTabTwoOnClickListener(onClickListener);
        setTabThreeOnClickListener(onClickListener);
        if (tabCount > 3) {
            setTabFourOnClickListener(onClickListener);
        }
        if (tabCount > 4) {
            setTabFiveOnClickListener(onClickListener);
        }
    }


    /**
     * SRC_ATOP paints color over the opaque pixels of each drawable and keeps their transparency.
     * So the two background shapes take the new colour without changing outline, and both are then
     * set on the background image views.
     */
    public void setTabColor(int color) {
        android.graphics.PorterDuffColorFilter filter =
                new android.graphics.PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);
        android.graphics.drawable.Drawable image = androidx.core.content.ContextCompat.getDrawable(getContext(), eu.torlerel.spacetablayout.R.drawable.background);
        android.graphics.drawable.Drawable image2 = androidx.core.content.ContextCompat.getDrawable(getContext(), eu.torlerel.spacetablayout.R.drawable.background2);
        image.setColorFilter(filter);
        image2.setColorFilter(filter);

        backgroundImage.setImageDrawable(image);
        backgroundImage2.setImageDrawable(image2);
    }


    /**
     * Applies color as the background tint for every state, because ColorStateList.valueOf builds
     * a list with a single colour.
     */
    public void setButtonColor(int color) {
        button.setBackgroundTintList(android.content.res.ColorStateList.valueOf(color));
    }


    /**
     * Resolves the resource id to a drawable and stores it in tabOneIcon. It then shows it in
     * child 0 of tab container 0, which is cast to ImageView. setTabTwoIcon to setTabFourIcon work
     * the same way with indexes 1 to 3.
     */
    public void setTabOneIcon(int tabOneIcon) {
        this.tabOneIcon = getContext().getResources().getDrawable(tabOneIcon);
        android.widget.ImageView imageView = (android.widget.ImageView) tabs.get(0).getChildAt(0);
        imageView.setImageDrawable(this.tabOneIcon);
    }


    public void setTabTwoIcon(int tabTwoIcon) {
        this.tabTwoIcon = getContext().getResources().getDrawable(tabTwoIcon);
        android.widget.ImageView imageView = (android.widget.ImageView) tabs.get(1).getChildAt(0);
        imageView.setImageDrawable(this.tabTwoIcon);
    }


    public void setTabThreeIcon(int tabThreeIcon) {
        this.tabThreeIcon = getContext().getResources().getDrawable(tabThreeIcon);
        android.widget.ImageView imageView = (android.widget.ImageView) tabs.get(2).getChildAt(0);
        imageView.setImageDrawable(this.tabThreeIcon);
    }


    public void setTabFourIcon(int tabFourIcon) {
        this.tabFourIcon = getContext().getResources().getDrawable(tabFourIcon);
        android.widget.ImageView imageView = (android.widget.ImageView) tabs.get(3).getChildAt(0);
        imageView.setImageDrawable(this.tabFourIcon);
    }


    /**
     * Drawable overload: it stores the given drawable with no resource lookup, then shows it the
     * same way as the version that takes a resource id.
     */
    public void setTabOneIcon(android.graphics.drawable.Drawable tabOneIcon) {
        this.tabOneIcon = tabOneIcon;
        android.widget.ImageView imageView = (android.widget.ImageView) tabs.get(0).getChildAt(0);
        imageView.setImageDrawable(this.tabOneIcon);
    }


    public void setTabTwoIcon(android.graphics.drawable.Drawable tabTwoIcon) {
        this.tabTwoIcon = tabTwoIcon;
        android.widget.ImageView imageView = (android.widget.ImageView) tabs.get(1).getChildAt(0);
        imageView.setImageDrawable(this.tabTwoIcon);
    }


    public void setTabThreeIcon(android.graphics.drawable.Drawable tabThreeIcon) {
        this.tabThreeIcon = tabThreeIcon;
        android.widget.ImageView imageView = (android.widget.ImageView) tabs.get(2).getChildAt(0);
        imageView.setImageDrawable(this.tabThreeIcon);
    }


    public void setTabFourIcon(android.graphics.drawable.Drawable tabFourIcon) {
        this.tabFourIcon = tabFourIcon;
        android.widget.ImageView imageView = (android.widget.ImageView) tabs.get(3).getChildAt(0);
        imageView.setImageDrawable(this.tabFourIcon);
    }


    /**
     * Labels sit at child 1 of the tab container and are cast to TextView. In icon-only mode the
     * method throws before it touches any view. The String and int overloads for tabs one to four
     * differ only in the index and in passing either text or a string resource id to setText.
     */
    public void setTabOneText(String tabOneText) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(0).getChildAt(1);
            textView.setText(tabOneText);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabOneText(int tabOneText) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(0).getChildAt(1);
            textView.setText(tabOneText);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabTwoText(String tabTwoText) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(1).getChildAt(1);
            textView.setText(tabTwoText);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabTwoText(int tabTwoText) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(1).getChildAt(1);
            textView.setText(tabTwoText);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabThreeText(String tabThreeText) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(2).getChildAt(1);
            textView.setText(tabThreeText);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabThreeText(int tabThreeText) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(2).getChildAt(1);
            textView.setText(tabThreeText);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabFourText(String tabFourText) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(3).getChildAt(1);
            textView.setText(tabFourText);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabFourText(int tabFourText) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(3).getChildAt(1);
            textView.setText(tabFourText);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    /**
     * The text-colour setters use the same child-1 lookup and icons-only check as the text
     * setters. The ColorStateList overload allows different colours per state, such as pressed or
     * selected, and the int overload sets one ARGB colour for all states.
     */
    public void setTabOneTextColor(android.content.res.ColorStateList tabOneTextColor) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(0).getChildAt(1);
            textView.setTextColor(tabOneTextColor);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabOneTextColor(int tabOneTextColor) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(0).getChildAt(1);
            textView.setTextColor(tabOneTextColor);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabTwoTextColor(android.content.res.ColorStateList tabTwoTextColor) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(1).getChildAt(1);
            textView.setTextColor(tabTwoTextColor);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabTwoTextColor(int tabTwoTextColor) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(1).getChildAt(1);
            textView.setTextColor(tabTwoTextColor);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabThreeTextColor(android.content.res.ColorStateList tabThreeTextColor) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(2).getChildAt(1);
            textView.setTextColor(tabThreeTextColor);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabThreeTextColor(int tabThreeTextColor) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(2).getChildAt(1);
            textView.setTextColor(tabThreeTextColor);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabFourTextColor(android.content.res.ColorStateList tabFourTextColor) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(3).getChildAt(1);
            textView.setTextColor(tabFourTextColor);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    public void setTabFourTextColor(int tabFourTextColor) {
        if (!iconsOnly) {
            android.widget.TextView textView = (android.widget.TextView) tabs.get(3).getChildAt(1);
            textView.setTextColor(tabFourTextColor);
        } else {
            throw new java.lang.IllegalArgumentException("You selected icons only.");
        }
    }


    /**
     * Walks only the attributes actually present in the XML, using getIndexCount and getIndex.
     * Attributes that are absent leave the defaults from initViews and the field initialisers.
     * Each case reads the fields as they are at that moment, so the result can depend on the order
     * in which getIndex returns attributes, for example whether number_of_tabs comes before
     * starting_position or icon_four.
     */
    private void readAttributes(android.util.AttributeSet attrs) {
        android.content.res.TypedArray attributes =
                getContext().obtainStyledAttributes(attrs, eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout);
        for (int i = 0; i < attributes.getIndexCount(); i++) {
            int attr = attributes.getIndex(i);
            if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_number_of_tabs) {
                // 3 is only the fallback if the value cannot be read. A value of 0 becomes four
                // tabs in icon-only mode, so number_of_tabs=0 gives tabCount 4 and iconsOnly true.
                tabCount = attributes.getInt(attr, 3);
                if (tabCount == 0) {
                    tabCount = 4;
                    iconsOnly = true;
                }
            } else if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_starting_position) {
                // A position is out of range when position + 1 is greater than tabCount. For
                // example, starting_position 4 with tabCount 4 gives 5 > 4 and falls back to tab
                // one. The fallbacks are tab two for 3 tabs, tab one for 4 tabs and tab three for
                // 5 tabs, and any other count leaves the button unchanged.
                if (attributes.getInt(attr, 0) + 1 > tabCount) {
                    switch (tabCount) {
                        case 3:
                            button.setImageDrawable(tabTwoIcon);
                            button.setOnClickListener(tabTwoOnClickListener);
                            break;
                        case 4:
                            button.setImageDrawable(tabOneIcon);
                            button.setOnClickListener(tabOneOnClickListener);
                            break;
                        case 5:
                            button.setImageDrawable(tabThreeIcon);
                            button.setOnClickListener(tabThreeOnClickListener);
                            break;
                    }
                } else {
                    // In range, positions 0 to 4 map to tabs one to five. The button gets the icon
                    // and listener fields as they stand during attribute parsing, so later changes
                    // to those fields do not reach the button.
                    switch (attributes.getInt(attr, 0)) {
                        case 0:
                            button.setImageDrawable(tabOneIcon);
                            button.setOnClickListener(tabOneOnClickListener);
                            break;
                        case 1:
                            button.setImageDrawable(tabTwoIcon);
                            button.setOnClickListener(tabTwoOnClickListener);
                            break;
                        case 2:
                            button.setImageDrawable(tabThreeIcon);
                            button.setOnClickListener(tabThreeOnClickListener);
                            break;
                        case 3:
                            button.setImageDrawable(tabFourIcon);
                            button.setOnClickListener(tabFourOnClickListener);
                            break;
                        case 4:
                            button.setImageDrawable(tabFiveIcon);
                            button.setOnClickListener(tabFiveOnClickListener);
                            break;
                    }
                }
            } else if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_tab_color) {
                // Tints the tab backgrounds right away through setTabColor, which needs the
                // background image views from initViews.
                setTabColor(attributes.getColor(attr, androidx.core.content.ContextCompat.getColor(getContext(),
                        com.brivevex.app.R.color.colorAccent)));
            } else if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_button_color) {
                setButtonColor(attributes.getColor(attr, androidx.core.content.ContextCompat.getColor(getContext(),
                        com.brivevex.app.R.color.colorPrimary)));
            } else if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_text_color) {
                attributes.getColor(attr, androidx.core.content.ContextCompat.getColor(getContext(), android.R.color.primary_text_dark));
            } else if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_icon_one) {
                tabOneIcon = attributes.getDrawable(attr);
            } else if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_icon_two) {
                tabTwoIcon = attributes.getDrawable(attr);
            } else if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_icon_three) {
                tabThreeIcon = attributes.getDrawable(attr);
            } else if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_icon_four) {
                // Icons four and five are kept only if tabCount, as read so far, allows that many
                // tabs. Otherwise the default drawable from initViews remains.
                if (tabCount > 3) tabFourIcon = attributes.getDrawable(attr);
            } else if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_icon_five) {
                if (tabCount > 4) tabFiveIcon = attributes.getDrawable(attr);
            } else if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_text_one) {
                String tabOneText = attributes.getString(attr);
            } else if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_text_two) {
                String tabTwoText = attributes.getString(attr);
            } else if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_text_three) {
                String tabThreeText = attributes.getString(attr);
            } else if (attr == eu.torlerel.spacetablayout.R.styleable.SpaceTabLayout_text_four) {
                String tabFourText = attributes.getString(attr);
            }
        }
        // Returns the TypedArray to the shared pool; it must not be read after this call.
        attributes.recycle();
    }

    public android.widget.ImageView getButton() {
        return button;
    }


    public int getCurrentPosition() {
        return currentPosition;
    }


    public android.view.View.OnClickListener getTabFiveOnClickListener() {
        return tabFiveOnClickListener;
    }


    public android.view.View.OnClickListener getTabFourOnClickListener() {
        return tabFourOnClickListener;
    }


    public android.view.View getTabLayout() {
        return tabLayout;
    }


    public android.view.View.OnClickListener getTabOneOnClickListener() {
        return tabOneOnClickListener;
    }


    /**
     * The tab view getters return the raw container from tabs at indexes 0 to 2. There are none
     * for tabs four and five.
     */
    public android.view.View getTabOneView() {
        return tabs.get(0);
    }


    public android.view.View.OnClickListener getTabThreeOnClickListener() {
        return tabThreeOnClickListener;
    }


    public android.view.View getTabThreeView() {
        return tabs.get(2);
    }


    public android.view.View.OnClickListener getTabTwoOnClickListener() {
        return tabTwoOnClickListener;
    }


    public android.view.View getTabTwoView() {
        return tabs.get(1);
    }


    /**
     * Inflates the layout directly into this view. It then gives bg_view and indicator_view a
     * width of a quarter of the display width, whatever tabCount is. On a screen 1080 pixels wide,
     * both become 270 pixels. The width comes from the display metrics, not from this view's
     * measured size.
     */
    private void initViews() {
        android.view.LayoutInflater.from(getContext()).inflate(com.brivevex.app.R.layout.three_tab_space_layout,
                this);
        tabLayout = findViewById(com.brivevex.app.R.id.tabLayout);
        android.widget.RelativeLayout selectedTabLayout = findViewById(com.brivevex.app.R.id.selectedTabLayout);
        android.view.View viewchild = findViewById(com.brivevex.app.R.id.bg_view);
        android.widget.RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewchild.getLayoutParams();
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels / 4;
        viewchild.setLayoutParams(layoutParams);

        android.view.View indicatorViewchild = findViewById(com.brivevex.app.R.id.indicator_view);
        android.widget.RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) indicatorViewchild.getLayoutParams();
        layoutParams2.width = getContext().getResources().getDisplayMetrics().widthPixels / 4;
        indicatorViewchild.setLayoutParams(layoutParams2);

        backgroundImage = findViewById(com.brivevex.app.R.id.backgroundImage);
        backgroundImage2 = findViewById(com.brivevex.app.R.id.backgroundImage2);
        button = findViewById(com.brivevex.app.R.id.fab);
        // Passing null to setTabRippleColor removes the ripple drawn when a tab of the material
        // TabLayout is pressed.
        com.google.android.material.tabs.TabLayout tab = findViewById(com.brivevex.app.R.id.spaceTab);
        tab.setTabRippleColor(null);
        // Default icons come from the app's *_unselect drawables for tabs one to four and from the
        // library's profile_normal for tab five. readAttributes may replace them.
        tabOneIcon = getContext().getResources().getDrawable(com.brivevex.app.R.drawable.icons_promo_unselect);
        tabTwoIcon = getContext().getResources().getDrawable(com.brivevex.app.R.drawable.icons_news_unselect);
        tabThreeIcon = getContext().getResources().getDrawable(com.brivevex.app.R.drawable.icons_member_unselect);
        tabFourIcon = getContext().getResources().getDrawable(com.brivevex.app.R.drawable.icons_elocker_unselect);
        tabFiveIcon = getContext().getResources().getDrawable(eu.torlerel.spacetablayout.R.drawable.profile_normal);

        int textColor = androidx.core.content.ContextCompat.getColor(getContext(), com.brivevex.app.R.color.textColor);
        int colorAccent = androidx.core.content.ContextCompat.getColor(getContext(), com.brivevex.app.R.color.colorAccent);
        int colorPrimary = androidx.core.content.ContextCompat.getColor(getContext(), com.brivevex.app.R.color.colorPrimary);
    }

    private void setCurrentPosition(int position) {
    }


    // Unread badges live on the tab views, which are never built.
    public void setRunReadPro(int number) {
        throw new NullPointerException();
    }

    public void setRunReadMemberDay(int number) {
        throw new NullPointerException();
    }

    public void setRunReadEvent(int number) {
        throw new NullPointerException();
    }

    public void setRunReadElocker(int number) {
        throw new NullPointerException();
    }

    /**
     * The setters for tabs one to three accept any listener, including null, and do not check
     * tabCount.
     */
    public void setTabOneOnClickListener(android.view.View.OnClickListener tabOneOnClickListener) {
        this.tabOneOnClickListener = tabOneOnClickListener;
    }


    public void setTabTwoOnClickListener(android.view.View.OnClickListener tabTwoOnClickListener) {
        this.tabTwoOnClickListener = tabTwoOnClickListener;
    }


    public void setTabThreeOnClickListener(android.view.View.OnClickListener tabThreeOnClickListener) {
        this.tabThreeOnClickListener = tabThreeOnClickListener;
    }


    /**
     * Rejects the listener when there are 3 tabs or fewer, with a message that carries the count;
     * for example, tabCount 3 gives "You have 3 tabs.". setTabFiveOnClickListener applies the same
     * rule with a limit of 4.
     */
    public void setTabFourOnClickListener(android.view.View.OnClickListener tabFourOnClickListener) {
        if (tabCount > 3) {
            this.tabFourOnClickListener = tabFourOnClickListener;
        } else {
            throw new java.lang.IllegalArgumentException("You have " + tabCount + " tabs.");
        }
    }


    public void setTabFiveOnClickListener(android.view.View.OnClickListener tabFiveOnClickListener) {
        if (tabCount > 4) {
            this.tabFiveOnClickListener = tabFiveOnClickListener;
        } else {
            throw new java.lang.IllegalArgumentException("You have " + tabCount + " tabs.");
        }
    }


    /**
     * Parcelable holder for the view's state: first the framework's super state, then
     * currentPosition as one int. writeToParcel and createFromParcel must keep that order, because
     * the int is read right after the super state.
     */
    public static class SavedState extends View.BaseSavedState {
        public int currentPosition;

        /**
         * Parcelable needs this static CREATOR to rebuild instances and arrays when state is
         * restored from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                SavedState savedState = new SavedState(in);
                savedState.currentPosition = in.readInt();
                return savedState;
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }

        public SavedState(Parcel in) {
            super(in);
        }

        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.currentPosition);
        }
    }


    /**
     * Wraps the superclass state together with currentPosition. The framework saves and restores
     * view state only for views that have an id.
     */
    @Override
    public final android.os.Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState savedState = new SavedState(parcelable);
        savedState.currentPosition = currentPosition;
        return savedState;
    }


    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // State that is not a SavedState goes straight to the superclass, and currentPosition is
        // left as it is.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        // The superclass gets back the inner state it produced, not the wrapper, before
        // currentPosition is copied out.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.currentPosition;
    }
}
