/*
 * Callbacks from the registration list to its host; each row action passes the affected row's
 * adapter position, and selection callbacks also pass the chosen key or name.
 */
package com.brivevex.app.ui.feature.lifeStype.listener;

public interface RegisterEventListener {
    void onItemClick(int position);

    void onAddPerson();

    void onDelete(int position);

    void onBack();

    void onPhoneVerify(int position);

    void onConfirm(int position);

    void onTransportSelected(int position, String selectedTransportKey);

    void onProvinceSelected(int position, String provinceName);

    void onWardSelected(int position, String wardName);

    void onTypeSelected(int position, String typeSelected);

    void onEdit(int position);
}
