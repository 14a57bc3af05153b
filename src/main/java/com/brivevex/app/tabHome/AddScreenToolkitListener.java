/*
 * Callback interface that reports a clicked toolkit item by its name and an integer screen type.
 */
package com.brivevex.app.tabHome;

public interface AddScreenToolkitListener {
    void onClickItemToolkit(String name, int screenType);
}
