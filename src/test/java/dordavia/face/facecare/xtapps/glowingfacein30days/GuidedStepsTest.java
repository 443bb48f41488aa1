/*
 * Drives the guided screens end to end under Robolectric: it taps an option from a day's list,
 * follows the activities each screen starts, and moves the main looper's clock forward so timers
 * run out without real waiting. Stored results are read back through MyDBHandler after each stage.
 * The Host field must exist before any timer so its media hooks catch every player created.
 * Robolectric gives each test a fresh application, so records() starts empty in every test.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.click;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.completeAroundAds;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.imageOf;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.next;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.optionsOfDay;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.tapOption;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.text;
import static dordavia.face.facecare.xtapps.glowingfacein30days.Screens.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The guided steps: the timer, the 4-step facial and the three yoga levels. */
@RunWith(RobolectricTestRunner.class)
public class GuidedStepsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built with the test instance, before any activity, so its media hooks are in place when the
     * timer creates its first player.
     */
    private final Host host = new Host();

    private static void wait(int millis) {
        // Advances the paused main looper's clock and runs every task due in that span; this is
        // what makes chronometers tick and delayed cues fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private List<fulldataset> records() {
        // Opens a new handler on each call, so every read returns all rows stored so far.
        return new MyDBHandler(app, null, null, 1).listData();
    }

    private int tint(FloatingActionButton fab) {
        // The default colour of the tint list is what the audio button's on and off states are
        // checked against.
        return fab.getBackgroundTintList().getDefaultColor();
    }

    /**
     * Opens the timer of an option of the given day, checks what it shows when created (the countdown
     * at the step's full length), and shows its window a moment later.
     */
    private TimerActivity timerOf(int day, int row, String length) {
        MoredetailActivity detail = tapOption(optionsOfDay(day), row, MoredetailActivity.class);
        detail.findViewById(R.id.starttimer_button).performClick();
        // Built from the intent MoredetailActivity started, so it gets the same extras; only
        // create() runs first, which lets the countdown be read at full length before any tick.
        ActivityController<TimerActivity> timer = Robolectric.buildActivity(TimerActivity.class, shadowOf(detail).getNextStartedActivity()).create();
        assertEquals(length, text(timer.get(), R.id.text_view_countdown));
        wait(300);
        // After the 300 ms pause the timer is started, resumed, made visible and its window
        // reported shown, so ticking begins from here.
        return Host.shown(timer.start().resume().visible().get());
    }

    @Test
    public void timerCountsDownPlaysItsCuesAndStoresTheRecordWhenTimeRunsOut() {
        // "06:00" is 360 s, which matches the progress bar's max of 360 checked below.
        TimerActivity timer = timerOf(0, 0, "06:00");   // Day 1: Face and Neck Cleansing, Gram flour
        FloatingActionButton fab = timer.findViewById(R.id.fabAudio);
        ProgressBar bar = timer.findViewById(R.id.progressBar);

        assertEquals("Day 1 - Face and Neck Cleansing", title(timer));
        assertEquals(app.getString(R.string.flbdy_med_1_faceneckcleansing_gramflour_step3_title), text(timer, R.id.steptitle));
        assertEquals(app.getString(R.string.flbdy_med_1_faceneckcleansing_gramflour_step3_detail), text(timer, R.id.extratext));
        assertEquals(R.drawable.gramflour, imageOf(timer.findViewById(R.id.stepimage)));
        assertEquals(360, bar.getMax());
        // Before the first cue no player exists yet, so the tap only produces the toast.
        fab.performClick();
        assertEquals("There is no audio to play now !! Please Wait..", ShadowToast.getTextOfLatestToast());

        // One second later the first cue has started: its text is shown and its player is playing.
        wait(1000);
        assertEquals(View.VISIBLE, timer.findViewById(R.id.speechtextlayout).getVisibility());
        assertEquals(app.getString(R.string.flbdy_med_1_faceneckcleansing_gramflour_step3_audio1), text(timer, R.id.speechtext));
        assertTrue(host.played(R.raw.fullbody_easy_1_faceneck_gramflour_st3_1));
        assertTrue(host.last().isReallyPlaying());
        // The first tap pauses the cue and greys the button; the second resumes it and turns it
        // green.
        fab.performClick();
        assertFalse(host.last().isReallyPlaying());
        assertEquals(app.getColor(R.color.colorBlackTransparent), tint(fab));
        fab.performClick();
        assertTrue(host.last().isReallyPlaying());
        assertEquals(app.getColor(R.color.greenColor), tint(fab));

        wait(60000);
        // The bar holds the seconds left: 04:58 is 4 * 60 + 58 = 298 s, and the progress reads the
        // same 298 out of 360.
        assertEquals("04:58", text(timer, R.id.text_view_countdown));
        assertEquals(298, bar.getProgress());
        assertTrue(records().isEmpty());

        // 299 s more carries the timer past its full 360 s, so the step ends: every earlier player
        // has reached END, one record is stored, the bar is at 0 and the congratulation screen
        // starts.
        wait(299000);
        for (ShadowMediaPlayer earlier : host.players.subList(0, host.players.size() - 1)) assertEquals(State.END, earlier.getState());
        assertEquals(1, records().size());
        assertEquals("Gram flour", records().get(0).getPlan_ingedient());
        assertEquals(0, bar.getProgress());
        next(timer, CongratulationActivity.class);
    }

    @Test
    public void markCompletedOnTheTimerStoresTheRecordAtOnce() {
        TimerActivity timer = timerOf(0, 1, "06:00");   // Day 1: Face and Neck Cleansing, Honey

        // Completing by hand stores the record at once, with no timer wait.
        timer.findViewById(R.id.completed_button).performClick();

        assertEquals(1, records().size());
        assertEquals("Honey", records().get(0).getPlan_ingedient());
        next(timer, CongratulationActivity.class);
        // A second tap, and the end of the step, store nothing more and open nothing more
        View button = timer.findViewById(R.id.completed_button);
        // Sends a down then an up at point (1, 1), which the view's touch handling turns into a
        // click only while the button still accepts it.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // 360000 ms is the full six minutes, so the timer would have ended by now had it still
        // been running; the count stays 1 and no screen starts.
        wait(360000);
        assertEquals(1, records().size());
        assertNull(shadowOf(timer).getNextStartedActivity());
    }

    @Test
    public void oilMassageTimerRunsForItsOwnLength() {
        // "02:00" is 120 s; with the 300 ms in timerOf, 119 s more brings the run past its end.
        TimerActivity timer = timerOf(2, 0, "02:00");   // Day 3: Oil Massage (Eyes)

        assertEquals(R.drawable.oilmassage_eyes, imageOf(timer.findViewById(R.id.stepimage)));
        wait(119000);
        assertEquals(1, records().size());
        assertEquals("Oil Massage (Eyes)", records().get(0).getPlan_activity());
        // The stored end time is "3 min" although the countdown ran for two minutes, so the record
        // keeps the option's listed length, not the timer's.
        assertEquals("3 min", records().get(0).getPlan_endtime());
        next(timer, CongratulationActivity.class);
    }

    @Test
    public void facialGoesThroughItsFourStepsAndCompletesAtTheFaceMask() {
        Step1ExerciseActivity step1 = tapOption(optionsOfDay(6), 0, Step1ExerciseActivity.class);   // Day 7: Facial, Coconut milk
        assertEquals("Day 7 - Facial : Coconut milk", title(step1));
        assertEquals("Cleansing (Step 1/4)", text(step1, R.id.remedy_title));
        assertEquals(app.getString(R.string.facial_coconutmilk_step1_detail), text(step1, R.id.remedy_text));

        Step2ExerciseActivity step2 = click(step1, R.id.completed_button, Step2ExerciseActivity.class);
        assertEquals("Scrubbing (Step 2/4)", text(step2, R.id.remedy_title));
        TimerActivity scrub = click(step2, R.id.starttimer_button, TimerActivity.class);
        assertEquals("Day 7 - Facial : Scrubbing (step 2/4)", title(scrub));
        assertEquals(app.getString(R.string.wedding_med_10_facial_coconutmilk_step4_title), text(scrub, R.id.steptitle));

        // Completing on a step timer finishes that timer and opens the next step screen.
        Step3ExerciseActivity step3 = click(scrub, R.id.completed_button, Step3ExerciseActivity.class);
        assertTrue(scrub.isFinishing());
        assertEquals("Massaging (Step 3/4)", text(step3, R.id.remedy_title));
        TimerActivity massage = click(step3, R.id.starttimer_button, TimerActivity.class);
        assertEquals("Day 7 - Facial : Massaging (step 3/4)", title(massage));
        assertEquals(app.getString(R.string.wedding_med_10_facial_coconutmilk_step6_title), text(massage, R.id.steptitle));

        Step4ExerciseActivity step4 = click(massage, R.id.completed_button, Step4ExerciseActivity.class);
        assertEquals("Face Mask (Step 4/4)", text(step4, R.id.remedy_title));
        // Nothing is stored through the first three steps; only the face mask step completes the
        // facial.
        assertTrue(records().isEmpty());
        step4.findViewById(R.id.starttimer_button).performClick();
        TimerActivity mask = next(step4, TimerActivity.class);
        wait(300);
        Host.shown(mask);
        assertEquals("Day 7 - Facial : Face Mask (step 4/4)", title(mask));
        // 600000 ms is ten minutes, enough for the mask timer to run out and store the record.
        wait(600000);

        assertEquals(1, records().size());
        fulldataset record = records().get(0);
        assertEquals("Facial", record.getPlan_activity());
        assertEquals("30 min", record.getPlan_endtime());
        assertEquals("Coconut milk", record.getPlan_ingedient());
        next(mask, CongratulationActivity.class);

        // Step 4 is still alive behind the finished mask timer, so its own completed button stores
        // a second record.
        click(step4, R.id.completed_button, CongratulationActivity.class);
        assertEquals(2, records().size());
        // Both rows hold "30 min", so index 0 checks the same value whichever row comes first.
        assertEquals("30 min", records().get(0).getPlan_endtime());
    }

    @Test
    public void lemonFacialsFaceMaskStepShowsTheFaceMaskText() {
        Step1ExerciseActivity step1 = tapOption(optionsOfDay(6), 3, Step1ExerciseActivity.class);   // Day 7: Facial, Lemon
        // The inner click leaves step 1 for step 2, and step 2's completed button skips its timer
        // straight to step 3.
        Step3ExerciseActivity step3 = click(click(step1, R.id.completed_button, Step2ExerciseActivity.class), R.id.completed_button, Step3ExerciseActivity.class);
        Step4ExerciseActivity step4 = click(step3, R.id.completed_button, Step4ExerciseActivity.class);

        assertEquals("Day 7 - Facial : Lemon", title(step4));
        assertEquals(app.getString(R.string.facial_lemon_step4_detail), text(step4, R.id.remedy_text));
        assertEquals(app.getString(R.string.facial_lemon_step4_ingredient), text(step4, R.id.remedy_item));
    }

    /** Walks a yoga level from its option row: each pose as title, text and image, then the record. */
    private void walkYoga(int row, String level, int[][] poses) throws Exception {
        // Taken first because the three levels run in one test and add to the same table; each
        // walk checks one more row than it found.
        int before = records().size();
        Activity step = tapOption(optionsOfDay(4), row, Step1ExerciseActivity.class);   // Day 5: Yoga for Glowing Face
        Class<?>[] screens = {Step1ExerciseActivity.class, Step2ExerciseActivity.class, Step3ExerciseActivity.class,
                Step4ExerciseActivity.class, Step5ExerciseActivity.class, Step6ExerciseActivity.class};
        for (int i = 0; i < poses.length; i++) {
            assertEquals(screens[i], step.getClass());
            assertEquals("Day 5 - Yoga for Glowing Face", title(step));
            assertEquals(app.getString(poses[i][0]), text(step, R.id.remedy_title));
            // The shown text holds the pose detail within longer text, and the detail string is
            // trimmed before the match so surrounding whitespace cannot fail it.
            assertTrue(text(step, R.id.remedy_text).contains(app.getString(poses[i][1]).trim()));
            assertEquals(poses[i][2], imageOf(step.findViewById(R.id.remedy_imageView)));
            // For example the second pose of the Beginner level shows "Pose 2 of 2".
            assertEquals("Pose " + (i + 1) + " of " + poses.length, text(step, R.id.remedy_item));
            if (i + 1 < poses.length) {
                // No row may appear before the last pose is completed.
                assertEquals(before, records().size());
                // screens[i + 1] is the screen expected to follow pose i.
                step = click(step, R.id.completed_button, screens[i + 1].asSubclass(Activity.class));
            }
        }
        click(step, R.id.completed_button, CongratulationActivity.class);
        assertEquals(before + 1, records().size());
        // get(0) must be this walk's level, so listData returns the newest row first.
        assertEquals(level, records().get(0).getPlan_ingedient());
        completeAroundAds(step);
    }

    @Test
    public void yogaLevelsCompleteAfterTwoFourOrSixPosesAndPreviousGoesBack() throws Exception {
        // Each triple is a title string, a detail string and a drawable, in the order walkYoga
        // reads them.
        int[] nose = {R.string.alternate_nose_title, R.string.alternate_nose_detail, R.drawable.alternate_nose};
        int[] child = {R.string.childpose_title, R.string.childpose_detail, R.drawable.child_pose};
        int[] cobra = {R.string.cobra_title, R.string.cobra_detail, R.drawable.yoga_title};
        int[] headKnee = {R.string.headknee_pose, R.string.headknee_detail, R.drawable.acne_janu};
        int[] wind = {R.string.wind_relieving_title, R.string.wind_relieving_detail, R.drawable.acne_pavan};
        int[] shoulder = {R.string.shoulder_stand_title, R.string.shoulder_stand_detail, R.drawable.dandruff_shoulderstand};
        int[] triangle = {R.string.trianglepose_title, R.string.trianglepose_detail, R.drawable.acne_trikonasana};

        // The three rows of the day give 2, 4 and 6 poses, and the longest uses all six step
        // screens.
        walkYoga(0, "Beginner", new int[][]{nose, child});
        walkYoga(1, "Intermediate", new int[][]{nose, cobra, headKnee, wind});
        walkYoga(2, "Advanced", new int[][]{child, cobra, headKnee, wind, shoulder, triangle});

        // On step 2 the timer button is labelled PREVIOUS, and tapping it finishes step 2, which
        // leads back to step 1.
        Step2ExerciseActivity step2 = click(tapOption(optionsOfDay(4), 2, Step1ExerciseActivity.class), R.id.completed_button, Step2ExerciseActivity.class);
        assertEquals("PREVIOUS", text(step2, R.id.starttimer_button));
        step2.findViewById(R.id.starttimer_button).performClick();
        assertTrue(step2.isFinishing());
    }
}
