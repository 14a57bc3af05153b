package com.brivevex.app.network.lifeStyle.model.request;

public class ReviewHiddenRequest {
    /**
     * The JSON key is the field name "hidden", not the constructor parameter name.
     */
    int hidden;
    
    public ReviewHiddenRequest(int hidden_post) {
        this.hidden = hidden_post;
    }
}
