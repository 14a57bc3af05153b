/*
 * Button listener for the detail screen's general error dialog; clicking only dismisses the
 * dialog, and it holds no activity reference.
 */
package com.brivevex.app.ui.feature.tabhome.tour_guide.view;

import android.content.DialogInterface;

class TourGuideDetailActivity$1$2 implements DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }

    public TourGuideDetailActivity$1$2()
    {
    }
}
