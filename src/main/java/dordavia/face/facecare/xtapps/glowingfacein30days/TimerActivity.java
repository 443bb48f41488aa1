/*
 * Runs one timed step of a face-care routine, chosen by the plan, remedy and day names in the
 * launching intent. onCreate fills the title, text and picture, sets the step length in startTime,
 * starts a CountDownTimer that feeds timeLeft to updateCountDownText, and attaches a chronometer
 * listener that plays spoken cues at fixed elapsed times. All cues share one player field, audio,
 * and releaseMediaPlayer frees it before each new clip. At the step's last second in most
 * schedules, or on the button tap, loadad, loadad1 or loadad2 shows any loaded interstitial and
 * then either saves a completion record or opens the next facial step.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimerActivity extends AppCompatActivity {
    /**
     * The same object as this activity, kept in a field so that code inside the anonymous
     * listeners below can pass the activity to MediaPlayer.create, Toast and Intent; inside those
     * listeners a plain this would name the listener instead.
     */
    Context ctx=this;
    /**
     * Milliseconds since the chronometer base. Whichever schedule listener is attached rewrites it
     * on every tick and then tests it against that schedule's windows. Nothing outside those
     * listeners reads it, so its value between ticks has no other effect.
     */
    long elapsedTime;
    ImageView stepImage;
    TextView countdownTV,speechText;
    /**
     * Length of the current step in milliseconds, set once by the chosen schedule in onCreate:
     * 120000, 300000, 360000, 600000 or 900000 in the branches below. Every derived cue window and
     * progressMax is computed from it. If no plan matches, it stays 0 and no window that uses it
     * is ever tested.
     */
    long startTime;
    Button markcompletedbtn;

    /**
     * Reacts to focus changes while the first cue holds focus, since that cue is the only place
     * the listener is registered through requestAudioFocus. A short loss pauses the same player
     * and a regained focus resumes it. A permanent loss stops it and frees it through
     * releaseMediaPlayer, which also abandons focus and sets audio to null.
     */
    public AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListner =new AudioManager.OnAudioFocusChangeListener(){
        @Override
        public void onAudioFocusChange(int focusChange) {
            if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange ==AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK){
                audio.pause();
                // here audio is our Mediaplayer
            }
            else if(focusChange ==AudioManager.AUDIOFOCUS_GAIN){
                audio.start();
            }
            else if(focusChange ==AudioManager.AUDIOFOCUS_LOSS){
                audio.stop();
                //media session is over for MediaPlayer
                releaseMediaPlayer();
            }
        }
    };
    /**
     * Play and pause control for whatever clip audio holds at the moment. Its background tint
     * changes only when it is tapped, not when a new cue replaces the player.
     */
    FloatingActionButton fabAudio;
    /**
     * System audio service, fetched in onCreate before any chronometer tick can run. The first cue
     * of each schedule asks it for focus, and releaseMediaPlayer gives focus back through it, so
     * both depend on this being set first.
     */
    private AudioManager mAudiomanager;
    /**
     * Remaining countdown in milliseconds. It starts equal to startTime, the CountDownTimer lowers
     * it on each onTick, and updateCountDownText turns it into the mm:ss text and the bar value.
     * It runs on its own clock, separate from the chronometer that drives the cues.
     */
    long timeLeft;
    /**
     * Created by startTimer and cancelled in onDestroy. It stays null only when no plan branch
     * ran, which is why onDestroy checks it before cancelling.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * The one player shared by every cue, the focus listener and the play button. Each cue frees
     * the old player before it assigns a new one, so only one clip is held at a time. A null value
     * means nothing is loaded, either before the first cue or after a release.
     */
    MediaPlayer audio;
    TextView textTitle,textDetail;
    /**
     * Container of the spoken-text caption. The schedules switch it between VISIBLE, INVISIBLE and
     * GONE to show or hide the caption while the matching clip plays.
     */
    LinearLayout speechtextlayout;
    Chronometer chronometer;
    ProgressBar progressbar;
    private final String TAG="...AdMob";
    /**
     * Set by the load callback in onCreate and read by all three finishing methods. It is null
     * while the load is still running, after a failed load, and after loadad has used the ad; in
     * every such case those methods skip the ad and move on at once.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Maximum of the progress bar in whole seconds, so each countdown tick can set the bar to the
     * seconds still left. For example, 360000 ms gives 360, and the bar then falls from 360 toward
     * 0.
     */
    int progressMax;
    /**
     * planNameNew and remedyTimeNew are the values loadad stores in the completion record. They
     * start as planName and the static MoredetailActivity.remedyTime, and only the face-mask
     * branch replaces them.
     */
    String dayName,planName,remedyName,remedyTimeNew,planNameNew;
    /**
     * Database helper created in onCreate. Only loadad writes to it; loadad1 and loadad2 never
     * touch it.
     */
    MyDBHandler dbHandler ;

    /**
     * Attached only to the player of the first cue. When that clip ends, the player is freed,
     * focus is abandoned and audio becomes null. Later cues have no such listener, so their
     * players stay referenced after they finish, until the next cue or onStop releases them.
     */
    private MediaPlayer.OnCompletionListener mOncompletion = new MediaPlayer.OnCompletionListener(){
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            releaseMediaPlayer();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, and every schedule branch writes
        // to those views at once.
        setContentView(R.layout.activity_timer);

        // Starts the ads SDK. The empty listener means nothing waits for initialisation, so the
        // banner and interstitial requests below are sent right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Banner flow: the container keeps whatever visibility the layout gives it until the
        // banner loads, and then the listener makes it visible. Any exception thrown by that call
        // is caught and ignored, so a failed visibility change does not reach the rest of the
        // screen.
        AdView adView= findViewById(R.id.adViewmain);
        AdRequest adRequest2 = new AdRequest.Builder()
                .build();
        final LinearLayout adContainer =findViewById(R.id.mainactivitybannerlayout);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    adContainer.setVisibility(View.VISIBLE);
                }
                catch(Exception e)
                {

                }
            }
        });
        adView.loadAd(adRequest2);

        // The interstitial gets a request object of its own; the banner's request is not reused
        // for it.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The interstitial loads in the background. A finishing method called before onAdLoaded
        // fires finds mInterstitialAd still null and continues without an ad. onAdFailedToLoad
        // sets the field to null again, which gives the same fallback.
        InterstitialAd.load(TimerActivity.this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });

        // These three names choose the schedule and label the saved record. plan_name is compared
        // with equals below, so a launch without it throws a NullPointerException at the first
        // plan comparison. The same holds for remedy_name in the plans that compare it.
        Intent intent = getIntent();
        dayName = intent.getStringExtra("day_name");
        remedyName = intent.getStringExtra("remedy_name");
        planName = intent.getStringExtra("plan_name");

        // This is read once, when the screen is created, from a static field of another activity.
        // Later changes to that field do not reach the record this screen saves.
        remedyTimeNew=MoredetailActivity.remedyTime;
        planNameNew=planName;

        dbHandler = new MyDBHandler(ctx, null, null, 1);

        // The action bar title joins the day and plan names with " - " between them. For the
        // facial steps, the plan name already carries the step label, such as Scrubbing (step
        // 2/4).
        getSupportActionBar().setTitle(dayName+" - "+planName);

        stepImage=findViewById(R.id.stepimage);
        speechText=findViewById(R.id.speechtext);
        textTitle=findViewById(R.id.steptitle);
        textDetail=findViewById(R.id.extratext);
        fabAudio=findViewById(R.id.fabAudio);
        chronometer=findViewById(R.id.chronometer);
        speechtextlayout=findViewById(R.id.speechtextlayout);
        progressbar=findViewById(R.id.progressBar);
        countdownTV=findViewById(R.id.text_view_countdown);
        markcompletedbtn=findViewById(R.id.completed_button);

        // The step picture is sized to the screen height divided by 3.4 and rounded. For example,
        // a 2000 px tall display gives 2000 / 3.4 = 588.2, so the image is 588 px tall. Math.round
        // returns a long here, which the cast turns back into an int.
        stepImage.getLayoutParams().height = (int) Math.round(getResources().getDisplayMetrics().heightPixels / 3.4);

        // Scaling on Y makes the bar look ten times thicker without changing the space the layout
        // gives it, because scale affects only drawing.
        progressbar.setScaleY(10f);
        // The service must be fetched before the chronometer starts ticking, because the first
        // cue, one second in, already calls requestAudioFocus on it.
        mAudiomanager =(AudioManager)getSystemService(Context.AUDIO_SERVICE);
        // Every elapsedTime value is measured from this base, set before a schedule is chosen. The
        // cue windows therefore count from the creation of this screen.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();

        // The flag keeps the display awake while this window is shown. Otherwise the screen could
        // sleep during a step of up to 900000 ms, which is 15 minutes.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Schedule selection: the plan name picks a group and, inside it, the remedy name picks
        // one schedule. The last remedy of each group is a plain else, so any remedy that matches
        // no earlier name gets that schedule. A plan that matches no group sets nothing, so there
        // is no countdown and no cues, and the button still runs loadad.
        if(planName.equals(getResources().getString(R.string.faceneckcleansing)))
        {

            if(remedyName.equals(getResources().getString(R.string.gramflour)))
            {
                textTitle.setText(getText(R.string.flbdy_med_1_faceneckcleansing_gramflour_step3_title));
                textDetail.setText(getText(R.string.flbdy_med_1_faceneckcleansing_gramflour_step3_detail));
                stepImage.setImageResource(R.drawable.gramflour);
                // Six-minute schedule. Both startTime and timeLeft must be set before startTimer,
                // which counts down from timeLeft. The first part of this step ends at startTime -
                // 60000 = 300000 ms, and the derived windows below are measured against that
                // point.
                startTime = (long) 360000;
                timeLeft = (long) 360000;
                // The cast applies to startTime before the division, so the result is (int) 360000
                // / 1000 = 360. That is the same as dividing first for any step length that fits
                // in an int.
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                // The full 06:00 and a full bar are drawn at once, without waiting for the first
                // onTick of the countdown.
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        // elapsedTime is the time in milliseconds since the chronometer base was
                        // set in onCreate. The chronometer ticks about once a second, and each cue
                        // below matches a window about one second wide, so a cue normally fires on
                        // one tick only. In this else-if chain only the first matching branch runs.
                        // If a later edit makes two windows overlap, the earlier branch plays and
                        // the later one is silently skipped.
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();
                        // The first cue comes at 1 s. Every cue releases the previous player, and
                        // only this one asks for transient audio focus and attaches mOncompletion.
                        // If focus is denied, nothing plays and audio stays null, so the play button reports
                        // that there is no audio.
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_med_1_faceneckcleansing_gramflour_step3_audio1));
                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_1_faceneck_gramflour_st3_1);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime >= (startTime- 60000)/2 && elapsedTime < (startTime- 60000)/2 +1000) {  // Half time
                            // Window 150000 to 150999 ms, which is (360000 - 60000) / 2, the
                            // middle of the first 300000 ms part. The caption is hidden and the
                            // half-time sound plays without a focus request.
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= (startTime-60000)-4000 && elapsedTime < (startTime-60000)-3000 ) {  // 3 Seconds
                            // Window 296000 to 296999 ms, four seconds before the 300000 ms mark,
                            // so the countdown clip leads into the bell below.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }
                        else if (elapsedTime > (startTime-60000)-1000 && elapsedTime <(startTime-60000) ) {  // 1 Seconds
                            // With strict bounds the window is 299001 to 299999 ms. The bell ends
                            // the first part just before the 300000 ms cue opens the second.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.bell3);
                            audio.start();
                        }

                        else if (elapsedTime > 240000 && (elapsedTime < 241000)) {

                            // Window 240001 to 240999 ms, between the first half time and the
                            // first countdown. The caption was hidden at 150000 ms, so it is made
                            // visible again before its new text.
                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_med_1_faceneckcleansing_gramflour_step3_audio3));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st3_3);
                            audio.start();
                        }
                        else if (elapsedTime >= 300000 && (elapsedTime < 301000)) {

                            // Window 300000 to 300999 ms, which opens the second part right after
                            // the bell. Unlike its neighbours, the lower bound is inclusive.
                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_med_1_faceneckcleansing_gramflour_step5_audio1));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_1_massage);
                            audio.start();
                        }
                        else if (elapsedTime > 315000 && (elapsedTime < 316000)) {

                            // Window 315001 to 315999 ms. The caption is still visible from the
                            // 300000 ms cue, so only its text changes.
                            speechText.setText(getText(R.string.flbdy_med_1_faceneckcleansing_gramflour_step5_audio2));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_massage);
                            audio.start();
                        }
                        else if (elapsedTime >= 330000 && elapsedTime < 331000) {  // Half time
                            // 330000 ms is the middle of the second part, (300000 + 360000) / 2,
                            // written here as a literal rather than derived from startTime.
                            // Changing startTime would not move this window.
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                            // Window 356000 to 356999 ms, four seconds before the 360000 ms end of
                            // the step.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }

                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            cArg.stop();
                            // The chronometer is stopped first, so no later tick can run this
                            // chain again; loadad then stops it again, disables the button and
                            // finishes with a record. The CountDownTimer is not stopped here and
                            // keeps running until its own end or until onDestroy.
                            loadad();
                        }

                    }
                });
            }
            else if(remedyName.equals(getResources().getString(R.string.honey)))
            {
                textTitle.setText(getText(R.string.flbdy_med_1_faceneckcleansing_honey_step3_title));
                textDetail.setText(getText(R.string.flbdy_med_1_faceneckcleansing_honey_step3_detail));
                stepImage.setImageResource(R.drawable.honey);
                // Only a few schedules set the bar visible themselves. The others keep whatever
                // visibility the layout gives it.
                progressbar.setVisibility(View.VISIBLE);
                // This is also 360000 ms, but here the first part is only 60000 ms long, so the
                // derived windows below use startTime - 300000 = 60000 as their reference point.
                startTime = (long) 360000;
                timeLeft = (long) 360000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();
                        // If the first clip is still playing when the 16001 ms cue opens, that cue
                        // cuts it off, because releaseMediaPlayer runs before every new clip.
                        // Releasing the player this way bypasses the completion listener.
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_med_1_faceneckcleansing_honey_step3_audio1));
                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_1_faceneck_gramflour_st4_1_massage);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 16000 && elapsedTime < 17000) {

                            speechText.setText(getText(R.string.flbdy_med_1_faceneckcleansing_honey_step3_audio2));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_massage);
                            audio.start();
                        } else if (elapsedTime >= (startTime- 300000)/2 && elapsedTime < (startTime- 300000)/2 +1000) {  // Half time

                            // Middle of the 60000 ms first part: (360000 - 300000) / 2 = 30000, so
                            // the window is 30000 to 30999 ms.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= (startTime-300000)-4000 && elapsedTime < (startTime-300000)-3000 ) {  // 3 Seconds
                            // Window 56000 to 56999 ms. The caption is set to GONE here rather
                            // than INVISIBLE, so it no longer takes up space in the layout until
                            // the 60001 ms cue shows it again.
                            speechtextlayout.setVisibility(View.GONE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }
                        else if (elapsedTime > (startTime-300000)-1000 && elapsedTime < (startTime-300000)) {  // 1 Seconds
                            // Window 59001 to 59999 ms. The bell closes the first part just before
                            // the 60001 ms cue starts the second.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.bell3);
                            audio.start();

                        }

                        else if (elapsedTime > 60000 && (elapsedTime < 61000)) {

                            // Window 60001 to 60999 ms, the start of the second part. The caption
                            // was GONE since 56000 ms, so it is made visible before the new text
                            // is set.
                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_med_1_faceneckcleansing_honey_step4_audio1));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_honey_st3_1);
                            audio.start();
                        }
                        else if (elapsedTime > 105000 && (elapsedTime < 106000)) {

                            // Window 105001 to 105999 ms. The caption is still visible from the
                            // 60001 ms cue, so only its text is swapped.
                            speechText.setText(getText(R.string.flbdy_med_1_faceneckcleansing_honey_step4_audio2));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_honey_st3_2_benefit);
                            audio.start();
                        }
                        else if (elapsedTime >= (startTime /2) && elapsedTime < ((startTime /2) +1000)) {  // Half time

                            // startTime / 2 = 180000 ms, the middle of the whole step. This
                            // schedule therefore plays the half-time sound twice: at 30000 ms for
                            // the first part and at 180000 ms here.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                            // Window 356000 to 356999 ms. The caption is hidden with the countdown
                            // and stays hidden through the finish window.
                            speechtextlayout.setVisibility(View.INVISIBLE);

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            cArg.stop();
                            // The end window 359001 to 359999 ms runs the same
                            // record-and-congratulate path as the gram flour schedule.
                            loadad();
                        }

                    }
                });




            }
            else
            {
                textTitle.setText(getText(R.string.flbdy_med_1_faceneckcleansing_rosewater_step3_title));
                textDetail.setText(getText(R.string.flbdy_med_1_faceneckcleansing_rosewater_step3_detail));
                stepImage.setImageResource(R.drawable.rosewater);
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                progressbar.setVisibility(View.VISIBLE);
                // Five-minute schedule, 300000 ms, with no separate first part. The cues come at
                // 1000 ms and 38001 ms, half time is at 150000 ms, the countdown at 296000 ms, and
                // the finish window runs from 299001 to 299999 ms.
                startTime = (long) 300000;
                timeLeft = (long) 300000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_med_1_faceneckcleansing_rosewater_step3_audio1));
                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_1_faceneck_rosewater_st3_1_stay5);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 38000 && (elapsedTime < 39000)) {

                            // Window 38001 to 38999 ms. The caption stays visible from the first
                            // cue, so only its text changes.
                            speechText.setText(getText(R.string.flbdy_med_1_faceneckcleansing_rosewater_step3_audio2));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_rosewater_st3_2_rosewaterbenefit);
                            audio.start();
                        }  else if (elapsedTime >= (startTime /2) && elapsedTime < ((startTime /2) +1000)) {  // Half time

                            // startTime / 2 = 150000 ms. The caption is hidden here and no later
                            // cue in this schedule shows it again.
                            speechtextlayout.setVisibility(View.INVISIBLE);

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            cArg.stop();
                            // loadad stores the rose water record and opens the congratulation
                            // screen, after any loaded interstitial.
                            loadad();
                        }
                    }
                });




            }
        }

        //-----------------------------------------------------------------------------------------------------------------


        else if(planName.equals(getResources().getString(R.string.faceeyesmask)))
        {
            if(remedyName.equals(getResources().getString(R.string.oatmeal)))
            {
                textTitle.setText(getText(R.string.flbdy_easy_13_faceeyesmask_oatmeal_step4_title));
                textDetail.setText(getText(R.string.flbdy_easy_13_faceeyesmask_oatmeal_step4_detail));
                stepImage.setImageResource(R.drawable.oatmeal);
                // Ten-minute schedule, 600000 ms. Its half time at 300000 ms plays a spoken clip
                // with a new caption instead of the short half-time sound the other schedules use.
                startTime = (long) 600000;
                timeLeft = (long) 600000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();
                        // The first clip here uses a resource shared with several other schedules;
                        // only the caption text is specific to this remedy.
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_easy_13_faceeyesmask_oatmeal_step4_audio1));
                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_5_lip_pomegranate_st4_1_stay10);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 38000 && (elapsedTime < 39000)) {

                            // Window 38001 to 38999 ms. The caption text changes while its
                            // visibility stays as set at 1000 ms.
                            speechText.setText(getText(R.string.flbdy_easy_13_faceeyesmask_oatmeal_step4_audio2));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_13_faceeyes_oatmeal_st4_2);
                            audio.start();
                        }

                        else if (elapsedTime >= (startTime /2) && elapsedTime < ((startTime /2) +1000)) {  // Half time

                            // Window 300000 to 300999 ms, derived from startTime / 2, so changing
                            // startTime moves it too. The caption stays visible and only its text
                            // changes.
                            speechText.setText(getText(R.string.flbdy_easy_13_faceeyesmask_oatmeal_step4_audio3));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_13_faceeyes_oatmeal_st4_3);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds

                            // Window 596000 to 596999 ms, four seconds before the 600000 ms end.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            // In the finish window 599001 to 599999 ms the caption is hidden
                            // before the chronometer stops and loadad runs.
                            cArg.stop();
                            loadad();
                        }
                    }
                });


            }
            else if(remedyName.equals(getResources().getString(R.string.mayonnaise)))
            {
                textTitle.setText(getText(R.string.flbdy_easy_13_faceeyesmask_mayonnaise_step3_title));
                textDetail.setText(getText(R.string.flbdy_easy_13_faceeyesmask_mayonnaise_step3_detail));
                stepImage.setImageResource(R.drawable.mayonnaise);
                // Same 600000 ms timing as the oatmeal schedule, except that the second cue opens
                // at 35001 ms instead of 38001 ms.
                startTime = (long) 600000;
                timeLeft = (long) 600000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_easy_13_faceeyesmask_mayonnaise_step3_audio1));
                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_5_lip_pomegranate_st4_1_stay10);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 35000 && (elapsedTime < 36000)) {

                            // Window 35001 to 35999 ms; the caption is already visible from the
                            // first cue.
                            speechText.setText(getText(R.string.flbdy_easy_13_faceeyesmask_mayonnaise_step3_audio2));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_13_faceeyes_mayonnaise_st3_2);
                            audio.start();
                        }

                        else if (elapsedTime >= (startTime /2) && elapsedTime < ((startTime /2) +1000)) {  // Half time

                            speechText.setText(getText(R.string.flbdy_easy_13_faceeyesmask_mayonnaise_step3_audio3));
                            releaseMediaPlayer();
                            // The clip is the same resource the oatmeal schedule plays at half
                            // time; only the caption text set just above differs.
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_13_faceeyes_oatmeal_st4_3);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            cArg.stop();
                            // Unlike the oatmeal and strawberry schedules, this one leaves the
                            // caption shown when the step finishes.
                            loadad();
                        }
                    }
                });



            }
            else
            {
                textTitle.setText(getText(R.string.flbdy_easy_13_faceeyesmask_strawberry_step4_title));
                textDetail.setText(getText(R.string.flbdy_easy_13_faceeyesmask_strawberry_step4_detail));
                stepImage.setImageResource(R.drawable.strawberries);
                // Same 600000 ms timing as the oatmeal schedule: cues at 1000 and 38001 ms, a
                // spoken half time at 300000 ms, the countdown at 596000 ms and the finish at
                // 599001 ms.
                startTime = (long) 600000;
                timeLeft = (long) 600000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_easy_13_faceeyesmask_strawberry_step4_audio1));
                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_5_lip_pomegranate_st4_1_stay10);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 38000 && (elapsedTime < 39000)) {

                            speechText.setText(getText(R.string.flbdy_easy_13_faceeyesmask_strawberry_step4_audio2));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_13_faceeyes_strawberry_st4_2);
                            audio.start();
                        }

                        else if (elapsedTime >= (startTime /2) && elapsedTime < ((startTime /2) +1000)) {  // Half time

                            // The spoken half time at 300000 ms reuses the oatmeal half-time clip,
                            // with this remedy's own caption.
                            speechText.setText(getText(R.string.flbdy_easy_13_faceeyesmask_strawberry_step4_audio3));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_13_faceeyes_oatmeal_st4_3);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            // The caption is hidden first, then the chronometer stops and loadad
                            // finishes the step.
                            cArg.stop();
                            loadad();
                        }
                    }
                });


            }
        }

        else if(planName.equals(getResources().getString(R.string.faceneck_nourishing)))
        {
            if(remedyName.equals(getResources().getString(R.string.milk_powder)))
            {
                textTitle.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_title));
                textDetail.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_detail));
                stepImage.setImageResource(R.drawable.milkpowder);
                // A 360000 ms step with a 60000 ms first part. That part has its half time at
                // 30000 ms, countdown at 56000 ms and bell at 59001 ms. The second part runs from
                // 60000 ms, with its own half time at (360000 + 60000) / 2 = 210000 ms, a cue at
                // 300001 ms and the final countdown at 356000 ms.
                startTime = (long) 360000;
                timeLeft = (long) 360000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();
                        // The first cue is the only one that requests focus, and its completion
                        // listener frees the player when the clip ends.
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_audio1));
                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_1_faceneck_gramflour_st4_1_massage);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 18000 && (elapsedTime < 19000)) {

                            // Window 18001 to 18999 ms. The caption text changes and its
                            // visibility is left as it is.
                            speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_audio2));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_massage);
                            audio.start();
                        }
                        else if (elapsedTime >= (startTime- 300000)/2 && elapsedTime < (startTime- 300000)/2 +1000) {  // Half time

                            // (360000 - 300000) / 2 = 30000, so the window is 30000 to 30999 ms,
                            // the middle of the first part. The caption is not hidden here.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= (startTime-300000)-4000 && elapsedTime < (startTime-300000)-3000 ) {  // 3 Seconds
                            // Window 56000 to 56999 ms, four seconds before the end of the first
                            // part.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }
                        else if (elapsedTime > (startTime-300000)-1000 && elapsedTime < (startTime-300000)) {  // 1 Seconds
                            // Window 59001 to 59999 ms; the bell closes the first part.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.bell3);
                            audio.start();

                        }

                        else if (elapsedTime > 60000 && (elapsedTime < 61000)) {

                            // Window 60001 to 60999 ms. This cue starts the second part and
                            // changes only the caption text.
                            speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step5_audio1));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st3_1);
                            audio.start();
                        }
                        else if (elapsedTime >= (startTime +60000)/2 && elapsedTime < (startTime + 60000)/2 +1000) {  // Half time
                            // (startTime + 60000) / 2 is the midpoint of the 60000 to 360000 ms
                            // second part. For 360000 that gives 210000, so the window is 210000
                            // to 210999 ms.
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }

                        else if (elapsedTime > 300000 && (elapsedTime < 301000)) {

                            // Window 300001 to 300999 ms. The caption was hidden at 210000 ms and
                            // is shown again here.
                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step5_audio2));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st3_3);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                            // Window 356000 to 356999 ms, four seconds before the 360000 ms end.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }

                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            // In the finish window 359001 to 359999 ms the caption is hidden, the
                            // chronometer stops and loadad finishes the step.
                            cArg.stop();

                            loadad();
                        }

                    }
                });
            }

            else if(remedyName.equals(getResources().getString(R.string.banana)))
            {
                // The banana schedule reuses the milk powder title and detail texts. Its timing
                // matches the milk powder schedule exactly; only the picture and the first two
                // captions differ.
                textTitle.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_title));
                textDetail.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_detail));
                stepImage.setImageResource(R.drawable.banana);
                // The same 360000 ms with a 60000 ms first part gives the same windows as the milk
                // powder schedule: 30000, 56000, 59001, 60001, 210000, 300001, 356000 and 359001
                // ms.
                startTime = (long) 360000;
                timeLeft = (long) 360000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_banana_step4_audio1));
                            releaseMediaPlayer();

                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_1_faceneck_gramflour_st4_1_massage);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 18000 && (elapsedTime < 19000)) {

                            speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_banana_step4_audio2));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_massage);
                            audio.start();
                        }
                        else if (elapsedTime >= (startTime- 300000)/2 && elapsedTime < (startTime- 300000)/2 +1000) {  // Half time

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= (startTime-300000)-4000 && elapsedTime < (startTime-300000)-3000 ) {  // 3 Seconds
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }
                        else if (elapsedTime > (startTime-300000)-1000 && elapsedTime < (startTime-300000)) {  // 1 Seconds
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.bell3);
                            audio.start();

                        }

                        else if (elapsedTime > 60000 && (elapsedTime < 61000)) {

                            // From 60001 ms on, the captions are the milk powder ones, although
                            // the first two captions were the banana ones.
                            speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step5_audio1));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st3_1);
                            audio.start();
                        }
                        else if (elapsedTime >= (startTime +60000)/2 && elapsedTime < (startTime + 60000)/2 +1000) {  // Half time
                            // Second-part half time at (360000 + 60000) / 2 = 210000 ms hides the
                            // caption until the 300001 ms cue.
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }

                        else if (elapsedTime > 300000 && (elapsedTime < 301000)) {

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step5_audio2));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st3_3);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }

                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            cArg.stop();
                            loadad();
                        }
                    }
                });
            }
            else {
                textTitle.setText(getText(R.string.flbdy_easy_6_facenecknourshing_papaya_step3_title));
                textDetail.setText(getText(R.string.flbdy_easy_6_facenecknourshing_papaya_step3_detail));
                stepImage.setImageResource(R.drawable.papaya);
                // Ten-minute schedule, 600000 ms, with no separate first part. The cues come at
                // 1000 and 45001 ms, half time at 300000 ms, the countdown at 596000 ms and the
                // bell at 599001 ms.
                startTime = (long) 600000;
                timeLeft = (long) 600000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_papaya_step3_audio1));
                            releaseMediaPlayer();

                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_5_lip_pomegranate_st4_1_stay10);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 45000 && (elapsedTime < 46000)) {

                            // Window 45001 to 45999 ms. The caption is still visible from the
                            // first cue, so only its text changes.
                            speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_papaya_step3_audio2));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_6_facenecknr_papaya_st3_1);
                            audio.start();
                        }

                        else if (elapsedTime >= startTime/2 && elapsedTime < ((startTime /2) + 1000)) {  // Half time
                            // The window is 300000 to 300999 ms, and the caption is hidden until
                            // the step ends.
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Unlike the other schedules, this end window plays the bell and stops
                            // the chronometer but calls no finishing method. This step therefore
                            // moves on only through the button, which sends this plan to loadad.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.bell3);
                            audio.start();
                            cArg.stop();
                            speechtextlayout.setVisibility(View.INVISIBLE);
                        }


                    }
                });

            }

        }

        //..................................

        else if(planName.equals(getResources().getString(R.string.facial)+" : Scrubbing (step 2/4)"))
        {
            // The button label names the next step, in line with the button handler below, which
            // sends this plan to loadad1 and so to the third facial step.
            markcompletedbtn.setText("NEXT - Massaging");

            // The facial plan names are the facial string plus a fixed suffix. The caller has to
            // build the same text exactly, or none of the facial branches match and no schedule is
            // set up.
            if(remedyName.equals(getResources().getString(R.string.coconutmilk_facial)))
            {
                textTitle.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step4_title));
                textDetail.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step4_detail));
                stepImage.setImageResource(R.drawable.facial_scrub);
                // A 300000 ms step. The cues come at 1000 and 41001 ms, half time at 150000 ms, a
                // closing clip at 261001 ms, the countdown at 296000 ms, and at 299001 ms the bell
                // plays before loadad1 runs.
                startTime = (long) 300000;
                timeLeft = (long) 300000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();
                        // As in every schedule, focus is requested only for this first clip; the
                        // later cues play without holding it.
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step4_audio1));
                            releaseMediaPlayer();

                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_20_kneeselbows_bakingsoda_st3_1_scrub);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 41000 && (elapsedTime < 42000)) {

                            // Window 41001 to 41999 ms. Only the caption text changes.
                            speechText.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step4_audio2));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_20_kneeselbows_bakingsoda_st3_2_scrubbenefit);
                            audio.start();
                        }
                        else if (elapsedTime > 261000 && (elapsedTime < 262000)) {
                            // Window 261001 to 261999 ms. This branch sits above the half-time
                            // branch in the chain, but the windows are disjoint, so the order does
                            // not change which branch fires. The caption was hidden at 150000 ms
                            // and is shown again here.
                            speechtextlayout.setVisibility(View.VISIBLE);

                            speechText.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step4_audio3));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_coconutmilk_st1_3);
                            audio.start();
                        }


                        else if (elapsedTime >= startTime/2 && elapsedTime < ((startTime /2) + 1000)) {  // Half time
                            // startTime / 2 = 150000 ms. The caption is hidden until the 261001 ms
                            // cue.
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.bell3);
                            audio.start();
                            cArg.stop();
                            // The bell starts just before the chronometer stops, and then loadad1
                            // runs. loadad1 stores no record and does not disable the button; it
                            // shows any loaded interstitial and then opens the third facial step.
                            loadad1();

                        }


                    }
                });

            }
            else  if(remedyName.equals(getResources().getString(R.string.aloevera_facial)))
            {
                textTitle.setText(getText(R.string.wedding_med_10_facial_aloevera_step3_title));
                textDetail.setText(getText(R.string.wedding_med_10_facial_aloevera_step3_detail));
                stepImage.setImageResource(R.drawable.facial_scrub_tomato);
                // Same 300000 ms scrub timing as the coconut milk schedule, except that the later
                // cues open at 18001 and 258001 ms instead of 41001 and 261001 ms.
                startTime = (long) 300000;
                timeLeft = (long) 300000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_aloevera_step3_audio1));
                            releaseMediaPlayer();

                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_20_kneeselbows_bakingsoda_st3_1_scrub);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 18000 && (elapsedTime < 19000)) {

                            // Window 18001 to 18999 ms; the caption text changes while the player
                            // is replaced.
                            speechText.setText(getText(R.string.wedding_med_10_facial_aloevera_step3_audio2));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_20_kneeselbows_bakingsoda_st3_2_scrubbenefit);
                            audio.start();
                        }
                        else if (elapsedTime > 258000 && (elapsedTime < 259000)) {
                            // Window 258001 to 258999 ms. The caption was hidden at 150000 ms and
                            // is shown again.
                            speechtextlayout.setVisibility(View.VISIBLE);

                            speechText.setText(getText(R.string.wedding_med_10_facial_aloevera_step3_audio3));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_coconutmilk_st1_3);
                            audio.start();
                        }



                        else if (elapsedTime >= startTime/2 && elapsedTime < ((startTime /2) + 1000)) {  // Half time
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.bell3);
                            audio.start();
                            cArg.stop();

                            // As in the other scrub schedules, the step ends in loadad1 right
                            // after the bell starts.
                            loadad1();

                        }


                    }
                });

            }
            else  if(remedyName.equals(getResources().getString(R.string.papaya_facial)))
            {
                textTitle.setText(getText(R.string.wedding_med_10_facial_papaya_step3_title));
                textDetail.setText(getText(R.string.wedding_med_10_facial_papaya_step3_detail));
                stepImage.setImageResource(R.drawable.facial_scrub_tomato);
                // Same timing as the aloe vera scrub: cues at 1000, 18001 and 258001 ms, half time
                // at 150000 ms, the countdown at 296000 ms and the bell with loadad1 at 299001 ms.
                startTime = (long) 300000;
                timeLeft = (long) 300000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_papaya_step3_audio1));
                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_20_kneeselbows_bakingsoda_st3_1_scrub);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 18000 && (elapsedTime < 19000)) {

                            speechText.setText(getText(R.string.wedding_med_10_facial_papaya_step3_audio2));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_20_kneeselbows_bakingsoda_st3_2_scrubbenefit);
                            audio.start();
                        }
                        else if (elapsedTime > 258000 && (elapsedTime < 259000)) {
                            speechtextlayout.setVisibility(View.VISIBLE);

                            speechText.setText(getText(R.string.wedding_med_10_facial_papaya_step3_audio3));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_coconutmilk_st1_3);
                            audio.start();
                        }



                        else if (elapsedTime >= startTime/2 && elapsedTime < ((startTime /2) + 1000)) {  // Half time
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.bell3);
                            audio.start();
                            cArg.stop();

                            loadad1();

                        }


                    }
                });

            }
            else
            {
                textTitle.setText(getText(R.string.wedding_med_10_facial_lemon_step4_title));
                textDetail.setText(getText(R.string.wedding_med_10_facial_lemon_step4_detail));
                stepImage.setImageResource(R.drawable.facial_scrub);
                // Scrub timing with cues at 1000, 21001 and 261001 ms. The rest matches the other
                // 300000 ms scrub schedules.
                startTime = (long) 300000;
                timeLeft = (long) 300000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_lemon_step4_audio1));
                            releaseMediaPlayer();

                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_20_kneeselbows_bakingsoda_st3_1_scrub);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 21000 && (elapsedTime < 22000)) {

                            // Window 21001 to 21999 ms; only the caption text changes.
                            speechText.setText(getText(R.string.wedding_med_10_facial_lemon_step4_audio2));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_20_kneeselbows_bakingsoda_st3_2_scrubbenefit);
                            audio.start();
                        }
                        else if (elapsedTime > 261000 && (elapsedTime < 262000)) {
                            speechtextlayout.setVisibility(View.VISIBLE);

                            speechText.setText(getText(R.string.wedding_med_10_facial_lemon_step4_audio3));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_coconutmilk_st1_3);
                            audio.start();
                        }


                        else if (elapsedTime >= startTime/2 && elapsedTime < ((startTime /2) + 1000)) {  // Half time
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }
                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.bell3);
                            audio.start();
                            cArg.stop();

                            // The bell plays, the chronometer stops, and then loadad1 runs, the
                            // same end as the other scrub steps.
                            loadad1();

                        }

                    }
                });

            }

        }

        else if(planName.equals(getResources().getString(R.string.facial)+" : Massaging (step 3/4)"))
        {
            // The label names the following step. The button handler sends this plan to loadad2,
            // which opens the fourth facial step.
            markcompletedbtn.setText("NEXT - Face Mask");
            if(remedyName.equals(getResources().getString(R.string.coconutmilk_facial)))
            {
                textTitle.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step6_title));
                textDetail.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step6_detail));
                stepImage.setImageResource(R.drawable.facegelmassage_title);
                // Fifteen-minute schedule, 900000 ms. The cues come at 1000, 21001, 51001, 121001
                // and 201001 ms, half time at 450000 ms, a closing clip at 851001 ms, the
                // countdown at 896000 ms, and the bell followed by loadad2 at 899001 ms.
                startTime = (long) 900000;
                timeLeft = (long) 900000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();
                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();


                        // The first clip asks for transient focus; the five later clips play
                        // without it, one replacing the other.
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step6_audio1));
                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.weddingready_plan1_10_facial_coconutmilk_st6_1);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }
                        } else if (elapsedTime > 21000 && (elapsedTime < 22000)) {

                            // Window 21001 to 21999 ms. The caption text changes while the first
                            // clip is cut off if it is still playing.
                            speechText.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step6_audio2));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_coconutmilk_st6_2);
                            audio.start();
                        }

                        else if (elapsedTime > 51000 && (elapsedTime < 52000)) {

                            // Window 51001 to 51999 ms; only the caption text changes.
                            speechText.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step6_audio3));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_coconutmilk_st5_2_benefit);
                            audio.start();

                        }

                        else if (elapsedTime > 121000 && (elapsedTime < 122000)) {

                            // Window 121001 to 121999 ms; only the caption text changes.
                            speechText.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step6_audio4));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_moistmassage);
                            audio.start();

                        }

                        else if (elapsedTime > 201000 && (elapsedTime < 202000)) {

                            // Window 201001 to 201999 ms, the last cue before half time.
                            speechText.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step6_audio5));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_massage);
                            audio.start();

                        }

                        else if (elapsedTime >= startTime/2 && elapsedTime < ((startTime /2) + 1000)) {  // Half time
                            // startTime / 2 = 450000 ms. The caption stays hidden until the 851001
                            // ms cue.
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }


                        else if (elapsedTime > 851000 && (elapsedTime < 852000)) {

                            // Window 851001 to 851999 ms, about 49 seconds before the end. The
                            // caption comes back with the closing text.
                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step6_audio6));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_coconutmilk_st1_3);
                            audio.start();
                        }


                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                            // Window 896000 to 896999 ms, four seconds before the 900000 ms end.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            // In the finish window 899001 to 899999 ms, the caption is hidden, the
                            // bell starts, the chronometer stops and loadad2 runs.
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.bell3);
                            audio.start();
                            cArg.stop();

                            // loadad2 works like loadad1 but opens the fourth facial step. Neither
                            // one writes a completion record.
                            loadad2();

                        }


                    }
                });
            }
            else if(remedyName.equals(getResources().getString(R.string.aloevera_facial)))
            {
                textTitle.setText(getText(R.string.wedding_med_10_facial_aloevera_step5_title));
                textDetail.setText(getText(R.string.wedding_med_10_facial_aloevera_step5_detail));
                stepImage.setImageResource(R.drawable.facegelmassage_title);
                // Same 900000 ms timing as the coconut milk massage; only the captions and the
                // 51001 ms clip differ.
                startTime = (long) 900000;
                timeLeft = (long) 900000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();
                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();


                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_aloevera_step5_audio1));
                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.weddingready_plan1_10_facial_coconutmilk_st6_1);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }
                        } else if (elapsedTime > 21000 && (elapsedTime < 22000)) {

                            speechText.setText(getText(R.string.wedding_med_10_facial_aloevera_step5_audio2));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_coconutmilk_st6_2);
                            audio.start();
                        }

                        else if (elapsedTime > 51000 && (elapsedTime < 52000)) {

                            speechText.setText(getText(R.string.wedding_med_10_facial_aloevera_step5_audio3));
                            releaseMediaPlayer();
                            // This clip resource is also used by the lemon massage schedule at the
                            // same time point.
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_20_kneeselbows_aloevera_st3_3_aloeverabenefit);
                            audio.start();

                        }

                        else if (elapsedTime > 121000 && (elapsedTime < 122000)) {

                            speechText.setText(getText(R.string.wedding_med_10_facial_aloevera_step5_audio4));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_moistmassage);
                            audio.start();

                        }

                        else if (elapsedTime > 201000 && (elapsedTime < 202000)) {

                            speechText.setText(getText(R.string.wedding_med_10_facial_aloevera_step5_audio5));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_massage);
                            audio.start();

                        }

                        else if (elapsedTime >= startTime/2 && elapsedTime < ((startTime /2) + 1000)) {  // Half time
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }


                        else if (elapsedTime > 851000 && (elapsedTime < 852000)) {

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_aloevera_step5_audio6));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_coconutmilk_st1_3);
                            audio.start();
                        }


                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.bell3);
                            audio.start();
                            cArg.stop();

                            loadad2();

                        }


                    }
                });
            }
            else if(remedyName.equals(getResources().getString(R.string.papaya_facial)))
            {
                textTitle.setText(getText(R.string.wedding_med_10_facial_papaya_step5_title));
                textDetail.setText(getText(R.string.wedding_med_10_facial_papaya_step5_detail));
                stepImage.setImageResource(R.drawable.facegelmassage_title);
                // Same 900000 ms massage timing: cues at 1000, 21001, 51001, 121001 and 201001 ms,
                // half time at 450000 ms, the closing cue at 851001 ms, the countdown at 896000 ms
                // and loadad2 at 899001 ms.
                startTime = (long) 900000;
                timeLeft = (long) 900000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();
                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();


                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_papaya_step5_audio1));
                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.weddingready_plan1_10_facial_coconutmilk_st6_1);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }
                        } else if (elapsedTime > 21000 && (elapsedTime < 22000)) {

                            speechText.setText(getText(R.string.wedding_med_10_facial_papaya_step5_audio2));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_coconutmilk_st6_2);
                            audio.start();
                        }

                        else if (elapsedTime > 51000 && (elapsedTime < 52000)) {

                            speechText.setText(getText(R.string.wedding_med_10_facial_papaya_step5_audio3));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_papaya_st5_3_papayabenefit);
                            audio.start();

                        }

                        else if (elapsedTime > 121000 && (elapsedTime < 122000)) {

                            speechText.setText(getText(R.string.wedding_med_10_facial_papaya_step5_audio4));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_moistmassage);
                            audio.start();

                        }

                        else if (elapsedTime > 201000 && (elapsedTime < 202000)) {

                            speechText.setText(getText(R.string.wedding_med_10_facial_papaya_step5_audio5));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_massage);
                            audio.start();

                        }

                        else if (elapsedTime >= startTime/2 && elapsedTime < ((startTime /2) + 1000)) {  // Half time
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }


                        else if (elapsedTime > 851000 && (elapsedTime < 852000)) {

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_papaya_step5_audio6));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_coconutmilk_st1_3);
                            audio.start();
                        }


                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.bell3);
                            audio.start();
                            cArg.stop();

                            loadad2();

                        }


                    }
                });
            }
            else
            {
                textTitle.setText(getText(R.string.wedding_med_10_facial_lemon_step6_title));
                textDetail.setText(getText(R.string.wedding_med_10_facial_lemon_step6_detail));
                stepImage.setImageResource(R.drawable.facegelmassage_title);
                // Same massage timing as the other three massage schedules, ending in loadad2
                // after the bell.
                startTime = (long) 900000;
                timeLeft = (long) 900000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();
                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();


                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_lemon_step6_audio1));
                            releaseMediaPlayer();

                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.weddingready_plan1_10_facial_coconutmilk_st6_1);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 21000 && (elapsedTime < 22000)) {

                            speechText.setText(getText(R.string.wedding_med_10_facial_lemon_step6_audio2));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_coconutmilk_st6_2);
                            audio.start();
                        }

                        else if (elapsedTime > 51000 && elapsedTime < 52000) {

                            speechText.setText(getText(R.string.wedding_med_10_facial_lemon_step6_audio3));

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_20_kneeselbows_aloevera_st3_3_aloeverabenefit);
                            audio.start();

                        }

                        else if (elapsedTime > 121000 && (elapsedTime < 122000)) {

                            speechText.setText(getText(R.string.wedding_med_10_facial_lemon_step6_audio4));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_moistmassage);
                            audio.start();

                        }

                        else if (elapsedTime > 201000 && (elapsedTime < 202000)) {

                            speechText.setText(getText(R.string.wedding_med_10_facial_lemon_step6_audio5));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_massage);
                            audio.start();

                        }

                        else if (elapsedTime >= startTime/2 && elapsedTime < ((startTime /2) + 1000)) {  // Half time
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }


                        else if (elapsedTime > 851000 && (elapsedTime < 852000)) {

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_lemon_step6_audio6));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.weddingready_plan1_10_facial_coconutmilk_st1_3);
                            audio.start();
                        }

                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }

                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD
                            speechtextlayout.setVisibility(View.INVISIBLE);

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.bell3);
                            audio.start();
                            cArg.stop();

                            loadad2();

                        }


                    }
                });



            }
        }


        else if(planName.equals(getResources().getString(R.string.facial)+" : Face Mask (step 4/4)"))
        {
            // These two values replace the ones loadad stores. The record for the last facial step
            // therefore carries a fixed plan name and a fixed time text, instead of the
            // step-labelled plan name from the intent and the copied static time.
            remedyTimeNew="30 min";
            planNameNew="Facial";

            if(remedyName.equals(getResources().getString(R.string.coconutmilk_facial)))
            {
                textTitle.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step9_title));
                textDetail.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step9_detail));
                stepImage.setImageResource(R.drawable.faceeyesmask);
                // Ten-minute mask schedule, 600000 ms. The first cue comes at 1000 ms, half time
                // at 300000 ms, a reminder clip at 550001 ms and the countdown at 596000 ms, and
                // loadad runs at 599001 ms.
                startTime = (long) 600000;
                timeLeft = (long) 600000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();
                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();


                        // The first clip asks for focus and frees itself when it ends. Nothing
                        // else plays until half time.
                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step9_audio1));

                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_5_lip_pomegranate_st4_1_stay10);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 550000 && (elapsedTime < 551000)) {
                            // Window 550001 to 550999 ms. Half time hid the caption at 300000 ms,
                            // so it is shown again with the reminder text.
                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_coconutmilk_step9_audio2));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st3_3);
                            audio.start();
                        }

                        else if (elapsedTime >= startTime/2 && elapsedTime < ((startTime /2) + 1000)) {  // Half time
                            // The window is 300000 to 300999 ms, and the caption is hidden until
                            // the 550001 ms reminder.
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD

                            cArg.stop();
                            // Unlike the two middle facial steps, the mask step ends in loadad, so
                            // the whole facial is recorded once, under the override values set
                            // above.
                            loadad();


                        }

                    }
                });
            }

            else    if(remedyName.equals(getResources().getString(R.string.aloevera_facial)))
            {
                textTitle.setText(getText(R.string.wedding_med_10_facial_aloevera_step8_title));
                textDetail.setText(getText(R.string.wedding_med_10_facial_aloevera_step8_detail));
                stepImage.setImageResource(R.drawable.faceeyesmask);
                // Same mask timing as the coconut milk schedule; the record again uses the fixed
                // plan name and time text.
                startTime = (long) 600000;
                timeLeft = (long) 600000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();
                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();


                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_aloevera_step8_audio1));

                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_5_lip_pomegranate_st4_1_stay10);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 550000 && (elapsedTime < 551000)) {
                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_aloevera_step8_audio2));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st3_3);
                            audio.start();
                        }

                        else if (elapsedTime >= startTime/2 && elapsedTime < ((startTime /2) + 1000)) {  // Half time
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD

                            cArg.stop();
                            loadad();


                        }

                    }
                });

            }
            else if(remedyName.equals(getResources().getString(R.string.papaya_facial)))
            {
                textTitle.setText(getText(R.string.wedding_med_10_facial_papaya_step8_title));
                textDetail.setText(getText(R.string.wedding_med_10_facial_papaya_step8_detail));
                stepImage.setImageResource(R.drawable.faceeyesmask);
                // Same 600000 ms mask timing, ending in loadad at 599001 ms.
                startTime = (long) 600000;
                timeLeft = (long) 600000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();


                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_papaya_step8_audio1));

                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_5_lip_pomegranate_st4_1_stay10);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 550000 && (elapsedTime < 551000)) {
                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_papaya_step8_audio2));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st3_3);
                            audio.start();
                        }

                        else if (elapsedTime >= startTime/2 && elapsedTime < ((startTime /2) + 1000)) {  // Half time
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD

                            cArg.stop();

                            loadad();


                        }

                    }
                });
            }
            else
            {
                textTitle.setText(getText(R.string.wedding_med_10_facial_lemon_step9_title));
                textDetail.setText(getText(R.string.wedding_med_10_facial_lemon_step9_detail));
                stepImage.setImageResource(R.drawable.faceeyesmask);
                // Same 600000 ms mask timing as the other three mask schedules.
                startTime = (long) 600000;
                timeLeft = (long) 600000;
                progressMax= (int) startTime/1000;
                progressbar.setMax(progressMax);
                startTimer();
                updateCountDownText();

                chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                    @Override
                    public void onChronometerTick(Chronometer cArg) {
                        elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();


                        if (elapsedTime >= 1000 && elapsedTime < 2000) {  // 1 Seconds

                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_lemon_step9_audio1));

                            releaseMediaPlayer();
                            int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                            if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                                audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_5_lip_pomegranate_st4_1_stay10);
                                audio.start();
                                audio.setOnCompletionListener(mOncompletion);
                            }

                        } else if (elapsedTime > 550000 && (elapsedTime < 551000)) {
                            speechtextlayout.setVisibility(View.VISIBLE);
                            speechText.setText(getText(R.string.wedding_med_10_facial_lemon_step9_audio2));
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st3_3);
                            audio.start();
                        }

                        else if (elapsedTime >= startTime/2 && elapsedTime < ((startTime /2) + 1000)) {  // Half time
                            speechtextlayout.setVisibility(View.INVISIBLE);
                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.halftime);
                            audio.start();
                        }
                        else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds

                            releaseMediaPlayer();
                            audio = MediaPlayer.create(ctx, R.raw.countdown);
                            audio.start();
                        }


                        else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds
                            // Call AD

                            cArg.stop();

                            loadad();


                        }

                    }
                });
            }

        }
        ///-------------------------------------------------------------

        else if(planName.equals(getResources().getString(R.string.oilmassage_eyes)))
        {
            // Here the plan name alone selects the schedule. remedyName is not compared, but
            // loadad still stores it in the record. The step lasts 120000 ms with a 60000 ms first
            // part.
            textTitle.setText(getText(R.string.wrinkle_easy_3_oilmassage_eyes_oil_step4_title));
            textDetail.setText(getText(R.string.wrinkle_easy_3_oilmassage_eyes_oil_step4_detail));
            stepImage.setImageResource(R.drawable.oilmassage_eyes);
            // Windows: cues at 1000 and 18001 ms, first half time at 30000 ms, countdown at 56000
            // ms, bell at 59001 ms, cues at 60001 and 74001 ms, second half time at 90000 ms,
            // final countdown at 116000 ms, and loadad at 119001 ms.
            startTime = (long) 120000;
            timeLeft = (long) 120000;
            progressMax= (int) startTime/1000;
            progressbar.setMax(progressMax);
            startTimer();
            updateCountDownText();
            chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer cArg) {
                    elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();

                    // The first clip is the only one that requests focus; its completion listener
                    // frees the player and abandons focus when it ends.
                    if(elapsedTime >= 1000 && elapsedTime < 2000) {
                        // Heading
                        speechtextlayout.setVisibility(View.VISIBLE);

                        // The first two captions and clips are the same resources the milk powder
                        // schedule uses.
                        speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_audio1));
                        releaseMediaPlayer();

                        int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                            audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_1_faceneck_gramflour_st4_1_massage);
                            audio.start();
                            audio.setOnCompletionListener(mOncompletion);

                        }

                    }

                    else if(elapsedTime > 18000 && elapsedTime < 19000){
                        // Window 18001 to 18999 ms; the caption stays visible and only its text
                        // changes.
                        speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_audio2));

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_massage);
                        audio.start();
                    }

                    else if(elapsedTime >= (startTime-60000)/2 && elapsedTime <(startTime-60000)/2 + 1000){

                        // (120000 - 60000) / 2 = 30000, so the window is 30000 to 30999 ms, the
                        // middle of the first part.
                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.halftime);
                        audio.start()  ;

                    }
                    else if(elapsedTime >= (startTime-60000)-4000 && elapsedTime <(startTime-60000)-3000){

                        // Window 56000 to 56999 ms, four seconds before the 60000 ms end of the
                        // first part.
                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.countdown);
                        audio.start()  ;

                    }
                    else if(elapsedTime >(startTime-60000)-1000 && elapsedTime <(startTime-60000)){

                        // Window 59001 to 59999 ms; the bell closes the first part.
                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.bell3);
                        audio.start();

                    }
                    else if(elapsedTime > 60000 && elapsedTime < 61000){

                        // Window 60001 to 60999 ms. The caption is still visible, because nothing
                        // hid it during the first part.
                        speechText.setText(getText(R.string.wrinkle_easy_3_oilmassage_eyes_oil_step5_audio1));

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.wrinklelift_3_oil_st5_1);
                        audio.start();

                    }
                    else if(elapsedTime >= (startTime +60000)/2 && elapsedTime <(startTime + 60000)/2 +1000){
                        // (120000 + 60000) / 2 = 90000, so the window is 90000 to 90999 ms. This
                        // branch sits above the 74001 ms cue in the chain, but the windows do not
                        // overlap, so that cue still plays first in time.
                        speechtextlayout.setVisibility(View.INVISIBLE);
                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.halftime);
                        audio.start();

                    }

                    else if(elapsedTime > 74000 && elapsedTime < 75000){

                        // Window 74001 to 74999 ms. The caption is already visible, so setting it
                        // again changes nothing visible before the new text.
                        speechtextlayout.setVisibility(View.VISIBLE);

                        speechText.setText(getText(R.string.wrinkle_easy_3_oilmassage_eyes_oil_step5_audio2));

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.wrinklelift_3_oil_st5_2);
                        audio.start();



                    }
                    else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                        // Window 116000 to 116999 ms, four seconds before the 120000 ms end.
                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.countdown);
                        audio.start();
                    }
                    else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds

                        // In the finish window 119001 to 119999 ms, the caption is hidden, the
                        // chronometer stops and loadad records the step.
                        speechtextlayout.setVisibility(View.INVISIBLE);
                        cArg.stop();
                        loadad();

                    }

                }

            });
        }

        else if(planName.equals(getResources().getString(R.string.oilmassage_forehead)))
        {
            textTitle.setText(getText(R.string.wrinkle_easy_8_oilmassage_forehead_oil_step4_title));
            textDetail.setText(getText(R.string.wrinkle_easy_8_oilmassage_forehead_oil_step4_detail));
            stepImage.setImageResource(R.drawable.oilmassage_forehead);
            // Same 120000 ms timing as the eye massage, except that the second clip of the second
            // part opens at 68001 ms instead of 74001 ms.
            startTime = (long) 120000;
            timeLeft = (long) 120000;
            progressMax= (int) startTime/1000;
            progressbar.setMax(progressMax);
            startTimer();
            updateCountDownText();
            chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer cArg) {
                    elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();

                    if(elapsedTime >= 1000 && elapsedTime < 2000) {
                        // Heading
                        speechtextlayout.setVisibility(View.VISIBLE);

                        // The opening caption and clip are shared with the eye massage and milk
                        // powder schedules.
                        speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_audio1));

                        releaseMediaPlayer();

                        int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                            audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_1_faceneck_gramflour_st4_1_massage);
                            audio.start();
                            audio.setOnCompletionListener(mOncompletion);

                        }

                    }

                    else if(elapsedTime > 18000 && elapsedTime < 19000){
                        speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_audio2));

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_massage);
                        audio.start();
                    }

                    else if(elapsedTime >= (startTime-60000)/2 && elapsedTime <(startTime-60000)/2 + 1000){

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.halftime);
                        audio.start()  ;

                    }
                    else if(elapsedTime >= (startTime-60000)-4000 && elapsedTime <(startTime-60000)-3000){

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.countdown);
                        audio.start()  ;

                    }
                    else if(elapsedTime >(startTime-60000)-1000 && elapsedTime <(startTime-60000)){

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.bell3);
                        audio.start();

                    }
                    else if(elapsedTime > 60000 && elapsedTime < 61000){

                        // Window 60001 to 60999 ms; the second part starts with the forehead
                        // caption.
                        speechText.setText(getText(R.string.wrinkle_easy_8_oilmassage_forehead_oil_step5_audio1));

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.wrinklelift_8_oil_st5_1);
                        audio.start();

                    }
                    else if(elapsedTime >= (startTime +60000)/2 && elapsedTime <(startTime + 60000)/2 +1000){
                        speechtextlayout.setVisibility(View.INVISIBLE);
                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.halftime);
                        audio.start();

                    }

                    else if(elapsedTime > 68000 && elapsedTime < 69000){

                        // Window 68001 to 68999 ms, still before the 90000 ms half time, which
                        // then hides the caption.
                        speechtextlayout.setVisibility(View.VISIBLE);

                        speechText.setText(getText(R.string.wrinkle_easy_8_oilmassage_forehead_oil_step5_audio2));

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.wrinklelift_8_oil_st5_2);
                        audio.start();



                    }
                    else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.countdown);
                        audio.start();
                    }
                    else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds

                        // In the finish window 119001 to 119999 ms, the caption is hidden and
                        // loadad ends the step.
                        speechtextlayout.setVisibility(View.INVISIBLE);
                        cArg.stop();
                        loadad();

                    }

                }

            });

        }

        else if(planName.equals(getResources().getString(R.string.oilmassage_cheeks)))
        {
            textTitle.setText(getText(R.string.wrinkle_easy_20_oilmassage_cheeks_oil_step4_title));
            textDetail.setText(getText(R.string.wrinkle_easy_20_oilmassage_cheeks_oil_step4_detail));
            stepImage.setImageResource(R.drawable.oilmassage_cheeks);
            // Same 120000 ms timing as the eye massage, including the second-part cue at 74001 ms.
            startTime = (long) 120000;
            timeLeft = (long) 120000;
            progressMax= (int) startTime/1000;
            progressbar.setMax(progressMax);
            startTimer();
            updateCountDownText();
            chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer cArg) {
                    elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();

                    if(elapsedTime >= 1000 && elapsedTime < 2000) {
                        // Heading
                        speechtextlayout.setVisibility(View.VISIBLE);
                        speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_audio1));

                        releaseMediaPlayer();

                        int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                            audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_1_faceneck_gramflour_st4_1_massage);
                            audio.start();
                            audio.setOnCompletionListener(mOncompletion);

                        }

                    }

                    else if(elapsedTime > 18000 && elapsedTime < 19000){
                        speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_audio2));

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_massage);
                        audio.start();
                    }

                    else if(elapsedTime >= (startTime-60000)/2 && elapsedTime <(startTime-60000)/2 + 1000){

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.halftime);
                        audio.start()  ;

                    }
                    else if(elapsedTime >= (startTime-60000)-4000 && elapsedTime <(startTime-60000)-3000){

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.countdown);
                        audio.start()  ;

                    }
                    else if(elapsedTime >(startTime-60000)-1000 && elapsedTime <(startTime-60000)){

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.bell3);
                        audio.start();

                    }
                    else if(elapsedTime > 60000 && elapsedTime < 61000){

                        // Window 60001 to 60999 ms, the first cue of the second part.
                        speechText.setText(getText(R.string.wrinkle_easy_20_oilmassage_cheeks_oil_step5_audio1));

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.wrinklelift_20_oil_st5_1);
                        audio.start();

                    }
                    else if(elapsedTime >= (startTime +60000)/2 && elapsedTime <(startTime + 60000)/2 +1000){
                        speechtextlayout.setVisibility(View.INVISIBLE);
                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.halftime);
                        audio.start();

                    }

                    else if(elapsedTime > 74000 && elapsedTime < 75000){

                        // Window 74001 to 74999 ms, before the 90000 ms half time hides the
                        // caption.
                        speechtextlayout.setVisibility(View.VISIBLE);

                        speechText.setText(getText(R.string.wrinkle_easy_20_oilmassage_cheeks_oil_step5_audio2));

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.wrinklelift_20_oil_st5_2);
                        audio.start();



                    }
                    else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.countdown);
                        audio.start();
                    }
                    else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds

                        speechtextlayout.setVisibility(View.INVISIBLE);
                        cArg.stop();
                        loadad();

                    }

                }

            });
        }

        else if(planName.equals(getResources().getString(R.string.oilmassage_chin)))
        {
            textTitle.setText(getText(R.string.wrinkle_easy_27_oilmassage_jawline_oil_step4_title));
            textDetail.setText(getText(R.string.wrinkle_easy_27_oilmassage_jawline_oil_step4_detail));
            stepImage.setImageResource(R.drawable.oilmassage_chin);
            // Same 120000 ms layout, with the second-part clip at 76001 ms.
            startTime = (long) 120000;
            timeLeft = (long) 120000;
            progressMax= (int) startTime/1000;
            progressbar.setMax(progressMax);
            startTimer();
            updateCountDownText();
            chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                @Override
                public void onChronometerTick(Chronometer cArg) {
                    elapsedTime = SystemClock.elapsedRealtime() - cArg.getBase();

                    if(elapsedTime >= 1000 && elapsedTime < 2000) {
                        // Heading
                        speechtextlayout.setVisibility(View.VISIBLE);
                        speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_audio1));

                        releaseMediaPlayer();

                        int result =mAudiomanager.requestAudioFocus(mAudioFocusChangeListner,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        if(result==AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                            audio=MediaPlayer.create(ctx,R.raw.fullbody_easy_1_faceneck_gramflour_st4_1_massage);
                            audio.start();
                            audio.setOnCompletionListener(mOncompletion);

                        }

                    }

                    else if(elapsedTime > 18000 && elapsedTime < 19000){
                        speechText.setText(getText(R.string.flbdy_easy_6_facenecknourshing_milkpowder_step4_audio2));

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.fullbody_easy_1_faceneck_gramflour_st4_2_massage);
                        audio.start();
                    }

                    else if(elapsedTime >= (startTime-60000)/2 && elapsedTime <(startTime-60000)/2 + 1000){

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.halftime);
                        audio.start()  ;

                    }
                    else if(elapsedTime >= (startTime-60000)-4000 && elapsedTime <(startTime-60000)-3000){

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.countdown);
                        audio.start()  ;

                    }
                    else if(elapsedTime >(startTime-60000)-1000 && elapsedTime <(startTime-60000)){

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.bell3);
                        audio.start();

                    }
                    else if(elapsedTime > 60000 && elapsedTime < 61000){

                        speechText.setText(getText(R.string.wrinkle_easy_27_oilmassage_jawline_oil_step5_audio1));

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.wrinklelift_27_oil_st5_1);
                        audio.start();

                    }
                    else if(elapsedTime >= (startTime +60000)/2 && elapsedTime <(startTime + 60000)/2 +1000){
                        // This second half time at 90000 ms leaves the caption as it is. It stays
                        // visible to the end window, where it is hidden.
                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.halftime);
                        audio.start();

                    }

                    else if(elapsedTime > 76000 && elapsedTime < 77000){

                        // Window 76001 to 76999 ms, the last spoken cue before the final countdown
                        // at 116000 ms.
                        speechtextlayout.setVisibility(View.VISIBLE);

                        speechText.setText(getText(R.string.wrinkle_easy_27_oilmassage_jawline_oil_step5_audio2));

                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.wrinklelift_27_oil_st5_2);
                        audio.start();



                    }
                    else if (elapsedTime >= startTime-4000 && elapsedTime < startTime-3000 ) {  // 3 Seconds
                        releaseMediaPlayer();
                        audio = MediaPlayer.create(ctx, R.raw.countdown);
                        audio.start();
                    }
                    else if (elapsedTime > startTime-1000 && elapsedTime < startTime) {  // 1 Seconds

                        // In the finish window 119001 to 119999 ms, the caption is hidden and
                        // loadad ends the step.
                        speechtextlayout.setVisibility(View.INVISIBLE);
                        cArg.stop();
                        loadad();

                    }

                }

            });
        }

        // Toggles the current clip. With no player loaded, a toast asks the user to wait. A
        // playing clip is paused and the button turns dark; a paused or finished clip is started
        // and the button turns green. A later cue that has already ended is still loaded, so
        // starting it plays it again from the beginning.
        fabAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // audio is null before the first cue, after the first clip completes and frees
                // itself, after onStop, and when the first cue was refused focus.
                if(audio==null)
                {
                    Toast.makeText(ctx, "There is no audio to play now !! Please Wait..", Toast.LENGTH_SHORT).show();
                }
                else if(audio.isPlaying() && audio!=null)
                {
                    // Pausing keeps the player, so the next tap resumes from the same point unless
                    // a new cue replaces it first.
                    audio.pause();
                    fabAudio.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorBlackTransparent)));

                }
                else if(!audio.isPlaying())
                {
                    audio.start();
                    fabAudio.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.greenColor)));

                }
            }
        });


        // Mark as completed
        markcompletedbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same plan strings as in onCreate choose the exit. Scrubbing goes on through
                // loadad1, massaging through loadad2, and every other plan, including one that
                // matched no schedule, finishes with a record through loadad. Only loadad stops
                // the chronometer, so after a tap on a scrub or massage step the cues keep firing
                // until this screen finishes.
                if(planName.equals(getResources().getString(R.string.facial)+" : Scrubbing (step 2/4)"))
                {
                    loadad1();
                }
                else if(planName.equals(getResources().getString(R.string.facial)+" : Massaging (step 3/4)"))
                {
                    loadad2();
                }
                else{
                    loadad();

                }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The current clip is freed when the screen leaves view. The chronometer base and the
        // countdown are not reset, so on return the cue windows compare against real elapsed time,
        // and cues whose windows passed meanwhile are not replayed.
        releaseMediaPlayer();
    }

    @Override
    protected void onDestroy() {
        // The call to super comes first, and then the countdown is cancelled, as the comment below
        // explains.
        super.onDestroy();
        // The countdown is not tied to the window, so it is stopped with the screen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow in the action bar acts like the back key; all other items go to the default
        // handling.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing when no player is held, so every cue can call it first without checking.
     */
    private void releaseMediaPlayer()
    {
        if(audio!=null)
        {
            audio.release();
            // Setting the field to null after release keeps the play button and the focus listener
            // from calling into a freed player; each of them either checks for null or runs only
            // while a player exists.
            audio=null;
            // Focus is given up on every release, whichever cue the player came from. The focus
            // taken by the first cue therefore ends as soon as that clip completes or the next cue
            // replaces it.
            mAudiomanager.abandonAudioFocus(mAudioFocusChangeListner);

        }
    }


    /**
     * Finishes a step that has a completion record. If an interstitial is ready, it is shown, and
     * the record and the congratulation screen follow only when the ad is dismissed or fails to
     * show. If no ad is ready, both happen at once. The record holds planNameNew, dayName, remedyName, remedyTimeNew
     * and the finish time.
     */
    public void loadad()
    {
        // The step is completed once: a second tap, or the step's last tick after a tap, stores
        // no second record.
        markcompletedbtn.setEnabled(false);
        // Stopping the chronometer ends the cue schedule at once, so no countdown or bell can
        // start while the ad or the next screen opens.
        chronometer.stop();
        if (mInterstitialAd != null) {
            mInterstitialAd.show(TimerActivity.this);
            // The callback is set right after show is called. The deferred record and navigation
            // live only in this callback, so without it the ad would close with nothing saved.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Clearing the field means the same ad object is not shown a second time, for
                    // example if this screen is returned to and finished again.
                    mInterstitialAd = null;
                    Calendar cal = Calendar.getInstance();
                    Date d=cal.getTime();
                    // The pattern gives hours without a leading zero, minutes and the AM/PM
                    // marker, in the device's default locale; for example, 14:05 gives 2:05 PM.
                    // Only the time of day goes into the record, not the date.
                    SimpleDateFormat sdf= new SimpleDateFormat("h:mm a");
                    String finishtime=sdf.format(d);
                    // The record is built from the override values when the face-mask step set
                    // them, and otherwise from the intent's plan name and the copied static time.
                    Dataset dataset=new Dataset(planNameNew,dayName,remedyName,remedyTimeNew,finishtime);
                    dbHandler.adddataset(dataset);

                    // This activity is not finished here, so back from the congratulation screen
                    // returns to this one, with its button disabled and its chronometer stopped.
                    startActivity(new Intent(ctx,CongratulationActivity.class));

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show takes the same path as a dismissal, so the record is still
                    // saved and the congratulation screen still opens.
                    onAdDismissedFullScreenContent();
                }
            });
        }
        else
        {
            // Without a loaded ad, the same record is written and the same screen opened right
            // away, on the calling thread.
            Calendar cal = Calendar.getInstance();
            Date d=cal.getTime();
            SimpleDateFormat sdf= new SimpleDateFormat("h:mm a");
            String finishtime=sdf.format(d);
            Dataset dataset=new Dataset(planNameNew,dayName,remedyName,remedyTimeNew,finishtime);
            dbHandler.adddataset(dataset);

            startActivity(new Intent(ctx,CongratulationActivity.class));
        }
    }

    /**
     * Moves from the scrub step to the third facial step, after any loaded interstitial. It saves
     * no record, does not disable the button and does not stop the chronometer. A second call
     * before the screen closes shows the ad object again or starts the next screen again.
     */
    public void loadad1()
    {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(TimerActivity.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // This activity finishes only after the ad closes (or fails to show), so it
                    // stays under the ad while the ad is shown.
                    startActivity(new Intent(ctx, Step3ExerciseActivity.class));
                    finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show takes the dismissal path, so the user still reaches the next
                    // step.
                    onAdDismissedFullScreenContent();
                }
            });
        }
        else
        {
            // finish() only schedules the close of this screen, so the startActivity call after it
            // still runs and opens the third step.
            finish();
            startActivity(new Intent(ctx, Step3ExerciseActivity.class));

        }

    }

    /**
     * Same flow as loadad1, but it leads from the massage step to the fourth facial step. It also
     * saves no record and leaves the button and chronometer as they are.
     */
    public void loadad2()
    {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(TimerActivity.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    startActivity(new Intent(ctx, Step4ExerciseActivity.class));
                    finish();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    onAdDismissedFullScreenContent();
                }
            });
        }
        else
        {
            // Same order as loadad1: finish only schedules the close, so the next screen still
            // starts.
            finish();
            startActivity(new Intent(ctx, Step4ExerciseActivity.class));

        }

    }



    /**
     * Counts down from the current timeLeft in 1000 ms steps. Each onTick stores the remaining
     * time and redraws the text and bar. onFinish is empty, so the last onTick decides what is
     * left on screen.
     */
    private void startTimer() {
        // The timer reads timeLeft once here, so a schedule must set timeLeft before calling this.
        // Calling it again would start a second timer, and the field would keep only the newer
        // one.
        mCountDownTimer = new CountDownTimer(timeLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Storing the value lets updateCountDownText work from the field, which the first
                // direct call in onCreate also uses.
                timeLeft = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    private void updateCountDownText() {
        // Whole seconds are split into minutes and seconds. For example, 359400 ms gives 359 s,
        // which is 5 min 59 s, shown as 05:59. The int cast comes after the long division, so a
        // step of up to 900000 ms fits easily.
        int minutes = (int) (timeLeft / 1000) / 60;
        int seconds = (int) (timeLeft / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(),
                "%02d:%02d", minutes, seconds);

        // The bar value is the remaining whole seconds, on the same scale as progressMax. For
        // example, 359400 ms gives 359 out of 360.
        int progress=(int) (timeLeft/1000) ;

        // This branch is taken only when exactly one whole second is left, that is 1000 to 1999
        // ms. The display then reads 00:00 with an empty bar instead of 00:01. Since onFinish
        // draws nothing, the last tick near one second remaining leaves the timer at zero. At
        // 61000 ms, for example, the minutes are 1, so the normal branch shows 01:01.
        if(seconds==1 && minutes<1 ){
            countdownTV.setText("00:00");
            progressbar.setProgress(0);
        }
        else{
            countdownTV.setText(timeLeftFormatted);
            progressbar.setProgress(progress);
        }

    }

}
