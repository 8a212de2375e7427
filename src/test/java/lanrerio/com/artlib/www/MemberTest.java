/*
 * Drives the membership screens end to end under Robolectric: each test starts from Home, opens
 * the login screen Ctrllay1 through Home's 發佈訊息 or 追蹤訊息 button, fills its two fields and clicks,
 * then checks toasts, the activity that was started and the saved preferences. The server is reset
 * before each test, and the tests rely on the account artfan/art2013 existing and newfan being
 * free. The login screen's next screen depends on the Home button used: Ctrllay2 for POST,
 * Ctrllay65 for FOLLOW. Helpers consume the started-activity queue of a screen, so each click that
 * opens a screen must be read exactly once. The lock tests step the main looper second by second.
 */
package lanrerio.com.artlib.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import server.ArtServer;

/** Login, its lock, log out and registration (Ctrllay1, Resgister), reached from Home. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    /**
     * The button clicked on Home decides where a successful login goes: Ctrllay2 for this one,
     * Ctrllay65 for FOLLOW.
     */
    private static final int POST = R.id.imageButton2;   // Home's 發佈訊息
    private static final int FOLLOW = R.id.imageButton3; // Home's 追蹤訊息

    private Home home;

    @Before
    public void setUp() {
        // Resets the server so that each test sees the same accounts and no registrations left by
        // earlier tests.
        ArtServer.start().reset();
        ShadowChoreographer.setFrameDelay(Duration.ZERO); // frames take no time: countdowns keep whole seconds
        // clickOnHome reads this activity's started intents, so every test builds its login screen
        // from this one Home.
        home = Robolectric.setupActivity(Home.class);
    }

    @Test
    public void rightAccountInPostModeOpensPostScreenAndRemembersIt() {
        // The remember box starts ticked here, so a successful login keeps both id and pwd.
        Ctrllay1 login = loginFrom(POST);

        logIn(login, "artfan", "art2013");

        assertEquals("成功登入", ShadowToast.getTextOfLatestToast());
        assertOpened(Ctrllay2.class, login);
        assertTrue(login.isFinishing());
        assertEquals("artfan", account(login).getString("id", ""));
        assertEquals("art2013", account(login).getString("pwd", ""));
    }

    @Test
    public void untickedBoxInFollowModeOpensFollowListAndKeepsOnlyTheId() {
        Ctrllay1 login = loginFrom(FOLLOW);
        // One click unticks the box; then only the id is kept, under no_remember_id.
        login.findViewById(R.id.checkBox1).performClick();

        logIn(login, "artfan", "art2013");

        assertOpened(Ctrllay65.class, login);
        assertEquals("artfan", account(login).getString("no_remember_id", ""));
        assertFalse(account(login).contains("id"));
        assertFalse(account(login).contains("pwd"));
    }

    @Test
    public void emptyFieldsAreRefusedWithoutAsking() {
        Ctrllay1 login = loginFrom(POST);

        logIn(login, "", "");
        assertEquals("請輸入帳號與密碼", ShadowToast.getTextOfLatestToast());
        logIn(login, "", "art2013");
        assertEquals("請輸入帳號", ShadowToast.getTextOfLatestToast());
        logIn(login, "artfan", "");
        assertEquals("請輸入密碼", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts started a screen; a started one would be returned
        // here and the assertion would fail.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void thirdWrongPasswordLocksForTwoMinutesAndNewStartResumesTheWait() {
        // The controller is kept so this instance can be destroyed later, which forces a fresh
        // screen to pick the wait up from the saved "sec".
        ActivityController<Ctrllay1> first = Robolectric.buildActivity(Ctrllay1.class, clickOnHome(POST)).setup();
        Ctrllay1 login = first.get();

        logIn(login, "artfan", "wrong");
        assertEquals("帳號或密碼有誤", ShadowToast.getTextOfLatestToast());
        // Three tries in all: after one wrong password the hint reads 2 chances, after two it
        // reads 1.
        assertEquals("有2次登入機會，錯誤將封鎖帳號2分鐘", text(login, R.id.tview));
        logIn(login, "artfan", "wrong");
        assertEquals("有1次登入機會，錯誤將封鎖帳號2分鐘", text(login, R.id.tview));
        assertEquals(View.VISIBLE, login.findViewById(R.id.scrollView1).getVisibility());
        logIn(login, "artfan", "wrong");

        // Within 29 seconds of the third failure the form must be gone and the lock text must read
        // 90 seconds, with "sec" saved as "90".
        passSeconds(29);

        assertEquals(View.GONE, login.findViewById(R.id.scrollView1).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.block).getVisibility());
        assertEquals("連續登入錯誤3次，\n請等待90秒後重新嘗試登入。", text(login, R.id.block));
        assertEquals("90", account(login).getString("sec", ""));

        // Destroying the first screen leaves only the stored "sec" to carry the countdown into the
        // new screen.
        first.pause().stop().destroy();
        Ctrllay1 again = loginFrom(POST);
        // Zero seconds runs only the tasks due now; the new screen's first tick takes 90 down to
        // 89.
        passSeconds(0);
        assertEquals(View.GONE, again.findViewById(R.id.scrollView1).getVisibility());
        assertEquals("連續登入錯誤3次，\n請等待89秒後重新嘗試登入。", text(again, R.id.block));
        // After 89 more seconds nothing has started yet; the last second ends the wait and starts
        // a new Ctrllay1, with "sec" reset to "0".
        passSeconds(89);
        assertNull(shadowOf(again).getNextStartedActivity());
        passSeconds(1);
        assertOpened(Ctrllay1.class, again);
        assertEquals("0", account(again).getString("sec", ""));
    }

    @Test
    public void lockScreenLeftForAWhileGoesOnCountingWhenItComesBack() {
        ActivityController<Ctrllay1> controller = Robolectric.buildActivity(Ctrllay1.class, clickOnHome(POST)).setup();
        Ctrllay1 login = controller.get();
        for (int i = 0; i < 3; i++) {
            logIn(login, "artfan", "wrong");
        }
        passSeconds(29);
        // Pausing stands for the app going to the background; the 30 seconds that follow must not
        // change the saved "90".
        controller.pause(); // a call comes in
        passSeconds(30);
        assertEquals("90", account(login).getString("sec", ""));

        // On resume the countdown restarts from the saved 90, shown as 89 after the first tick,
        // exactly as a new screen would.
        controller.resume();
        passSeconds(0);
        assertEquals("連續登入錯誤3次，\n請等待89秒後重新嘗試登入。", text(login, R.id.block));
        passSeconds(89);
        assertNull(shadowOf(login).getNextStartedActivity());
        passSeconds(1);
        assertOpened(Ctrllay1.class, login);
    }

    @Test
    public void lockedOnTheWayToFollowListStillOpensFollowListAfterTheWait() {
        Ctrllay1 login = loginFrom(FOLLOW);
        login.findViewById(R.id.checkBox1).performClick();
        for (int i = 0; i < 3; i++) {
            logIn(login, "artfan", "wrong");
        }
        assertEquals(View.GONE, login.findViewById(R.id.scrollView1).getVisibility());

        // 120 seconds are enough to run through the whole lock.
        passSeconds(120);

        // The login screen started after the lock still carries FOLLOW mode, so a good login there
        // leads to the follow list.
        Ctrllay1 after = open(Ctrllay1.class, opened(Ctrllay1.class, login));
        assertEquals(View.VISIBLE, after.findViewById(R.id.scrollView1).getVisibility());
        logIn(after, "artfan", "art2013");
        assertOpened(Ctrllay65.class, after);
    }

    @Test
    public void logOutForgetsAnUnrememberedAccountAndEndsTheProcess() {
        // The first login, with the box ticked, saves the account; the second login screen fills
        // editText1 from it.
        logIn(loginFrom(POST), "artfan", "art2013");
        Ctrllay1 login = loginFrom(POST);
        assertEquals("artfan", text(login, R.id.editText1));

        // With the box ticked, log out ends the process with status 0 and keeps the stored
        // password.
        assertEquals(0, exitStatusOf(() -> shadowOf(login).clickMenuItem(Ctrllay1.log_out)));
        assertEquals("art2013", account(login).getString("pwd", ""));

        // After unticking, log out removes both id and pwd.
        login.findViewById(R.id.checkBox1).performClick();
        assertEquals(0, exitStatusOf(() -> shadowOf(login).clickMenuItem(Ctrllay1.log_out)));
        assertFalse(account(login).contains("id"));
        assertFalse(account(login).contains("pwd"));
    }

    @Test
    public void newAccountIsRegisteredAndCanLogIn() {
        Ctrllay1 login = loginFrom(POST);
        // The login screen's second button opens the registration screen.
        Resgister register = registerFrom(login);

        register(register, "newfan", "secret");

        assertEquals("註冊成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // The new account is stored on the server, so the same login screen accepts it right away.
        logIn(login, "newfan", "secret");
        assertOpened(Ctrllay2.class, login);
    }

    @Test
    public void registrationRefusesEmptyFieldsAndATakenId() {
        Resgister register = registerFrom(loginFrom(POST));

        register(register, "", "");
        assertEquals("請輸入帳號與密碼", ShadowToast.getTextOfLatestToast());
        register(register, "", "secret");
        assertEquals("請輸入帳號", ShadowToast.getTextOfLatestToast());
        register(register, "newfan", "");
        assertEquals("請輸入密碼", ShadowToast.getTextOfLatestToast());
        // artfan is already an account, so the fourth attempt gets a different refusal, and the
        // screen stays open.
        register(register, "artfan", "secret");
        assertEquals("帳號已被使用", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so a second call without a new click
     * gets nothing.
     */
    private Intent clickOnHome(int button) {
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private Ctrllay1 loginFrom(int homeButton) {
        return open(Ctrllay1.class, clickOnHome(homeButton));
    }

    private static Resgister registerFrom(Ctrllay1 login) {
        login.findViewById(R.id.imageButton2).performClick();
        return open(Resgister.class, opened(Resgister.class, login));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The screen must have started an activity since the last read; the assertion compares class
     * names only.
     */
    private static Intent opened(Class<?> screen, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertOpened(Class<?> screen, Activity from) {
        opened(screen, from);
    }

    private static void fill(Activity form, String id, String pwd) {
        ((EditText) form.findViewById(R.id.editText1)).setText(id);
        ((EditText) form.findViewById(R.id.editText2)).setText(pwd);
    }

    private static void logIn(Ctrllay1 login, String id, String pwd) {
        fill(login, id, pwd);
        login.findViewById(R.id.imageButton1).performClick();
    }

    private static void register(Resgister register, String id, String pwd) {
        fill(register, id, pwd);
        register.findViewById(R.id.imageButton1).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Mode 0 is MODE_PRIVATE; all assertions read the same "ID&PASSWORD" file the login screen
     * writes.
     */
    private static SharedPreferences account(Activity screen) {
        return screen.getSharedPreferences("ID&PASSWORD", 0);
    }

    /** Runs the main looper's tasks due within the next {@code seconds}. */
    private static void passSeconds(int seconds) {
        // idleFor moves the looper clock forward and runs each task that falls due; with frame
        // delay at zero, the countdown's ticks land on whole seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs {@code action}, which must call System.exit, with exit refused; returns the status. */
    private static int exitStatusOf(Runnable action) {
        // An array holds the status because the anonymous manager can only change captured state
        // through a reference; -1 stays if exit is never checked.
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed, so only exit is blocked and the manager can be
            // replaced again in finally.
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkPermission(Permission perm, Object context) {}
            @Override public void checkExit(int code) {
                status[0] = code;
                // Throwing from checkExit stops System.exit before the JVM halts, and the status
                // recorded above is what the test returns.
                throw new SecurityException("exit refused");
            }
        });
        try {
            action.run();
            // fail throws an AssertionError, not a SecurityException, so an action that never
            // exits fails the test.
            fail("no System.exit");
        } catch (SecurityException refused) {
            // the process would have ended here
        } finally {
            // Restores the earlier manager even when the action fails, so later tests can exit
            // normally.
            System.setSecurityManager(previous);
        }
        return status[0];
    }
}
