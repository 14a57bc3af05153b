/*
 * Keeps MarkerManager's map marker handling but makes setListenersOnUiThread do nothing.
 */
package com.google.maps.android.collections;

import com.google.android.gms.maps.GoogleMap;

public class MarkerManager2 extends MarkerManager {
    public MarkerManager2(GoogleMap map) {
        super(map);
    }

    @Override
    public void setListenersOnUiThread(){
        //do nothing in this case
    }
}
