/*
 * Helpers drive the app as a user would and read back what its screens show. Navigation always
 * ends in next, which takes an intent the screen started, checks its target class and builds that
 * activity from the same intent. optionsOfDay and tapOption chain home, day page, option list and
 * detail screen. completeAroundAds presses a detail screen's completed button three times and
 * counts the stored records after each press.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: moves through the app's screens as a user does and reads what they show. */
class Screens {
    /** Builds the screen that the given one started last; it must be of the expected class. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Robolectric removes the intent it returns, so a later call sees only starts not yet
        // taken; when none is left it returns null and the next line throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the same intent hands on its extras, such as plan and day, to the new
        // screen.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String title(Activity activity) {
        return ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString();
    }

    static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The page of the pager that shows the given day, or null when the pager has not built it. */
    static View page(ViewPager pager, String day) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (day.equals(((TextView) child.findViewById(R.id.day_name)).getText().toString())) return child;
        }
        return null;
    }

    /** Launches home, turns to the given day's page (0 = Day 1) and taps it. */
    static OptionsActivity optionsOfDay(int index) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Jumping without smooth scrolling and then idling the main looper lets the pager lay out
        // the target page before the search; index 6 looks for the label Day 7.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        // If the page was not built, page returns null and this click throws.
        page(pager, "Day " + (index + 1)).performClick();
        return next(home, OptionsActivity.class);
    }

    static <T extends Activity> T tapOption(OptionsActivity options, int row, Class<T> expected) {
        ListView list = options.findViewById(R.id.option_listview);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        return next(options, expected);
    }

    /**
     * Marks the screen's remedy completed with an interstitial served: the user closes it, comes back
     * and marks it again (the ad is spent), then with an ad that cannot show. Each press stores the
     * day and opens the congratulation.
     */
    static void completeAroundAds(Activity screen) throws ReflectiveOperationException {
        MyDBHandler db = new MyDBHandler(screen, null, null, 1);
        // Counting first lets the check below measure only the records these presses add.
        int before = db.listData().size();
        Host.serveAd(screen, true);
        for (int press = 1; press <= 3; press++) {
            if (press == 3) Host.serveAd(screen, false);
            screen.findViewById(R.id.completed_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            next(screen, CongratulationActivity.class);
            // Example: with 2 records before, the sizes after the three presses must be 3, 4 and
            // 5, and each press's congratulation is popped by next.
            assertEquals(before + press, db.listData().size());
        }
    }

    /** Clicks the view and builds the screen that the click starts. */
    static <T extends Activity> T click(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        return next(from, expected);
    }
}
