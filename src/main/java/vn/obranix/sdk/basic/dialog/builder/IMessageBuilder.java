/*
 * Declares a chained builder for a message dialog with title, icon, button labels and content of
 * type T. The positive and negative listeners receive that content type, and build() yields a
 * LazyMessageDialog.
 */
package vn.obranix.sdk.basic.dialog.builder;

import vn.obranix.sdk.basic.dialog.LazyMessageDialog;

public interface IMessageBuilder<T> {

    LazyMessageDialog build();

    IMessageBuilder onDismissed(DismissedListener dismissed);

    IMessageBuilder onNegative(ClickListener<T> negative);

    IMessageBuilder onPositive(ClickListener<T> positive);

    IMessageBuilder withContent(T content);

    IMessageBuilder withIcon(int icon);

    IMessageBuilder withNegative(String negative);

    IMessageBuilder withPositive(String positive);

    IMessageBuilder withTitle(String title);

}
