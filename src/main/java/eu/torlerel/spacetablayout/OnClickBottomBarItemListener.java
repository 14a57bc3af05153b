/*
 * Bottom bar callback that reports a tapped or reselected item by index.
 */
package eu.torlerel.spacetablayout;

public interface OnClickBottomBarItemListener {
    void onClick(int index);
    void onReselected(int index);
}
