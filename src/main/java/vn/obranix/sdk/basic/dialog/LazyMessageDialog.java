/*
 * Text message dialog built on BaseDialog's AlertDialog path. The Builder gathers title, icon,
 * message, button labels and listeners, and the constructor copies them in. The message is written
 * into the inflated layout's text view. The framework buttons route through BaseDialog.onDismiss
 * to the click listeners, which receive fixed strings rather than the message. The dismissed
 * listener runs after any click listener.
 */
package vn.obranix.sdk.basic.dialog;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.dialog.builder.ClickListener;
import vn.obranix.sdk.basic.dialog.builder.DismissedListener;
import vn.obranix.sdk.basic.dialog.builder.IMessageBuilder;

@SuppressLint("ValidFragment")
public class LazyMessageDialog extends BaseDialog<String> {
    private AppCompatTextView tvMessage;
    private ClickListener clickPositive;
    private ClickListener clickNegative;
    private DismissedListener dismissed;

    public LazyMessageDialog(Builder builder) {
        // false selects onCreateDialog, where title, icon and buttons are added only when set.
        super.setLayoutResource(R.layout.lazy_message_dialog, false);
        this.content = builder.content;
        this.negative = builder.negative;
        this.positive = builder.positive;
        this.icon = builder.icon;
        this.title = builder.title;
        this.clickPositive = builder.clickPositive;
        this.clickNegative = builder.clickNegative;
        this.dismissed = builder.dismissed;
        // Fixed whatever the Builder holds: the back key and outside touches both dismiss, and
        // those dismissals call only the dismissed listener.
        this.isDisableBackKey = false;
        this.isTouchOutside = true;
    }

    public static IMessageBuilder builder() {
        return new Builder();
    }

    @Override
    public void onClickNegative() {
        super.onClickNegative();
        // The listener gets the literal "Negative", not the message content.
        if (clickNegative != null) clickNegative.onClick("Negative");
    }

    @Override
    public void onClickPositive() {
        super.onClickPositive();
        if (clickPositive != null) clickPositive.onClick("Positive");
    }

    @Override
    public void onDismissed() {
        super.onDismissed();
        if (dismissed != null)
            try {
                dismissed.onDismissed();
            } catch (IllegalStateException ignored) { }
    }

    @Override
    public void createView(String content) {
        // Called only when content is non-null; the layout's view must be an AppCompatTextView for
        // the cast.
        tvMessage = (AppCompatTextView) findView(R.id.lz_dialog_message);
        tvMessage.setText(content);
    }

    public static final class Builder implements IMessageBuilder<String> {
        String content;
        String positive;
        String title;
        String negative;
        int icon;
        ClickListener clickPositive;
        ClickListener clickNegative;
        DismissedListener dismissed;

        /**
         * Private; instances come from LazyMessageDialog.builder().
         */
        private Builder() {

        }

        @Override
        public IMessageBuilder withTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        @Override
        public IMessageBuilder withContent(@NonNull String content) {
            this.content = content;
            return this;
        }

        @Override
        public IMessageBuilder onNegative(ClickListener<String> clickNegative) {
            this.clickNegative = clickNegative;
            return this;
        }

        @Override
        public IMessageBuilder onPositive(ClickListener<String> clickPositive) {
            this.clickPositive = clickPositive;
            return this;
        }

        @Override
        public IMessageBuilder onDismissed(DismissedListener dismissed) {
            this.dismissed = dismissed;
            return this;
        }

        @Override
        public IMessageBuilder withNegative(String text) {
            this.negative = text;
            return this;
        }

        @Override
        public IMessageBuilder withPositive(String text) {
            this.positive = text;
            return this;
        }

        @Override
        public LazyMessageDialog build() {
            return new LazyMessageDialog(this);
        }

        @Override
        public IMessageBuilder withIcon(int icon) {
            // Only values above 0 are applied as the dialog icon.
            this.icon = icon;
            return this;
        }
    }
}
