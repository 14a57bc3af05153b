/*
 * Process-wide singleton that adds, replaces and removes fragments, launches activities, and
 * decides what the back key does for LazyActivity. Fragments are tagged with their class name. A
 * commit with a back-stack entry names the entry with that tag; a commit without one appends the
 * tag to LazyActivity.tagsHistory. backPressedAndExit uses those names to find the fragment whose
 * child back stack is popped first. The paused flag, set from LazyActivity's onPause and onResume,
 * selects commitAllowingStateLoss over commit.
 */
package vn.obranix.sdk.basic.lazy;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class LazyTransit {

    private static LazyTransit instance;
    /**
     * True between the activity's onPause and onResume.
     */
    private boolean isPaused;

    private LazyTransit() {
    }

    /**
     * Double-checked locking creates the single instance on first use.
     */
    public static LazyTransit getInstance() {

        if (instance == null) {
            synchronized (LazyTransit.class) {
                if (instance == null) instance = new LazyTransit();
            }
        }
        return instance;
    }

    /**
     * No-op when container is 0 or the fragment is null. When given, animations must hold four
     * ids: enter, exit, pop enter and pop exit.
     */
    private void addFragment(FragmentManager childFragment, Fragment mFragment, int container, boolean isAddBackstack, int[] animations) {

        if (container != 0 && mFragment != null) {

            final FragmentTransaction transaction = createTransaction(childFragment);
            if (animations != null)
                transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);

            // The class name is the tag, so two fragments of one class share a tag and
            // findFragmentByTag returns only one of them.
            final String mFragmentTagName = getTagByFragment(mFragment);

            try {
                if (TextUtils.isEmpty(mFragmentTagName))
                    transaction.add(container, mFragment);
                else transaction.add(container, mFragment, mFragmentTagName);
                commitTransaction(transaction, mFragment, mFragmentTagName, isAddBackstack);

            } catch (IllegalStateException e) {
                Log.e("ilg", e.getMessage());
            } catch (IllegalArgumentException e){
                Log.e("ilg", e.getMessage());
            }
        }
    }

    private void commitTransaction(FragmentTransaction transaction, Fragment mFragment, String mFragmentTagName, boolean isAddBackstack) {

        // A back-stack entry is named by the tag so backPressedAndExit can look its fragment up;
        // without an entry, the tag goes into the history instead.
        if (isAddBackstack) transaction.addToBackStack(mFragmentTagName);
        else setTagHistory(mFragmentTagName);
        if (isPaused) transaction.commitAllowingStateLoss();
        else transaction.commit();
    }

    private FragmentTransaction createTransaction(FragmentManager mFragment) {
        return mFragment.beginTransaction();
    }

    private int getBackStackCount(FragmentManager childFragment) {
        return childFragment != null ? childFragment.getBackStackEntryCount() : 0;
    }

    /**
     * Number of activities in the first task ActivityManager returns; it tells whether finishing
     * this activity leaves another one behind.
     */
    private int getBackStackCount(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);
        return taskInfo.iterator().next().numActivities;
    }

    private Fragment getFragmentByTag(FragmentManager childFragment, String parentFragmentName) {

        if (!TextUtils.isEmpty(parentFragmentName))
            return childFragment.findFragmentByTag(parentFragmentName);

        return null;
    }

    private String getTagByFragment(Fragment mFragment) {
        return mFragment != null ? mFragment.getClass().getName() : null;
    }

    /**
     * Returns the newest history tag, or null when the history is empty; isPop also removes it.
     * SparseArray.remove takes a key, which here equals the index because setTagHistory uses the
     * size as the key and only the newest entry is ever removed.
     */
    private String getTagHistory(boolean isPop) {

        if (LazyActivity.tagsHistory == null)
            LazyActivity.tagsHistory = new SparseArray<>();
        final int index = LazyActivity.tagsHistory.size() - 1;

        if (index >= 0) {
            // Read the tag before removing it, the slot is gone afterwards
            final String tag = LazyActivity.tagsHistory.valueAt(index);
            if (isPop) LazyActivity.tagsHistory.remove(index);
            return tag;
        }
        return null;
    }

    /**
     * Pops one entry from the named fragment's child back stack when it has any. With clear, the
     * newest history tag is dropped if that pop takes the child's last entry.
     */
    private boolean hasChildCount(FragmentManager parentFragment, String fragmentName, boolean clear) {

        if (!TextUtils.isEmpty(fragmentName)) {

            final Fragment mFragment = parentFragment.findFragmentByTag(fragmentName);
            if (mFragment != null) {

                final FragmentManager mChildFragment = mFragment.getChildFragmentManager();
                if (mChildFragment.getBackStackEntryCount() > 0) {
                    if (clear && mChildFragment.getBackStackEntryCount() == 1)
                        getTagHistory(true);
                    mChildFragment.popBackStack();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works like addFragment but replaces whatever the container holds.
     */
    private void replaceFragment(FragmentManager childFragment, Fragment mFragment, int container, boolean isAddBackstack, int[] animations) {

        if (container != 0 && mFragment != null) {

            final FragmentTransaction transaction = createTransaction(childFragment);
            if (animations != null)
                transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3]);

            final String mFragmentTagName = getTagByFragment(mFragment);

            try {
                if (TextUtils.isEmpty(mFragmentTagName))
                    transaction.replace(container, mFragment);
                else transaction.replace(container, mFragment, mFragmentTagName);
                commitTransaction(transaction, mFragment, mFragmentTagName, isAddBackstack);

            } catch (IllegalStateException e) {
                Log.e("ilg", e.getMessage());
            } catch (IllegalArgumentException e){
                Log.e("ilg", e.getMessage());
            }
        }
    }

    private void setTagHistory(String fragmentName) {

        if (LazyActivity.tagsHistory == null)
            LazyActivity.tagsHistory = new SparseArray<>();
        final int size = LazyActivity.tagsHistory.size();
        // Using the current size as the key keeps keys 0..n-1 in commit order.
        LazyActivity.tagsHistory.append(size, fragmentName);
    }

    /**
     * A requestCode above 0 starts the activity for a result; isFlag clears the current task and
     * starts the activity in a new one.
     */
    private void startActivity(Activity mActivity, Class mClass, Bundle bundle, int requestCode, boolean isFlag) {

        final Intent intent = new Intent(mActivity, mClass);

        if (bundle != null) intent.putExtras(bundle);
        if (isFlag) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (requestCode > 0) mActivity.startActivityForResult(intent, requestCode);
        else mActivity.startActivity(intent);
    }

    /**
     * Example: with back stack [A, B] and B holding two child entries, one child entry is popped
     * and CHILD_FRAGMENT is returned. If B has no child entries, BACK_PRESSED is returned and the
     * activity's default handling pops B. With an empty stack, the newest history tag is tried the
     * same way. Failing that, the result is BACK_PRESSED if the task has more than one activity,
     * else EXIT_APP.
     */
    public Enum<BackStack> backPressedAndExit(FragmentManager parentFragment, Context context) {

        int count = getBackStackCount(parentFragment);
        if (count > 0) {

            Enum<BackStack> actionType;
            FragmentManager.BackStackEntry backEntry = parentFragment.getBackStackEntryAt(count - 1);
            String parentTag = backEntry.getName();    // Parent Fragment Name
            if (hasChildCount(parentFragment, parentTag, false)) {
                actionType = BackStack.CHILD_FRAGMENT;
            } else actionType = BackStack.BACK_PRESSED;
            return actionType;
        }

        String parentTag = getTagHistory(false);    // Parent Fragment Name
        if (hasChildCount(parentFragment, parentTag,true)) {
            return BackStack.CHILD_FRAGMENT;
        }

        if (1 < getBackStackCount(context)) {
            return BackStack.BACK_PRESSED;
        }
        return BackStack.EXIT_APP;
    }

    /**
     * popBackStackImmediate runs each pop synchronously, so every entry is gone before
     * getFragments is read. Each remaining fragment is then removed in its own commit, and commit
     * failures are ignored.
     */
    public void clearAllBackStack(FragmentManager mFragmentManager) {

        // Clear BackStack
        int count = mFragmentManager.getBackStackEntryCount();
        if (count > 0) for (int i = 0; i < count; i++) mFragmentManager.popBackStackImmediate();

        // Force Remove Parent Fragment
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0)
            for (int i = 0; i < fragments.size(); i++) {

                Fragment fragment = fragments.get(i);
                if (fragment != null) {
                    FragmentTransaction transaction = createTransaction(mFragmentManager);
                    try {
                        transaction.remove(fragment);
                        transaction.commit();
                    } catch (IllegalStateException ignored) {
                    }
                }
            }

        // Clear Tags History
        LazyActivity.tagsHistory.clear();
    }

    public boolean isExistedFragment(FragmentManager childFragment, String fragmentName) {

        if (TextUtils.isEmpty(fragmentName)) return false;
        return getFragmentByTag(childFragment, fragmentName) != null;
    }

    /**
     * popBackStack is asynchronous, so the pops are queued to run later while the history is
     * cleared at once.
     */
    public void removeAllBackStack(FragmentManager mFragmentManager) {

        int count = getBackStackCount(mFragmentManager);
        for (int i = 0; i < count; i++) mFragmentManager.popBackStack();
        LazyActivity.tagsHistory.clear();
    }

    /**
     * Pops one level: the top entry's child back stack if it has entries, else the top entry
     * itself; returns false when the stack is empty.
     */
    public boolean removeFragment(FragmentManager mFragmentManager) {

        int count = mFragmentManager.getBackStackEntryCount();
        if (count > 0) {

            FragmentManager.BackStackEntry backEntry = mFragmentManager.getBackStackEntryAt(count - 1);
            String backTagName = backEntry.getName();
            Fragment backFragment = mFragmentManager.findFragmentByTag(backTagName);
            if (backFragment != null && backFragment.getChildFragmentManager().getBackStackEntryCount() > 0)
                backFragment.getChildFragmentManager().popBackStack();
            else mFragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Does nothing when no fragment has the tag. With isPopBackStack the manager's top entry is
     * popped; otherwise the found fragment is removed by a plain commit, ignoring
     * IllegalStateException.
     */
    public void removeFragment(FragmentManager transactionFragment, String mFragmentTagName, boolean isPopBackStack) {

        Fragment removeFragment = transactionFragment.findFragmentByTag(mFragmentTagName);
        if (removeFragment != null) {
            if (isPopBackStack) transactionFragment.popBackStack();
            else {

                FragmentTransaction transaction = createTransaction(transactionFragment);
                try {
                    transaction.remove(removeFragment);
                    transaction.commit();
                } catch (IllegalStateException ignored) {
                }
            }
        }
    }

    public void setPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    /**
     * Starts the activity with no extras or request code; isStop finishes the current activity
     * once the launch is requested.
     */
    public void startActivity(Activity currentActivity, Class openingClass, boolean isStop) {

        startActivity(currentActivity, openingClass, null, 0, false);
        if (isStop) currentActivity.finish();
    }

    /**
     * Convenience overloads without custom animations.
     */
    public void addFragment(FragmentManager transactionFragment, Fragment mFragment, int container, boolean isAddBackstack) {
        addFragment(transactionFragment, mFragment, container, isAddBackstack, null);
    }

    public void replaceFragment(FragmentManager transactionFragment, Fragment mFragment, int container, boolean isAddBackstack) {
        replaceFragment(transactionFragment, mFragment, container, isAddBackstack, null);
    }

    /**
     * Back-key outcomes: CHILD_FRAGMENT means a child entry was already popped, BACK_PRESSED asks
     * for default back handling, and EXIT_APP asks for the double-press exit.
     */
    public enum BackStack {
        CHILD_FRAGMENT,
        BACK_PRESSED,
        EXIT_APP
    }
}
