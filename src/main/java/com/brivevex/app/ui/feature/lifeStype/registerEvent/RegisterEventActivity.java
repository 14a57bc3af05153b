/*
 * Runs an event registration screen whose RecyclerView shows rows held in the view model's
 * attachedItems list: view type 1 for the main registrant, view type 2 for extra attendees, plus
 * an add-person row. The adapter callbacks set up in initView edit that list in place, then post a
 * TypeNotifyDataSetChange on notifyLiveEvent, which onAdapterChange turns into the matching
 * adapter notification. validateAndSubmit flags field errors and, when every check passes, emits
 * ConfirmRegisterEvent. bindStateView answers that state with a confirm dialog, whose button calls
 * submitRegisterEvent to send the request. Ward choices depend on an earlier province choice,
 * because that choice fills viewModel.wards and wardNames.
 */
package com.brivevex.app.ui.feature.lifeStype.registerEvent;

import app.rx.RequestCallback;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.ValidationUtils;
import com.brivevex.app.databinding.ActivityRegisterEventBinding;
import com.brivevex.app.databinding.ChallengeConfirmGroupDialogBinding;
import com.brivevex.app.network.lifeStyle.model.request.AttachUserRequest;
import com.brivevex.app.network.lifeStyle.model.request.RegisterEventRequest;
import com.brivevex.app.network.lifeStyle.model.request.UserRequest;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.base.mvvm.TypeNotifyDataSetChange;
import com.brivevex.app.ui.feature.lifeStype.adapter.RegisterEventAdapter;
import com.brivevex.app.ui.feature.lifeStype.adapter.RegisterEventDecoration;
import com.brivevex.app.ui.feature.lifeStype.challenge.customview.ChallengeConfirmGroupDialog;
import com.brivevex.app.ui.feature.lifeStype.listener.RegisterEventListener;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.model.AttachUserForView;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.model.RegisterEventObject;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.model.RegisterTitleEvent;
import com.brivevex.app.ui.feature.s0200_create_account.DialogAddress;
import com.brivevex.app.ui.feature.s0200_create_account.DialogTransportationType;
import com.brivevex.app.ui.feature.s0200_create_account.model.Xa;
import com.brivevex.app.ui.feature.tabhome.DialogUpdateProfile;
import com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.MyDatePickerDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Binds ActivityRegisterEventBinding to a RegisterEventViewModel. The activity reads and writes
 * the view model's fields directly, including attachedItems, attachedUserCount, maxAttachedUsers,
 * provinces, wards and their name lists.
 */
public class RegisterEventActivity extends BaseMVVMActivity<ActivityRegisterEventBinding, RegisterEventViewModel> {
    /**
     * Created in initView over viewModel.attachedItems, so the adapter and the callbacks share one
     * list instance. It is null before initView runs.
     */
    private RegisterEventAdapter mAdapter;

