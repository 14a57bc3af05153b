/*
 * View callbacks for showing and hiding a loading state and displaying a message.
 */
package vn.obranix.sdk.basic.lazy;

public interface LazyIView {

    void hideLoading();

    void showLoading();

    void showMessage(String message);
}
