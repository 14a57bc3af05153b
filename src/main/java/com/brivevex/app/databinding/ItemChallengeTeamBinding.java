package com.brivevex.app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemChallengeTeamBinding extends ViewDataBinding {

    public final TextView nameTeam;
    public final TextView noMembers;
    public final RadioButton radioSelectionTeam;
    public final CircleImageView imgSelecionTeam;
    /**
     * nameTeam and noMembers are both TextViews, so passing them swapped goes unnoticed by the
     * compiler.
     */
    public ItemChallengeTeamBinding(DataBindingComponent bindingComponent, View root, TextView nameTeam, TextView noMembers, RadioButton radioSelectionTeam, CircleImageView imgSelecionTeam) {
        super(bindingComponent, root, 0);
        this.nameTeam = nameTeam;
        this.noMembers = noMembers;
        this.radioSelectionTeam = radioSelectionTeam;
        this.imgSelecionTeam = imgSelecionTeam;
    }
    /**
     * Compile-time constant, so callers hold a copy of 0 and need rebuilding if it changes.
     */
    public static final int noId = 0;

}
