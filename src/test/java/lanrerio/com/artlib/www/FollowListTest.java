/*
 * Drives the follow list end to end under Robolectric against ArtServer. Each test seeds follows
 * by posting to favorite.php, opens Home, taps its follow button to reach the Ctrllay1 login, and
 * logs in as artfan, so the screen started next is the Ctrllay65 list. The helpers read the list
 * back as seven strings, each a number followed by a title. After each click, tap idles the main
 * looper so the request's result is on the views before anything is asserted. setUp resets the
 * server before every test, so follows seeded by one test do not show up in another.
 */
package lanrerio.com.artlib.www;

import static lanrerio.com.artlib.www.FollowTest.next;
import static lanrerio.com.artlib.www.FollowTest.post;
import static lanrerio.com.artlib.www.FollowTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.ArtServer;

/** The follow list (Ctrllay65, after a login on Ctrllay1 in "follow" mode) and one follow on Ctrllay75. */
@RunWith(RobolectricTestRunner.class)
public class FollowListTest {

    /**
     * The seven title views of one page, in row order. rows pairs each with the NUMBERS entry at
     * the same index, so the two arrays must stay the same length and aligned.
     */
    private static final int[] TITLES = {R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8};
    /**
     * Row-number views, matched to TITLES index for index. A row with no follow has both views
     * blank, so rows gives the empty string for it.
     */
    private static final int[] NUMBERS = {R.id.n1, R.id.n2, R.id.n3, R.id.n4, R.id.n5, R.id.n6, R.id.n7};

    @Before
    public void setUp() {
        // Every test starts from the server's reset state, which the "無追蹤資訊" case and the exact
        // page contents depend on.
        ArtServer.start().reset();
    }

    @Test
    public void homeFollowListShowsTheMembersFollowsSevenAPage() throws Exception {
        // Nine follows make one full page of seven and a second page of two, which is what the
        // paging checks below rely on.
        for (int nid = 1; nid <= 9; nid++) {
            follow(nid);
        }
        Home home = Robolectric.setupActivity(Home.class);
        // imageButton3 is Home's follow button: it stores "follow" as Favorite.button, which is
        // why the login ends on the list.
        home.findViewById(R.id.imageButton3).performClick();
        Activity list = login(next(home), true);

        assertEquals(Ctrllay65.class, list.getClass());
        assertEquals("我的追蹤清單", text(list, R.id.textView1));
        assertEquals("第1頁", text(list, R.id.textView9));
        // Page 1 holds the first seven follows in the order they were made. The number view
        // carries a full-width space that separates it from the title.
        assertEquals(List.of("1　城市光影：戶外投影藝術演出", "2　水墨人物專題：從傳統到當代", "3　土與火的對話：當代陶藝展",
                "4　102年度藝文補助計畫受理申請", "5　藝術講座：水墨畫的現代轉化", "6　墨韻山水：館藏水墨精選", "7　2013大墩美展徵件"), rows(list));

        tap(list, R.id.imageButton2);
        assertEquals("第2頁", text(list, R.id.textView9));
        // Page 2 numbers on from 8 and blanks the five unused rows instead of keeping page 1's
        // titles in them.
        assertEquals(List.of("8　春節親子藝術工作坊", "9　水墨新境：當代水墨創作展", "", "", "", "", ""), rows(list));
        // Next on the last page toasts "此為末頁" and leaves both the page label and the rows
        // unchanged.
        tap(list, R.id.imageButton2);
        assertEquals("此為末頁", ShadowToast.getTextOfLatestToast());
        assertEquals("第2頁", text(list, R.id.textView9));
        assertEquals("9　水墨新境：當代水墨創作展", rows(list).get(1));

        // imageButton1 goes back one page; on page 1 it toasts "此為首頁" instead.
        tap(list, R.id.imageButton1);
        assertEquals("第1頁", text(list, R.id.textView9));
        assertEquals("1　城市光影：戶外投影藝術演出", rows(list).get(0));
        assertEquals("7　2013大墩美展徵件", rows(list).get(6));
        tap(list, R.id.imageButton1);
        assertEquals("此為首頁", ShadowToast.getTextOfLatestToast());
        assertEquals("第1頁", text(list, R.id.textView9));
    }

    @Test
    public void failedRequestIsToldAndTheFollowListKeepsItsPage() throws Exception {
        for (int nid = 1; nid <= 9; nid++) {
            follow(nid);
        }
        Home home = Robolectric.setupActivity(Home.class);
        home.findViewById(R.id.imageButton3).performClick();
        Activity list = login(next(home), true);
        tap(list, R.id.imageButton2);
        // Kept so the failure checks below can show that page 2's rows stay untouched.
        List<String> page2 = rows(list);

        // With the server down, both paging buttons must toast "連線失敗" and leave page 2 exactly as
        // it was.
        ArtServer.stop();
        for (int button : new int[] {R.id.imageButton1, R.id.imageButton2}) {
            // The toast is reset before each tap so each assertion sees the toast from its own
            // tap.
            ShadowToast.reset();
            tap(list, button);
            assertEquals("連線失敗", ShadowToast.getTextOfLatestToast());
            assertEquals("第2頁", text(list, R.id.textView9));
            assertEquals(page2, rows(list));
        }
        // A fresh list opened while the server is down gives the same toast and seven empty rows.
        Activity opened = Robolectric.setupActivity(Ctrllay65.class);
        assertEquals("連線失敗", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("", "", "", "", "", "", ""), rows(opened));

        // After the restart, Back from page 2 reaches page 1 on the same screen, so paging still
        // works after a failed request.
        ArtServer.start();
        tap(list, R.id.imageButton1);
        assertEquals("第1頁", text(list, R.id.textView9));
        assertEquals("1　城市光影：戶外投影藝術演出", rows(list).get(0));
    }

