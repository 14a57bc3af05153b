package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.j_2;

/**
 * Declares no views, and all three constructor arguments pass to j_2 unchanged.
 */
public abstract class GenerateCodeDialogLayoutBinding extends j_2 {

    public GenerateCodeDialogLayoutBinding(View root, int localFieldCount, Object object) {
        super(root, localFieldCount, object);
    }

}
