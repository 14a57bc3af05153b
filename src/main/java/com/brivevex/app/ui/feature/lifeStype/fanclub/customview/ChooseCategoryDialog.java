/*
 * Reuses the store-picker layout for categories: the constructor inflates it, hides the search box
 * and wires the close icon. showCategories then sets the title and installs a new
 * ChooseCategoryAdapter with the list and the highlighted position. Row taps go from the adapter
 * to an IndexedEvent built around this dialog.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivevex.app.R;
import com.brivevex.app.databinding.DialogChooseStoreBinding;
import com.brivevex.app.ui.feature.lifeStype.fanclub.adapter.ChooseCategoryAdapter;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;

import java.util.ArrayList;

import app.dispatch.IndexedEvent;

/**
 * Lists categories (a null entry meaning all of them); a tap closes the dialog and reports the
 * row's position.
 */
public class ChooseCategoryDialog extends Dialog {
    public final DialogChooseStoreBinding binding;
    public CategorySelectedListener listener;

    public ChooseCategoryDialog(Context context) {
        super(context);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_choose_store, null, false);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Category lists have no search, so the shared layout's search box is hidden.
        binding.searchEditText.setVisibility(View.GONE);
        binding.closeImageView.setOnClickListener(v -> dismiss());
    }

    /**
     * Can be called again; each call builds a new adapter and layout manager that replace the
     * previous list. selectedPosition indexes into categories, counting any null "all" row.
     */
    public void showCategories(ArrayList<CatObj> categories, int title, int selectedPosition) {
        binding.titleTextView.setText(title);
        ChooseCategoryAdapter adapter = new ChooseCategoryAdapter();
        adapter.context = getContext();
        adapter.categories = categories;
        adapter.selectedPosition = selectedPosition;
        adapter.listener = new IndexedEvent(this);
        binding.storeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.storeRecyclerView.setAdapter(adapter);
    }

    public interface CategorySelectedListener {
        void onCategorySelected(int position);
    }
}
