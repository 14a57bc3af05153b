/*
 * Empty view model for the event detail screen that inherits all behaviour from BaseViewModel.
 */
package com.brivevex.app.ui.feature.eventDetail;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;

public class EventDetailViewModel extends BaseViewModel {

}
