package com.brivevex.app.ui.feature.lifeStype.event.custom_views;

enum CountDownType {
    D,
    H,
    M,
    S,
}
