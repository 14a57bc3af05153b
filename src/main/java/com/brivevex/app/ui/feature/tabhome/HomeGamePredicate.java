/*
 * Predicate whose test is chosen by kind. Kind 0 checks a OneGame through
 * HomeActivity.matchesGame, kind 1 checks a ToolkitConfigObj through
 * HomeFragment.matchesLifeStyleToolkit, and any other kind uses
 * HomeFragment.matchesLifeStyleToolkitConfig. The tested object must have the type its kind casts
 * to, or test throws ClassCastException.
 */
package com.brivevex.app.ui.feature.tabhome;

import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.HomeFragment;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.games.model.OneGame;

import java.util.function.Predicate;

public final class HomeGamePredicate
implements Predicate {
    public final int kind;

    public HomeGamePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.kind) {
            default: {
                return HomeFragment.matchesLifeStyleToolkitConfig((ToolkitConfigObj)object);
            }
            case 1: {
                return HomeFragment.matchesLifeStyleToolkit((ToolkitConfigObj)object);
            }
            case 0: 
        }
        return HomeActivity.matchesGame((OneGame)object);
    }
}
