/*
 * Immutable display settings read by LazyRecyclerView.setAttributes: whether to add a divider
 * decoration between items, and a color resource id for the message text. Values are set through
 * the Builder; both default to off and 0.
 */
package vn.obranix.sdk.basic.recyclerview;

public class RvAttributes {
    private final boolean separator;
    private final int colorMessage;

    private RvAttributes(Builder builder) {
        this.separator = builder.separator;
        this.colorMessage = builder.colorMessage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getColorMessage() {
        return colorMessage;
    }

    public boolean isSeparator() {
        return separator;
    }

    public static final class Builder {
        private boolean separator;
        /**
         * Left at 0 when never set, and LazyRecyclerView then applies no text color.
         */
        private int colorMessage;

        private Builder() {
        }

        public Builder withSeparator(boolean separator) {
            this.separator = separator;
            return this;
        }

        public Builder withColorMessage(int colorMessage) {
            this.colorMessage = colorMessage;
            return this;
        }

        public RvAttributes build() {
            return new RvAttributes(this);
        }
    }
}
