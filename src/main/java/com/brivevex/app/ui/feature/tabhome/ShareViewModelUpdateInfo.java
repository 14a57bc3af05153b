/*
 * View model whose only state is one raw-typed SingleLiveEvent, updateInfo, exposed as a public
 * final field.
 */
package com.brivevex.app.ui.feature.tabhome;

import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;

public final class ShareViewModelUpdateInfo extends BaseViewModel {
    public final SingleLiveEvent updateInfo = new SingleLiveEvent<>();
}
