/*
 * Immutable body. Gson writes its one field under the field's own name, fanclub_id.
 */
package com.brivevex.app.network.lifeStyle.model.request;

public class FavoriteReviewRequest {
    private final int fanclub_id;
    
    public FavoriteReviewRequest(int fanclub_id) {
        this.fanclub_id = fanclub_id;
    }
}
