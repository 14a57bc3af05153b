/*
 * Receives, one after the other, the address reply and then the mall reply of the concatenated
 * stream started by EnterMemberInfoViewModel.initData, and writes the results straight into that
 * view model's public fields. For the address reply it fills the province and ward lists, resolves
 * the ids saved in registerRequest to their names, then sends LoadInfo. The mall reply is stored
 * as JSON in mallsJson. Loading is raised on subscribe and cleared on complete or error, and an
 * error shows the connection message.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_info;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.s0200_create_account.model.AddressResponseAPIObject;
import com.brivevex.app.ui.feature.s0200_create_account.model.ListProvin;
import com.brivevex.app.ui.feature.s0200_create_account.model.Tinh;
import com.brivevex.app.ui.feature.s0200_create_account.model.Xa;
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class AddressObserver implements Observer<Object> {
    private final EnterMemberInfoViewModel viewModel;

    public AddressObserver(EnterMemberInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.loading.setValue(true);
    }

    @Override
    public void onNext(Object response) {
        // Both replies arrive as Object, so each one is tested by its type; a reply that is
        // neither type is ignored.
        if (response instanceof AddressResponseAPIObject) {
            AddressResponseAPIObject myAddressResponseAPIObject = (AddressResponseAPIObject) response;
            // A status other than 1 drops the reply: no event and no message are sent.
            if (myAddressResponseAPIObject.getStatus() == 1) {
                ListProvin addresObject = myAddressResponseAPIObject.provins;

                if (addresObject != null) {
                    viewModel.provinces = addresObject.tinhList;

                    // Each Tinh's name is appended to provinceNames, so the names keep the
                    // server's order and line up index by index with provinces.
                    for (Tinh tinh : viewModel.provinces) {
                        viewModel.provinceNames.add(tinh.name);

                        // Matches as text: a saved province id of "12" matches a Tinh whose
                        // province_id is 12. A match rewrites the id from the integer, fills in
                        // the province name, and makes only that Tinh's xaList the ward list.
                        if (viewModel.registerRequest.getProvinceId().equalsIgnoreCase("" + tinh.province_id)) {
                            viewModel.provinceId = tinh.province_id + "";
                            viewModel.registerRequest.setProvinceId(Integer.toString(tinh.province_id));
                            viewModel.registerRequest.setProvince(tinh.name);
                            List<Xa> list = tinh.xaList;
                            // wards is replaced even when list is null, so it can become null
                            // here.
                            viewModel.wards = list;
                            if (list != null) {
                                for (Xa xa : list) {
                                    viewModel.wardNames.add(xa.name);
                                    // The same text match picks the saved ward inside the matched
                                    // province and copies its name into the request.
                                    if (viewModel.registerRequest.getWardId().equalsIgnoreCase("" + xa.ward_id)) {
                                        viewModel.wardId = xa.ward_id + "";
                                        viewModel.registerRequest.setWardId(Integer.toString(xa.ward_id));
                                        viewModel.registerRequest.setWard(xa.name);
                                    }
                                }
                            }
                        }
                    }
                    // Sent once per address reply after the loop, whether or not any province
                    // matched, so the form refills from the updated request.
                    viewModel.eventLiveData.setValue(new EnterMemberInfoViewModel.EnterInfoEvent.LoadInfo(viewModel.registerRequest));
                }
            }

        }

        if (response instanceof MallApiObj) {
            // The TypeToken keeps the generic element type, so the list is serialized as a
            // List<MallData>.
            List<MallData> data = ((MallApiObj) response).listMalls.dataList;
            Gson gson = new Gson();
            viewModel.mallsJson = gson.toJson(data, new TypeToken<List<MallData>>() {
            }.getType());
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error ends the stream without calling onComplete, so loading has to be cleared here
        // as well.
        viewModel.loading.setValue(false);
        viewModel.messageEvent.setValue(R.string.error_connect_server);
    }

    @Override
    public void onComplete() {
        viewModel.loading.setValue(false);
    }

}
