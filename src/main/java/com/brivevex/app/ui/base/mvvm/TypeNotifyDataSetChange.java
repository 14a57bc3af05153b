/*
 * Adapter notification requests passed through LiveData: a full refresh, or a change, removal or
 * insertion at a given position.
 */
package com.brivevex.app.ui.base.mvvm;

public interface TypeNotifyDataSetChange {
    class NotifyDataSetChange implements TypeNotifyDataSetChange {

    }

    class NotifyItemChanged implements TypeNotifyDataSetChange {
        public final int position;

        public NotifyItemChanged(int position) {
            this.position = position;
        }
    }

    class NotifyItemRemoved implements TypeNotifyDataSetChange {
        public final int position;
        public NotifyItemRemoved(int position) {
            this.position = position;
        }
    }

    class NotifyItemInsertChanged implements TypeNotifyDataSetChange {
        public final int position;

        public NotifyItemInsertChanged(int position) {
            this.position = position;
        }
    }

    class NotifyItemRangeInsertChanged implements TypeNotifyDataSetChange {
        /**
         * Unlike the other types, this position is mutable, has no constructor and defaults to 0.
         */
        public int position;

    }
}