    @Test
    public void eventFollowedOnADetailScreenIsFoundThroughTheListScreensFavouritesButton() {
        // Follows the first event of the "最新訊息" list through the FollowTest helpers.
        Activity latest = FollowTest.listScreen(Ctrllay63.class, "最新訊息");
        Activity detail = FollowTest.tapFirstTitle(latest);
        FollowTest.submit(FollowTest.tapFollow(detail), "artfan", "art2013", true);
        assertEquals("追蹤成功", ShadowToast.getTextOfLatestToast());

        // On the list screen, imageButton8 stores "follow" as Favorite.button and starts Ctrllay1.
        latest.findViewById(R.id.imageButton8).performClick();
        assertEquals("follow", prefs("Favorite").getString("button", ""));
        // an unticked login: the list is asked for the member that Ctrllay1 keeps as no_remember_id
        Activity list = login(next(latest), false);
        // The one follow made above is shown alone, as row 1.
        assertEquals(List.of("1　新春水墨大展", "", "", "", "", "", ""), rows(list));
    }

    @Test
    public void memberWhoFollowsNothingIsTold() {
        Home home = Robolectric.setupActivity(Home.class);
        home.findViewById(R.id.imageButton3).performClick();
        Activity list = login(next(home), true);
        assertEquals("無追蹤資訊", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("", "", "", "", "", "", ""), rows(list));
    }

    @Test
    public void tappedFollowOpensCtrllay75WithMapFacebookAndMail() throws Exception {
        // NID 35 is the event whose address and venue are checked below.
        follow(35);
        Home home = Robolectric.setupActivity(Home.class);
        home.findViewById(R.id.imageButton3).performClick();
        Activity list = login(next(home), true);
        // Tapping the first title opens Ctrllay75 for that follow.
        list.findViewById(R.id.textView2).performClick();
        Activity one = next(list);

        assertEquals(Ctrllay75.class, one.getClass());
        assertEquals("新春水墨大展", text(one, R.id.textView2));
        assertEquals("台北市中山區中山北路三段181號", text(one, R.id.textView3));
        assertEquals("臺北市立美術館", text(one, R.id.textView4));
        // These five buttons are hidden on Ctrllay75; the map (imageButton1), share (imageButton4)
        // and mail (imageButton7) buttons used below stay visible.
        for (int id : new int[] {R.id.imageButton2, R.id.imageButton3, R.id.imageButton5, R.id.imageButton6, R.id.imageButton8}) {
            assertEquals(View.GONE, one.findViewById(id).getVisibility());
        }

        one.findViewById(R.id.imageButton1).performClick();
        // The map button saves the address as map_address in "sector&infortmation" and starts
        // Ctrllay8.
        assertEquals(Ctrllay8.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());
        assertEquals("台北市中山區中山北路三段181號", prefs("sector&infortmation").getString("map_address", ""));

        one.findViewById(R.id.imageButton4).performClick();
        // The confirmation dialog appears through the main looper, so the looper is idled before
        // the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("發佈至Facebook嗎？", shadowOf(share).getTitle().toString());
        share.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> posts = new ArrayList<>();
        // Facebook posts are observed through log lines tagged FacebookRequest; exactly one feed
        // post linking detail35.html must appear.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FacebookRequest")) {
            posts.add(item.msg);
        }
        assertEquals(List.of("POST me/feed link=http://portal.example/detail35.html"), posts);

        one.findViewById(R.id.imageButton7).performClick();
        // Mail is sent through a chooser that wraps an ACTION_SENDTO intent with an empty mailto
        // address; the body ends with the detail link on a line of its own.
        Intent chooser = shadowOf(one).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.fromParts("mailto", "", null), mail.getData());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttp://portal.example/detail35.html"));
    }

    private static void follow(int nid) throws Exception {
        // favorite.php answers "ok" for a follow. Asserting it here makes a seeding failure show
        // up at this line instead of as wrong rows later.
        assertEquals("ok", post("favorite.php", "id=artfan&NID=" + nid));
    }

    /** Logs artfan in on Ctrllay1 and opens the screen it goes to. */
    private static Activity login(Activity ctrllay1, boolean remember) {
        ((EditText) ctrllay1.findViewById(R.id.editText1)).setText("artfan");
        ((EditText) ctrllay1.findViewById(R.id.editText2)).setText("art2013");
        ((CheckBox) ctrllay1.findViewById(R.id.checkBox1)).setChecked(remember);
        // The login tap starts the next screen. Which screen that is depends on the
        // Favorite.button mode stored beforehand.
        ctrllay1.findViewById(R.id.imageButton1).performClick();
        return next(ctrllay1);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling delivers posted work, such as the page request's result, before the caller reads
        // the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each row of the list as number + title. */
    private static List<String> rows(Activity list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            // A blank row joins two empty texts, giving "".
            rows.add(text(list, NUMBERS[i]) + text(list, TITLES[i]));
        }
        return rows;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
