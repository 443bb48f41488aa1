/*
 * Robolectric tests follow one plan day from the home pager through its option list, the remedy
 * detail screen, marking it completed, the congratulation screen and the stored records, and they
 * also check the list filters. Screens helpers do the navigation, and each screen is built from
 * the intent the one before started, so extras pass on as in the app. Marking a day completed
 * writes a record, which the tests read back through a new MyDBHandler. The stats tests seed
 * records with adddataset before building FulldataActivity.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.completeAroundAds;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.imageOf;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.next;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.optionsOfDay;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.tapOption;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.text;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.title;
import static org.robolectric.Shadows.shadowOf;

/** A plan day from the option list to the record: options, remedy detail, congratulation, stats, filters. */
@RunWith(RobolectricTestRunner.class)
public class PlanDayTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static List<String> optionNames(OptionsActivity options) {
        ListView list = options.findViewById(R.id.option_listview);
        List<String> names = new ArrayList<>();
        // Reads every adapter item as a Model_Option and keeps its ingredient name, in list order;
        // any other item type makes the cast throw.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((Model_Option) list.getAdapter().getItem(i)).getIngredient_name());
        return names;
    }

    @Test
    public void dayPageOpensThePlansOptions() {
        OptionsActivity options = optionsOfDay(0);

        assertEquals("Day 1", text(options, R.id.day_name_option));
        // The expected plan label is the two strings joined with nothing between them.
        assertEquals(app.getString(R.string.faceneckcleansing) + app.getString(R.string.two_options), text(options, R.id.plan_name_option));
        assertEquals(List.of("Gram flour", "Honey", "Rose water"), optionNames(options));
        ListView list = options.findViewById(R.id.option_listview);
        // Row 1 is the second option, Honey, labelled with option_two.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(app.getString(R.string.option_two), ((TextView) row.findViewById(R.id.option_number)).getText().toString());
        assertEquals(app.getString(R.string.flbdy_med_1_faceneckcleansing_honey_ingredient), ((TextView) row.findViewById(R.id.ingredient_item)).getText().toString());
        assertEquals(R.drawable.honey, imageOf(row.findViewById(R.id.image)));

        // Option counts differ by plan: index 6 is Day 7 with 4 options, and index 2 is Day 3 with
        // 1.
        assertEquals(4, optionNames(optionsOfDay(6)).size());   // Day 7: Facial
        assertEquals(1, optionNames(optionsOfDay(2)).size());   // Day 3: Oil Massage (Eyes)
    }

    @Test
    public void anUnknownPlanShowsTheNoDataRow() {
        // Builds the options screen straight from an intent with the plan and day extras and skips
        // home, so the test can pass a plan name that no day uses.
        Intent intent = new Intent(app, OptionsActivity.class).putExtra("plan", "Unknown").putExtra("day", "Day 1");
        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class, intent).setup().get();

        // The placeholder still comes back as a single Model_Option whose ingredient name is the
        // no_data_found text.
        assertEquals(List.of(app.getString(R.string.no_data_found)), optionNames(options));
    }

    @Test
    public void markCompletedStoresTheRecordAndOpensCongratulation() {
        new Host();
        // Row 1 of Day 1 is Honey, which opens MoredetailActivity.
        MoredetailActivity detail = tapOption(optionsOfDay(0), 1, MoredetailActivity.class);

        assertEquals("Day 1 - Face and Neck Cleansing", title(detail));
        assertEquals("Honey", text(detail, R.id.remedy_title));
        assertEquals(app.getString(R.string.flbdy_med_1_faceneckcleansing_honey_ingredient), text(detail, R.id.remedy_item));
        assertEquals(app.getString(R.string.ten_min), text(detail, R.id.remedy_time));
        assertEquals(app.getString(R.string.faceneckcleansing_honey_detail), text(detail, R.id.remedy_text));
        assertEquals(R.drawable.honey, imageOf(detail.findViewById(R.id.remedy_imageView)));

        // One click must both start the congratulation and store the record checked below.
        detail.findViewById(R.id.completed_button).performClick();

        next(detail, CongratulationActivity.class);
        // Exactly one record is expected because each test starts with no stored records, as
        // statsWithoutRecordsShowZero shows.
        List<fulldataset> records = new MyDBHandler(app, null, null, 1).listData();
        assertEquals(1, records.size());
        fulldataset record = records.get(0);
        assertEquals("Day 1", record.getPlan_day());
        assertEquals("Face and Neck Cleansing", record.getPlan_activity());
        assertEquals("Honey", record.getPlan_ingedient());
        // plan_endtime holds the remedy's duration text. plan_starttime holds the clock time of
        // the press, with one or two hour digits and AM or PM, such as 8:05 AM.
        assertEquals("10 min", record.getPlan_endtime());
        assertTrue(record.getPlan_starttime(), record.getPlan_starttime().matches("\\d{1,2}:\\d\\d (AM|PM)"));
        // The stored date is expected as today in UTC, formatted as day, short month name and
        // four-digit year.
        SimpleDateFormat today = new SimpleDateFormat("dd MMM yyyy");
        today.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(today.format(new Date()), record.getPlan_date());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With one stored day, the home screen shows 29 in its days-left view.
        assertEquals("29", text(home, R.id.daysleft_tv));
    }

    @Test
    public void eachPlanOpensItsOwnDetailScreen() throws Exception {
        new Host();
        // Day 8: Water Detox, a diet plan
        MoredetailActivity_new water = tapOption(optionsOfDay(7), 0, MoredetailActivity_new.class);
        // Index 7 and row 0 lead to the lemon remedy, shown on MoredetailActivity_new rather than
        // MoredetailActivity.
        assertEquals(app.getString(R.string.waterdetox_lemon_detail), text(water, R.id.remedy_text));
        assertEquals(R.drawable.lemon_waterdetox, imageOf(water.findViewById(R.id.remedy_imageView)));
        // Day 24: Nuts, a diet plan too: no timer, and the congratulation names the remedy
        MoredetailActivity_new nuts = tapOption(optionsOfDay(23), 1, MoredetailActivity_new.class);
        assertEquals("Day 24 - Nuts", title(nuts));
        assertEquals(app.getString(R.string.nuts_almonds_detail), text(nuts, R.id.remedy_text));
        assertEquals(R.drawable.almonds, imageOf(nuts.findViewById(R.id.remedy_imageView)));
        nuts.findViewById(R.id.completed_button).performClick();
        // Reading this congratulation pops its intent. completeAroundAds counts records only from
        // after this press, so its three presses must add exactly three more.
        String cong = text(next(nuts, CongratulationActivity.class), R.id.cong_text);
        assertTrue(cong, cong.startsWith("Today you have successfully completed Nuts using Almonds in just "));
        // completeAroundAds declares ReflectiveOperationException, hence the throws clause on this
        // test.
        completeAroundAds(nuts);
        // Day 7: Facial, and Day 5: Yoga go to the guided steps
        tapOption(optionsOfDay(6), 0, Step1ExerciseActivity.class);
        tapOption(optionsOfDay(4), 0, Step1ExerciseActivity.class);
    }

    @Test
    public void congratulationTellsWhatWasDonePlaysTheSoundsAndTakesTheFeeling() {
        Host host = new Host();
        MoredetailActivity detail = tapOption(optionsOfDay(0), 1, MoredetailActivity.class);
        detail.findViewById(R.id.completed_button).performClick();
        CongratulationActivity cong = Host.shown(next(detail, CongratulationActivity.class));

        assertEquals("Day 1 - Face and Neck Cleansing", title(cong));
        assertEquals("Day 1 - Face and Neck Cleansing", text(cong, R.id.day_cong_text));
        // The message joins plan name, ingredient and time, then, after a blank line, This, the
        // plan's faceneckcleansing_detail string and a full stop.
        assertEquals("Today you have successfully completed Face and Neck Cleansing using Honey in just 10 min.\n\nThis "
                + app.getString(R.string.faceneckcleansing_detail) + ".", text(cong, R.id.cong_text));
        // bell3 must play as soon as the screen shows, and congratulations only once the main
        // looper has moved 1000 ms on.
        assertTrue(host.played(R.raw.bell3));
        assertFalse(host.played(R.raw.congratulations));
        // Advancing the main looper's clock by 1000 ms runs the delayed work that plays the second
        // sound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(host.played(R.raw.congratulations));

        cong.findViewById(R.id.smiley_sad).performClick();
        // Sad is tapped first, then good: only the last tap keeps a selected image, good_yellow,
        // while sad keeps its plain image and avg is untouched.
        cong.findViewById(R.id.smiley_good).performClick();
        assertEquals(R.drawable.sad, imageOf(cong.findViewById(R.id.smiley_sad)));
        assertEquals(R.drawable.good_yellow, imageOf(cong.findViewById(R.id.smiley_good)));
        assertEquals(R.drawable.avg, imageOf(cong.findViewById(R.id.smiley_avg)));

        cong.findViewById(R.id.feedback_btn).performClick();
        // The started intent wraps the mail intent under EXTRA_INTENT, as Intent.createChooser
        // does, so the test unwraps it before the checks.
        Intent mail = shadowOf(cong).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("Day 1 (Face and Neck Cleansing)"));
        // The feeling is Happy, from good, the last smiley tapped.
        assertEquals("Feeling - Happy", mail.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(cong).clickMenuItem(R.id.menu_item);
        // The share menu item also starts a wrapped intent, and its text carries the same feeling.
        Intent share = shadowOf(cong).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("I am feeling Happy about it"));

        cong.findViewById(R.id.next_button).performClick();
        assertTrue(cong.isFinishing());
        assertEquals(FulldataActivity.class.getName(), shadowOf(cong).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void congratulationReadsTheRemedyOfADietPlanFromItsDetailScreen() {
        new Host();
        MoredetailActivity_new detail = tapOption(optionsOfDay(13), 1, MoredetailActivity_new.class);  // Day 14: Anti-Oxidants
        detail.findViewById(R.id.completed_button).performClick();
        CongratulationActivity cong = next(detail, CongratulationActivity.class);

        // Row 1 of Day 14 must be named Bell pepper in the message.
        assertTrue(text(cong, R.id.cong_text), text(cong, R.id.cong_text).startsWith(
                "Today you have successfully completed Anti-Oxidants using Bell pepper in just 10 min."));
        // Back behaves as the next button does: the screen finishes and the stats screen starts.
        cong.onBackPressed();
        assertTrue(cong.isFinishing());
        assertEquals(FulldataActivity.class.getName(), shadowOf(cong).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statsListTheRecordsNewestFirstAndBackGoesHome() {
        MyDBHandler db = new MyDBHandler(app, null, null, 1);
        // The arguments go activity, day, ingredient, duration, start time, as the row texts below
        // read them back.
        db.adddataset(new Dataset("Face and Neck Cleansing", "Day 1", "Honey", "10 min", "8:00 AM"));
        db.adddataset(new Dataset("Water Detox (Diet)", "Day 8", "Lemon water", "2 min", "9:30 PM"));

        FulldataActivity stats = Robolectric.buildActivity(FulldataActivity.class).setup().get();

        // beautydays is the number of stored records, two here.
        assertEquals("2", text(stats, R.id.beautydays));
        ListView list = stats.findViewById(R.id.fulldata_listview);
        // Position 0 holds the record added last, so the list runs newest first.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("Day 8 - Water Detox (Diet)", ((TextView) newest.findViewById(R.id.activityname_textview)).getText().toString());
        assertEquals("using Lemon water in 2 min", ((TextView) newest.findViewById(R.id.ingredientname_textview)).getText().toString());
        assertEquals("9:30 PM", ((TextView) newest.findViewById(R.id.starttime_textview)).getText().toString());
        // The date is set when the record is stored, so only its shape is checked: two-digit day,
        // three-letter month and four-digit year.
        assertTrue(((TextView) newest.findViewById(R.id.date_textview)).getText().toString().matches("\\d\\d \\w{3} \\d{4}"));
        // Each row's image follows its activity: Water Detox gives water_detox, and Face and Neck
        // Cleansing gives faceneckcleansing.
        assertEquals(R.drawable.water_detox, imageOf(newest.findViewById(R.id.image_textview)));
        View oldest = list.getAdapter().getView(1, null, list);
        assertEquals(R.drawable.faceneckcleansing, imageOf(oldest.findViewById(R.id.image_textview)));

        stats.onBackPressed();
        assertTrue(stats.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(stats).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statsWithoutRecordsShowZero() {
        FulldataActivity stats = Robolectric.buildActivity(FulldataActivity.class).setup().get();

        assertEquals("0", text(stats, R.id.beautydays));
        assertEquals(0, ((ListView) stats.findViewById(R.id.fulldata_listview)).getAdapter().getCount());
    }

    /** Runs the adapter's filter the way a search box would and waits for its result. */
    private static ListView filter(ListView list, String query) throws InterruptedException {
        // A one-element array lets the listener lambda set the flag, since a captured local must
        // be effectively final.
        boolean[] done = {false};
        ((Filterable) list.getAdapter()).getFilter().filter(query, count -> done[0] = true);
        // Filter runs performFiltering on its own worker thread and posts the result to the main
        // looper. Each pass therefore sleeps 10 ms and idles that looper, and 500 passes give up
        // after about five seconds.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails when the listener has not run within those passes.
        assertTrue(done[0]);
        return list;
    }

    @Test
    public void listFiltersMatchTheNameIgnoringCaseAndAnEmptyQueryGivesAllBack() throws Exception {
        ListView options = optionsOfDay(0).findViewById(R.id.option_listview);
        // The Day 1 counts below, 1 and then 3, must hold while Day 2's list is built too.
        optionsOfDay(1);   // another day's list, open at the same time
        // hon matches only Honey among Gram flour, Honey and Rose water.
        assertEquals(1, filter(options, "hon").getAdapter().getCount());
        assertEquals("Honey", ((Model_Option) options.getAdapter().getItem(0)).getIngredient_name());
        assertEquals(3, filter(options, "").getAdapter().getCount());

        ListView hacks = Robolectric.buildActivity(MakeupActivity.class).setup().get().findViewById(R.id.style_listview);
        // The upper-case WINGED still matches winged_liner, so case is ignored; the makeup
        // adapter's items are Player objects.
        assertEquals(app.getString(R.string.winged_liner), ((Player) filter(hacks, "WINGED").getAdapter().getItem(0)).getName());
        assertEquals(1, hacks.getAdapter().getCount());
        assertEquals(13, filter(hacks, "").getAdapter().getCount());

        MyDBHandler db = new MyDBHandler(app, null, null, 1);
        db.adddataset(new Dataset("Face and Neck Cleansing", "Day 1", "Honey", "10 min", "8:00 AM"));
        db.adddataset(new Dataset("Water Detox (Diet)", "Day 8", "Lemon water", "2 min", "9:30 PM"));
        ListView records = Robolectric.buildActivity(FulldataActivity.class).setup().get().findViewById(R.id.fulldata_listview);
        // water matches only the Water Detox record, which is Day 8; the record adapter's items
        // are fulldataset objects.
        assertEquals("Day 8", ((fulldataset) filter(records, "water").getAdapter().getItem(0)).getPlan_day());
        assertEquals(1, records.getAdapter().getCount());
        assertEquals(2, filter(records, "").getAdapter().getCount());
    }
}
