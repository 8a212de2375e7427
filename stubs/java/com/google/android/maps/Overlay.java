// Stand-in for the Google Maps add-on v1 Overlay (a map renderer that can't be had here):
// a layer of a MapView, drawn by nothing here.
package com.google.android.maps;

public abstract class Overlay {
}
