/*
 * Abstract binding for a challenge team item layout. It takes four views and exposes three of them
 * under a second field name, so seven fields hold four objects. The inflate overloads reach
 * inflateInternal with R.layout.item_challenge_team, and bind wraps an already inflated view of
 * that layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemChallengeTeamBinding extends ViewDataBinding {

    public final TextView teamName;
    public final TextView noMembers;
    /**
     * Same object as noMembers.
     */
    public final TextView teamMembers;
    public final RadioButton radioSelectionTeam;
    /**
     * Same object as radioSelectionTeam, so checking one checks the other.
     */
    public final RadioButton teamSelector;
    public final CircleImageView imgSelecionTeam;
    /**
     * Same object as imgSelecionTeam.
     */
    public final CircleImageView teamAvatar;
    /**
     * teamName and noMembers are both TextViews, so passing them swapped goes unnoticed by the
     * compiler.
     */
    public ItemChallengeTeamBinding(DataBindingComponent bindingComponent, View root, TextView teamName, TextView noMembers, RadioButton radioSelectionTeam, CircleImageView imgSelecionTeam) {
        super(bindingComponent, root, 0);
        this.teamName = teamName;
        this.noMembers = noMembers;
        this.teamMembers = noMembers;
        this.radioSelectionTeam = radioSelectionTeam;
        this.teamSelector = radioSelectionTeam;
        this.imgSelecionTeam = imgSelecionTeam;
        this.teamAvatar = imgSelecionTeam;
    }
    /**
     * A compile-time constant 0, inlined at any use.
     */
    public static final int noId = 0;

    public static ItemChallengeTeamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's current default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChallengeTeamBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemChallengeTeamBinding>inflateInternal(inflater, R.layout.item_challenge_team, root, attachToRoot, component);
    }

    public static ItemChallengeTeamBinding inflate(LayoutInflater inflater) {
        // Null parent and attachToRoot false: the root comes back detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemChallengeTeamBinding bind(View view) {
        // The cast relies on the view being from item_challenge_team.
        return (ItemChallengeTeamBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_challenge_team);
    }
}
