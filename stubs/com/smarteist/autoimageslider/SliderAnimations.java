// Stand-in for the autoimageslider library (com.smarteist.autoimageslider), which the registry does not
// serve. A ViewPager that pages through the adapter's slides and can advance on its own.
package com.smarteist.autoimageslider;

/**
 * Page transformations a SliderView can use between slides.
 */
public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
