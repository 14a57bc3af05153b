package com.brivevex.app.network.lifeStyle.model.response;

import com.brivevex.app.network.lifeStyle.base.BaseArrayLifeStyleModel;

/**
 * A page of the user's own fan-club reviews.
 */
public class ReviewListResponse extends BaseArrayLifeStyleModel<ReviewResponse> {
}
