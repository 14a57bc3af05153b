/*
 * A ViewModel that holds one PaymentScreenState in a public mutable field.
 */
package app.home.di;

import androidx.lifecycle.ViewModel;

import home.PaymentScreenState;

/**
 * 拾取器视图模型
 */
public final class PickerViewModel extends ViewModel {
  public PaymentScreenState callback;
}
