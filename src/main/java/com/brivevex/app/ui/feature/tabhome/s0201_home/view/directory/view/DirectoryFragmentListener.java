/*
 * Acts for DirectoryFragment both as a toolkit item click listener and as an activity result
 * callback, with type fixed at construction. Toolkit clicks go to onToolkitItemClicked whatever
 * the type. For activity results, type chooses which fragment handler receives the result.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.view;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brivevex.app.ui.adapter.ToolkitAdapter;
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;

public final class DirectoryFragmentListener implements ToolkitAdapter.OnClickToolKitListener, ActivityResultCallback {
    public final int type;
    public final DirectoryFragment fragment;

    public DirectoryFragmentListener(DirectoryFragment directoryFragment, int type) {
        this.type = type;
        this.fragment = directoryFragment;
    }

    @Override
    // com.brivevex.app.ui.adapter.ToolkitAdapter.OnClickToolKitListener
    public final void onItemClick(int i, ToolkitConfigObj toolkitConfigObj) {
        fragment.onToolkitItemClicked(i, toolkitConfigObj);
    }

    @Override
    // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Types 2 and 3 have their own handlers; every other value, including 0 and 1, goes to
        // onChangeCoinResult. The result is cast to ActivityResult, so any other object throws
        // ClassCastException.
        switch (this.type) {
            case 2:
                this.fragment.handleActivityResult((ActivityResult) obj);
                return;
            case 3:
                this.fragment.onDetailEventResult((ActivityResult) obj);
                return;
            default:
                this.fragment.onChangeCoinResult((ActivityResult) obj);
                return;
        }
    }
}
