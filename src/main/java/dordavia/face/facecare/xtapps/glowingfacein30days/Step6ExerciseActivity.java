/*
 * Shows one exercise step's details from string and drawable resources, loads a banner and an
 * interstitial ad, and records the step as done when the user taps the completed button. The plan,
 * day and remedy values are copied from Step1ExerciseActivity's static fields in onCreate, so that
 * class must have set them before this screen is created. Completion builds a Dataset with the
 * current clock time, stores it through MyDBHandler and opens CongratulationActivity. The
 * interstitial loads in the background, and whether mInterstitialAd is set at tap time decides
 * which path completion takes.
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

import androidx.annotation.NonNull;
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Step6ExerciseActivity extends AppCompatActivity {

    TextView title_tv, text_tv, item_tv, time_tv;
    ImageView title_image;
    Button timerButton, markCompletedButton;
    String TotalStep;
    /**
     * Being static, these are shared by every instance of this activity and keep the last values
     * copied from Step1ExerciseActivity.
     */
    static String planName, dayName, remedyName, remedyItem, remedyTime;

    /**
     * Used as the Context for the database handler and Intents, including inside anonymous
     * listeners where `this` would be the listener.
     */
    Context ctx = this;
    MyDBHandler dbHandler;

    private InterstitialAd mInterstitialAd;
    private final String TAG = "...AdMob";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moredetail);

        // The completion callback is empty and ad loads are issued right after, without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        final AdView adView = findViewById(R.id.adViewmain);
        AdRequest adRequest = new AdRequest.Builder().build();

        final LinearLayout linearLayout = findViewById(R.id.mainactivitybannerlayout);

        // The banner container is made visible only after an ad loads, so on a failed load it
        // keeps the visibility set in the layout.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    linearLayout.setVisibility(View.VISIBLE);
                }catch (Exception e){}
            }
        });

        adView.loadAd(adRequest);

        AdRequest adRequest3 = new AdRequest.Builder().build();
        // If the user taps completed before this callback runs, mInterstitialAd is still null and
        // the record is saved with no ad shown.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest3,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // Leaving the reference null sends the completed button down the no-ad
                        // branch.
                        mInterstitialAd = null;
                    }
                });

        planName = Step1ExerciseActivity.planName;
        dayName = Step1ExerciseActivity.dayName;
        remedyName = Step1ExerciseActivity.remedyName;
        remedyItem = Step1ExerciseActivity.remedyItem;
        remedyTime = Step1ExerciseActivity.remedyTime;

        dbHandler = new MyDBHandler(ctx, null, null,  1);

        title_tv = findViewById(R.id.remedy_title);
        text_tv = findViewById(R.id.remedy_text);
        item_tv = findViewById(R.id.remedy_item);
        time_tv = findViewById(R.id.remedy_time);
        title_image = findViewById(R.id.remedy_imageView);
        timerButton = findViewById(R.id.starttimer_button);
        markCompletedButton = findViewById(R.id.completed_button);

        // The timer button is relabelled and, through its listener below, used to go back to the
        // previous step.
        timerButton.setText("PREVIOUS");
        title_image.setImageResource(R.drawable.acne_trikonasana);
        // Held here and shown in text_tv at the end of onCreate.
        TotalStep = getResources().getString(R.string.trianglepose_detail);
        title_tv.setText(getResources().getString(R.string.trianglepose_title));
        item_tv.setText(getResources().getString(R.string.yoga_six_six));
        time_tv.setText(getResources().getString(R.string.three_min));

        markCompletedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a loaded ad, the record is saved and CongratulationActivity opened only
                // when the ad is dismissed or fails to show. Without one, both happen at once.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Step6ExerciseActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback()
                    {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // Clearing the reference means the ad is shown at most once; nothing
                            // reloads it, so a later tap here takes the no-ad branch.
                            mInterstitialAd = null;
                            Date currentTime = Calendar.getInstance().getTime();
                            // "h:mm a" gives a 12-hour time with an AM/PM marker, e.g. 14:05 is
                            // stored as "2:05 PM"; no date is included.
                            DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                            String formattedTime = dateFormat.format(currentTime);
                            // Argument order is plan, day, remedy name, remedy time, then the
                            // formatted completion time.
                            Dataset dataset = new Dataset(planName, dayName, remedyName, remedyTime, formattedTime);
                            dbHandler.adddataset(dataset);
                            startActivity(new Intent(ctx, CongratulationActivity.class));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show takes the same path as a dismissal, so the completion
                            // is still recorded.
                            onAdDismissedFullScreenContent();
                        }


                    });
                }
                else {
                    // Same save-and-navigate steps as the dismissal callback, run straight away
                    // because there is no ad to wait for.
                    Date currentTime = Calendar.getInstance().getTime();
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    String formattedTime = dateFormat.format(currentTime);
                    Dataset dataset = new Dataset(planName, dayName, remedyName, remedyTime, formattedTime);
                    dbHandler.adddataset(dataset);
                    startActivity(new Intent(ctx, CongratulationActivity.class));
                }
            }
        });

        timerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The action bar title joins the two static values, e.g. dayName "Day 2" and planName
        // "Acne" give "Day 2 - Acne".
        getSupportActionBar().setTitle(dayName + " - " + planName);
        text_tv.setText(TotalStep);

    }

}
