/*
 * Lets one RxJava Consumer class serve many subscribers: the constructor stores a target and an
 * integer code, and accept casts the target to the type that code expects and forwards each
 * emitted value to it. Most codes call the target's invoke with the value; codes 1 and 22 pass
 * target and value to a static helper instead, and code 21 pushes the value into a PublishSubject.
 * The target's real type must match the code, otherwise the cast throws ClassCastException on the
 * first emission.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view;

import chat.ChatMessageEvent;

import mvi.DialogCallbackAdapter;

import events.EventCallback;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import order.OrderStatusCallback;

import parking.ParkingStateCallback;

import promotion.PromotionCallback;

import responses.ResponseCallback;

import results.ResultCallback;

import rxutil.StreamDispatcher;

import streams.StreamHandler;

import telberel.CoinTransfersCallback;
import telberel.PurchaseTransactionsCallback;

import transfer.TransferActionHandler;

import vn.wellaren.paymentsdk.ui.transfer.PayTransferActivity;

public final class EditProfileDispatchConsumer implements Consumer {

    // Selects how the received value is forwarded to the target
    public final int type;
    public final Object target;

    /**
     * Nothing checks the pairing of target and type here; a mismatch only surfaces when accept
     * runs.
     */
    public EditProfileDispatchConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        Object target = this.target;
        // Codes that share a target type, such as 2 to 5 or 16 to 20, behave identically here;
        // they differ only in which instance the caller supplied.
        switch (type) {
            case 0:
                ((EditProfileResultHandler) target).invoke(obj);
                return;
            case 1:
                PayTransferActivity.a((TransferActionHandler) target, obj);
                return;
            case 2:
                ((ResponseCallback) target).invoke(obj);
                return;
            case 3:
                ((ResponseCallback) target).invoke(obj);
                return;
            case 4:
                ((ResponseCallback) target).invoke(obj);
                return;
            case 5:
                ((ResponseCallback) target).invoke(obj);
                return;
            case 6:
                ((EventCallback) target).invoke(obj);
                return;
            case 7:
                ((EventCallback) target).invoke(obj);
                return;
            case 8:
                ((EventCallback) target).invoke(obj);
                return;
            case 9:
                ((ResultCallback) target).invoke(obj);
                return;
            case 10:
                ((EventCallback) target).invoke(obj);
                return;
            case 11:
                ((EventCallback) target).invoke(obj);
                return;
            case 12:
                ((DialogCallbackAdapter) target).invoke(obj);
                return;
            case 13:
                ((ParkingStateCallback) target).invoke(obj);
                return;
            case 14:
                ((ParkingStateCallback) target).invoke(obj);
                return;
            case 15:
                ((ParkingStateCallback) target).invoke(obj);
                return;
            case 16:
                ((OrderStatusCallback) target).invoke(obj);
                return;
            case 17:
                ((OrderStatusCallback) target).invoke(obj);
                return;
            case 18:
                ((OrderStatusCallback) target).invoke(obj);
                return;
            case 19:
                ((OrderStatusCallback) target).invoke(obj);
                return;
            case 20:
                ((OrderStatusCallback) target).invoke(obj);
                return;
            case 21:
                ((PublishSubject) target).onNext((ChatMessageEvent) obj);
                return;
            case 22:
                StreamDispatcher.dispatch((StreamHandler) target, obj);
                return;
            case 23:
                ((PromotionCallback) target).invoke(obj);
                return;
            case 24:
                ((PromotionCallback) target).invoke(obj);
                return;
            case 25:
                ((CoinTransfersCallback) target).invoke(obj);
                return;
            case 26:
                ((CoinTransfersCallback) target).invoke(obj);
                return;
            case 27:
                ((CoinTransfersCallback) target).invoke(obj);
                return;
            case 28:
                ((CoinTransfersCallback) target).invoke(obj);
                return;
            default:
                ((PurchaseTransactionsCallback) target).invoke(obj);
                return;
        }
    }
}
