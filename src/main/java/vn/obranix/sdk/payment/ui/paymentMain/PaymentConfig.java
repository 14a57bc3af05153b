/*
 * Lets a host app describe one payment and obtain the Intent that opens PaymentActivity. Values go
 * into the Builder, build copies them into a PaymentConfig, and getIntent writes them as extras
 * under the keys PaymentPresenter.getConfig reads. The outcome comes back through the activity
 * result, whose extras hold an IlogicPaymentBus under "data".
 */
package vn.obranix.sdk.payment.ui.paymentMain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PaymentConfig {
  private long amount;
  private String buildType;
  private long fee;
  private String guidance;
  private String json_data;
  private String merchantName;
  private String orderType;
  private String paymentType;
  private String senderName;
  private long transId;
  
  /**
   * Copies each builder field, so later setter calls on the builder do not change a config already
   * built.
   */
  private PaymentConfig(Builder builder)
  {
    this.transId = builder.transId;
    this.amount = builder.amount;
    this.senderName = builder.senderName;
    this.paymentType = builder.paymentType;
    this.orderType = builder.orderType;
    this.merchantName = builder.merchantName;
    this.fee = builder.fee;
    this.buildType = builder.buildType;
    this.guidance = builder.guidance;
    this.json_data = builder.json_data;
  }
  
  public static Builder newBuilder()
  {
    return new Builder();
  }
  
  /**
   * Every key is written even when its value is unset: unset longs arrive as 0 and unset strings
   * as null. getConfig applies its defaults only to absent keys. So an unset buildType reaches
   * MomoFragment as null rather than "DEV". An unset amount of 0 sends MOMO and VNPAY straight to
   * onPaymentConfirm.
   */
  public Intent getIntent(Context context)
  {
    Bundle bundle = new Bundle();
    bundle.putLong("transId", this.transId);
    bundle.putLong("amount", this.amount);
    bundle.putLong("fee", this.fee);
    bundle.putString("senderName", this.senderName);
    // paymentType selects the flow in PaymentPresenter and must match its case-sensitive names,
    // such as "MOMO" or "VNPAYQR".
    bundle.putString("paymentType", this.paymentType);
    bundle.putString("orderType", this.orderType);
    bundle.putString("merchantName", this.merchantName);
    bundle.putString("buildType", this.buildType);
    bundle.putString("guidance", this.guidance);
    bundle.putString("json_data", this.json_data);
    Intent intent = new Intent(context, PaymentActivity.class);
    intent.putExtras(bundle);
    return intent;
  }
  
  /**
   * The private constructor means builders come only from newBuilder. Setters return this for
   * chaining, and a repeated call keeps the last value.
   */
  public static final class Builder {
    private long amount;
    private String buildType;
    private long fee;
    private String guidance;
    private String json_data;
    private String merchantName;
    private String orderType;
    private String paymentType;
    private String senderName;
    private long transId;
    
    public PaymentConfig build()
    {
      return new PaymentConfig(this);
    }
    
    public Builder setAmount(long amount)
    {
      this.amount = amount;
      return this;
    }
    
    public Builder setBuildType(String buildType)
    {
      this.buildType = buildType;
      return this;
    }
    
    public Builder setFee(long fee)
    {
      this.fee = fee;
      return this;
    }
    
    public Builder setGuidance(String guidance)
    {
      this.guidance = guidance;
      return this;
    }
    
    public Builder setJsonData(String json_data)
    {
      this.json_data = json_data;
      return this;
    }
    
    public Builder setMerchantName(String merchantName)
    {
      this.merchantName = merchantName;
      return this;
    }
    
    public Builder setOrderType(String orderType)
    {
      this.orderType = orderType;
      return this;
    }
    
    public Builder setPaymentType(String paymentType)
    {
      this.paymentType = paymentType;
      return this;
    }
    
    public Builder setSenderName(String senderName)
    {
      this.senderName = senderName;
      return this;
    }
    
    public Builder setTransId(long transId)
    {
      this.transId = transId;
      return this;
    }

    private Builder() {}
  }
}
