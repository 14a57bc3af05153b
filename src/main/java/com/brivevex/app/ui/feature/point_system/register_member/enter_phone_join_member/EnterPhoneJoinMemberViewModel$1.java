/*
 * Serves as the RxJava Observer for the province and mall loads of the join-member view model.
 * onSubscribe turns loading on; onComplete and onError turn it off, and onError also posts the
 * connection-error message. onNext checks the response type: an AddressResponseAPIObject fills the
 * province and ward data and matches the registerRequest ids, then posts LoadInfo. A MallApiObj is
 * stored as JSON in memberListJson.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_phone_join_member;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.s0200_create_account.model.AddressResponseAPIObject;
import com.brivevex.app.ui.feature.s0200_create_account.model.Tinh;
import com.brivevex.app.ui.feature.s0200_create_account.model.Xa;
import com.brivevex.app.ui.feature.screen_select_location.model.MallApiObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class EnterPhoneJoinMemberViewModel$1 implements Observer<Object> {
    public final EnterPhoneJoinMemberViewModel viewModel;

    public EnterPhoneJoinMemberViewModel$1(EnterPhoneJoinMemberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onComplete() {
        viewModel.loading.setValue(false);
    }

    @Override
    public final void onError(final Throwable t) {
        viewModel.loading.setValue(false);
        viewModel.messageEvent.setValue(R.string.error_connect_server);
    }

    @Override
    public final void onNext(final Object o) {
        if (o instanceof AddressResponseAPIObject) {
            final AddressResponseAPIObject addressResponseAPIObject = (AddressResponseAPIObject)o;
            // Only status 1 with a non-null provins is handled; any other address response changes
            // nothing and posts no LoadInfo.
            if (addressResponseAPIObject.getStatus() == 1 && addressResponseAPIObject.provins != null) {
                final List<Tinh> provinces = addressResponseAPIObject.provins.tinhList;
                // The response list must really be an ArrayList, or this cast throws
                // ClassCastException.
                this.viewModel.provinces = (ArrayList<Tinh>) provinces;
                for (final Tinh e : provinces) {
                    // Names are appended to what the list already holds, so each later address
                    // response adds its names again.
                    this.viewModel.provinceNames.add(e.name);
                    // registerRequest and its province id must be non-null here. The match ignores
                    // case against the id as text, e.g. id 79 matches "79"; the id is then written
                    // back in the same form and the province name is filled in.
                    if (this.viewModel.registerRequest.getProvinceId().equalsIgnoreCase("" + e.province_id)) {
                        this.viewModel.registerRequest.setProvinceId(Integer.toString(e.province_id));
                        this.viewModel.registerRequest.setProvince(e.name);
                        final EnterPhoneJoinMemberViewModel viewModel = this.viewModel;
                        final List<Xa> xaList = e.xaList;
                        // The matched province's ward list replaces wards even when it is null; a
                        // null list skips the ward loop.
                        if ((viewModel.wards = xaList) == null) {
                            continue;
                        }
                        for (final Xa xa : xaList) {
                            this.viewModel.wardNames.add(xa.name);
                            // Ward ids are matched the same way as province ids, so getWardId must
                            // be non-null whenever a province matches.
                            if (this.viewModel.registerRequest.getWardId().equalsIgnoreCase("" + xa.ward_id)) {
                                final int ward_id = xa.ward_id;
                                this.viewModel.registerRequest.setWardId(Integer.toString(ward_id));
                                this.viewModel.registerRequest.setWard(xa.name);
                            }
                        }
                    }
                }
                // LoadInfo is posted once, after all provinces are checked, carrying the same
                // registerRequest object.
                this.viewModel.enterInfoEvents.setValue(new EnterPhoneJoinMemberViewModel.EnterInfoEvent.LoadInfo(this.viewModel.registerRequest));
            }
        }
        if (o instanceof MallApiObj) {
            final List<MallData> dataList = ((MallApiObj)o).listMalls.dataList;
            // Only the mall list itself is stored, as JSON; the rest of the MallApiObj is dropped.
            this.viewModel.memberListJson = new Gson().toJson(dataList, new EnterPhoneJoinMemberViewModel$1$1().getType());
        }
    }

    @Override
    public final void onSubscribe(final Disposable disposable) {
        viewModel.loading.setValue(true);
    }
}
