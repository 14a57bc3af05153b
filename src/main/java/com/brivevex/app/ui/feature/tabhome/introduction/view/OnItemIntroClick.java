/*
 * Callbacks that receive the source id of a tapped popup entry, one for each entry type.
 */
package com.brivevex.app.ui.feature.tabhome.introduction.view;

public interface OnItemIntroClick {
    void onItemEventClick(int id);
    void onItemNewsClick(int id);
    void onItemStoreClick(int id);
    void onItemPromotionClick(int id);
}
