package com.brivevex.app.ui.feature.tabhome.games;

public interface OnDownloadImageListener {
}
