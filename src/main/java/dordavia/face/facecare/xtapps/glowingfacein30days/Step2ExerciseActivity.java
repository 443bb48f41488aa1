/*
 * Shows the second step of the remedy picked in Step1ExerciseActivity, reading that screen's
 * static fields rather than intent extras, and ends the sequence for the beginner yoga level. For
 * yoga, the left button goes back, and the right button either saves a completion record and opens
 * CongratulationActivity (beginner) or moves to Step3ExerciseActivity. For facials, the left
 * button opens TimerActivity for the scrubbing step and the right one moves to
 * Step3ExerciseActivity. An interstitial ad is requested in onCreate and, if it has loaded by the
 * time the beginner finishes, is shown before the record is saved.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Step2ExerciseActivity extends AppCompatActivity {

    ImageView title_image;
    TextView title_tv, text_tv, item_tv, time_tv;
    Button timerButton, markCompletedButton;
    MyDBHandler dbHandler;
    Context ctx = this;

    /**
     * These are filled from Step1ExerciseActivity's statics in onCreate, and the completion record
     * and timer intent are built from them.
     */
    static String dayName, planName, remedyName, remedyItem, remedyTime;

    String TotalStep;

    private final String TAG = "...AdMob";
    /**
     * This is null until the load callback delivers an ad, after a failed load, and again once the
     * ad has been dismissed or has failed to show, so the same ad is not shown twice.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moredetail);

        //Initialize Google Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // As on the step 1 screen, the banner container becomes visible only after an ad loads.
        AdView mAdView = findViewById(R.id.adViewmain);
        AdRequest adRequest = new AdRequest.Builder().build();
        final LinearLayout layout = findViewById(R.id.mainactivitybannerlayout);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    layout.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }
        });
        mAdView.loadAd(adRequest);

        //Load interstitial ad
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });

        // These are copied from the static fields Step1ExerciseActivity filled in its onCreate. If
        // that onCreate has not run in this process they are null, and the equals calls below
        // throw.
        planName = Step1ExerciseActivity.planName;
        dayName = Step1ExerciseActivity.dayName;
        remedyName = Step1ExerciseActivity.remedyName;
        remedyItem = Step1ExerciseActivity.remedyItem;
        remedyTime = Step1ExerciseActivity.remedyTime;

        dbHandler = new MyDBHandler(ctx, null, null, 1);

        title_tv = findViewById(R.id.remedy_title);
        text_tv = findViewById(R.id.remedy_text);
        item_tv = findViewById(R.id.remedy_item);
        time_tv = findViewById(R.id.remedy_time);

        title_image = findViewById(R.id.remedy_imageView);

        timerButton = findViewById(R.id.starttimer_button);
        markCompletedButton = findViewById(R.id.completed_button);

        // In the yoga branch the left button becomes PREVIOUS and finishes this screen through
        // onBackPressed, returning to the screen that started it.
        if (planName.equals(getResources().getString(R.string.yoga_acne))) {

            getSupportActionBar().setTitle(dayName + " - " + planName);

            timerButton.setText("PREVIOUS");
            timerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Only the beginner level ends here, with MARK COMPLETED after Child Pose.
            // Intermediate and advanced continue to Cobra Pose with a NEXT button, and the
            // advanced branch also catches any other level name.
            if (remedyName.equals(getResources().getString(R.string.beginner_yoga))) {
                markCompletedButton.setText("MARK COMPLETED");
                title_image.setImageResource(R.drawable.child_pose);
                TotalStep = "After doing alternate nose breathing for 3 minutes, Do 'Child Pose' for 2 minutes." +
                        getResources().getString(R.string.childpose_detail);
                title_tv.setText(getResources().getString(R.string.childpose_title));
                item_tv.setText(getResources().getString(R.string.yoga_two_two));
                time_tv.setText(getResources().getString(R.string.two_min));
            } else if (remedyName.equals(getResources().getString(R.string.intermediate_yoga))) {
                markCompletedButton.setText("NEXT");
                title_image.setImageResource(R.drawable.yoga_title);
                TotalStep = "After 'Alternate Nose Breathing', we will now do 'Cobra Pose' for 2 minutes.\n\n"
                        + getResources().getString(R.string.cobra_detail);
                title_tv.setText(getResources().getString(R.string.cobra_title));
                item_tv.setText(getResources().getString(R.string.yoga_two_four));
                time_tv.setText(getResources().getString(R.string.two_min));
            } else {
                markCompletedButton.setText("NEXT");
                title_image.setImageResource(R.drawable.yoga_title);
                TotalStep = "After 'Child Pose', we will now do 'Cobra Pose' for 2 minutes.\n\n"
                        + getResources().getString(R.string.cobra_detail);
                title_tv.setText(getResources().getString(R.string.cobra_title));
                item_tv.setText(getResources().getString(R.string.yoga_two_six));
                time_tv.setText(getResources().getString(R.string.two_min));
            }
        } else {
            markCompletedButton.setText("NEXT - Massaging");
            getSupportActionBar().setTitle(dayName + " - " + planName + " : " + remedyName);

            // In the facial branch the left button keeps its layout label and opens the timer. It
            // passes the selection and a plan name suffixed with the step, so a plan named Glow is
            // sent as "Glow : Scrubbing (step 2/4)".
            timerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(Step2ExerciseActivity.this, TimerActivity.class);
                    mIntent.putExtra("day_name", dayName);
                    mIntent.putExtra("remedy_name", remedyName);
                    mIntent.putExtra("plan_name", planName + " : Scrubbing (step 2/4)");
                    startActivity(mIntent);
                }
            });

            // Scrubbing defaults to five minutes and the facial_scrub image; the aloe vera and
            // papaya branches replace the image with the tomato scrub one.
            title_image.setImageResource(R.drawable.facial_scrub);
            title_tv.setText("Scrubbing (Step 2/4)");
            time_tv.setText(getResources().getString(R.string.five_min));

            if (remedyName.equals(getResources().getString(R.string.coconutmilk_facial))) {
                TotalStep = getResources().getString(R.string.facial_coconutmilk_step2_detail);
                item_tv.setText(getResources().getString(R.string.facial_coconutmilk_step2_ingredient));
            } else if (remedyName.equals(getResources().getString(R.string.aloevera_facial))) {
                title_image.setImageResource(R.drawable.facial_scrub_tomato);
                TotalStep = getResources().getString(R.string.facial_aloevera_step2_detail);
                item_tv.setText(getResources().getString(R.string.facial_aloevera_step2_ingredient));
            } else if (remedyName.equals(getResources().getString(R.string.papaya_facial))) {
                title_image.setImageResource(R.drawable.facial_scrub_tomato);
                TotalStep = getResources().getString(R.string.facial_papaya_step2_detail);
                item_tv.setText(getResources().getString(R.string.facial_papaya_step2_ingredient));
            } else {
                TotalStep = getResources().getString(R.string.facial_lemon_step2_detail);
                item_tv.setText(getResources().getString(R.string.facial_lemon_step2_ingredient));
            }
        }

        markCompletedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Completion depends only on the remedy name matching the beginner yoga level.
                // Every other remedy, facial ones included, moves on to Step3ExerciseActivity.
                if (remedyName.equals(getResources().getString(R.string.beginner_yoga))) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(Step2ExerciseActivity.this);

                        // With an ad shown, saving and the congratulation screen wait for the ad's
                        // dismissal, or its failure to show.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // The field is cleared so the used ad is not shown again; a later
                                // tap then saves and navigates straight away.
                                mInterstitialAd = null;
                                Date currentTime = Calendar.getInstance().getTime();
                                // The record stores only the clock time, formatted like "3:05 PM",
                                // together with the plan, day, remedy name and remedyTime.
                                String formattedTime = new SimpleDateFormat("h:mm a").format(currentTime);
                                Dataset newdata = new Dataset(planName, dayName, remedyName, remedyTime, formattedTime);
                                dbHandler.adddataset(newdata);
                                startActivity(new Intent(ctx, CongratulationActivity.class));
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A failed show is handled like a dismissal, so the record is
                                // still saved and the congratulation screen still opens.
                                onAdDismissedFullScreenContent();
                            }
                        });
                    } else {
                        // Without a loaded ad, the same save and navigation happen at once.
                        Date currentTime = Calendar.getInstance().getTime();
                        String formattedTime = new SimpleDateFormat("h:mm a").format(currentTime);
                        Dataset newdata = new Dataset(planName, dayName, remedyName, remedyTime, formattedTime);
                        dbHandler.adddataset(newdata);
                        startActivity(new Intent(ctx, CongratulationActivity.class));
                    }
                } else {
                    startActivity(new Intent(Step2ExerciseActivity.this, Step3ExerciseActivity.class));
                }
            }
        });

        // This runs after both branches so it shows whichever step text was chosen.
        text_tv.setText(TotalStep);
    }
}
