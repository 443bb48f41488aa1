/*
 * Tests MainActivity against rows written straight into the database before each launch, so the
 * home screen is built from known records. Assertions read the pager, the two counters, the
 * activities that menu items and taps start, and the two dialogs. Dialog buttons go through press,
 * which idles the main looper so the click handler has run before any check.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.imageOf;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.next;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.page;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.tapOption;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.text;
import static org.robolectric.Shadows.shadowOf;

/** Home screen (MainActivity): pages, progress, its menu, the quit dialog, landscape and kept records. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void storeDay(String day) {
        // Every seeded row is a 30 min coconut milk facial at the same time; only the day string
        // varies, and that is what marks a page done in these tests.
        new MyDBHandler(app, null, null, 1).adddataset(new Dataset(app.getString(R.string.facial), day,
                app.getString(R.string.coconutmilk_facial), app.getString(R.string.thirty_min), "9:00 AM"));
    }

    private MainActivity launchHome() {
        // setup() runs create through visible, so counters and pager are already filled.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int iconOf(View page) {
        return imageOf(page.findViewById(R.id.yes_mark));
    }

    private AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a dialog button; the dialog hands the click on through the main looper. */
    private static void press(AlertDialog dialog, int button) {
        // The click is queued on the main looper, and idling runs it before the caller checks
        // anything.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyDatabaseShowsThirtyDaysLeftAndNoProgress() {
        MainActivity home = launchHome();

        ViewPager pager = home.findViewById(R.id.viewpager);
        // With no rows there are 30 pages, 30 days left, 0 percent and the pager on its first
        // page.
        assertEquals(30, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("30", text(home, R.id.daysleft_tv));
        assertEquals("0", text(home, R.id.date_progress));
        assertEquals(0, ((ProgressBar) home.findViewById(R.id.progressBar_dateselector)).getProgress());
    }

    @Test
    public void storedDaysAreCheckedAndHomeOpensOnTheFirstDayWithoutARecord() {
        storeDay(app.getString(R.string.day_one));
        storeDay(app.getString(R.string.day_three));

        MainActivity home = launchHome();

        ViewPager pager = home.findViewById(R.id.viewpager);
        // Day 1 and Day 3 are stored, so the first page without a record is Day 2 at index 1.
        assertEquals(1, pager.getCurrentItem());
        // 30 - 2 stored days = 28 left.
        assertEquals("28", text(home, R.id.daysleft_tv));
        // 2 of 30 is 6.67 percent and shows as 7, so the percentage is rounded, not cut down to 6.
        assertEquals("7", text(home, R.id.date_progress));
        assertEquals(7, ((ProgressBar) home.findViewById(R.id.progressBar_dateselector)).getProgress());
        assertEquals(R.drawable.yes_mark, iconOf(page(pager, "Day 1")));
        assertEquals(R.drawable.timer, iconOf(page(pager, "Day 2")));
        assertEquals(R.drawable.yes_mark, iconOf(page(pager, "Day 3")));

        // Both the days-left block and the progress block open FulldataActivity.
        home.findViewById(R.id.daysleft_layout).performClick();
        assertEquals(FulldataActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.progresslayout).performClick();
        assertEquals(FulldataActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allThirtyDaysDoneShowsFullProgressAndTheCompletionToast() {
        for (int day = 1; day <= 30; day++) storeDay("Day " + day);

        MainActivity home = launchHome();

        // With no day left the pager stays on index 0.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("0", text(home, R.id.daysleft_tv));
        // 30 of 30 is 100.
        assertEquals("100", text(home, R.id.date_progress));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Congratulations"));
    }

    @Test
    public void menuOpensStatsMakeupAboutAndSharesTheStoreLink() {
        MainActivity home = launchHome();

        shadowOf(home).clickMenuItem(R.id.stats);
        assertEquals(FulldataActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.makeup_item);
        assertEquals(MakeupActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.designedwhom_item);
        assertEquals(aboutplanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        shadowOf(home).clickMenuItem(R.id.share_item);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The share intent arrives wrapped in a chooser, and is read back from its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text must match exactly, with the trailing space and two newlines after the package
        // name.
        assertEquals(app.getString(R.string.love_to_share) + "https://play.google.com/store/apps/details?id="
                + app.getPackageName() + " \n\n", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreAppOrTheWebPageWhenNoStoreAppIsThere() {
        MainActivity home = launchHome();
        shadowOf(home).clickMenuItem(R.id.rate_item);
        // Robolectric starts any intent by default, so the first tap goes straight to the market
        // link.
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), shadowOf(home).getNextStartedActivity().getData());

        // no activity takes market: links, a browser takes the web link
        shadowOf(app).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registered for ACTION_VIEW on that exact web URI, so only the fallback intent finds an
        // activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(home).clickMenuItem(R.id.rate_item);
        assertEquals(web, shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void restartAsksFirstAndNoKeepsTheRecords() {
        storeDay(app.getString(R.string.day_one));
        MainActivity home = launchHome();

        shadowOf(home).clickMenuItem(R.id.restart_item);
        AlertDialog dialog = latestDialog();
        assertEquals(app.getString(R.string.restart_whole_plan), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps the single row and leaves home open.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);

        assertEquals(1, new MyDBHandler(app, null, null, 1).datcount());
        assertFalse(home.isFinishing());
    }

    @Test
    public void recordsPersistAcrossLaunchesUntilRestartClearsThem() {
        storeDay(app.getString(R.string.day_one));
        // A full launch and teardown in between shows the rows outlive the activity: the next
        // launch shows 29 days left.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        MainActivity home = launchHome();
        assertEquals("29", text(home, R.id.daysleft_tv));

        shadowOf(home).clickMenuItem(R.id.restart_item);
        // The positive button clears every row, finishes home, shows the success toast and starts
        // a new MainActivity.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);

        assertEquals(0, new MyDBHandler(app, null, null, 1).datcount());
        assertTrue(home.isFinishing());
        assertEquals(app.getString(R.string.restart_plan_success), ShadowToast.getTextOfLatestToast());
        Intent fresh = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), fresh.getComponent().getClassName());
        // Relaunching from that intent shows all 30 days again.
        MainActivity relaunched = Robolectric.buildActivity(MainActivity.class, fresh).setup().get();
        assertEquals("30", text(relaunched, R.id.daysleft_tv));
    }

    @Test
    public void backAsksToQuitAndYesCloses() {
        MainActivity home = launchHome();
        // Back does not close home at once; it shows the quit dialog first.
        home.onBackPressed();

        AlertDialog dialog = latestDialog();
        assertEquals(app.getString(R.string.want_to_quit), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(app.getString(R.string.app_name), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void quitDialogRateOpensTheStoreAndCloses() {
        MainActivity home = launchHome();
        home.onBackPressed();

        // In the quit dialog the negative button is the rate action: it opens the market link and
        // closes home.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), shadowOf(home).getNextStartedActivity().getData());
        assertTrue(home.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapePagesHaveNoImageAndADayOpenedThereEndsWithItsPlanDetail() {
        // Only its constructor matters here: it installs the media hooks for the screens opened
        // later in this test.
        new Host();
        MainActivity home = launchHome();
        ViewPager pager = home.findViewById(R.id.viewpager);
        // The land qualifier makes home use the landscape adapter.
        assertTrue(pager.getAdapter() instanceof MainAdapter_landscape);

        View dayOne = page(pager, "Day 1");
        assertEquals(View.GONE, dayOne.findViewById(R.id.image).getVisibility());
        // The tap starts OptionsActivity, which next picks up; row 1 of Day 1 is the Honey option.
        dayOne.performClick();
        MoredetailActivity detail = tapOption(next(home, OptionsActivity.class), 1, MoredetailActivity.class);
        detail.findViewById(R.id.completed_button).performClick();
        CongratulationActivity cong = next(detail, CongratulationActivity.class);
        assertEquals("Day 1 - Face and Neck Cleansing", text(cong, R.id.day_cong_text));
        // The closing sentence carries the day's plan detail, which reaches this screen through
        // the plan_detail extra the landscape adapter sets.
        assertEquals("Today you have successfully completed Face and Neck Cleansing using Honey in just 10 min.\n\nThis "
                + app.getString(R.string.faceneckcleansing_detail) + ".", text(cong, R.id.cong_text));
    }
}
