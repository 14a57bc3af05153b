package com.brivevex.app.ui.feature.lifeStype.challenge.group;

/**
 * Tracks how far the user has got in a group challenge, from not joined through all stages
 * completed.
 */
enum JoinState {
    /**
     * Chưa tham gia
     */
    NOT_JOIN,

    /**
     * Đã tham gia, đang duyệt
     */
    REVIEWING,

    /**
     * Đã tham gia, chưa HT chặng
     */
    JOINED_UN_COMPLETED,

    /**
     * Đã tham gia, HT tất cả các chặng
     */
    COMPLETED,
}
