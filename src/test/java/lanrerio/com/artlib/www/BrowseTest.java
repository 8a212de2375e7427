/*
 * Drives the browse screens under Robolectric against ArtServer by clicking real buttons.
 * Robolectric only records started intents, so every step reads the next recorded intent and
 * builds that screen from it. Pick-list buttons raise an AlertDialog whose row is clicked, and the
 * chosen sector is then read back from the "sector&infortmation" preferences. assertPage taps all
 * seven title slots of a page to check which detail screen opens and what the list wrote for it.
 * Stopping ArtServer between clicks stands for a failed request.
 */
package lanrerio.com.artlib.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ArtServer;

/** Browsing from Home's 藝文訊息 button: the menu, the list screens, keyword search and paging. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * TITLES and NUMBERS are parallel by slot: index k is slot k+1 on every list screen. Seven
     * entries matches seven events per page.
     */
    private static final int[] TITLES = {R.id.textView2, R.id.textView3, R.id.textView4,
            R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8};
    private static final int[] NUMBERS = {R.id.n1, R.id.n2, R.id.n3, R.id.n4, R.id.n5, R.id.n6, R.id.n7};
    private static final int PREV = R.id.imageButton1, NEXT = R.id.imageButton2;

    @Before
    public void setUp() {
        // Reset before every test so each one starts from the same server state, whatever earlier
        // tests did.
        ArtServer.start().reset();
    }

    @Test
    public void menuButtonsOpenTheirListsWithThePickedSector() {
        // Each assertOpened consumes the next recorded intent, so every click must be checked
        // before the next one is made.
        Ctrllay5 menu = menu();
        pick(menu, R.id.imageButton1, 2);
        assertOpened(menu, Ctrllay6.class, "展覽訊息");
        pick(menu, R.id.imageButton3, 0);
        assertOpened(menu, Ctrllay62.class, "臺北市立美術館");
        pick(menu, R.id.imageButton4, 0);
        assertOpened(menu, Ctrllay62.class, "台北市文化局");
        pick(menu, R.id.imageButton5, 2);
        assertOpened(menu, Ctrllay62.class, "彰化縣美術學會");
        menu.findViewById(R.id.imageButton2).performClick();
        assertOpened(menu, Ctrllay63.class, "最新訊息");
        menu.findViewById(R.id.imageButton6).performClick();
        assertOpened(menu, Ctrllay51.class, null);
        // The options item with id Menu.FIRST is the one that returns to Home.
        shadowOf(menu).clickMenuItem(Menu.FIRST);
        assertOpened(menu, Home.class, null);
    }

    @Test
    public void categoryListPagesThroughItsEventsAndHandsEachToCtrllay7() {
        Activity list = open(pickFromMenu(R.id.imageButton1, 2), Ctrllay6.class);
        assertEquals("展覽訊息", text(list, R.id.textView1));
        // Seven events on page 1 and five on page 2 gives twelve events in this category.
        walkTwoPages(list, Ctrllay7.class, new int[] {35, 32, 29, 26, 23, 21, 18}, new int[] {15, 11, 7, 4, 1});
    }

    @Test
    public void unitListPagesThroughItsEventsAndHandsEachToCtrllay72() {
        Activity list = open(pickFromMenu(R.id.imageButton3, 0), Ctrllay62.class);
        assertEquals("臺北市立美術館", text(list, R.id.textView1));
        // Seven plus four gives eleven events for this unit.
        walkTwoPages(list, Ctrllay72.class, new int[] {35, 33, 31, 29, 24, 23, 18}, new int[] {11, 8, 4, 1});
    }

    @Test
    public void emptyCategoryAndEmptyUnitToastNoInformation() {
        // Row 4 of the category pick list has no events. The screen toasts and shows page 1 with
        // all seven slots blank, which assertPage checks when given no NIDs.
        Activity category = open(pickFromMenu(R.id.imageButton1, 4), Ctrllay6.class); // 研習訊息
        assertEquals("查無資訊", ShadowToast.getTextOfLatestToast());
        assertPage(category, 1, Ctrllay7.class);
        ShadowToast.reset();
        Activity unit = open(pickFromMenu(R.id.imageButton3, 3), Ctrllay62.class); // 朱銘美術館
        assertEquals("查無資訊", ShadowToast.getTextOfLatestToast());
        assertPage(unit, 1, Ctrllay72.class);
    }

    @Test
    public void latestNewsPagesThroughAllEventsAndHandsEachToCtrllay73() {
        Ctrllay5 menu = menu();
        menu.findViewById(R.id.imageButton2).performClick();
        Activity list = open(menu, Ctrllay63.class);
        assertEquals("最新訊息", text(list, R.id.textView1));
        assertLatestPage(list, 1);
        // With 35 events and seven per page there are exactly five pages. PREV on page 1 only
        // toasts, and NEXT on page 5 toasts and stays on page 5.
        click(list, PREV, "此為首頁");
        for (int page = 2; page <= 5; page++) {
            click(list, NEXT, null);
            assertLatestPage(list, page);
        }
        click(list, NEXT, "此為末頁");
        assertLatestPage(list, 5);
        click(list, PREV, null);
        assertLatestPage(list, 4);
    }

    @Test
    public void keywordFormNeedsASubjectOrABodyAndListsSubjectMatches() {
        Ctrllay51 form = keywordForm();
        // Both fields empty: the form toasts and starts no screen.
        form.findViewById(R.id.imageButton1).performClick();
        assertEquals("請輸入主旨或內容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        Activity list = search(form, "水墨", "");
        assertEquals("關鍵字搜尋", text(list, R.id.textView1));
        // This subject search yields exactly seven events, so the results fit on one page.
        assertPage(list, 1, Ctrllay74.class, 35, 33, 27, 25, 24, 23, 18);
    }

    @Test
    public void keywordBodySearchPagesThroughItsResultsAndHandsEachToCtrllay74() {
        // 「展」 is in the body of exactly 14 events: two full pages.
        Activity list = search(keywordForm(), "", "展");
        walkTwoPages(list, Ctrllay74.class, new int[] {35, 32, 31, 27, 25, 21, 18},
                new int[] {17, 15, 11, 8, 7, 5, 1});
    }

    @Test
    public void sideButtonsOfEveryListScreenSwitchListsLikeTheMenu() {
        // The click is made here, before the array is built, so that open(toNews, ...) inside it
        // finds the recorded intent.
        Ctrllay5 toNews = menu();
        toNews.findViewById(R.id.imageButton2).performClick();
        Activity[] lists = {
                open(pickFromMenu(R.id.imageButton1, 2), Ctrllay6.class),
                open(pickFromMenu(R.id.imageButton3, 0), Ctrllay62.class),
                open(toNews, Ctrllay63.class),
                search(keywordForm(), "水墨", "")};
        for (Activity list : lists) {
            // The side buttons sit at different ids from the menu's. Side imageButton3, 5, 6 and 7
            // raise the same pick lists as menu imageButton1, 3, 4 and 5.
            pick(list, R.id.imageButton3, 2);
            assertOpened(list, Ctrllay6.class, "展覽訊息");
            pick(list, R.id.imageButton5, 0);
            assertOpened(list, Ctrllay62.class, "臺北市立美術館");
            pick(list, R.id.imageButton6, 0);
            assertOpened(list, Ctrllay62.class, "台北市文化局");
            pick(list, R.id.imageButton7, 2);
            assertOpened(list, Ctrllay62.class, "彰化縣美術學會");
            list.findViewById(R.id.imageButton4).performClick();
            assertOpened(list, Ctrllay63.class, "最新訊息");
            list.findViewById(R.id.imageButton9).performClick();
            assertOpened(list, Ctrllay51.class, null);
            SharedPreferences favorite = list.getSharedPreferences("Favorite", 0);
            // "button" is set to "post" first, so reading "follow" afterwards proves the follow
            // side button wrote it.
            favorite.edit().putString("button", "post").commit();
            list.findViewById(R.id.imageButton8).performClick();
            assertOpened(list, Ctrllay1.class, null);
            assertEquals(list.getClass().getSimpleName(), "follow", favorite.getString("button", ""));
        }
    }

    @Test
    public void listScreensTellOfAFailedRequestAndKeepThePageOnScreen() {
        Class<?>[] details = {Ctrllay7.class, Ctrllay72.class, Ctrllay73.class, Ctrllay74.class};
        int[][] page1 = {{35, 32, 29, 26, 23, 21, 18}, {35, 33, 31, 29, 24, 23, 18},
                {35, 34, 33, 32, 31, 30, 29}, {35, 32, 31, 27, 25, 21, 18}};
        int[][] page2 = {{15, 11, 7, 4, 1}, {11, 8, 4, 1}, {28, 27, 26, 25, 24, 23, 22}, {17, 15, 11, 8, 7, 5, 1}};
        // With the server down, each of the four lists toasts once on opening. So lists(4) expects
        // four toasts, and each list shows a blank page 1.
        ArtServer.stop();
        Activity[] lists = lists(4);
        assertEquals("連線失敗", ShadowToast.getTextOfLatestToast());
        for (int k = 0; k < lists.length; k++) {
            assertPage(lists[k], 1, details[k]);
        }

        ArtServer.start();
        // With the server up, opening the four lists shows no toast.
        lists = lists(0);
        for (int k = 0; k < lists.length; k++) {
            // Page 2 is loaded while the server is up. Then both directions fail, and the page
            // label, numbers and handed-over values must stay those of page 2. After the restart,
            // PREV reaches page 1 normally.
            click(lists[k], NEXT, null);
            ArtServer.stop();
            click(lists[k], PREV, "連線失敗");
            assertPage(lists[k], 2, details[k], page2[k]);
            click(lists[k], NEXT, "連線失敗");
            assertPage(lists[k], 2, details[k], page2[k]);
            ArtServer.start();
            click(lists[k], PREV, null);
            assertPage(lists[k], 1, details[k], page1[k]);
        }
    }

    /** The category, unit, latest-news and keyword lists, each opened from the menu: {@code toasts} toasts in all. */
    private static Activity[] lists(int toasts) {
        // Reset first so shownToastCount covers only these four openings.
        ShadowToast.reset();
        Activity category = open(pickFromMenu(R.id.imageButton1, 2), Ctrllay6.class);
        Activity unit = open(pickFromMenu(R.id.imageButton3, 0), Ctrllay62.class);
        Ctrllay5 menu = menu();
        menu.findViewById(R.id.imageButton2).performClick();
        // The keyword list searches the body for 「展」, which has two pages, so paging in both
        // directions can be tested.
        Activity[] lists = {category, unit, open(menu, Ctrllay63.class), search(keywordForm(), "", "展")};
        assertEquals(toasts, ShadowToast.shownToastCount());
        return lists;
    }

    /** Pages 1 and 2 of a two-page list, with the first- and last-page stops in between. */
    private static void walkTwoPages(Activity list, Class<?> detail, int[] page1, int[] page2) {
        assertPage(list, 1, detail, page1);
        click(list, PREV, "此為首頁");
        // After the first-page toast the label must still read page 1.
        assertEquals("第1頁", text(list, R.id.textView9));
        click(list, NEXT, null);
        assertPage(list, 2, detail, page2);
        click(list, NEXT, "此為末頁");
        assertPage(list, 2, detail, page2);
        click(list, PREV, null);
        assertPage(list, 1, detail, page1);
    }

    /** The latest-news list holds NID 35 down to 1. */
    private static void assertLatestPage(Activity list, int page) {
        // Worked values: page 2 gives length min(7, 28) = 7 and NIDs 28 down to 22. Page 5 gives
        // min(7, 7) = 7 and NIDs 7 down to 1.
        int[] nids = new int[Math.min(7, 35 - (page - 1) * 7)];
        for (int k = 0; k < nids.length; k++) {
            nids[k] = 35 - (page - 1) * 7 - k;
        }
        assertPage(list, page, Ctrllay73.class, nids);
    }

    /**
     * Page {@code page} shows the events {@code nids} in slots 1..n with their running numbers,
     * tapping each hands that event and its running number (r_pg) to {@code detail}, and the
     * other slots are blank and open nothing.
     */
    private static void assertPage(Activity list, int page, Class<?> detail, int... nids) {
        assertEquals("第" + page + "頁", text(list, R.id.textView9));
        SharedPreferences handed = list.getSharedPreferences("sector&infortmation", 0);
        // Every slot is tapped, filled or not. getNextStartedActivity removes the intent it
        // returns, so no intent is left over for the next slot's check.
        for (int k = 0; k < 7; k++) {
            String slot = list.getClass().getSimpleName() + " page " + page + " slot " + (k + 1);
            TextView title = list.findViewById(TITLES[k]);
            title.performClick();
            Intent started = shadowOf(list).getNextStartedActivity();
            // Slots past the shown events must have blank title and number and must start nothing
            // when tapped.
            if (k >= nids.length) {
                assertEquals(slot, "", title.getText().toString());
                assertEquals(slot, "", text(list, NUMBERS[k]));
                assertNull(slot, started);
                continue;
            }
            // Running numbers continue across pages. Page 2, slot 1 gives (2 - 1) * 7 + 0 + 1 = 8.
            int number = (page - 1) * 7 + k + 1;
            // The number text ends with a full-width space.
            assertEquals(slot, number + "　", text(list, NUMBERS[k]));
            assertEquals(slot, detail.getName(), started.getComponent().getClassName());
            // These three keys are what the list writes before starting the detail: the event's
            // NID, its title exactly as shown in the slot, and its running number.
            assertEquals(slot, String.valueOf(nids[k]), handed.getString("r_NID", ""));
            assertEquals(slot, title.getText().toString(), handed.getString("r_keynote", ""));
            assertEquals(slot, String.valueOf(number), handed.getString("r_pg", ""));
        }
    }

    private static void click(Activity list, int button, String toast) {
        // Toasts are reset first, so a null expected toast means this click showed none.
        ShadowToast.reset();
        list.findViewById(button).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static Ctrllay5 menu() {
        Home home = Robolectric.setupActivity(Home.class);
        home.findViewById(R.id.imageButton1).performClick();
        return open(home, Ctrllay5.class);
    }

    private static Ctrllay5 pickFromMenu(int button, int row) {
        Ctrllay5 menu = menu();
        pick(menu, button, row);
        return menu;
    }

    private static Ctrllay51 keywordForm() {
        Ctrllay5 menu = menu();
        menu.findViewById(R.id.imageButton6).performClick();
        return open(menu, Ctrllay51.class);
    }

    private static Activity search(Ctrllay51 form, String subject, String body) {
        ((EditText) form.findViewById(R.id.editText1)).setText(subject);
        ((EditText) form.findViewById(R.id.editText2)).setText(body);
        form.findViewById(R.id.imageButton1).performClick();
        return open(form, Ctrllay64.class);
    }

    /** Clicks a button that shows a pick list and picks its row {@code row}. */
    private static void pick(Activity screen, int button, int row) {
        screen.findViewById(button).performClick();
        // Clicks a row of the most recent AlertDialog, which is the pick list the button just
        // raised.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
    }

    /** {@code from} started {@code screen}, with "sector" set to {@code sector} unless that is null. */
    private static void assertOpened(Activity from, Class<?> screen, String sector) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        if (sector != null) {
            assertEquals(sector, from.getSharedPreferences("sector&infortmation", 0).getString("sector", ""));
        }
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The next screen is built from the recorded intent and taken through its lifecycle with
        // setup(), since Robolectric does not start it on its own.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
