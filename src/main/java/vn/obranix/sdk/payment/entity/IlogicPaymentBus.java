/*
 * Holds one payment outcome in six fields filled through setters, and implements Parcelable by
 * hand so it can be put into an Intent or Bundle. writeToParcel and the Parcel constructor must
 * stay in step, field by field.
 */
package vn.obranix.sdk.payment.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Outcome of a payment screen: posted on the event bus by the MoMo and VNPay screens and handed
 * back by PaymentActivity as its result ("data"). method is 9111 for MoMo and 9110 for VNPay.
 */
public class IlogicPaymentBus implements Parcelable {
    private long transId;
    private long amount;
    private String error;
    private int method;
    private String paymentType;
    private boolean success;

    public IlogicPaymentBus() {
    }

    protected IlogicPaymentBus(Parcel in) {
        // Reads in exactly the order writeToParcel writes: two longs, a string, an int, a string,
        // then an int. A change on only one side shifts every later read.
        transId = in.readLong();
        amount = in.readLong();
        error = in.readString();
        method = in.readInt();
        paymentType = in.readString();
        // success travels as an int: writeToParcel stores 1 or 0, and any value other than 1 reads
        // back as false.
        success = in.readInt() == 1;
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild the object from a
     * Parcel.
     */
    public static final Creator<IlogicPaymentBus> CREATOR = new Creator<IlogicPaymentBus>() {
        @Override
        public IlogicPaymentBus createFromParcel(Parcel in) {
            return new IlogicPaymentBus(in);
        }

        @Override
        public IlogicPaymentBus[] newArray(int size) {
            return new IlogicPaymentBus[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(transId);
        dest.writeLong(amount);
        dest.writeString(error);
        dest.writeInt(method);
        dest.writeString(paymentType);
        dest.writeInt(success ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getTransId() {
        return transId;
    }

    public void setTransId(long transId) {
        this.transId = transId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
