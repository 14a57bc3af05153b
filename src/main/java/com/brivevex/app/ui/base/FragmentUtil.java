/*
 * Keeps a logical stack of fragments in a list while the FragmentManager shows only the top one,
 * in a single container. Pushing and popping both clear the manager's whole back stack and replace
 * the container with one fragment tagged "0". Earlier entries therefore live only in the list and
 * are shown again as the same instances. Back handling first lets the visible fragment consume the
 * press, then pops the list, and returns false when nothing remains below the top so the caller
 * can close the screen. Transactions are executed at once, so peek reflects each change
 * immediately.
 */
package com.brivevex.app.ui.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedList;

public class FragmentUtil {
    private final LinkedList<Fragment> mStack; //using as stack
    private final FragmentManager manager;
    private final int containerId;
    private final Activity activity;

    public FragmentUtil(Activity activity, FragmentManager manager, int containerId) {
        this.activity = activity;
        this.manager = manager;
        this.containerId = containerId;
        this.mStack = new LinkedList<>();

    }

    public int size() {
        return this.mStack.size();
    }

    public synchronized void push(Fragment fragment) {
        // peek reads the container, not the list, so the container's contents decide between the
        // first add and a replacing push.
        if (this.peek() != null) {
            this.replacePush(fragment);
            mStack.add(fragment);
        } else {
            this.manager
                    .beginTransaction()
                    .add(this.containerId, fragment, this.indexToTag(0))
                    .addToBackStack(null)
                    .commit();
            this.mStack.add(fragment);
        }
        this.manager.executePendingTransactions();
    }

    private void replacePush(Fragment fragment) {
        // Popping every back-stack entry before replacing keeps at most one entry in the manager.
        this.manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        this.manager
                .beginTransaction()
                .replace(this.containerId, fragment, this.indexToTag(0))
                .addToBackStack(null)
                .commit();
        this.manager.executePendingTransactions();
    }

    private void replacePop(Fragment fragment) {
        this.manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        this.manager
                .beginTransaction()
                .replace(this.containerId, fragment, this.indexToTag(0))
                .addToBackStack(null)
                .commit();
        this.manager.executePendingTransactions();
    }

    public boolean handlerPopStack() {
        Fragment currentFrag = this.manager.findFragmentById(this.containerId);
        if (currentFrag instanceof OnBackPressedHandlingFragment && ((OnBackPressedHandlingFragment) currentFrag).onBackPressed()) {
            return true;
        }
        // Returning false when there is one entry means the bottom fragment is never popped here.
        if (this.mStack.size() == 0 || this.mStack.size() == 1) {
            return false;
        }
        this.mStack.removeLast();
        this.replacePop(this.mStack.get(this.mStack.size() - 1));
        return true;
    }

    public boolean handlerPopStack(int levelPop) {
        Fragment currentFrag = this.manager.findFragmentById(this.containerId);
        if (currentFrag instanceof OnBackPressedHandlingFragment && ((OnBackPressedHandlingFragment) currentFrag).onBackPressed()) {
            return true;
        }
        // There must be more entries than levels to pop; with four entries and levelPop 2, two are
        // removed and the entry at index 1 is shown.
        if (this.mStack.size() == 0 || this.mStack.size() <= levelPop) {
            return false;
        }
        for (int i = 0; i < levelPop; i++) {
            this.mStack.removeLast();
        }
        this.replacePop(this.mStack.get(this.mStack.size() - 1));
        return true;
    }

    public boolean handlerPopStack(Fragment fragment) {
        if (this.mStack.size() == 0 || this.mStack.size() == 1) {
            return false;
        }
        boolean found = false;
        // Matches by class only, and the loop stops before index 0, so the bottom entry is never a
        // target.
        for (int i = this.mStack.size() - 1; i > 0; i--) {
            if (this.mStack.get(i).getClass().equals(fragment.getClass())) {
                found = true;
            }
        }
        if (!found) {
            return false;
        }
        // Removes entries from the top until a class match above index 0; with [A, B, C, D] and a
        // pop to B, it removes D and C, then shows the passed fragment, while the stored B stays
        // in the list.
        for (int i = this.mStack.size() - 1; i >= 0; i--) {
            if (this.mStack.get(i).getClass().equals(fragment.getClass()) && i > 0) {
                this.replacePop(fragment);
                return true;
            }
            this.mStack.removeLast();
        }
        return false;
    }

    public boolean pushToClearTop(Fragment fragment) {
        // Only the list is cleared; the container still holds a fragment, so push takes the
        // replacing path unless the container is empty.
        this.mStack.clear();
        push(fragment);
        return true;
    }

    public Fragment peek() {
        return this.manager.findFragmentById(this.containerId);
    }

    private String indexToTag(int index) {
        return Integer.toString(index);
    }

    public interface OnBackPressedHandlingFragment {
        boolean onBackPressed();
    }
}
