/*
 * Walks the posting flow under Robolectric: log in with the seed account in post mode, fill the
 * form Ctrllay2, set its address through the picker Ctrllay4, send, then find the event first in
 * the latest news reached through Home, Ctrllay5 and Ctrllay63. The picker saves city, area, road
 * and post code to "keynote&data&address", and the form shows them once it comes back to the
 * foreground. The form's controller is kept in a field, so openPicker and backToForm can pause and
 * resume it like a real backgrounded screen. The server is reset before each test.
 */
package lanrerio.com.artlib.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.ArtServer;

@RunWith(RobolectricTestRunner.class)
public class PostTest {

    /**
     * Set by openPostForm; openPicker and backToForm move this controller through its lifecycle,
     * so each test must call openPostForm before them.
     */
    private ActivityController<Ctrllay2> form;

    @Before
    public void setUp() {
        // Clears events and accounts left by other tests, so the event posted here leads the news
        // list.
        ArtServer.start().reset();
    }

    @Test
    public void memberPostsAnEventThatLeadsTheLatestNews() {
        Ctrllay2 post = openPostForm();

        // The send button checks the subject first, then the content, then the address, one toast
        // per missing field.
        click(post, R.id.imageButton2);
        assertEquals("請輸入主旨", ShadowToast.getTextOfLatestToast());
        text(post, R.id.editText1, "陶笛之夜");
        click(post, R.id.imageButton2);
        assertEquals("請輸入內容", ShadowToast.getTextOfLatestToast());
        text(post, R.id.editText2, "社區陶笛音樂會，免費入場。");
        click(post, R.id.imageButton2);
        assertEquals("請設定地址", ShadowToast.getTextOfLatestToast());

        Ctrllay4 picker = openPicker(post);
        choose(picker, R.id.spinner1, "高雄市");
        choose(picker, R.id.spinner2, "前金區");
        text(picker, R.id.editText2, "中正四路211號");
        click(picker, R.id.imageButton1);
        // Restarting the form makes it read the saved address again; the label then joins code,
        // city, area and road, as in (801) + 高雄市 + 前金區 + 中正四路211號.
        backToForm();
        assertEquals("(801)高雄市前金區中正四路211號", ((TextView) post.findViewById(R.id.textView1)).getText().toString());

        click(post, R.id.imageButton2);
        assertEquals("發佈成功", ShadowToast.getTextOfLatestToast());

        // A fresh Home reaches the news list through Ctrllay5's second button.
        Home home = Robolectric.setupActivity(Home.class);
        click(home, R.id.imageButton1);
        Ctrllay5 menu = next(home, Ctrllay5.class);
        click(menu, R.id.imageButton2);
        Ctrllay63 news = next(menu, Ctrllay63.class);
        assertEquals("陶笛之夜", ((TextView) news.findViewById(R.id.textView2)).getText().toString());
        // Tapping a title stores that event's unit, here the poster artfan, and its address in
        // "sector&infortmation".
        click(news, R.id.textView2);
        SharedPreferences picked = news.getSharedPreferences("sector&infortmation", 0);
        assertEquals("artfan", picked.getString("r_unit", ""));
        assertEquals("(801)高雄市前金區中正四路211號", picked.getString("r_address", ""));
    }

    @Test
    public void pickerFillsAreasAndCodesSavesTheAddressAndShowsTheCodeNextTime() {
        Ctrllay2 post = openPostForm();
        Ctrllay4 picker = openPicker(post);
        Spinner area = picker.findViewById(R.id.spinner2);
        EditText code = picker.findViewById(R.id.editText1);

        choose(picker, R.id.spinner1, "基隆市");
        // Counts include the prompt at index 0: 基隆市 gives 8 entries, 台北市 gives 13.
        assertEquals(8, area.getCount());
        choose(picker, R.id.spinner2, "中正區");
        assertEquals("(202)", code.getText().toString());
        choose(picker, R.id.spinner1, "台北市");
        assertEquals(13, area.getCount());
        // Choosing another city clears the post code until an area is chosen.
        assertEquals("", code.getText().toString());
        choose(picker, R.id.spinner2, "中正區");
        assertEquals("(100)", code.getText().toString());

        text(picker, R.id.editText2, "重慶南路一段122號");
        click(picker, R.id.imageButton1);
        assertTrue(picker.isFinishing());
        SharedPreferences saved = picker.getSharedPreferences("keynote&data&address", 0);
        assertEquals("(100)", saved.getString("Code", ""));
        assertEquals("台北市", saved.getString("City", ""));
        assertEquals("中正區", saved.getString("Area", ""));
        assertEquals("重慶南路一段122號", saved.getString("Road", ""));
        backToForm();
        assertEquals("(100)台北市中正區重慶南路一段122號", ((TextView) post.findViewById(R.id.textView1)).getText().toString());

        Ctrllay4 again = openPicker(post);
        // A picker opened again shows the code saved last time.
        assertEquals("(100)", ((EditText) again.findViewById(R.id.editText1)).getText().toString());
    }

