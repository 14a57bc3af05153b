/*
 * Callbacks for hot items: a tap with id and type, and a tab selection by id.
 */
package com.brivevex.app.ui.feature.lifeStype.challenge.home;

public interface OnClickHotItemListener {
    void onHotItemClick(int id, int type);

    void onHotTabSelected(int id);
}
