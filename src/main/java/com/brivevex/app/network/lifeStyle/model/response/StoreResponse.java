/*
 * Holds two DetailStoreResponse objects read from the keys vi and en, matching the field names.
 * Either one is null when its key is absent.
 */
package com.brivevex.app.network.lifeStyle.model.response;

public class StoreResponse {
    DetailStoreResponse vi;
    DetailStoreResponse en;
    
    public DetailStoreResponse getEn() {
        return en;
    }
    
    public DetailStoreResponse getVi() {
        return vi;
    }
    
    public void setEn(DetailStoreResponse en) {
        this.en = en;
    }
    
    public void setVi(DetailStoreResponse vi) {
        this.vi = vi;
    }
}
