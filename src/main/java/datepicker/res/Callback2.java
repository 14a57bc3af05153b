/*
 * Declares a one-method callback that receives a single untyped Object argument.
 */
package datepicker.res;

public interface Callback2 {
  void accept(Object t);
}
