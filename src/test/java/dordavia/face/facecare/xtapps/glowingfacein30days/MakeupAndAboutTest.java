/*
 * Robolectric tests open the makeup hack list and the About screen from the home options menu and
 * check what each shows. Both tests build MainActivity, click a menu item through its shadow, and
 * build the started screen with Screens.next. The hack test then taps the first and last rows and
 * checks that each hack's own screen repeats the row's name and image and adds the detail text.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.imageOf;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.next;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.text;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Makeup hacks and the About page, opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class MakeupAndAboutTest {
    /**
     * Resolves string ids at run time, so the expected texts follow the resources rather than
     * literal copies.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private MoredetailActivity_makeup tapHack(MakeupActivity makeup, int row) {
        ListView list = makeup.findViewById(R.id.style_listview);
        // A tap needs a row view, so a fresh one comes from the adapter; row serves as both
        // position and id, which fires the list's item click listener.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Pops the intent that this tap started, so each call reads its own tap's screen.
        return next(makeup, MoredetailActivity_makeup.class);
    }

    @Test
    public void makeupHacksListTheThirteenHacksAndATapOpensThatHack() {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.makeup_item);
        MakeupActivity makeup = next(home, MakeupActivity.class);

        assertEquals(app.getString(R.string.makeup_hacks_title), title(makeup));
        ListView list = makeup.findViewById(R.id.style_listview);
        // Thirteen is the whole list; the filter test in PlanDayTest also expects 13 back after an
        // empty query.
        assertEquals(13, list.getAdapter().getCount());
        // the first and the last hack: row name, row image, then the hack's own screen
        int[][] hacks = {{0, R.string.lipstick_smudge, R.string.lipstick_smudge_detail, R.drawable.smudge_lipstick},
                {12, R.string.slim_straight_nose, R.string.slim_straight_nose_detail, R.drawable.slimnose_makeup}};
        // Each entry is position, name string, detail string and drawable; positions 0 and 12 are
        // the first and last of the 13 rows.
        for (int[] hack : hacks) {
            View row = list.getAdapter().getView(hack[0], null, list);
            assertEquals(app.getString(hack[1]), ((TextView) row.findViewById(R.id.style_name)).getText().toString());
            assertEquals(hack[3], imageOf(row.findViewById(R.id.style_image)));

            MoredetailActivity_makeup detail = tapHack(makeup, hack[0]);
            assertEquals(app.getString(hack[1]), title(detail));
            assertEquals(app.getString(hack[1]), text(detail, R.id.remedy_title));
            assertEquals(app.getString(hack[2]), text(detail, R.id.remedy_text));
            assertEquals(hack[3], imageOf(detail.findViewById(R.id.remedy_imageView)));
        }
    }

    @Test
    public void aboutShowsThePlanPageAndUpCloses() {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.designedwhom_item);
        aboutplanActivity about = next(home, aboutplanActivity.class);

        assertEquals(app.getString(R.string.about_thirty_day_plan), title(about));
        assertEquals(app.getString(R.string.about_what), text(about, R.id.about_what));
        assertEquals(app.getString(R.string.about_what_detail), text(about, R.id.about_what_detail));
        assertEquals(app.getString(R.string.about_designwhom), text(about, R.id.about_designwhom));
        assertEquals(app.getString(R.string.about_benefits_data), text(about, R.id.about_benefits_data));
        // Masks the display options with DISPLAY_HOME_AS_UP, so the check holds whatever other
        // flags are set.
        assertTrue((about.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        // The up arrow sends android.R.id.home; handling it must finish the screen.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
