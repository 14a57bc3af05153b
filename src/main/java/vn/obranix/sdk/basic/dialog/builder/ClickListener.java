/*
 * Single-method callback that receives a value of type T; the dialog builders accept it.
 */
package vn.obranix.sdk.basic.dialog.builder;

public interface ClickListener<T> {
    void onClick(T content);
}
