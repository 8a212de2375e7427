/*
 * Reads the shipped events from stubs/server/events.tsv into EVENTS. It then opens each detail
 * screen from a list built on a chosen sector, or from a keyword search, and compares every text
 * with that table. imageButton2 and imageButton3 move to the previous and next event of the list
 * the detail came from, with toasts at either end. Map actions are checked through the
 * "map_address" preference and the Ctrllay8 intent. Sharing is checked through the log captured
 * under the FacebookRequest tag and through a mailto chooser. Stopping ArtServer stands for a
 * failed request, and every screen must keep what it shows.
 */
package lanrerio.com.artlib.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.ArtServer;

/**
 * The four detail screens, each opened by tapping a title on its list screen: the tapped event,
 * paging to its neighbours in the same list, and the map, share and home actions of the event shown.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /** The shipped events by NID: kind, title, content, poster, address, start, end, adpic. */
    private static final Map<Integer, String[]> EVENTS = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        ArtServer.start().reset();
        // EVENTS is static, so it is filled only while empty instead of on every test.
        if (EVENTS.isEmpty()) {
            List<String> lines = Files.readAllLines(Path.of("stubs/server/events.tsv"), StandardCharsets.UTF_8);
            // The first line is a header and is skipped. The -1 limit keeps trailing empty fields,
            // so an event with no picture still gets its last field as "", which assertShows tests
            // with isEmpty.
            for (String line : lines.subList(1, lines.size())) {
                String[] f = line.split("\t", -1);
                // Column 0 is the NID key. Dropping it shifts the rest, so e[0] is the kind, e[1]
                // the title, and so on up to e[7], the picture.
                EVENTS.put(Integer.parseInt(f[0]), Arrays.copyOfRange(f, 1, f.length));
            }
        }
    }

    @Test
    public void categoryDetailShowsTheTappedEventAndPagesThroughTheCategory() {
        Activity list = list(Ctrllay6.class, "比賽訊息"); // contest: NID 25, 3
        // textView2 is slot 1, so the first contest event, NID 25, opens as item 1.
        Activity detail = open(list, R.id.textView2, Ctrllay7.class);
        assertShows(detail, 25, 1, false);
        // The first view of NID 25 has no picture, so the web view is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.webView1).getVisibility());
        assertActsOn(detail, 25, "portal.example");

        // On item 1, prev only toasts. The event and its unlabelled first view stay.
        click(detail, R.id.imageButton2);
        assertEquals("此為首則", ShadowToast.getTextOfLatestToast());
        assertShows(detail, 25, 1, false);

        // Next loads NID 3 as item 2. After any successful paging the texts carry their labels.
        click(detail, R.id.imageButton3);
        assertShows(detail, 3, 2, true);
        assertActsOn(detail, 3, "portal.example");

        click(detail, R.id.imageButton3);
        assertEquals("此為末則", ShadowToast.getTextOfLatestToast());
        assertShows(detail, 3, 2, true);

        click(detail, R.id.imageButton2);
        assertShows(detail, 25, 1, true);
        assertActsOn(detail, 25, "portal.example");
        assertHomeMenu(detail);
    }

    @Test
    public void categoryDetailShowsThePictureAndItsOnlyEventIsFirstAndLast() {
        // A sector with a single event: both prev and next hit an end and toast, and the event
        // stays.
        Activity detail = open(list(Ctrllay6.class, "好康報報"), R.id.textView2, Ctrllay7.class); // NID 13 only
        assertShows(detail, 13, 1, false);
        assertPicture(detail, "http://portal.example/upload/pic13.jpg");

        click(detail, R.id.imageButton3);
        assertEquals("此為末則", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.imageButton2);
        assertEquals("此為首則", ShadowToast.getTextOfLatestToast());
        assertShows(detail, 13, 1, false);
    }

    @Test
    public void unitDetailShowsTheTappedEventAndPagesThroughTheUnit() {
        Activity list = list(Ctrllay62.class, "彰化縣美術學會"); // NID 32, 21, 13
        // textView4 is slot 3, so the unit's third event, NID 13, opens as item 3. That item is
        // also the last.
        Activity detail = open(list, R.id.textView4, Ctrllay72.class);
        assertShows(detail, 13, 3, false);
        // The picture host differs per detail screen: this unit screen loads from a different host
        // than the category screen.
        assertPicture(detail, "http://news-portal.example/upload/pic13.jpg");
        assertActsOn(detail, 13, "news-portal.example");

        click(detail, R.id.imageButton3);
        assertEquals("此為末則", ShadowToast.getTextOfLatestToast());
        assertShows(detail, 13, 3, false);

        click(detail, R.id.imageButton2);
        assertShows(detail, 21, 2, true);
        click(detail, R.id.imageButton2);
        assertShows(detail, 32, 1, true);
        assertActsOn(detail, 32, "news-portal.example");
        click(detail, R.id.imageButton2);
        assertEquals("此為首則", ShadowToast.getTextOfLatestToast());

        click(detail, R.id.imageButton3);
        assertShows(detail, 21, 2, true);
        assertActsOn(detail, 21, "news-portal.example");
        assertHomeMenu(detail);
    }

    @Test
    public void latestDetailShowsTheTappedEventAndPagesThroughTheLatestNews() {
        Activity list = list(Ctrllay63.class, "最新訊息"); // NID 35 .. 1
        Activity detail = open(list, R.id.textView2, Ctrllay73.class);
        assertShows(detail, 35, 1, false);
        assertPicture(detail, "http://portal.example/upload/pic35.jpg");
        assertActsOn(detail, 35, "portal.example");

        click(detail, R.id.imageButton2);
        assertEquals("此為首則", ShadowToast.getTextOfLatestToast());

        click(detail, R.id.imageButton3);
        assertShows(detail, 34, 2, true);
        assertActsOn(detail, 34, "portal.example");
        click(detail, R.id.imageButton2);
        assertShows(detail, 35, 1, true);
        assertActsOn(detail, 35, "portal.example");
        assertHomeMenu(detail);

        // Four NEXT clicks move the list to page 5. Its slot 7 (textView8) is NID 1, item 35, the
        // last of the 35 events.
        for (int page = 2; page <= 5; page++) {
            click(list, R.id.imageButton2);
        }
        Activity last = open(list, R.id.textView8, Ctrllay73.class);
        assertShows(last, 1, 35, false);
        click(last, R.id.imageButton3);
        assertEquals("此為末則", ShadowToast.getTextOfLatestToast());
        assertShows(last, 1, 35, false);
    }

    @Test
    public void searchDetailShowsTheTappedEventAndPagesThroughTheResults() {
        Activity list = search("", "陶藝"); // NID 32, 22, 21, 7, 3
        // textView5 is slot 4, so NID 7 opens as item 4 of the five results.
        Activity detail = open(list, R.id.textView5, Ctrllay74.class);
        assertShows(detail, 7, 4, false);
        assertPicture(detail, "http://news.example/upload/pic7.jpg");
        assertActsOn(detail, 7, "news.example");

        click(detail, R.id.imageButton2);
        assertShows(detail, 21, 3, true);
        assertActsOn(detail, 21, "news.example");
        click(detail, R.id.imageButton3);
        click(detail, R.id.imageButton3);
        assertShows(detail, 3, 5, true);
        assertActsOn(detail, 3, "news.example");
        click(detail, R.id.imageButton3);
        assertEquals("此為末則", ShadowToast.getTextOfLatestToast());
        assertShows(detail, 3, 5, true);
        assertHomeMenu(detail);

        // A second detail opened from the same list still gets slot 1's event. Paging inside a
        // detail does not change the list.
        Activity first = open(list, R.id.textView2, Ctrllay74.class);
        assertShows(first, 32, 1, false);
        click(first, R.id.imageButton2);
        assertEquals("此為首則", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchDetailsOnlyResultIsFirstAndLast() {
        Activity detail = open(search("", "釉藥"), R.id.textView2, Ctrllay74.class); // NID 22 only
        click(detail, R.id.imageButton3);
        assertEquals("此為末則", ShadowToast.getTextOfLatestToast());
        click(detail, R.id.imageButton2);
        assertEquals("此為首則", ShadowToast.getTextOfLatestToast());
        assertShows(detail, 22, 1, false);
    }

    @Test
    public void detailScreensKeepTheirEventAndNumberWhenTheServerIsDown() {
        // textView3 is slot 2 of each list, so the shown NIDs are each list's second event: 3, 21,
        // 34 and 22.
        Activity[] details = {
                open(list(Ctrllay6.class, "比賽訊息"), R.id.textView3, Ctrllay7.class),
                open(list(Ctrllay62.class, "彰化縣美術學會"), R.id.textView3, Ctrllay72.class),
                open(list(Ctrllay63.class, "最新訊息"), R.id.textView3, Ctrllay73.class),
                open(search("", "陶藝"), R.id.textView3, Ctrllay74.class)};
        int[] shown = {3, 21, 34, 22}, after = {25, 13, 33, 21};
        ArtServer.stop();
        // With the server down, both next and prev must toast and leave item 2 unlabelled, as
        // first shown.
        for (int k = 0; k < details.length; k++) {
            for (int button : new int[] {R.id.imageButton3, R.id.imageButton2}) {
                ShadowToast.reset();
                click(details[k], button);
                assertEquals("連線失敗", ShadowToast.getTextOfLatestToast());
                assertShows(details[k], shown[k], 2, false);
            }
        }
        ArtServer.start();
        for (int k = 0; k < details.length; k++) {
            // The contest list has only two events, so item 2 is its last. That detail goes back
            // to NID 25 as item 1. The others go forward to item 3: NID 13, 33 and 21.
            click(details[k], k == 0 ? R.id.imageButton2 : R.id.imageButton3);
            assertShows(details[k], after[k], k == 0 ? 1 : 3, true);
        }
    }

    /** A list screen opened on {@code sector}, as the screen before it leaves it. */
    static Activity list(Class<? extends Activity> screen, String sector) {
        // The sector is written to the same preference file the menu writes, so the list screen
        // reads it as if reached by the menu.
        RuntimeEnvironment.getApplication().getSharedPreferences("sector&infortmation", 0)
                .edit().putString("sector", sector).commit();
        return Robolectric.setupActivity(screen);
    }

    /** The keyword results, reached from the search form. */
    private static Activity search(String title, String content) {
        // The form is opened directly rather than through the menu. Only the search result is
        // under test.
        Ctrllay51 form = Robolectric.setupActivity(Ctrllay51.class);
        ((EditText) form.findViewById(R.id.editText1)).setText(title);
        ((EditText) form.findViewById(R.id.editText2)).setText(content);
        return open(form, R.id.imageButton1, Ctrllay64.class);
    }

    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return started(from, screen);
    }

    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The detail shows event {@code nid} as item {@code n}; after paging, each text is labelled and the picture shows only if it has one. */
    private static void assertShows(Activity detail, int nid, int n, boolean labelled) {
        String[] e = EVENTS.get(nid);
        // Every label ends in a newline, so a labelled text is the label line followed by the
        // value.
        String[] label = labelled
                ? new String[] {"活動日期\n", "活動主旨\n", "活動地址\n", "發佈單位\n", "活動內容\n"}
                : new String[] {"", "", "", "", ""};
        // The date line joins start and end with a tilde. For example, start e[5] "A" and end e[6]
        // "B" give "A~B", or with labels "活動日期\nA~B".
        assertEquals(label[0] + e[5] + "~" + e[6], text(detail, R.id.textView1));
        assertEquals(label[1] + e[1], text(detail, R.id.textView2));
        assertEquals(label[2] + e[4], text(detail, R.id.textView3));
        assertEquals(label[3] + e[3], text(detail, R.id.textView4));
        assertEquals(label[4] + e[2], text(detail, R.id.textView5));
        assertEquals("第" + n + "則", text(detail, R.id.textView6));
        // Web-view visibility after paging follows whether the event has a picture. The first
        // view's visibility is left to the callers.
        if (labelled) {
            assertEquals(e[7].isEmpty() ? View.GONE : View.VISIBLE, detail.findViewById(R.id.webView1).getVisibility());
        }
    }

    private static void assertPicture(Activity detail, String url) {
        WebView web = detail.findViewById(R.id.webView1);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /**
     * The address text, the map button and the 地圖 menu open the map on the shown event's address;
     * Facebook's 發佈 posts its link, and the mail button offers it in a mailto: e-mail.
     */
    private static void assertActsOn(Activity detail, int nid, String host) {
        // The expected share link is built from the host passed in and the NID.
        String address = EVENTS.get(nid)[4], link = "http://" + host + "/detail" + nid + ".html";
        for (Runnable action : new Runnable[] {
                () -> click(detail, R.id.textView3),
                () -> click(detail, R.id.imageButton1),
                () -> detail.onOptionsItemSelected(menuItem(detail, "地圖"))}) {
            // map_address is removed before each action, so finding it afterwards proves this
            // action wrote it.
            RuntimeEnvironment.getApplication().getSharedPreferences("sector&infortmation", 0)
                    .edit().remove("map_address").commit();
            action.run();
            assertEquals(Ctrllay8.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
            assertEquals(address, RuntimeEnvironment.getApplication()
                    .getSharedPreferences("sector&infortmation", 0).getString("map_address", ""));
        }

        ShadowLog.clear();
        click(detail, R.id.imageButton4);
        // The positive button confirms the share. Idling the main looper runs the posted work
        // before the log is read, and exactly one post must be logged.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> posts = ShadowLog.getLogsForTag("FacebookRequest");
        assertEquals(1, posts.size());
        assertEquals("POST me/feed link=" + link, posts.get(0).msg);

        click(detail, R.id.imageButton7);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("推薦您一篇全球藝文訊息", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body must end with the link on its own last line.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + link));
    }

    private static void assertHomeMenu(Activity detail) {
        detail.onOptionsItemSelected(menuItem(detail, "首頁"));
        assertEquals(Home.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The home item starts Home and also finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    /** The item titled {@code title} of the menu that the screen itself builds. */
    static MenuItem menuItem(Activity activity, String title) {
        // A fresh RoboMenu is filled by the screen's own onCreateOptionsMenu, so the item found is
        // one the screen really builds. contentEquals is used because a title is a CharSequence.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        // A title the screen does not offer fails the test here instead of passing a null item on.
        throw new AssertionError("no menu item " + title);
    }
}
