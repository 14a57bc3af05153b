/*
 * Shows a bottom sheet listing malls, with a check mark on the current choice plus "all malls" and
 * cancel buttons. The caller fills the public fields (mall list, current mall, listener, host
 * activity and the all-malls flag) before the dialog is shown, because onCreate reads them once to
 * build the list. A row tap goes from MallOptionAdapter through the lambda set here, which updates
 * the dialog's state, calls the outer listener with the mall id and closes the dialog. The two
 * buttons hand the dialog to ChooseMallClickListener.
 */
package com.brivevex.app.ui.feature.redeem.memberShip;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import java.util.List;

import ui.misc.DialogConfirmClickListener;

import app.redeem.ChooseMallClickListener;

public class ChooseMallDialog extends Dialog {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Views found by id in onCreate; they stay null until the dialog has been created.
     */
    public View allMallsButton;  public View cancelButton;  public View allMallsCheckIcon;
    /**
     * Read by updateCheckIconVisibility; set to false when a single mall is picked. The caller
     * sets it before showing the dialog to start with "all malls" checked.
     */
    public boolean allMallsChecked;
    public RecyclerView mallListView; public MallOptionAdapter optionAdapter;
    /**
     * Holds MallData elements; each element is cast to MallData when read.
     */
    public List mallList;
    /**
     * Set on entry to mark a row as checked, and replaced when the user taps a row.
     */
    public MallData selectedMall;

    public ChooseMallDialog(Context context) {
        super(context);
    }

    /**
     * Receives the chosen mall id; if it is null when onCreate runs, rows are not tappable.
     */
    public DialogConfirmClickListener selectionListener;
    public FragmentActivity hostActivity;

    /**
     * Shows the check icon when allMallsChecked is true and removes it from the layout (GONE)
     * otherwise, so it must run after allMallsCheckIcon has been found.
     */
    public final void updateCheckIconVisibility() {
        if(allMallsChecked) this.allMallsCheckIcon.setVisibility(View.VISIBLE);
        else this.allMallsCheckIcon.setVisibility(View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, which comes two lines
        // later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_choose_mall);
        // The width fills the screen and the height wraps the content; this is applied after
        // setContentView.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.allMallsButton = findViewById(R.id.btnAllMalls);
        this.cancelButton = findViewById(R.id.btnCancel);
        this.allMallsCheckIcon = findViewById(R.id.iconCheckAllMalls);
        this.mallListView = findViewById(R.id.rvMallList);
        // Syncs the icon with the flag the caller set before showing the dialog.
        updateCheckIconVisibility();
        // With a null or empty list, no adapter is attached and the RecyclerView shows nothing.
        if(this.mallList != null && !this.mallList.isEmpty()) {
            this.optionAdapter = new MallOptionAdapter();
            // Starting at -1 means no row is checked unless a match for selectedMall is found
            // below.
            this.optionAdapter.selectedPosition = -1;
            this.optionAdapter.malls = mallList;
            this.mallListView.setLayoutManager(new LinearLayoutManager(hostActivity));
            this.mallListView.setAdapter(this.optionAdapter);
            if(selectedMall != null) {
                for(int i=0; i < mallList.size(); i++) {
                    MallData mall = (MallData)mallList.get(i);
                    // Matches by id, not by object identity. Example: with three malls and
                    // selectedMall's id equal to the third one's, selectedPosition goes from -1 to
                    // 2.
                    if(mall.id == selectedMall.id) {
                        // mark the previously selected mall as checked
                        int previousPosition = optionAdapter.selectedPosition;
                        optionAdapter.selectedPosition = i;
                        optionAdapter.notifyItemChanged(previousPosition);
                        optionAdapter.notifyItemChanged(optionAdapter.selectedPosition);
                        break;
                    }//if
                }//for loop
            }// if
            // The row listener is only wired up when there are malls to show.
            // A row tap stores the mall, clears the "all malls" check, reports the id to the
            // filter and then closes the dialog. With no listener the tap leaves it open.
            if (this.selectionListener != null) {
                this.optionAdapter.selectionListener = mallId -> {
                    for (Object o : mallList) {
                        MallData mall = (MallData) o;
                        if (mall.id == mallId) {
                            selectedMall = mall;
                            break;
                        }
                    }
                    allMallsChecked = false;
                    updateCheckIconVisibility();
                    selectionListener.invoke(mallId);
                    dismiss();
                };
            }
        }//if
        //set listener
        allMallsButton.setOnClickListener(new ChooseMallClickListener(this, 0));
        cancelButton.setOnClickListener(new ChooseMallClickListener(this, 1));
    }
}//dialog
