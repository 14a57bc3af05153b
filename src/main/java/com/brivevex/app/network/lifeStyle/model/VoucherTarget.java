/*
 * Describes one voucher target as Gson reads it from JSON. It holds an id, a coin amount, a title,
 * an underage value, a day limit, a nested Voucher and a voucher error text. Every field is boxed
 * or a reference, so each key missing from the response leaves its field null rather than 0.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherTarget {
    
    public Integer getCoin() {
        return coin;
    }
    
    public Integer getId() {
        return id;
    }
    
    public Integer getMaxExchangeDays() {
        return maxExchangeDays;
    }
    
    public String getTitle() {
        return title;
    }
    
    public Integer getUnderaged() {
        return underaged;
    }
    
    public Voucher getVoucher() {
        return voucher;
    }
    
    public String getVoucherError() {
        return voucherError;
    }
    
    public void setCoin(Integer coin) {
        this.coin = coin;
    }
    
    public void setId(Integer id) {
        this.id = id;
    }
    
    public void setMaxExchangeDays(Integer maxExchangeDays) {
        this.maxExchangeDays = maxExchangeDays;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public void setUnderaged(Integer underaged) {
        this.underaged = underaged;
    }
    
    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }
    
    public void setVoucherError(String voucherError) {
        this.voucherError = voucherError;
    }
    
    /**
     * Read from target_id, so the JSON key differs from the Java name id.
     */
    @SerializedName("target_id")
    @Expose
    private Integer id;
    @SerializedName("coin")
    @Expose
    private Integer coin;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Mapped from is_underaged as an Integer, not a boolean.
     */
    @SerializedName("is_underaged")
    @Expose
    private Integer underaged;
    @SerializedName("voucher")
    @Expose
    private Voucher voucher;
    @SerializedName("max_exchange_days")
    @Expose
    private Integer maxExchangeDays;
    @Expose
    @SerializedName("voucher_error")
    private String voucherError;
}
