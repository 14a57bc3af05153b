/*
 * Binds the directory screen, whose root FrameLayout holds an included header toolbar with its own
 * binding, a card and thirty-two id-mapped views. Construction maps thirty-five slots, passes four
 * of them to the base fields and type-checks the rest. It then clears lookup tags and links the
 * toolbar binding as a child. From then on, invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each act on this binding first and then forward to the toolbar binding, so
 * the two stay in step.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;


import com.brivevex.app.R;

public class FragmentDirectoryBindingImpl extends FragmentDirectoryBinding  {

    /**
     * In setIncludes, the first argument 0 says the include sits inside the view at slot 0, the
     * root. The name, slot and layout arrays line up with one entry per include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // 35 matches the size of the bindings array built in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // the header toolbar layout is included at binding index 2
        sIncludes.setIncludes(0, new String[]{"layout_header_toolbar"}, new int[]{2}, new int[]{R.layout.layout_header_toolbar});
    }
    /**
     * Fills slots 3 to 34. Slot 1, the card, has no entry here and is found through its layout
     * tag, which is why its tag is cleared later.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerLayout, 3);
        sViewsWithIds.put(R.id.viewPagerBannerDirectory, 4);
        sViewsWithIds.put(R.id.pagesContainer, 5);
        sViewsWithIds.put(R.id.ticketLayout, 6);
        sViewsWithIds.put(R.id.bgTicket, 7);
        sViewsWithIds.put(R.id.viewLine, 8);
        sViewsWithIds.put(R.id.ivCrown, 9);
        sViewsWithIds.put(R.id.guideLine, 10);
        sViewsWithIds.put(R.id.tvTitleMember, 11);
        sViewsWithIds.put(R.id.tvNameMember, 12);
        sViewsWithIds.put(R.id.viewCoin, 13);
        sViewsWithIds.put(R.id.icCoin, 14);
        sViewsWithIds.put(R.id.tvNumberCoin, 15);
        sViewsWithIds.put(R.id.qr_icon, 16);
        sViewsWithIds.put(R.id.listToolIcon, 17);
        sViewsWithIds.put(R.id.viewIndicator, 18);
        sViewsWithIds.put(R.id.view_indicator_front, 19);
        sViewsWithIds.put(R.id.hotTitleLayout, 20);
        sViewsWithIds.put(R.id.rvHotData, 21);
        sViewsWithIds.put(R.id.layoutTitleTabPointSystem, 22);
        sViewsWithIds.put(R.id.badge_change_coin, 23);
        sViewsWithIds.put(R.id.tvViewAllVoucherPointSystem, 24);
        sViewsWithIds.put(R.id.rvVoucherPointSystem, 25);
        sViewsWithIds.put(R.id.layoutTitleTabVoucher, 26);
        sViewsWithIds.put(R.id.badge_e_voucher, 27);
        sViewsWithIds.put(R.id.tvViewAllVoucher, 28);
        sViewsWithIds.put(R.id.rvVoucher, 29);
        sViewsWithIds.put(R.id.layoutTitleTabPromotion, 30);
        sViewsWithIds.put(R.id.badge_promotion, 31);
        sViewsWithIds.put(R.id.tvViewAllPromotion, 32);
        sViewsWithIds.put(R.id.rvPromotion, 33);
        sViewsWithIds.put(R.id.listFloating, 34);
    }
    /**
     * This is the included header toolbar's binding, taken from slot 2; the lifecycle methods
     * below forward to it.
     */
    public final LayoutHeaderToolbarBinding mboundView2;

    public FragmentDirectoryBindingImpl(View root) {
        // 35 slots are the root (0), the card (1), the included toolbar (2) and the 32 ids in
        // slots 3 to 34.
        this(root, ViewDataBinding.mapBindings(null, root, 35, sIncludes, sViewsWithIds));
    }
    // the views are looked up once before the base constructor runs
    private FragmentDirectoryBindingImpl(View root, Object[] bindings) {
        // Base field order is card (slot 1), guideLine (10), viewIndicatorFront (19) and viewLine
        // (8); the slot numbers come from sViewsWithIds.
        super(null, root
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[8]
            );
        // type checks for views that have no field
        android.widget.ImageView badgeChangeCoin = (android.widget.ImageView) bindings[23];
        android.widget.ImageView badgeEVoucher = (android.widget.ImageView) bindings[27];
        android.widget.ImageView badgePromotion = (android.widget.ImageView) bindings[31];
        androidx.constraintlayout.widget.ConstraintLayout bannerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        androidx.appcompat.widget.AppCompatImageView bgTicket = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        android.widget.LinearLayout hotTitleLayout = (android.widget.LinearLayout) bindings[20];
        android.widget.ImageView icCoin = (android.widget.ImageView) bindings[14];
        androidx.appcompat.widget.AppCompatImageView ivCrown = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        android.widget.FrameLayout layoutTitleTabPointSystem = (android.widget.FrameLayout) bindings[22];
        android.widget.FrameLayout layoutTitleTabPromotion = (android.widget.FrameLayout) bindings[30];
        android.widget.FrameLayout layoutTitleTabVoucher = (android.widget.FrameLayout) bindings[26];
        androidx.recyclerview.widget.RecyclerView listFloating = (androidx.recyclerview.widget.RecyclerView) bindings[34];
        androidx.recyclerview.widget.RecyclerView listToolIcon = (androidx.recyclerview.widget.RecyclerView) bindings[17];
        android.widget.LinearLayout pagesContainer = (android.widget.LinearLayout) bindings[5];
        androidx.appcompat.widget.AppCompatImageView qrIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        androidx.recyclerview.widget.RecyclerView rvHotData = (androidx.recyclerview.widget.RecyclerView) bindings[21];
        androidx.recyclerview.widget.RecyclerView rvPromotion = (androidx.recyclerview.widget.RecyclerView) bindings[33];
        androidx.recyclerview.widget.RecyclerView rvVoucher = (androidx.recyclerview.widget.RecyclerView) bindings[29];
        androidx.recyclerview.widget.RecyclerView rvVoucherPointSystem = (androidx.recyclerview.widget.RecyclerView) bindings[25];
        androidx.constraintlayout.widget.ConstraintLayout ticketLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        android.widget.TextView tvNameMember = (android.widget.TextView) bindings[12];
        android.widget.TextView tvNumberCoin = (android.widget.TextView) bindings[15];
        android.widget.TextView tvTitleMember = (android.widget.TextView) bindings[11];
        android.widget.TextView tvViewAllPromotion = (android.widget.TextView) bindings[32];
        android.widget.TextView tvViewAllVoucher = (android.widget.TextView) bindings[28];
        android.widget.TextView tvViewAllVoucherPointSystem = (android.widget.TextView) bindings[24];
        android.widget.LinearLayout viewCoin = (android.widget.LinearLayout) bindings[13];
        android.widget.FrameLayout viewIndicator = (android.widget.FrameLayout) bindings[18];
        androidx.viewpager.widget.ViewPager viewPagerBannerDirectory = (androidx.viewpager.widget.ViewPager) bindings[4];
        // Clears the lookup tag on the card, and on the next line on the root, once the slots are
        // filled.
        this.cardView.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // mapBindings places the toolbar's binding object in slot 2, not a view.
        this.mboundView2 = (LayoutHeaderToolbarBinding) bindings[2];
        if (this.mboundView2 != null) {
            // Links the toolbar binding as a child so that its rebind requests pass through this
            // binding.
            setContainedBinding(this.mboundView2);
        }
        setRootTag(root);
        // The field initializer set all bits; this call narrows them to 0x1, invalidates the
        // toolbar and schedules one rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Forwarding here means a full invalidation also marks the toolbar dirty, so its views
        // rebind on the same pass.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is checked first; even when it is clear, pending work in the
        // toolbar still counts as pending for the whole screen.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so that the toolbar binding follows this lifecycle too.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared first, and then the toolbar runs its own pending bindings; this is
        // the only view work this binding does.
        executeBindingsOn(mboundView2);
    }

    // pending rebind flags
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No field is observed, so a change report never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
