// Stand-in for the Google Maps add-on v1 MapController (a map renderer that can't be had here):
// it moves its MapView's centre and zoom at once, with no animation.
package com.google.android.maps;

public class MapController {
    GeoPoint center;
    int zoom = 1;

    MapController() {
    }

    public void animateTo(GeoPoint point) {
        center = point;
    }

    public int setZoom(int zoomLevel) {
        zoom = zoomLevel;
        return zoom;
    }
}
