/*
 * Drives the chat list of a VOC detail screen, where user, support and system messages share one
 * list of DetailVOCObject. getItemViewType maps each object's runtime class to one of three
 * view-type constants, and onCreateViewHolder inflates the matching row layout. onBindViewHolder
 * then casts the item back to that class for the holder's bindData. Every holder gets the same
 * listener, and user and support holders also get the constructor's context for their nested image
 * adapters.
 */
package com.brivevex.app.aeon_long_bien.voc.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.aeon_long_bien.voc.detail.OnClickChatVOCListener;
import com.brivevex.app.aeon_long_bien.voc.detail.model.DetailVOCObject;
import com.brivevex.app.aeon_long_bien.voc.detail.model.SupportVOC;
import com.brivevex.app.aeon_long_bien.voc.detail.model.SystemVOC;
import com.brivevex.app.aeon_long_bien.voc.detail.model.UserVOC;
import com.brivevex.app.databinding.ItemSupportChatVocBinding;
import com.brivevex.app.databinding.ItemSystemChatVocBinding;
import com.brivevex.app.databinding.ItemUserChatVocBinding;

import java.util.ArrayList;

public class VOCChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The values 0 and 1 match the view types that UserVOCHolder and SupportVOCHolder pass to
     * their attachment adapters, which report them back on image taps.
     */
    public static final int VOC_VIEW_USER = 0;
    public static final int VOC_VIEW_SUPPORT = 1;
    public static final int VOC_VIEW_SYSTEM = 2;

    private final Context context;
    private final ArrayList<DetailVOCObject> listDataVOC;
    private final OnClickChatVOCListener listener;
    /**
     * This is created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater layoutInflater;

    public VOCChatAdapter(Context context, ArrayList<DetailVOCObject> listDataVOC, OnClickChatVOCListener listener) {
        this.listDataVOC = listDataVOC;
        this.listener = listener;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        switch (viewType) {
            case VOC_VIEW_USER:
            // Any view type not listed falls through to a user row, in line with the user fallback
            // in getItemViewType.
            default:
                return new UserVOCHolder(ItemUserChatVocBinding.inflate(layoutInflater, parent, false), listener, context);
            case VOC_VIEW_SUPPORT:
                return new SupportVOCHolder(ItemSupportChatVocBinding.inflate(layoutInflater, parent, false), listener, context);
            case VOC_VIEW_SYSTEM:
                return new SystemVOCHolder(ItemSystemChatVocBinding.inflate(layoutInflater, parent, false), listener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Exactly one instanceof branch matches each holder. The cast relies on getItemViewType
        // having chosen that holder from the same item's class.
        if (holder instanceof UserVOCHolder) {
            ((UserVOCHolder) holder).bindData((UserVOC) listDataVOC.get(position));
        }
        if (holder instanceof SupportVOCHolder) {
            ((SupportVOCHolder) holder).bindData((SupportVOC) listDataVOC.get(position));
        }
        if (holder instanceof SystemVOCHolder) {
            ((SystemVOCHolder) holder).bindData((SystemVOC) listDataVOC.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        DetailVOCObject detailVOCObject = listDataVOC.get(position);
        if (detailVOCObject instanceof UserVOC) {
            return VOC_VIEW_USER;
        } else if (detailVOCObject instanceof SupportVOC) {
            return VOC_VIEW_SUPPORT;
        } else if (detailVOCObject instanceof SystemVOC) {
            return VOC_VIEW_SYSTEM;
        }
        // An object of any other subclass is treated as a user message.
        return VOC_VIEW_USER;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        if (listDataVOC == null) return 0;
        return listDataVOC.size();
    }
}
