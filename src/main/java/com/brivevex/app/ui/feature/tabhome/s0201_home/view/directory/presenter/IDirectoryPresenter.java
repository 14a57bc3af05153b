/*
 * Contract in which a presenter fetches directory data from a given URL and reports either the
 * result or a failure object.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.directory.presenter;

import com.brivevex.app.ui.feature.tabhome.directory.object.DirectoryObj;

public interface IDirectoryPresenter {
    interface View {
        void onSuccess(DirectoryObj result);

        void onFailed(Object object);
    }

    interface Presenter {
        void getDirectory(String _url);
    }
}
