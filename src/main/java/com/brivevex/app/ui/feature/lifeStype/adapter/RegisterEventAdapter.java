/*
 * Drives a RecyclerView form for registering people to an event, built from one list of
 * RegisterEventObject items. getItemViewType maps each item to a type, and onCreateViewHolder
 * inflates a title header, a person form row or an add-person button for that type.
 * onBindViewHolder fills the header from the Event, and fills the form from the item's user data
 * and error flags. The list is held by reference and read by position on every call, so any change
 * to it must be followed by the matching RecyclerView notify call. Holder clicks and text edits go
 * straight to the shared RegisterEventListener.
 */
package com.brivevex.app.ui.feature.lifeStype.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DateTimeUtil;
import com.brivevex.app.databinding.ItemAddPersonToRegisterEventBinding;
import com.brivevex.app.databinding.ItemRegisterPersonJoinEventBinding;
import com.brivevex.app.databinding.LayoutTitleEventBinding;
import com.brivevex.app.network.lifeStyle.model.Event;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.feature.lifeStype.listener.RegisterEventListener;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.model.AttachUserForView;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.model.RegisterEventObject;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.model.RegisterTitleEvent;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

public class RegisterEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list held as passed in. Every element is cast to RegisterEventObject, so any other
     * element throws ClassCastException during view-type lookup.
     */
    public final ArrayList items;
    public final RegisterEventListener listener;
    /**
     * Created lazily from the first parent's context in onCreateViewHolder and reused for every
     * later row.
     */
    public LayoutInflater inflater;

    public RegisterEventAdapter(ArrayList items, RegisterEventListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks for a position and the other
        // methods never read the null list.
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        int viewType;

        // Header items give 0, and person items give whatever AttachUserForView reports, where 1
        // and 2 are the values onBindViewHolder tells apart. The add button gives 3, and any other
        // RegisterEventObject falls back to 0.
        RegisterEventObject object = (RegisterEventObject) items.get(position);
        if (object instanceof RegisterTitleEvent) {
            viewType = 0;
        } else {
            if (object instanceof AttachUserForView) {
                viewType = ((AttachUserForView) object).getViewType();
            } else {
                if (object instanceof RegisterEventObject.AddPersonRegister) {
                    viewType = 3;
                } else {
                    viewType = 0;
                }
            }
        }
        return viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is built once and reused, so later rows skip the LayoutInflater lookup.
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }

        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            // The header holder keeps its binding for onBindViewHolder, and a tap anywhere on the
            // header reports code 2 through RegisterButtonClickListener.
            case 0: {
                LayoutTitleEventBinding binding;
                binding = DataBindingUtil.inflate(inflater, R.layout.layout_title_event, viewGroup, false);
                TitleRegisterHolder holder = new TitleRegisterHolder(binding.getRoot());
                holder.binding = binding;
                binding.getRoot().setOnClickListener(new RegisterButtonClickListener(listener, 2));
                vh = holder;
                break;
            }
            // Both person types share one layout; onBindViewHolder hides or shows fields per type.
            case 1:
            case 2: {
                ItemRegisterPersonJoinEventBinding binding;
                binding = DataBindingUtil.inflate(inflater, R.layout.item_register_person_join_event, viewGroup, false);
                vh = new RegisterEventHolder(binding, listener);
                break;
            }
            // Type 3 and any unexpected type get the add-person button, so vh is never returned
            // null.
            case 3:
            default: {
                ItemAddPersonToRegisterEventBinding binding;
                binding = DataBindingUtil.inflate(inflater, R.layout.item_add_person_to_register_event, viewGroup, false);
                vh = new ButtonAddPersonRegisterHolder(binding, listener);
                break;
            }
        }
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The item at a header position must be a RegisterTitleEvent. A null event leaves the
        // header views as they were last bound.
        if (viewHolder instanceof TitleRegisterHolder) {
            RegisterTitleEvent titleEventObject = (RegisterTitleEvent) items.get(i);
            TitleRegisterHolder titleHolder = (TitleRegisterHolder) viewHolder;
            Event event = titleEventObject.getEvent();
            if (event != null) {
                LayoutTitleEventBinding binding = titleHolder.binding;
                binding.tvTitle.setText(event.getTitle());
                // An empty or null location hides the text, its icon and its divider line
                // together. Each branch sets all three views, so a recycled header matches the
                // current event.
                if (!TextUtils.isEmpty(event.getLocation())) {
                    binding.tvLocation.setText(event.getLocation());
                    binding.tvLocation.setVisibility(View.VISIBLE);
                    binding.imgLocation.setVisibility(View.VISIBLE);
                    binding.lineLocation.setVisibility(View.VISIBLE);
                } else {
                    binding.tvLocation.setVisibility(View.GONE);
                    binding.imgLocation.setVisibility(View.GONE);
                    binding.lineLocation.setVisibility(View.GONE);
                }
                // Both timestamps are parsed by DateTimeUtil and joined as "start - finish" in its
                // dotted date format.
                Date startDate = DateTimeUtil.parseDateTime(event.getStartAt());
                Date finishDate = DateTimeUtil.parseDateTime(event.getFinishAt());
                String time = DateTimeUtil.formatDotDate(startDate) + " - " + DateTimeUtil.formatDotDate(finishDate);
                binding.tvTime.setText(time);
                // The image is loaded as a bitmap only when a URL is present, and is delivered
                // through a TitleRegisterHolder$1 target built from this holder.
                if (event.getImage() != null && !TextUtils.isEmpty(event.getImage())) {
                    Glide.with(binding.imgEvent).asBitmap().load(event.getImage()).into(new TitleRegisterHolder$1(titleHolder));
                }
            }
        }
        // Only types 1 and 2 create a RegisterEventHolder, and the item at such a position must be
        // an AttachUserForView.
        if (viewHolder instanceof RegisterEventHolder) {
            RegisterEventHolder eventHolder = (RegisterEventHolder) viewHolder;
            AttachUserForView item = (AttachUserForView) items.get(i);
            ItemRegisterPersonJoinEventBinding binding = eventHolder.binding;
            // View type 2 is an attached child: contact and address fields are hidden
            if (item.getViewType() == 2) {
                binding.titleBirthday.setVisibility(View.GONE);
                binding.edtBirthday.setVisibility(View.GONE);
                binding.titleEmail.setVisibility(View.GONE);
                binding.edtPhoneNumber.setVisibility(View.GONE);
                // The child number is the absolute adapter position minus one: at position 2 the
                // label ends in "#1", and at position 3 it ends in "#2".
                String title = AeonApplication.getContext().getString(R.string.title_children_info) + " #"
                        + (eventHolder.getAbsoluteAdapterPosition() - 1);
                binding.tvTitleInfo.setText(title);
                binding.btnDelete.setVisibility(View.VISIBLE);
                binding.titleProvince.setVisibility(View.GONE);
                binding.tvCommune.setVisibility(View.GONE);
                binding.titleDistrict.setVisibility(View.GONE);
                binding.tvDistrict.setVisibility(View.GONE);
                binding.tvErrorEmail.setVisibility(View.GONE);
                binding.titleAddress.setVisibility(View.GONE);
                binding.edtAddress.setVisibility(View.GONE);
                binding.titleTransport.setVisibility(View.GONE);
                binding.tvTransport.setVisibility(View.GONE);
            } else {
                binding.tvTitleInfo.setText(R.string.title_your_info);
                binding.titleBirthday.setVisibility(View.VISIBLE);
                binding.edtBirthday.setVisibility(View.VISIBLE);
                binding.titleEmail.setVisibility(View.VISIBLE);
                binding.edtPhoneNumber.setVisibility(View.VISIBLE);
                binding.btnDelete.setVisibility(View.INVISIBLE);
                binding.titleProvince.setVisibility(View.VISIBLE);
                binding.tvCommune.setVisibility(View.VISIBLE);
                binding.titleDistrict.setVisibility(View.VISIBLE);
                binding.tvDistrict.setVisibility(View.VISIBLE);
                binding.tvErrorEmail.setVisibility(View.VISIBLE);
                binding.titleAddress.setVisibility(View.VISIBLE);
                binding.edtAddress.setVisibility(View.VISIBLE);
                binding.titleTransport.setVisibility(View.VISIBLE);
                binding.tvTransport.setVisibility(View.VISIBLE);
            }
            // The birthday stays empty unless the matching request's date parses. For example,
            // "2015-03-09" in yyyy-MM-dd becomes "09-03-2015", and a ParseException only prints
            // its trace.
            String birthday = "";
            if (item.getViewType() == 1) {
                try {
                    birthday = eventHolder.displayDateFormat.format(
                            eventHolder.apiDateFormat.parse(item.getUserRequest().getBirthday()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Setting text fires the TextWatcher the holder put on edtEmail, so the listener's
                // onTypeSelected is also called during binding.
                binding.edtEmail.setText(item.getUserRequest().getName());
            }
            // Child rows read their name and birthday from getAttachUserRequest instead.
            if (item.getViewType() == 2) {
                try {
                    birthday = eventHolder.displayDateFormat.format(
                            eventHolder.apiDateFormat.parse(item.getAttachUserRequest().getBirthday()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                binding.edtEmail.setText(item.getAttachUserRequest().getName());
            }
            // The formatted birthday is shown in titleName, whose clicks the holder routes to
            // RegisterEventItemClickListener with code 1.
            binding.titleName.setText(birthday);
            // The remaining fields always come from getUserRequest, for child rows too, where most
            // of these views are hidden. Setting edtBirthday, edtPhoneNumber and edtAddress also
            // fires their TextWatchers.
            binding.edtBirthday.setText(item.getUserRequest().getEmail());
            binding.edtPhoneNumber.setText(item.getUserRequest().getPhoneNumber());
            binding.tvCommune.setText(item.getUserRequest().getProvince());
            binding.tvErrorEmail.setText(item.getUserRequest().getWard());
            binding.edtAddress.setText(item.getUserRequest().getAddress());
            binding.tvTransport.setText(item.getUserRequest().getTransportationType());
            // Each error view follows its flag on every bind, so flags from a previously bound row
            // do not linger.
            binding.nameErrorView.setVisibility(item.isNameError() ? View.VISIBLE : View.GONE);
            binding.birthdayErrorView.setVisibility(item.isYearOfBirthError() ? View.VISIBLE : View.GONE);
            binding.emailErrorView.setVisibility(item.isEmailError() ? View.VISIBLE : View.GONE);
            binding.phoneErrorView.setVisibility(item.isPhoneError() ? View.VISIBLE : View.GONE);
            binding.provinceErrorView.setVisibility(item.isProvinceError() ? View.VISIBLE : View.GONE);
            binding.districtErrorView.setVisibility(item.isDistrictError() ? View.VISIBLE : View.GONE);
            binding.wardErrorView.setVisibility(item.isWardError() ? View.VISIBLE : View.GONE);
            binding.addressErrorView.setVisibility(item.isAddressError() ? View.VISIBLE : View.GONE);
        }
    }
}
