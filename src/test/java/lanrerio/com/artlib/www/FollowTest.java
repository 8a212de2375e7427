/*
 * Exercises the 追蹤 follow dialog on each detail screen, and the Favorite_Like lock that follows
 * three wrong passwords, against ArtServer. The static helpers are shared with FollowListTest.
 * listScreen saves the sector a list screen reads; tapFirstTitle and next build the started screen
 * from its intent; tapFollow and submit drive the dialog, idling the main looper after each step;
 * lockOut spends all three chances. The lock's remaining seconds are read from "sec2" in the
 * "ID&PASSWORD" preferences. tick runs one queued main-looper task for each second, so the counts
 * asserted here assume the countdown posts one task per second.
 */
package lanrerio.com.artlib.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.ArtServer;

/**
 * The follow dialog (追蹤 on the detail screens) and its lock (Favorite_Like). Each detail screen
 * is opened from its list screen by tapping the first title; all four show NID 35 there.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @Before
    public void setUp() {
        ArtServer.start().reset();
    }

    // ---- the follow job on each detail screen (four copies of the dialog code)

    @Test
    public void followFromCtrllay7() throws Exception {
        assertFollowsAndLocks(listScreen(Ctrllay6.class, "展覽訊息"), Ctrllay7.class);
    }

    @Test
    public void followFromCtrllay72() throws Exception {
        assertFollowsAndLocks(listScreen(Ctrllay62.class, "臺北市立美術館"), Ctrllay72.class);
    }

    @Test
    public void followFromCtrllay73() throws Exception {
        assertFollowsAndLocks(listScreen(Ctrllay63.class, "最新訊息"), Ctrllay73.class);
    }

    @Test
    public void followFromCtrllay74() throws Exception {
        // as Ctrllay51 leaves a title search for 水墨
        prefs("word").edit().putString("keyword", "關鍵字搜尋").putString("keynote", "水墨").putString("data", "").commit();
        // Ctrllay64 reads its search from the "word" preferences, so these are written before the
        // activity is created.
        assertFollowsAndLocks(Robolectric.setupActivity(Ctrllay64.class), Ctrllay74.class);
    }

    private static void assertFollowsAndLocks(Activity list, Class<?> detailClass) throws Exception {
        Activity detail = tapFirstTitle(list);
        assertEquals(detailClass, detail.getClass());

        AlertDialog dialog = tapFollow(detail);
        // A fresh dialog offers three chances, and each wrong password removes one.
        assertEquals("有3次登入機會，錯誤將封鎖帳號2分鐘", text(dialog, R.id.tview));
        submit(dialog, "artfan", "art2013", true);
        assertEquals("追蹤成功", ShadowToast.getTextOfLatestToast());
        // Read back from the server: the follow of NID 35 was stored for artfan.
        assertEquals("[35]", followedNids("artfan"));
        submit(tapFollow(detail), "artfan", "art2013", true);
        // A second follow of the same event is answered with "重複追蹤".
        assertEquals("重複追蹤", ShadowToast.getTextOfLatestToast());

        lockOut(detail);
        // After lockOut, the detail screen has started Favorite_Like, and building it starts the
        // countdown.
        next(detail); // Favorite_Like starts the wait
        // The two-minute wait reads 119 as soon as the lock is up.
        assertEquals("119", sec2());
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        // While the lock holds, 追蹤 opens no dialog (the latest dialog is unchanged) and starts
        // Favorite_Like again.
        detail.findViewById(R.id.imageButton5).performClick();
        assertEquals(last, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Favorite_Like.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- the dialog's rules, in depth on Ctrllay7

    @Test
    public void emptyFieldsAreToldAndTheDialogComesBack() {
        Activity detail = ctrllay7();
        AlertDialog dialog = tapFollow(detail);

        // With both fields empty the toast names both. A new dialog replaces the dismissed one, so
        // callers must fetch the latest dialog after each submit.
        submit(dialog, "", "", true);
        assertEquals("請輸入帳號與密碼", ShadowToast.getTextOfLatestToast());
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertTrue(again.isShowing());

        submit(again, "artfan", "", true);
        assertEquals("請輸入密碼", ShadowToast.getTextOfLatestToast());
        submit(ShadowAlertDialog.getLatestAlertDialog(), "", "art2013", true);
        assertEquals("請輸入帳號", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void tickedBoxRemembersTheAccountForTheNextDialogAndUntickedForgetsIt() {
        Activity detail = ctrllay7();
        // A ticked box stores the account, so the next dialog opens prefilled.
        submit(tapFollow(detail), "artfan", "art2013", true);

        AlertDialog next = tapFollow(detail);
        assertEquals("artfan", text(next, R.id.ed1));
        assertEquals("art2013", text(next, R.id.ed2));

        // Submitting with the box unticked removes the stored id from "Favorite", so the next
        // dialog opens empty.
        submit(next, "artfan", "art2013", false);
        assertEquals("重複追蹤", ShadowToast.getTextOfLatestToast());
        AlertDialog after = tapFollow(detail);
        assertEquals("", text(after, R.id.ed1));
        assertEquals("", text(after, R.id.ed2));
        assertFalse(prefs("Favorite").contains("id"));
    }

    @Test
    public void wrongPasswordGivesTheRetryDialogWithOneChanceLess() {
        Activity detail = ctrllay7();
        // The first wrong password toasts and shows a retry dialog offering two chances.
        submit(tapFollow(detail), "artfan", "wrong", true);
        assertEquals("帳號或密碼有誤", ShadowToast.getTextOfLatestToast());
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(retry.isShowing());
        assertEquals("有2次登入機會，錯誤將封鎖帳號2分鐘", text(retry, R.id.tview));

        submit(retry, "artfan", "wrong", false);
        retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有1次登入機會，錯誤將封鎖帳號2分鐘", text(retry, R.id.tview));
        // an empty field costs no chance
        submit(retry, "", "", true);
        assertEquals("請輸入帳號與密碼", ShadowToast.getTextOfLatestToast());
        retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有1次登入機會，錯誤將封鎖帳號2分鐘", text(retry, R.id.tview));

        // A right password on the last chance still follows, and no lock screen is started.
        submit(retry, "artfan", "art2013", true);
        assertEquals("追蹤成功", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    // ---- the lock

    @Test
    public void thirdWrongPasswordLocksFollowingForTwoMinutes() {
        Activity detail = ctrllay7();
        lockOut(detail);
        assertEquals("帳號或密碼有誤", ShadowToast.getTextOfLatestToast());
        // The third failure closes the dialog instead of offering a retry, and starts
        // Favorite_Like.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The lock is built from the intent the detail screen started.
        Favorite_Like lock = Robolectric.buildActivity(Favorite_Like.class, shadowOf(detail).getNextStartedActivity()).setup().get();

        TextView block = lock.findViewById(R.id.block);
        assertEquals(View.VISIBLE, block.getVisibility());
        // The lock hides layout L and shows the block message in red, with the wait in seconds.
        assertEquals(View.GONE, lock.findViewById(R.id.L).getVisibility());
        assertEquals(lock.getResources().getColor(R.color.Red), block.getCurrentTextColor());
        assertTrue(block.getText().toString().startsWith("連續登入錯誤3次"));
        assertEquals("119", sec2());
        assertTrue(block.getText().toString().contains("請等待119秒"));

        // Each tick lowers sec2 and the seconds in the message together.
        tick(1);
        assertEquals("118", sec2());
        assertTrue(block.getText().toString().contains("請等待118秒"));
        // From 118, another 118 ticks do not yet finish the lock. The next tick, the 120th in all,
        // finishes it and leaves sec2 at "0".
        tick(118);
        assertFalse(lock.isFinishing());
        tick(1);
        assertTrue(lock.isFinishing());
        assertEquals("0", sec2());

        // the wait is over: 追蹤 opens the dialog again, with all three chances
        assertEquals("有3次登入機會，錯誤將封鎖帳號2分鐘", text(tapFollow(detail), R.id.tview));
        // No lock is started once the wait is over.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void followButtonReopensTheLockWhichResumesTheSavedWait() {
        Activity detail = ctrllay7();
        lockOut(detail);
        ActivityController<Favorite_Like> first = Robolectric.buildActivity(Favorite_Like.class, shadowOf(detail).getNextStartedActivity()).setup();
        tick(9);
        assertEquals("110", sec2());
        first.pause().stop().destroy(); // the member leaves the lock screen
        // No lock screen is alive, and 30 idle seconds leave sec2 at 110: the wait does not count
        // down then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("110", sec2());

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // 追蹤 reopens the lock from the saved value instead of showing a dialog.
        detail.findViewById(R.id.imageButton5).performClick();
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
        Favorite_Like again = (Favorite_Like) next(detail);
        // The reopened lock shows 109 at once, one below the saved 110.
        assertEquals("109", sec2());
        assertTrue(((TextView) again.findViewById(R.id.block)).getText().toString().contains("請等待109秒"));
        // 110 ticks from 109 finish the lock.
        tick(110);
        assertTrue(again.isFinishing());
        assertEquals("0", sec2());
    }

    @Test
    public void lockLeftForAWhileGoesOnCountingWhenItComesBack() {
        Activity detail = ctrllay7();
        lockOut(detail);
        ActivityController<Favorite_Like> lock = Robolectric.buildActivity(Favorite_Like.class, shadowOf(detail).getNextStartedActivity()).setup();
        tick(9);
        lock.pause(); // a call comes in
        // A paused lock does not count down either.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("110", sec2());

        lock.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Resuming continues from the saved value, stepping 110 to 109.
        assertEquals("109", sec2());
        // As before, 109 ticks leave the lock open and one more finishes it.
        tick(109);
        assertFalse(lock.get().isFinishing());
        tick(1);
        assertTrue(lock.get().isFinishing());
    }

    // ---- helpers

    /** Ctrllay7 opened from Ctrllay6's first title. */
    static Activity ctrllay7() {
        return tapFirstTitle(listScreen(Ctrllay6.class, "展覽訊息"));
    }

    /** A list screen opened as the menu screen opens it: with the chosen "sector" saved. */
    static Activity listScreen(Class<? extends Activity> cls, String sector) {
        // List screens read the sector from "sector&infortmation", so it is written before the
        // activity is created.
        prefs("sector&infortmation").edit().putString("sector", sector).commit();
        // setupActivity runs create, start and resume, so the list's first request has been sent
        // when this returns.
        return Robolectric.setupActivity(cls);
    }

    static Activity tapFirstTitle(Activity list) {
        list.findViewById(R.id.textView2).performClick();
        // textView2 is the first title; tapping it starts the detail screen that next builds.
        return next(list);
    }

    /** Builds the screen that {@code from} started last, with the intent it used. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The screen class is taken from the intent's component, so the started intent must be
            // explicit.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown class name turns into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    static AlertDialog tapFollow(Activity detail) {
        detail.findViewById(R.id.imageButton5).performClick();
        // The dialog is shown through the main looper; idling first makes getLatestAlertDialog
        // return the new dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void submit(AlertDialog dialog, String id, String pwd, boolean remember) {
        ((EditText) dialog.findViewById(R.id.ed1)).setText(id);
        ((EditText) dialog.findViewById(R.id.ed2)).setText(pwd);
        ((CheckBox) dialog.findViewById(R.id.checkBox1)).setChecked(remember);
        // The positive button submits. Idling lets the server reply, the toast, and any retry
        // dialog or lock start all happen before the caller checks them.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Three wrong passwords, the first in the dialog, the others in the retry dialogs. */
    static void lockOut(Activity detail) {
        // The middle submit has the box unticked, and the third failure still locks, so the box
        // does not change the count.
        submit(tapFollow(detail), "artfan", "wrong", true);
        submit(ShadowAlertDialog.getLatestAlertDialog(), "artfan", "wrong", false);
        submit(ShadowAlertDialog.getLatestAlertDialog(), "artfan", "wrong", true);
    }

    /** Runs the lock's next {@code n} one-second ticks. */
    static void tick(int n) {
        for (int i = 0; i < n; i++) {
            // runToNextTask moves the clock to the next queued task and runs it, one second of
            // countdown per call.
            shadowOf(Looper.getMainLooper()).runToNextTask();
        }
    }

    static String sec2() {
        // Gives "" when no lock has stored a value.
        return prefs("ID&PASSWORD").getString("sec2", "");
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The NIDs that the backend replacement lists as {@code id}'s follows (first page). */
    static String followedNids(String id) throws Exception {
        String body = post("view_favorite.php", "id=" + id);
        java.util.List<String> nids = new java.util.ArrayList<>();
        // Collects each quoted NID value in order; for example, a body with "NID":"35" gives
        // "[35]".
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"NID\":\"(\\d+)\"").matcher(body);
        while (m.find()) {
            nids.add(m.group(1));
        }
        return nids.toString();
    }

    static String post(String script, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://news.example/androidhive_connect/" + script).openConnection();
        // Enabling output turns the request into a POST; the form string is written as the raw
        // body, so callers pass it already url-encoded.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // Decoded as ISO-8859-1 and trimmed; callers only compare ASCII content such as "ok"
            // and NID digits.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).trim();
        }
    }
}
