/*
 * Shows an event address as text and on a map. It reads the address string from the "map_address"
 * key of the "sector&infortmation" preferences. It geocodes the address into a GeoPoint, centers
 * the map there, and drops a single marker that shows the address when tapped. A MyLocationOverlay
 * also tracks the device's position. It is enabled in onResume and disabled in onPause. The field
 * input holds the trimmed address, which the MarkerOverlay constructor reads as its snippet. input
 * is set in onCreate before any marker is built.
 */
package lanrerio.com.artlib.www;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Ctrllay8 extends MapActivity {
	private MapView mView;
	private MyLocationOverlay mlOverlay;
	private MapController mControl;
	private TextView addressView;
	public Ctrllay8() {
	}
    private String address;

@Override

public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 

	WindowManager.LayoutParams.FLAG_FULLSCREEN); 
	  
	setContentView(R.layout.lay8);
	
	addressView=(TextView)findViewById(R.id.textView1);//初始化textView組件

	// The default is "" when the key is absent. In that case the label shows only its heading, and
	// geocoding is skipped because the trimmed input is empty.
	String mapAddress = getSharedPreferences("sector&infortmation",Context.MODE_PRIVATE).getString("map_address","");

	 //將所讀取到的文字顯示出來
	addressView.setText("活動地址"+"\n"+mapAddress);
	
    mView = (MapView)findViewById(R.id.mView);

    mView.setBuiltInZoomControls(true);

    mView.setTraffic(false); 

    mlOverlay = new MyLocationOverlay(this,mView);

    mControl = mView.getController();

    // The runnable runs once the first location fix arrives. Fixes start only after onResume calls
    // enableMyLocation, so this can move the map to the device's position after the geocoded jump
    // below.
    mlOverlay.runOnFirstFix(new Runnable() {

        public void run() {

            mControl.setZoom(15);

            mControl.animateTo(mlOverlay.getMyLocation());

        }

    });
    mView.getOverlays().add(mlOverlay);
    this.address =mapAddress  ;

    // This trimmed text is both the geocoder query and the marker's snippet.
    input = address.toString().trim();

    if (input.length()>0) {

        // ===== 以Geocoder的getFromLocationName()方法，將地址文字地理編碼為GeoPoint =====

        Geocoder geocoder = new Geocoder(this); //新建Geocoder物件

        List<Address> addresses = null; 

        try { 

            // At most one match is requested. An IOException is logged and leaves addresses null,
            // which leads to the "not found" toast.
            addresses = geocoder.getFromLocationName(input, 1); 

        } 

        catch(IOException e) { 

            Log.e("AddrToGP", e.toString());

        } 

        if (addresses == null || addresses.isEmpty()) {

            Toast.makeText(this, "找不到該地址", Toast.LENGTH_SHORT).show();

        }

        else {

            Address addressGeo = addresses.get(0);

            // GeoPoint takes integer microdegrees, so degrees are multiplied by a million. For
            // example, 25.0478 becomes 25047800, and the int cast truncates any fraction.
            double geoLatitude = 1E6 * addressGeo.getLatitude();

            double geoLongitude = 1E6 * addressGeo.getLongitude();

            gp = new GeoPoint((int)geoLatitude, (int)geoLongitude);

            mControl.animateTo(gp);

            addMyLocMarker(gp);

            mControl.setZoom(15);

        }

    }

}

private GeoPoint gp;

private String input;

/**
 * Builds a one-item marker layer for myGP. It removes earlier MarkerOverlay layers from the map's
 * overlay list and leaves other layers, such as the location overlay, in place. It then appends
 * the new marker.
 */
private void addMyLocMarker(GeoPoint myGP) {

    MarkerOverlay locMarker = new MarkerOverlay(myGP);

    List<Overlay> overlays = mView.getOverlays();

    if (overlays.size()!=0) {

        for (int i=0;i<overlays.size();i++) 

            if (overlays.get(i) instanceof MarkerOverlay) 

                overlays.remove(i);

    }

    overlays.add(locMarker);

}

static final int Home=Menu.FIRST;
/**
 * MapActivity requires this override. Returning false tells the maps library that no route is
 * shown.
 */
@Override

protected boolean isRouteDisplayed() {

    return false;

}

@Override

protected void onResume() {

    super.onResume();

    // Location updates run only while the activity is in the foreground. onPause turns them off
    // again, so the two calls must stay paired.
    mlOverlay.enableMyLocation();

}

@Override

protected void onPause() {

    super.onPause();

    mlOverlay.disableMyLocation();

}

public boolean onCreateOptionsMenu( Menu menu ){	     
	menu.add(0, Home, 0, "首頁").setIcon(R.drawable.ic_menu_home);
	return true;
}//onCreateOptionsMenu
public boolean onOptionsItemSelected( MenuItem item ){
	switch( item.getItemId() ){
		case Home:
        	 Intent home=new Intent();
    		 home.setClass(Ctrllay8.this, lanrerio.com.artlib.www.Home.class);
    		 startActivity(home);
    		 finish();
            
            break;
	}  
 return super.onOptionsItemSelected( item );
}

//=====VVV 繼承ItemizedOverlay的標記圖層 VVV=====
private class MarkerOverlay extends ItemizedOverlay<OverlayItem> {
	/**
	 * Holds the overlay's items. The constructor adds exactly one, so size() is 1 and the only
	 * index passed to createItem and onTap is 0.
	 */
	private List<OverlayItem> olItems = new ArrayList<OverlayItem>();

	public MarkerOverlay(GeoPoint myGP) {

		// boundCenterBottom anchors the icon's bottom center on the point, so the pin's tip marks
		// the location.
		super(boundCenterBottom(getResources().getDrawable(R.drawable.ic_menu_myplaces2)));

		olItems.add(new OverlayItem(myGP, "My Location", input));

		// populate() must run after the item list is filled. It makes ItemizedOverlay read the
		// items through size() and createItem(), and it must happen before the overlay draws or
		// takes taps.
		populate();
	}

	@Override

	protected OverlayItem createItem(int i) {
		return olItems.get(i);
	}

	@Override

	public int size() {
	return olItems.size();
	}

	/**
	 * Shows the tapped item's snippet, which is the trimmed address. Returning true marks the tap
	 * as handled.
	 */
	protected boolean onTap(int index) {
		Toast.makeText(Ctrllay8.this, olItems.get(index).getSnippet(),
			Toast.LENGTH_SHORT).show();
			return true;
		}

	}
}
