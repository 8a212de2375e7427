/*
 * Covers the address map (Ctrllay8) and the Facebook share confirmation on Ctrllay7 under
 * Robolectric, against ArtServer. The geocoder shadow resolves ADDRESS alone to fixed coordinates:
 * NID 35 is found on the map, NID 32's address is not found, and NID 17 has no address. Screens
 * are opened through DetailTest's list and open helpers. Facebook posts are observed as
 * FacebookRequest log lines.
 */
package lanrerio.com.artlib.www;

import static lanrerio.com.artlib.www.DetailTest.click;
import static lanrerio.com.artlib.www.DetailTest.list;
import static lanrerio.com.artlib.www.DetailTest.menuItem;
import static lanrerio.com.artlib.www.DetailTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.ArtServer;

/** The map of an event's address, and the Facebook share dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapShareTest.ShadowTaipeiGeocoder.class)
public class MapShareTest {
    /** The address of NID 35, the newest exhibition, and where the test's geocoder puts it. */
    static final String ADDRESS = "台北市中山區中山北路三段181號";
    /**
     * The map is expected to hold these as microdegree integers truncated the same way, (int) (x *
     * 1E6).
     */
    static final double LATITUDE = 25.0724, LONGITUDE = 121.5248;

    /** The host's geocoder as the test has it: it knows ADDRESS only. */
    @Implements(Geocoder.class)
    public static class ShadowTaipeiGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            // Any other name gives an empty list, which the map screen shows as "找不到該地址".
            List<Address> found = new ArrayList<>();
            if (ADDRESS.equals(name)) {
                Address address = new Address(Locale.TAIWAN);
                address.setLatitude(LATITUDE);
                address.setLongitude(LONGITUDE);
                found.add(address);
            }
            return found;
        }
    }

    @Before
    public void setUp() {
        ArtServer.start().reset();
    }

    @Test
    public void mapShowsTheAddressCentresOnItAndMarksIt() {
        Activity detail = open(list(Ctrllay6.class, "展覽訊息"), R.id.textView2, Ctrllay7.class); // NID 35
        Ctrllay8 map = open(detail, R.id.textView3, Ctrllay8.class);

        assertEquals("活動地址\n" + ADDRESS, ((TextView) map.findViewById(R.id.textView1)).getText().toString());
        MapView view = map.findViewById(R.id.mView);
        // The centre is compared in microdegrees, and the zoom must be 15.
        assertEquals((int) (LATITUDE * 1E6), view.getMapCenter().getLatitudeE6());
        assertEquals((int) (LONGITUDE * 1E6), view.getMapCenter().getLongitudeE6());
        assertEquals(15, view.getZoomLevel());
        // Exactly one itemized overlay, holding one marker whose snippet is the address.
        List<ItemizedOverlay<?>> markers = markers(view);
        assertEquals(1, markers.size());
        assertEquals(1, markers.get(0).size());
        assertEquals(ADDRESS, markers.get(0).getItem(0).getSnippet());

        // The options menu's "首頁" item returns to Home.
        map.onOptionsItemSelected(menuItem(map, "首頁"));
        assertEquals(Home.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mapToastsWhenTheAddressIsNotFound() {
        Activity detail = open(list(Ctrllay6.class, "展覽訊息"), R.id.textView3, Ctrllay7.class); // NID 32
        // imageButton1 opens the map, just as textView3 does in the test above.
        Ctrllay8 map = open(detail, R.id.imageButton1, Ctrllay8.class);

        assertEquals("找不到該地址", ShadowToast.getTextOfLatestToast());
        MapView view = map.findViewById(R.id.mView);
        // Without a match, the map is left uncentred and unmarked.
        assertNull(view.getMapCenter());
        assertTrue(markers(view).isEmpty());
    }

    @Test
    public void eventWithoutAddressToastsInsteadOfOpeningTheMap() {
        Activity detail = open(list(Ctrllay6.class, "重點訊息"), R.id.textView2, Ctrllay7.class); // NID 17

        // Each of the three map entry points checks the address first and toasts instead of
        // starting Ctrllay8.
        click(detail, R.id.textView3);
        assertNoAddress(detail);
        click(detail, R.id.imageButton1);
        assertNoAddress(detail);
        detail.onOptionsItemSelected(menuItem(detail, "地圖"));
        assertNoAddress(detail);
    }

    @Test
    public void mapMovesToTheDeviceOnTheFirstLocationFix() {
        // The permission and an enabled GPS provider are set before the map opens, so the map can
        // register for updates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity detail = open(list(Ctrllay6.class, "展覽訊息"), R.id.textView2, Ctrllay7.class);
        Ctrllay8 map = open(detail, R.id.textView3, Ctrllay8.class);

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(24.1477);
        here.setLongitude(120.6736);
        // The fix moves the centre away from the geocoded point; 24.1477 becomes 24147700
        // microdegrees.
        shadowOf(locations).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();

        GeoPoint centre = ((MapView) map.findViewById(R.id.mView)).getMapCenter();
        assertEquals(24147700, centre.getLatitudeE6());
        assertEquals(120673600, centre.getLongitudeE6());
    }

    @Test
    public void facebookAsksFirstAndCancelPostsNothing() {
        Activity detail = open(list(Ctrllay6.class, "展覽訊息"), R.id.textView2, Ctrllay7.class);
        // Clearing earlier logs means any FacebookRequest line would come from this dialog.
        ShadowLog.clear();

        click(detail, R.id.imageButton4);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("發佈至Facebook嗎？", shadowOf(dialog).getTitle().toString());
        // Cancel dismisses the dialog and sends no request.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("FacebookRequest").isEmpty());
        assertTrue(!dialog.isShowing());
    }

    private static void assertNoAddress(Activity detail) {
        assertEquals("無地址資訊", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Reset so the next call's assertion sees the toast from its own action.
        ShadowToast.reset();
    }

    private static List<ItemizedOverlay<?>> markers(MapView view) {
        List<ItemizedOverlay<?>> markers = new ArrayList<>();
        for (Overlay overlay : view.getOverlays()) {
            // Other overlay types on the map are skipped; only itemized markers are counted.
            if (overlay instanceof ItemizedOverlay) {
                markers.add((ItemizedOverlay<?>) overlay);
            }
        }
        return markers;
    }
}