    @Override
    public void bindStateView() {
        super.bindStateView();
        // Every list edit made in this activity is announced through this event, not by calling
        // the adapter directly.
        viewModel.notifyLiveEvent.observe(this, this::onAdapterChange);
        viewModel.stateLiveEvent.observe(this, state -> {
            // Success hands the caller a RESULT_OK intent with PARAM_RESULT_REGISTER_SUCCESS set
            // to true, then closes the screen.
            if (state instanceof RegisterEventState.RegisterEventSuccess) {
                Intent i = new Intent();
                i.putExtra("PARAM_RESULT_REGISTER_SUCCESS", true);
                setResult(RESULT_OK, i);
                finish();
            } else if (state instanceof RegisterEventState.ConfirmRegisterEvent) {
                // ConfirmRegisterEvent is posted by validateAndSubmit only after all fields pass.
                showConfirmRegisterDialog();
            } else if (state instanceof RegisterEventState.PhoneVerificationRequired) {
                // Opens DialogUpdateProfile as a separate activity and leaves this screen in
                // place.
                startActivity(new Intent(this, DialogUpdateProfile.class));
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_register_event;
    }

    /**
     * Maps each notification type to one adapter call. The checks are independent ifs, so a type
     * that matches none does nothing.
     */
    private void onAdapterChange(TypeNotifyDataSetChange type) {
        // Notifications that arrive while mAdapter is still null are dropped, not queued.
        if (mAdapter != null) {
            if (type instanceof TypeNotifyDataSetChange.NotifyDataSetChange) {
                mAdapter.notifyDataSetChanged();
            }
            if (type instanceof TypeNotifyDataSetChange.NotifyItemChanged) {
                // The position is the list index at the moment the event was posted, so the poster
                // must compute it after changing the list.
                int position = ((TypeNotifyDataSetChange.NotifyItemChanged) type).position;
                mAdapter.notifyItemChanged(position);
            }
            if (type instanceof TypeNotifyDataSetChange.NotifyItemInsertChanged) {
                int position = ((TypeNotifyDataSetChange.NotifyItemInsertChanged) type).position;
                mAdapter.notifyItemInserted(position);
            }
            if (type instanceof TypeNotifyDataSetChange.NotifyItemRemoved) {
                int position = ((TypeNotifyDataSetChange.NotifyItemRemoved) type).position;
                mAdapter.notifyItemRemoved(position);
            }
        }
    }

    @Override
    public void setOnClick() {
        // Toolbar back and a tap on the background layout only close the screen or hide the
        // keyboard. The textView tap starts validation.
        binding.toolbar.setOnClickBackListener(this::onCloseClick);
        binding.relativeLayout.setOnClickListener(this::onHideKeyboardClick);
        binding.textView.setOnClickListener(this::validateAndSubmit);
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Records a screen view through GAManager each time the view is initialized.
        new GAManager(this).trackEvent(MallEvents.eventScreenLifeStyleRegisterEvent);
        // Every callback receives an adapter position and uses it to index viewModel.attachedItems
        // directly, so positions must match that list.
        mAdapter = new RegisterEventAdapter(viewModel.attachedItems, new RegisterEventListener() {
            @Override
            public void onTypeSelected(int position, String gender) {
                // Stores the given string as the name. Type 1 rows write it to the UserRequest and
                // type 2 rows to the AttachUserRequest.
                List<RegisterEventObject> attachedItems = viewModel.attachedItems;
                if (attachedItems.get(position) instanceof AttachUserForView) {
                    if (((AttachUserForView) attachedItems.get(position)).getViewType() == 1) {
                        ((AttachUserForView) attachedItems.get(position)).getUserRequest().setName(gender);
                    }
                    if (((AttachUserForView) attachedItems.get(position)).getViewType() == 2) {
                        ((AttachUserForView) attachedItems.get(position)).getAttachUserRequest().setName(gender);
                    }
                }
            }

            @Override
            public void onWardSelected(int position, String addressWard) {
                // Stores the string as the address of the row's UserRequest. Rows of either view
                // type go through getUserRequest here.
                List<RegisterEventObject> attachedItems = viewModel.attachedItems;
                if (attachedItems.get(position) instanceof AttachUserForView) {
                    ((AttachUserForView) attachedItems.get(position)).getUserRequest().setAddress(addressWard);
                }
            }

            @Override
            public void onProvinceSelected(int position, String phoneNumber) {
                // Stores the string as the phone number on the UserRequest; validateAndSubmit
                // later checks it with Patterns.PHONE.
                List<RegisterEventObject> attachedItems = viewModel.attachedItems;
                if (attachedItems.get(position) instanceof AttachUserForView) {
                    ((AttachUserForView) attachedItems.get(position)).getUserRequest().setPhoneNumber(phoneNumber);
                }
            }

            @Override
            public void onTransportSelected(int position, String email) {
                // Stores the string as the email on the UserRequest; validateAndSubmit checks its
                // format only when it is non-empty.
                List<RegisterEventObject> attachedItems = viewModel.attachedItems;
                if (attachedItems.get(position) instanceof AttachUserForView) {
                    ((AttachUserForView) attachedItems.get(position)).getUserRequest().setEmail(email);
                }
            }

            @Override
            public void onAddPerson() {
                hideKeyboard();
                // isDoubleClick is checked after hideKeyboard, so a rapid second tap still hides
                // the keyboard but adds no row.
                if(isDoubleClick()) return;
                List<RegisterEventObject> attachedItems = viewModel.attachedItems;
                if (attachedItems.isEmpty()) {
                    viewModel.loadInitialData();
                }
                if (RegisterTitleEvent.getInstance().getEvent() != null) {
                    // The limit is re-read from the RegisterTitleEvent singleton on every tap.
                    // With no event set, the tap changes nothing.
                    viewModel.maxAttachedUsers = RegisterTitleEvent.getInstance().getEvent().getMaxAttachedUsers();
                    if (viewModel.attachedUserCount < viewModel.maxAttachedUsers) {
                        // Inserts before the last item, the add-person row. For example, with
                        // [main, add] the new row goes to index 1, giving [main, new, add], and
                        // the inserted position posted is size minus 2, which is 1.
                        attachedItems.add(attachedItems.size() - 1, new AttachUserForView(2));
                        viewModel.notifyLiveEvent.setValue(new TypeNotifyDataSetChange.NotifyItemInsertChanged(attachedItems.size() - 2));
                        viewModel.attachedUserCount++;
                        // Once the count reaches the limit, the add-person row at the end is
                        // removed. Its old index equals the new size; with a limit of 2 the second
                        // add gives [main, new, new, add], and index 3 is removed.
                        if (viewModel.attachedUserCount == viewModel.maxAttachedUsers) {
                            attachedItems.remove(attachedItems.size() - 1);
                            viewModel.notifyLiveEvent.setValue(new TypeNotifyDataSetChange.NotifyItemRemoved(attachedItems.size()));
                        }
                    }
                }
            }

            @Override
            public void onConfirm(int position) {
                hideKeyboard();
                if(isDoubleClick()) return;
                List<RegisterEventObject> attachedItems = viewModel.attachedItems;
                if (attachedItems.size() > 0) {
                    // Removes the row at the given position. The add-person row is restored only
                    // when the count was at the limit, because onAddPerson removed that row
                    // exactly when the count reached it.
                    attachedItems.remove(position);
                    if (RegisterTitleEvent.getInstance().getEvent() != null) {
                        viewModel.notifyLiveEvent.setValue(new TypeNotifyDataSetChange.NotifyItemRemoved(position));
                        viewModel.maxAttachedUsers = RegisterTitleEvent.getInstance().getEvent().getMaxAttachedUsers();
                        if (viewModel.attachedUserCount == viewModel.maxAttachedUsers) {
                            // Appends a fresh AddPersonRegister at the end and posts its index,
                            // size minus 1, as inserted.
                            attachedItems.add(new RegisterEventObject.AddPersonRegister());
                            viewModel.notifyLiveEvent.setValue(new TypeNotifyDataSetChange.NotifyItemInsertChanged(attachedItems.size() - 1));
                        }
                        // The decrement comes after the limit check, so the check sees the count
                        // from before this removal.
                        viewModel.attachedUserCount--;
                    }
                }
            }

            @Override
            public void onEdit(int position) {
                hideKeyboard();
                // Opens the birthday picker seeded with the row's current birthday. The cast
                // assumes the row is an AttachUserForView and throws a ClassCastException for any
                // other row.
                AttachUserForView attachUserForView = (AttachUserForView) viewModel.attachedItems.get(position);
                if (attachUserForView.getViewType() == 1) {
                    showBirthdayPickerDialog(position, attachUserForView.getUserRequest().getBirthday());
                }
                if (attachUserForView.getViewType() == 2) {
                    showBirthdayPickerDialog(position, attachUserForView.getAttachUserRequest().getBirthday());
                }
            }

            @Override
            public void onDelete(int position) {
                hideKeyboard();
                // Opens the ward chooser, which DialogAddress receives as mode 2 with
                // viewModel.wardNames as its entries. Only onXaSelected acts; the other two
                // callbacks are empty.
                DialogAddress dialogCity = new DialogAddress(RegisterEventActivity.this, 2, new DialogAddress.IAddressSelected() {
                    @Override
                    public void onTinhSelected(String selectedTinh, int idTinh) {

                    }

                    @Override
                    public void onNationalitySelected(String selectedNationality, int position) {

                    }

                    @Override
                    public void onXaSelected(String selectedXa, int idXa) {
                        List<RegisterEventObject> attachedItems = viewModel.attachedItems;
                        if (attachedItems.get(position) instanceof AttachUserForView) {
                            ((AttachUserForView) attachedItems.get(position)).getUserRequest().setWardId("" + viewModel.wards.get(idXa).ward_id);
                            ((AttachUserForView) attachedItems.get(position)).getUserRequest().setWard(selectedXa);
                            viewModel.notifyLiveEvent.setValue(new TypeNotifyDataSetChange.NotifyItemChanged(position));
                        }
                    }
                });
                // The entries are assigned before show(). Until a province has been chosen,
                // wardNames holds whatever the view model started with.
                dialogCity.addresses = viewModel.wardNames;
                dialogCity.show();
            }

            @Override
            public void onPhoneVerify(int position) {
                hideKeyboard();
                // Opens the province chooser, which DialogAddress receives as mode 0 with
                // viewModel.provinceNames as its entries. Only onTinhSelected acts.
                DialogAddress dialogCity = new DialogAddress(RegisterEventActivity.this, 0, new DialogAddress.IAddressSelected() {
                    @Override
                    public void onTinhSelected(String selectedTinh, int idTinh) {
                        List<RegisterEventObject> attachedItems = viewModel.attachedItems;
                        if (attachedItems.get(position) instanceof AttachUserForView) {
                            // wards is switched to the chosen province's list even when the
                            // province is unchanged. In that case wardNames is left as it was.
                            viewModel.wards = viewModel.provinces.get(idTinh).xaList;
                            // Compares as strings, ignoring case. Choosing a different province
                            // clears district and ward, so an old ward id can never pair with a
                            // new province.
                            if (!((AttachUserForView) attachedItems.get(position)).getUserRequest().getProvinceId().equalsIgnoreCase("" + viewModel.provinces.get(idTinh).province_id)) {
                                ((AttachUserForView) attachedItems.get(position)).getUserRequest().setProvinceId("" + viewModel.provinces.get(idTinh).province_id);
                                ((AttachUserForView) attachedItems.get(position)).getUserRequest().setProvince(selectedTinh);
                                ((AttachUserForView) attachedItems.get(position)).getUserRequest().setDistrict("");
                                ((AttachUserForView) attachedItems.get(position)).getUserRequest().setDistrictId("");
                                ((AttachUserForView) attachedItems.get(position)).getUserRequest().setWard("");
                                ((AttachUserForView) attachedItems.get(position)).getUserRequest().setWardId("");
                                // wardNames is cleared and then refilled from the new wards list,
                                // keeping indexes aligned with the idXa lookup in onDelete.
                                viewModel.wardNames.clear();
                                viewModel.notifyLiveEvent.setValue(new TypeNotifyDataSetChange.NotifyItemChanged(position));
                                for (Xa xa : viewModel.wards) {
                                    viewModel.wardNames.add(xa.name);
                                }
                            }
                        }
                    }

                    @Override
                    public void onNationalitySelected(String selectedNationality, int position) {

                    }

                    @Override
                    public void onXaSelected(String selectedXa, int idXa) {

                    }
                });
                dialogCity.addresses = viewModel.provinceNames;
                dialogCity.show();
            }

            @Override
            public void onItemClick(int position) {
                hideKeyboard();
                //Hien dialog de chon phuong tien
                TransportSelectListener transportSelectListener = new TransportSelectListener(RegisterEventActivity.this, position);
                DialogTransportationType dialogTransportationType = new DialogTransportationType(RegisterEventActivity.this);
                dialogTransportationType.items = new ArrayList<>();
                dialogTransportationType.activity = RegisterEventActivity.this;
                dialogTransportationType.listener = transportSelectListener;
                // The dialog's items end up as viewModel.transportTypeValues; this assignment
                // replaces the empty list set a few lines earlier.
                dialogTransportationType.items = viewModel.transportTypeValues;
                dialogTransportationType.show();
            }

            @Override
            public void onBack() {
                hideKeyboard();
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        // The spacing dimension is converted to whole pixels by the int cast and handed to the
        // item decoration.
        final int spanning = (int) getResources().getDimension(R.dimen.spacing_item_register_event);
        binding.recyclerView.addItemDecoration(new RegisterEventDecoration(spanning));
    }

    /**
     * Expects birthday in yyyy-MM-dd form. An empty string seeds the picker with today's month and
     * day, set 25 years back.
     */
    private void showBirthdayPickerDialog(int position, String birthday) {
        Calendar calendar;
        int year;

        if (!birthday.isEmpty()) {
            calendar = DateTimeUtil.parseCalendar(birthday, "yyyy-MM-dd");
            year = calendar.get(Calendar.YEAR);
        } else {
            calendar = DateTimeUtil.parseCalendar(DateTimeUtil.nowDateTimeString(), "yyyy-MM-dd");
            year = calendar.get(Calendar.YEAR) - 25;
        }
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        MyDatePickerDialogFragment fragment = new MyDatePickerDialogFragment();
        // MyDatePickerDialogFragment takes a 1-based month, while Calendar.MONTH is 0-based, so 1
        // is added here and subtracted again in onBirthdayPicked.
        fragment.setSelectedDate(year, month + 1, day);
        // The same Calendar instance is passed to the callback and overwritten there with the
        // picked date.
        fragment.setOnDateChooseListener((pickedYear, pickedMonth, pickedDay) ->
                onBirthdayPicked(calendar, position, pickedYear, pickedMonth, pickedDay));
        fragment.show(getFragmentManager(), "");
    }

    @Override
    public Class<RegisterEventViewModel> modelClass() {
        return RegisterEventViewModel.class;
    }

    private void onBirthdayPicked(Calendar calendar, int position, int year, int month1, int day) {
        // Turns the picked 1-based month back into Calendar's 0-based month. For example, year Y,
        // month 3, day 5 is formatted below as Y-03-05.
        calendar.set(year, month1 - 1, day);

        RegisterEventViewModel model = viewModel;
        // Formats with Locale.US so the digits stay ASCII whatever the device locale is.
        String strDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());

        List<RegisterEventObject> items = model.attachedItems;
        if (items.get(position) instanceof AttachUserForView) {
            // Writes the date to the request that matches the row's view type and refreshes only
            // that row.
            if (((AttachUserForView) items.get(position)).getViewType() == 1) {
                ((AttachUserForView) items.get(position)).getUserRequest().setBirthday(strDate);
                model.notifyLiveEvent.setValue(new TypeNotifyDataSetChange.NotifyItemChanged(position));
            }
            if (((AttachUserForView) items.get(position)).getViewType() == 2) {
                ((AttachUserForView) items.get(position)).getAttachUserRequest().setBirthday(strDate);
                model.notifyLiveEvent.setValue(new TypeNotifyDataSetChange.NotifyItemChanged(position));
            }
        }
    }

    private void showConfirmRegisterDialog() {
        ChallengeConfirmGroupDialog dialog = new ChallengeConfirmGroupDialog(this);
        int title = R.string.register_event;
        int description = R.string.event_register_confirm_content;
        ChallengeConfirmGroupDialogBinding dialogBinding = dialog.binding;
        // Title and description are set only when the dialog's binding exists. The icon is hidden
        // so that only the texts show.
        if (dialogBinding != null) {
            dialogBinding.titleView.setText(title);
            dialog.binding.descriptionView.setText(description);
        }
        if (dialog.binding != null) {
            dialog.binding.iconView.setVisibility(View.GONE);
        }
        int contentText = R.string.register_join_event;
        dialog.binding.contentView.setText(contentText);
        // Confirming the dialog is the only path in this activity to submitRegisterEvent.
        dialog.confirmListener = () -> submitRegisterEvent();
        dialog.show();
    }

    private void submitRegisterEvent() {
        if(isDoubleClick()) return;
        RegisterEventViewModel model = viewModel;
        ArrayList<AttachUserRequest> attachUserRequests = new ArrayList<>();
        UserRequest userRequest = new UserRequest();
        List<RegisterEventObject> attachedItems = model.attachedItems;
        // The main registrant has view type 1, attached persons have view type 2
        for (int i = 0; i < attachedItems.size(); i++) {
            RegisterEventObject item = attachedItems.get(i);
            if (item instanceof AttachUserForView) {
                AttachUserForView attachUserForView = (AttachUserForView) item;
                if (attachUserForView.getViewType() == 1) {
                    userRequest = attachUserForView.getUserRequest();
                }
                if (attachUserForView.getViewType() == 2) {
                    attachUserRequests.add(attachUserForView.getAttachUserRequest());
                }
            }
        }
        // Event id, title, start and finish are read from the RegisterTitleEvent singleton, so its
        // event must be set before submission. The transport comes from
        // model.selectedTransportKey.
        RegisterEventRequest request = new RegisterEventRequest(String.valueOf(RegisterTitleEvent.getInstance()
                .getEvent().getId()), RegisterTitleEvent.getInstance().getEvent().getTitle(),
                RegisterTitleEvent.getInstance().getEvent().getStartAt(),
                RegisterTitleEvent.getInstance().getEvent().getFinishAt(), userRequest, attachUserRequests,
                model.selectedTransportKey);
        // The request runs on the io scheduler and its result is handled on the main thread.
        // RequestCallback with 0 handles the subscribe step, RequestCallback with 1 handles
        // errors, and RegisterEventResultConsumer handles success.
        Disposable disposable = model.apiManager.api.registerEvent(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new RequestCallback(model, 0))
                .doFinally(() -> model.loading.setValue(Boolean.FALSE))
                .subscribe(new RegisterEventResultConsumer(model, request), new RequestCallback(model, 1));
        // The subscription is kept in the view model's disposables collection rather than in the
        // activity.
        model.disposables.add(disposable);
    }

    private void onCloseClick(View view) {
        if(isDoubleClick()) return;
        finish();
    }

    private void onHideKeyboardClick(View view) {
        hideKeyboard();
    }

    /**
     * Marks errors on each attendee row and refreshes the whole list either way, so error flags
     * that were set or cleared get redrawn.
     */
    private void validateAndSubmit(View view) {
        hideKeyboard();
        if(isDoubleClick()) return;
        boolean isValid = true;
        List<RegisterEventObject> attachedItems = viewModel.attachedItems;
        for (int i = 0; i < attachedItems.size(); i++) {
            RegisterEventObject item = attachedItems.get(i);
            if (item instanceof AttachUserForView) {
                AttachUserForView mAttachUserForView = (AttachUserForView) item;
                // For the main registrant, name, birthday, province id and ward id are required.
                // Email and phone may be empty, but when present they must pass their format
                // checks.
                if (mAttachUserForView.getViewType() == 1) {
                    if (TextUtils.isEmpty(mAttachUserForView.getUserRequest().getName())) {
                        mAttachUserForView.setNameError(true);
                        isValid = false;
                    } else {
                        // Each check also resets its flag to false when the field is filled, so an
                        // error from an earlier attempt disappears once it is fixed.
                        mAttachUserForView.setNameError(false);
                    }

                    if (TextUtils.isEmpty(mAttachUserForView.getUserRequest().getBirthday())) {
                        mAttachUserForView.setYearOfBirthError(true);
                        isValid = false;
                    } else {
                        mAttachUserForView.setYearOfBirthError(false);
                    }

                    if (TextUtils.isEmpty(mAttachUserForView.getUserRequest().getName())) {
                        mAttachUserForView.setNameError(true);
                        isValid = false;
                    } else {
                        mAttachUserForView.setNameError(false);
                    }
                    if (TextUtils.isEmpty(mAttachUserForView.getUserRequest().getBirthday())) {
                        mAttachUserForView.setYearOfBirthError(true);
                        isValid = false;
                    } else {
                        mAttachUserForView.setYearOfBirthError(false);
                    }
                    String userEmail = mAttachUserForView.getUserRequest().getEmail();
                    if (!TextUtils.isEmpty(userEmail)) {
                        if (!ValidationUtils.isValidEmail(userEmail)) {
                            mAttachUserForView.setEmailError(true);
                            isValid = false;
                        } else {
                            mAttachUserForView.setEmailError(false);
                        }
                    } else {
                        mAttachUserForView.setEmailError(false);
                    }
                    String userPhone = mAttachUserForView.getUserRequest().getPhoneNumber();
                    if (!TextUtils.isEmpty(userPhone)) {
                        // Patterns.PHONE is the general phone pattern from the Android SDK, so any
                        // input it matches is accepted.
                        if (!Patterns.PHONE.matcher(userPhone).matches()) {
                            mAttachUserForView.setPhoneError(true);
                            isValid = false;
                        } else {
                            mAttachUserForView.setPhoneError(false);
                        }
                    } else {
                        mAttachUserForView.setPhoneError(false);
                    }
                    if (TextUtils.isEmpty(mAttachUserForView.getUserRequest().getProvinceId())) {
                        mAttachUserForView.setProvinceError(true);
                        isValid = false;
                    } else {
                        mAttachUserForView.setProvinceError(false);
                    }
                    if (TextUtils.isEmpty(mAttachUserForView.getUserRequest().getWardId())) {
                        mAttachUserForView.setWardError(true);
                        isValid = false;
                    } else {
                        mAttachUserForView.setWardError(false);
                    }

                }

                // Extra attendees are checked only for name and birthday.
                if (mAttachUserForView.getViewType() == 2) {
                    if (TextUtils.isEmpty(mAttachUserForView.getAttachUserRequest().getName())) {
                        mAttachUserForView.setNameError(true);
                        isValid = false;
                    } else {
                        mAttachUserForView.setNameError(false);
                    }

                    if (TextUtils.isEmpty(mAttachUserForView.getAttachUserRequest().getBirthday())) {
                        mAttachUserForView.setYearOfBirthError(true);
                        isValid = false;
                    } else {
                        mAttachUserForView.setYearOfBirthError(false);
                    }
                }
            }
        }
        SingleLiveEvent<TypeNotifyDataSetChange> notifyLiveEvent = viewModel.notifyLiveEvent;
        if (isValid) {
            notifyLiveEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
            // The full refresh is posted before the state change, so error flags are cleared on
            // screen before the confirm dialog opens.
            viewModel.stateLiveEvent.setValue(new RegisterEventState.ConfirmRegisterEvent());
        } else {
            notifyLiveEvent.setValue(new TypeNotifyDataSetChange.NotifyDataSetChange());
        }
    }

    /**
     * Stores the tapped index in slot 0 of the one-element array, which lets the dialog lambda
     * update a value captured from the enclosing method.
     */
    private static void onYearSelected(int[] i, DialogInterface dialog, int j) {
        i[0] = j;
    }

    /**
     * Lists the current year and the 99 years before it, newest first, and preselects the index
     * whose year equals sex. If none matches, index 0, the current year, stays selected.
     */
    private void showListYear(int position, int sex) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Holds exactly 100 entries; index i holds the current year minus i.
        String[] ngayNhapHoc = new String[100];
        int numberYear = 0;

        Calendar calendar = Calendar.getInstance();
        final int currentYear = calendar.get(Calendar.YEAR);

        for (int i = 0; i < ngayNhapHoc.length; i++) {
            String year = String.valueOf(currentYear - i);
            // Integer.parseInt undoes String.valueOf here, so this compares the year number itself
            // with sex.
            if (sex == Integer.parseInt(year)) {
                numberYear = i;
            }
            ngayNhapHoc[i] = year;
        }
        // A one-element array holds the selection so the choice callback can change it.
        final int[] selectedPositionYearEnrollment = new int[]{numberYear};
        alert.setSingleChoiceItems(ngayNhapHoc, numberYear,
                (dialog, which) -> onYearSelected(selectedPositionYearEnrollment, dialog, which));
        alert.setPositiveButton("OK", (dialog, whichButton) -> {
        });
        alert.setNegativeButton("Cancel", null);
        alert.create().show();
    }
}
