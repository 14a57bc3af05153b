package vn.obranix.sdk.booking.eventbus;

/**
 * Event bus message of a payment result (or a payment to start) for the booking screen.
 */
public class PaymentBus {
    private String method;

    private long amount;

    private long transId;

    private boolean withQR;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getTransId() {
        return transId;
    }

    public void setTransId(long transId) {
        this.transId = transId;
    }

    public boolean isWithQR() {
        return withQR;
    }

    public void setWithQR(boolean withQR) {
        this.withQR = withQR;
    }
}
