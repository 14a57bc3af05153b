/*
 * Reads one boolean under the key is_favorited, the field's own name; a missing key leaves it
 * false.
 */
package com.brivevex.app.network.lifeStyle.model.response;

public class FavoriteReviewResponse {
    private boolean is_favorited;
    
    public boolean isIs_favorited() {
        return is_favorited;
    }
    
    public void setIs_favorited(boolean is_favorited) {
        this.is_favorited = is_favorited;
    }
}
