/*
 * Gson model of a voucher, holding campaign and tenant ids with Vietnamese and English names.
 */
package com.brivevex.app.aeon_haiphong.tabhome.directory.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Voucher {

    @SerializedName("campaign_id")
    private int campaign_id;
    @SerializedName("tenant_id")
    private int tenant_id;
    @SerializedName("name_vi")
    @Expose
    private String viName;
    @SerializedName("name_en")
    @Expose
    private String enName;

    public int getCampaign_id() {
        return campaign_id;
    }

    public void setCampaign_id(int campaign_id) {
        this.campaign_id = campaign_id;
    }

    public int getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(int tenant_id) {
        this.tenant_id = tenant_id;
    }

    public String getViName() {
        return viName;
    }

    public void setViName(String viName) {
        this.viName = viName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }
}
