/*
 * Handles server responses for two different screens, chosen by kind. Kind 0 takes a
 * BaseObjectLBModel holding a DataDetached result for ParkingInfoViewModel, copies the read number
 * and image into its customerQrInfo and fires an event naming the document that was read. Any
 * other kind takes a BaseArrayLifeStyleModel for DetailChallengeViewModel and attaches the
 * returned image URLs to a challenge target or one of its children. The ints first and second are
 * fixed at construction and mean different things per kind; for challenges they are list indexes.
 */
package app.parking.callbacks;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;
import com.brivevex.app.network.lifeStyle.model.ChallengeTarget;
import com.brivevex.app.network.longbien.base.BaseObjectLBModel;
import com.brivevex.app.network.longbien.models.DataDetached;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.lifeStype.challenge.details.DetailChallengeViewModel;
import com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_info.ParkingInfoViewModel;

import io.reactivex.functions.Consumer;

public final class ParkingInfoDetachedConsumer implements Consumer {
    // Selects which view model and response handling this instance performs
    public final int kind;
    public final BaseViewModel viewModel;
    public final int first;
    public final int second;

    /**
     * Arguments come in the order view model, first, second, kind, with kind last, unlike the
     * two-argument callbacks in this package.
     */
    public ParkingInfoDetachedConsumer(BaseViewModel baseViewModel, int first, int second, int kind) {
        this.kind = kind;
        this.viewModel = baseViewModel;
        this.first = first;
        this.second = second;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        BaseViewModel baseViewModel = this.viewModel;
        int second = this.second;
        int first = this.first;
        switch (i) {
            case 0:
                BaseObjectLBModel baseObjectLBModel = (BaseObjectLBModel) obj;
                ParkingInfoViewModel parkingInfoViewModel = (ParkingInfoViewModel) baseViewModel;
                if (baseObjectLBModel == null) {
                    parkingInfoViewModel.messageEvent.setValue(R.string.error_server);
                } else {
                    // Only code 200 counts as success; any other code becomes a Validation event
                    // carrying the server message instead of going through messageEvent.
                    if (baseObjectLBModel.getCode() == 200) {
                        DataDetached detachedObjectModel = (DataDetached) baseObjectLBModel.getData();
                        // second is the document type (0 ID card, 2 passport, 6 vehicle papers), first the side
                        if (second == 0) {
                            // A null or empty image means nothing was read, so the response is
                            // dropped with no event and no message.
                            if (detachedObjectModel.getImage() != null && !detachedObjectModel.getImage().isEmpty()) {
                                // Side values other than 0 and 1 fall through both tests and
                                // change nothing.
                                if (first == 0) {
                                    parkingInfoViewModel.frontIdCardData = detachedObjectModel;
                                    parkingInfoViewModel.customerQrInfo.setIdentificationNumber(detachedObjectModel.getDetachedData());
                                    parkingInfoViewModel.customerQrInfo.setFrontOfIdentificationNumberImage(detachedObjectModel.getImage());
                                    parkingInfoViewModel.event.setValue(new ParkingInfoViewModel.ParkingInfoEvent.DetachedFrontIDCard());
                                } else if (first == 1) {
                                    parkingInfoViewModel.backIdCardData = detachedObjectModel;
                                    parkingInfoViewModel.customerQrInfo.setBackOfIdentificationNumberImage(detachedObjectModel.getImage());
                                    parkingInfoViewModel.event.setValue(new ParkingInfoViewModel.ParkingInfoEvent.DetachedBackIDCard());
                                }
                            }
                        } else if (second != 2) {
                            if (second == 6 && detachedObjectModel.getImage() != null && !detachedObjectModel.getImage().isEmpty()) {
                                // For vehicle papers, side 0 fills the registration number and its
                                // image and side 1 fills the plate number and its image.
                                if (first == 0) {
                                    parkingInfoViewModel.customerQrInfo.setVehicleRegistrationNumber(detachedObjectModel.getDetachedData());
                                    parkingInfoViewModel.customerQrInfo.setVehicleRegistrationNumberImage(detachedObjectModel.getImage());
                                    parkingInfoViewModel.event.setValue(new ParkingInfoViewModel.ParkingInfoEvent.DetachedRegistrationNumber());
                                } else if (first == 1) {
                                    parkingInfoViewModel.customerQrInfo.setPlateNumber(detachedObjectModel.getDetachedData());
                                    parkingInfoViewModel.customerQrInfo.setPlateNumberImage(detachedObjectModel.getImage());
                                    parkingInfoViewModel.event.setValue(new ParkingInfoViewModel.ParkingInfoEvent.DetachedPlateNumber());
                                }
                            }
                        } else if (detachedObjectModel.getImage() != null && !detachedObjectModel.getImage().isEmpty()) {
                            // A passport writes the same identification number and front image
                            // fields as an ID card front, so reading one overwrites what the other
                            // stored in customerQrInfo; only the stored result field differs.
                            parkingInfoViewModel.passportData = detachedObjectModel;
                            parkingInfoViewModel.customerQrInfo.setIdentificationNumber(detachedObjectModel.getDetachedData());
                            parkingInfoViewModel.customerQrInfo.setFrontOfIdentificationNumberImage(detachedObjectModel.getImage());
                            parkingInfoViewModel.event.setValue(new ParkingInfoViewModel.ParkingInfoEvent.DetachedPassport());
                        }
                    } else {
                        ParkingInfoViewModel.ParkingInfoEvent.Validation validation = new ParkingInfoViewModel.ParkingInfoEvent.Validation();
                        validation.message = baseObjectLBModel.getMessage();
                        parkingInfoViewModel.event.setValue(validation);
                    }
                }
                return;
            default:
                BaseArrayLifeStyleModel baseArrayLifeStyleModel = (BaseArrayLifeStyleModel) obj;
                DetailChallengeViewModel detailChallengeViewModel = (DetailChallengeViewModel) baseViewModel;
                if (baseArrayLifeStyleModel == null) {
                    detailChallengeViewModel.messageEvent.setValue(R.string.error_connect_server);
                } else if (!baseArrayLifeStyleModel.isSuccess() || baseArrayLifeStyleModel.getData() == null) {
                    detailChallengeViewModel.messageEvent.setValue(baseArrayLifeStyleModel.getMessage());
                } else {
                    detailChallengeViewModel.notifyEvent.setValue(new TypeNotifyDataSetChange.NotifyItemChanged(first));
                    // A negative second, or a target with no children, stores the URLs on the
                    // target itself; otherwise second indexes its child list. Example: first 2 and
                    // second -1 update target 2; first 2 and second 1 with three children update
                    // child 1 of target 2.
                    if (second < 0 || detailChallengeViewModel.challengeTargets.get(first).getTargetChildren().size() <= 0) {
                        detailChallengeViewModel.challengeTargets.get(first).setSentImageUrls(baseArrayLifeStyleModel.getData().getDataArray());
                    } else {
                        detailChallengeViewModel.challengeTargets.get(first).getTargetChildren().get(second).setSentImageUrls(baseArrayLifeStyleModel.getData().getDataArray());
                    }
                    // Sets the same list again so targetList observers run after the in-place
                    // change.
                    detailChallengeViewModel.targetList.setValue(detailChallengeViewModel.challengeTargets);
                }
                return;
        }
    }
}
