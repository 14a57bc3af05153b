/*
 * Concrete binding for item_challenge_team that maps a team name, member count text, radio button
 * and circular image into a five-slot array. Its public constructor takes only the root view and
 * passes null for the DataBindingComponent, both to mapBindings and to the superclass. After
 * construction, a dirty flag under the instance lock is the only state that changes.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;
import de.hdodenhof.circleimageview.CircleImageView;

/** Binds the views of item_challenge_team.xml; the layout declares no variables. */
public class ItemChallengeTeamBindingImpl extends ItemChallengeTeamBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the name, member count, radio button and image, in the superclass
        // parameter order.
        sViewsWithIds.put(R.id.nameTeam, 1);
        sViewsWithIds.put(R.id.noMembers, 2);
        sViewsWithIds.put(R.id.radioSelectionTeam, 3);
        sViewsWithIds.put(R.id.imgSelecionTeam, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemChallengeTeamBindingImpl(View root) {
        // No component is supplied, so the null component reaches both view mapping and the
        // superclass.
        this(null, root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ItemChallengeTeamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (TextView) bindings[1],
              (TextView) bindings[2],
              (RadioButton) bindings[3],
              (CircleImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The binding is created dirty, with a rebind scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set, though the layout declares none to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole effect, since there are no binding expressions.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use, so the flag is
            // seen consistently across threads.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
