/*
 * Groups callbacks for introduction items: Click reports closing or selecting an item, and
 * Response reports a like result as a boolean.
 */
package com.brivevex.app.ui.feature.tabhome.introduction.view;

import com.brivevex.app.ui.feature.tabhome.introduction.object.IntroductionObj;

public interface OnIntroClickListener {
    interface Click {
        void onCloseItemIntoClick();

        void onItemIntroClick(IntroductionObj introductionObj);
    }

    interface Response {
        void onLikeResponse(boolean isLike);
    }
}
