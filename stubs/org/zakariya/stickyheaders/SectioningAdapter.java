// Stand-in for stickyheaders (org.zakariya.stickyheaders), which the registry does not serve: a
// RecyclerView adapter over sections, each an optional header, its items and an optional footer,
// mapped onto flat adapter positions.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_GHOST_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    public static final int TYPE_FOOTER = 3;

    /** One adapter position: its kind, section and offset within the section's items. */
    private static final class Slot {
        final int type, section, offset;

        Slot(int type, int section, int offset) {
            this.type = type;
            this.section = section;
            this.offset = offset;
        }
    }

    private List<Slot> slots;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private int section;
        private int numberOfItemsInSection;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public int getSection() {
            return section;
        }

        public int getNumberOfItemsInSection() {
            return numberOfItemsInSection;
        }

        public boolean isHeader() {
            return false;
        }

        public boolean isGhostHeader() {
            return false;
        }

        public boolean isFooter() {
            return false;
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        private int positionInSection;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public int getPositionInSection() {
            return positionInSection;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isGhostHeader() {
            return true;
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isFooter() {
            return true;
        }
    }

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public int getSectionHeaderUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public int getSectionFooterUserType(int sectionIndex) {
        return 0;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return null;
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        return null;
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindGhostHeaderViewHolder(GhostHeaderViewHolder viewHolder, int sectionIndex) {
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {
    }

    /** Rebuilds the position map from the section counts and redraws everything. */
    public void notifyAllSectionsDataSetChanged() {
        slots = null;
        notifyDataSetChanged();
    }

    /**
     * A section with a header gets only the header slot here. The library's adapter also puts a
     * ghost header right after each header, holding the header's place in the list, but this stub
     * never adds TYPE_GHOST_HEADER to the slots. So onCreateGhostHeaderViewHolder and
     * onBindGhostHeaderViewHolder are never reached.
     */
    private List<Slot> slots() {
        if (slots == null) {
            slots = new ArrayList<>();
            for (int s = 0; s < getNumberOfSections(); s++) {
                if (doesSectionHaveHeader(s)) {
                    slots.add(new Slot(TYPE_HEADER, s, 0));
                }
                for (int i = 0; i < getNumberOfItemsInSection(s); i++) {
                    slots.add(new Slot(TYPE_ITEM, s, i));
                }
                if (doesSectionHaveFooter(s)) {
                    slots.add(new Slot(TYPE_FOOTER, s, 0));
                }
            }
        }
        return slots;
    }

    public int getSectionForAdapterPosition(int adapterPosition) {
        return slots().get(adapterPosition).section;
    }

    @Override
    public int getItemCount() {
        return slots().size();
    }

    /** Kind in the low byte, user type above it. */
    @Override
    public int getItemViewType(int position) {
        Slot slot = slots().get(position);
        int userType;
        if (slot.type == TYPE_HEADER) {
            userType = getSectionHeaderUserType(slot.section);
        } else if (slot.type == TYPE_FOOTER) {
            userType = getSectionFooterUserType(slot.section);
        } else {
            userType = getSectionItemUserType(slot.section, slot.offset);
        }
        return (userType << 8) | slot.type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int userType = viewType >> 8;
        switch (viewType & 0xFF) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, userType);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, userType);
            case TYPE_GHOST_HEADER:
                return onCreateGhostHeaderViewHolder(parent);
            default:
                return onCreateItemViewHolder(parent, userType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Slot slot = slots().get(position);
        holder.section = slot.section;
        holder.numberOfItemsInSection = getNumberOfItemsInSection(slot.section);
        int userType = holder.getItemViewType() >> 8;
        if (slot.type == TYPE_HEADER) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, slot.section, userType);
        } else if (slot.type == TYPE_FOOTER) {
            onBindFooterViewHolder((FooterViewHolder) holder, slot.section, userType);
        } else {
            ((ItemViewHolder) holder).positionInSection = slot.offset;
            onBindItemViewHolder((ItemViewHolder) holder, slot.section, slot.offset, userType);
        }
    }
}
