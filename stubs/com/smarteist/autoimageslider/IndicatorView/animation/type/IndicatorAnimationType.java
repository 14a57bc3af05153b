// Stand-in for the autoimageslider library (com.smarteist.autoimageslider), which the registry does not
// serve. A ViewPager that pages through the adapter's slides and can advance on its own.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/**
 * Animations of the page indicator under a SliderView.
 */
public enum IndicatorAnimationType {
    NONE
}
