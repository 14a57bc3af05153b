/*
 * Runs one deferred action on a given target, chosen by actionId: ids 0, 1 and 2 all trigger the
 * facility screen's default back handling, and any other id treats the target as a HomeActivity.
 */
package com.brivevex.app.ui.feature.tabhome;

public final class ActivityActionRunnable implements Runnable {

    public final int actionId;
    public final Object target;

    public ActivityActionRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }


    @Override
    public final void run() {
        switch (actionId) {
            case 0: FacilityFlutterActivity.callSuperOnBackPressed((FacilityFlutterActivity) target);
                    break;

            case 1: FacilityFlutterActivity.callSuperOnBackPressed((FacilityFlutterActivity) target);
                    break;

            case 2: FacilityFlutterActivity.callSuperOnBackPressed((FacilityFlutterActivity) target);
                    break;
            // The cast fails with ClassCastException if target is not a HomeActivity, so each id
            // must be paired with the right target.
            default: ((HomeActivity) target).gotoEditProfileOf();
                    break;
        }
    }
}
