/*
 * Shows a searchable list of address strings in a RecyclerView, and hides the soft keyboard when a
 * view it listens to loses focus. The constructor only stores the activity, the starting index and
 * the callback. onCreate then builds an untitled, transparent, full-width window, wires the close
 * button and the search box, and hands the addresses list to an AddressAdapter that keeps a
 * reference back to this dialog. Fill addresses before the dialog is first shown, because onCreate
 * reads it once and the adapter keeps that same list as both its full and its visible items.
 */
package com.brivevex.app.ui.feature.s0200_create_account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;


public class DialogAddress extends Dialog implements View.OnFocusChangeListener {

    public final Activity activity;
    public final IAddressSelected listener;
    public AddressAdapter adapter;
    /** Time of the last accepted tap on the close button, for the 500 ms repeat guard. */
    public long lastClickTime;

    /**
     * Starting value of selectedIndex; the constructor always replaces it with the caller's index.
     */
    public static final int DEFAULT_INDEX = 0;

    public int selectedIndex = DEFAULT_INDEX;

    public long lastTime = 0;
    public ArrayList addresses = new ArrayList();

    /**
     * Callbacks that each receive a chosen string and its index; none of them is called from this
     * class.
     */
    public interface IAddressSelected {
        public abstract void onTinhSelected(String value, int index);

        public abstract void onNationalitySelected(String value, int index);
        public abstract void onXaSelected(String value, int index);
    }

    public DialogAddress(Activity activity, int index, IAddressSelected aListener) {
        super(activity);
        this.activity = activity;
        this.selectedIndex = index;
        this.listener = aListener;

    }


    /**
     * Uses the window token of the given view; if the system returns no InputMethodManager, the
     * call does nothing.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public final void onFocusChange(View view, boolean b) {
        // Only losing focus (b false) hides the keyboard; gaining focus leaves it as it is.
        if (!b)
            hideKeyboard(view);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Must run before setContentView, which comes further down in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the MATCH_PARENT width and WRAP_CONTENT height replace the
        // window's default size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_select_address);

        View imgClose = findViewById(R.id.imgClose);
        imgClose.setOnClickListener(v -> {
            // Repeated taps within 500 ms are ignored; the stamp is written before dismiss.
            if (System.currentTimeMillis() - lastClickTime > 500L) {
                lastClickTime = System.currentTimeMillis();
                dismiss();
            }
        });

        EditText edtSearch = (EditText) findViewById(R.id.edtSearch);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-blank text filters. Blank or whitespace-only input shows every address
                // again.
                if (!StringUtils.trim(s.toString()).isEmpty()) {
                    String keyword = StringUtils.trim(s.toString());
                    ArrayList filtered = new ArrayList();
                    // Compare normalized, lower-cased text so the search ignores case
                    String normalizedKeyword = AddressAdapter.normalize(keyword).toLowerCase();
                    // Each keystroke filters from allItems, not from the current items, so shorter
                    // text widens the result: typing "ha" and then deleting back to "h" searches
                    // the full list again for "h".
                    for (String item : (List<String>) adapter.allItems) {
                        if (AddressAdapter.normalize(item).toLowerCase().contains(normalizedKeyword)) {
                            filtered.add(item);
                        }
                    }
                    // Only the visible list is replaced; allItems stays the full list for later
                    // keystrokes.
                    adapter.items = filtered;
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.items = adapter.allItems;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        RecyclerView recyLabel = (RecyclerView) findViewById(R.id.recyclerViewAddr);
        recyLabel.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AddressAdapter();
        adapter.inflater = LayoutInflater.from(activity);
        // Both fields point to the same list object, so until the first filter the visible and
        // full lists are identical.
        adapter.allItems = addresses;
        adapter.items = addresses;
        adapter.dialog = this;
        recyLabel.setAdapter(adapter);

    }
}
