/*
 * Adds bottom spacing to each registration row except the final one, decided per child as
 * RecyclerView lays it out.
 */
package com.brivevex.app.ui.feature.lifeStype.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space (pixels) below every row of the registration form but the last.
 */
public class RegisterEventDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public RegisterEventDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With 5 items, position 4 gets 0 and positions 0 to 3 get spacing; a detached child
        // (position -1) still gets spacing unless the adapter is empty, and no adapter means
        // spacing on every row.
        outRect.bottom = adapter != null && position == adapter.getItemCount() - 1 ? 0 : spacing;
    }
}