    @Test
    public void saveRefusesMissingCityThenAreaThenStreet() {
        Ctrllay4 picker = openPicker(openPostForm());

        click(picker, R.id.imageButton1);
        assertEquals("請選擇城市", ShadowToast.getTextOfLatestToast());
        choose(picker, R.id.spinner1, "新北市");
        click(picker, R.id.imageButton1);
        assertEquals("請選擇地區", ShadowToast.getTextOfLatestToast());
        choose(picker, R.id.spinner2, "板橋區");
        click(picker, R.id.imageButton1);
        assertEquals("請輸入地段", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        // A refused save writes nothing, so City is still missing.
        assertEquals("", picker.getSharedPreferences("keynote&data&address", 0).getString("City", ""));
    }

    @Test
    public void taoyuanPromptIsRefusedLikeEveryOtherArea() {
        Ctrllay4 picker = openPicker(openPostForm());

        // Choosing 桃園縣 without an area is refused even with a street filled in.
        choose(picker, R.id.spinner1, "桃園縣");
        text(picker, R.id.editText2, "中正路1號");
        click(picker, R.id.imageButton1);
        assertEquals("請選擇地區", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void everyAreaOfEveryCityFillsAPostCode() {
        Ctrllay4 picker = openPicker(openPostForm());
        Spinner city = picker.findViewById(R.id.spinner1);
        Spinner area = picker.findViewById(R.id.spinner2);
        EditText code = picker.findViewById(R.id.editText1);

        // The city loop starts at index 1, so the first city entry is never chosen; index 0 of the
        // area list is the prompt, checked below.
        for (int c = 1; c < city.getCount(); c++) {
            choose(picker, R.id.spinner1, (String) city.getItemAtPosition(c));
            assertEquals("請選擇地區", area.getItemAtPosition(0));
            for (int a = 1; a < area.getCount(); a++) {
                // The code is cleared first, so a code left by the previous area cannot pass the
                // check.
                code.setText("");
                choose(picker, R.id.spinner2, (String) area.getItemAtPosition(a));
                // A failure message names the city and area that produced no three-digit code.
                assertTrue(city.getSelectedItem() + " " + area.getSelectedItem(),
                        code.getText().toString().matches("\\(\\d{3}\\)"));
            }
        }
    }

    /** Home's 發佈訊息, then a login with the seed account on Ctrllay1 in "post" mode. */
    private Ctrllay2 openPostForm() {
        Home home = Robolectric.setupActivity(Home.class);
        click(home, R.id.imageButton2);
        Ctrllay1 login = next(home, Ctrllay1.class);
        text(login, R.id.editText1, "artfan");
        text(login, R.id.editText2, "art2013");
        click(login, R.id.imageButton1);
        // Builds the form from the intent the login started and keeps its controller for
        // openPicker and backToForm.
        form = Robolectric.buildActivity(Ctrllay2.class, shadowOf(login).getNextStartedActivity()).setup();
        return form.get();
    }

    /** Ctrllay2's address button; the form goes to the background while the picker is open. */
    private Ctrllay4 openPicker(Ctrllay2 post) {
        click(post, R.id.imageButton1);
        Ctrllay4 picker = next(post, Ctrllay4.class);
        // Pausing and stopping the form puts it in the background, so backToForm's restart and
        // resume run its return-to-foreground code.
        form.pause().stop();
        return picker;
    }

    private void backToForm() {
        form.restart().resume();
    }

    /**
     * Takes the next started intent off the queue, checks its class, then builds and starts that
     * screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void choose(Activity activity, int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                // The spinner delivers its selection callback through the main looper; idling it
                // fills the area list and the code before the caller checks them.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // An item that is not in the list fails the test instead of leaving the old selection.
        throw new AssertionError(item + " not in the list");
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void text(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
