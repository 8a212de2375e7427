/*
 * Checks Home's three buttons. imageButton1 starts Ctrllay5, while imageButton2 and imageButton3
 * both start the Ctrllay1 login and differ in the "button" value they store in the "Favorite"
 * preferences: "post" or "follow". FollowListTest relies on the "follow" mode to end a login on
 * the follow list.
 */
package lanrerio.com.artlib.www;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void eachButtonOpensItsScreenWithItsMode() {
        Home home = Robolectric.setupActivity(Home.class);

        home.findViewById(R.id.imageButton1).performClick();
        assertEquals(Ctrllay5.class.getName(), next(home).getComponent().getClassName());

        home.findViewById(R.id.imageButton2).performClick();
        assertEquals(Ctrllay1.class.getName(), next(home).getComponent().getClassName());
        assertEquals("post", home.getSharedPreferences("Favorite", 0).getString("button", ""));

        home.findViewById(R.id.imageButton3).performClick();
        assertEquals(Ctrllay1.class.getName(), next(home).getComponent().getClassName());
        assertEquals("follow", home.getSharedPreferences("Favorite", 0).getString("button", ""));
    }

    /**
     * Returns the latest started intent without building the screen, so each click is checked
     * before the next one.
     */
    private static Intent next(Home home) {
        return shadowOf(home).getNextStartedActivity();
    }
}
