/*
 * Shows the fourth step of a day's routine and, for routines that end at this step, records the
 * day as finished. The plan and remedy names copied from Step1ExerciseActivity decide what is
 * shown. The yoga_acne plan gets the wind relieving pose with a back button, and any other plan
 * gets the face mask step, whose timer button opens TimerActivity. During creation it requests a
 * banner ad and an interstitial, and keeps the interstitial in mInterstitialAd once it loads. NEXT
 * either continues to Step5ExerciseActivity or calls loadad. loadad stores a Dataset through
 * MyDBHandler and opens CongratulationActivity, waiting for the interstitial first if one is
 * ready.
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

public class Step4ExerciseActivity extends AppCompatActivity {

    Context ctx = this;
    TextView title_tv;
    TextView text_tv;
    TextView item_tv;
    TextView time_tv;
    ImageView title_image;
    String TotalStep;
    Button timerButton;
    Button markCompletedButton;
    MyDBHandler dbHandler;
    static  String planName;
    static String dayName;
    static  String remedyName;
    static String remedyItem;
    static String remedyTime;
    /**
     * Null until the load callback delivers an ad, after a failed load, and again once a shown ad
     * is dismissed; a null value makes loadad save and navigate at once.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Log tag for the interstitial load results below.
     */
    private final String TAG = "...AdMob";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moredetail);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adViewmain);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Declared final for the listener; it becomes visible only after a banner loads.
        final LinearLayout linearLayout = findViewById(R.id.mainactivitybannerlayout);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {

                    linearLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                }
            }
        });
        mAdView.loadAd(adRequest);

        //load Interstitial Ad

        AdRequest adRequest2 = new AdRequest.Builder().build();

        // Loading is asynchronous, so if NEXT is tapped before onAdLoaded runs, mInterstitialAd is
        // still null and loadad finishes without showing an ad.
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest2, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i(TAG, loadAdError.getMessage());
                // Cleared so a failed load leads loadad straight to its direct path.
                mInterstitialAd = null;
            }
        });

        // These must already be set in Step1ExerciseActivity; planName and remedyName are
        // dereferenced with equals below and in the NEXT handler.
        planName = Step1ExerciseActivity.planName;
        dayName = Step1ExerciseActivity.dayName;
        remedyName = Step1ExerciseActivity.remedyName;

        remedyItem = Step1ExerciseActivity.remedyItem;
        remedyTime = Step1ExerciseActivity.remedyTime;

        dbHandler = new MyDBHandler(ctx,null,null,1);
        title_tv = findViewById(R.id.remedy_title);
        text_tv  = findViewById(R.id.remedy_text);
        item_tv = findViewById(R.id.remedy_item);
        time_tv = findViewById(R.id.remedy_time);
        title_image = findViewById(R.id.remedy_imageView);
        timerButton = findViewById(R.id.starttimer_button);
        markCompletedButton = findViewById(R.id.completed_button);



        // Compared against the localized resource text; any other plan value takes the face mask
        // path.
        if(planName.equals(getResources().getString(R.string.yoga_acne)))
        {

            getSupportActionBar().setTitle(dayName +" - "+ planName );
            timerButton.setText("PREVIOUS");
            timerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onBackPressed();
                }
            });

            // For intermediate yoga this pose is the last one: the detail text says so, and the
            // NEXT handler calls loadad for this remedy instead of opening Step5ExerciseActivity.
            if(remedyName.equals(getResources().getString(R.string.intermediate_yoga))){

                title_image.setImageResource(R.drawable.acne_pavan);
                // A fixed lead-in sentence and a blank line come before the pose's detail
                // resource.
                TotalStep = "Finally, We will finish today's yoga by doing 'Wind Relieving Pose' for 2 minutes.\n\n"
                        +getResources().getString(R.string.wind_relieving_detail);
                title_tv.setText(getResources().getString(R.string.wind_relieving_title));
                item_tv.setText(getResources().getString(R.string.yoga_four_four));
                time_tv.setText(getResources().getString(R.string.two_min));
            }
            else {

                // Other yoga remedies go on to Step5ExerciseActivity when NEXT is tapped.
                markCompletedButton.setText("NEXT");
                title_image.setImageResource(R.drawable.acne_pavan);
                TotalStep = "After doing 'Head to Knee Pose' for 2 minutes, we will now do 'Wind Relieving Pose' for 2 minutes.\n\n"
                        +getResources().getString(R.string.wind_relieving_detail);
                title_tv.setText(getResources().getString(R.string.wind_relieving_title));
                item_tv.setText(getResources().getString(R.string.yoga_four_six));
                time_tv.setText(getResources().getString(R.string.two_min));
            }
        }
        else {


            // For example, "Day 3", "P" and remedy "R" give the title "Day 3 - P : R".
            getSupportActionBar().setTitle(dayName +" - "+ planName + " : "+ remedyName );
            timerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(Step4ExerciseActivity.this,TimerActivity.class);
                    intent.putExtra("day_name",dayName);
                    intent.putExtra("remedy_name",remedyName);
                    // planName "P" reaches TimerActivity as "P : Face Mask (step 4/4)".
                    intent.putExtra("plan_name",planName+" : Face Mask (step 4/4)");
                    startActivity(intent);

                }
            });
            title_image.setImageResource(R.drawable.faceeyesmask);
            title_tv.setText("Face Mask (Step 4/4)");
            time_tv.setText(getResources().getString(R.string.ten_min));

            // Each known remedy selects its step 4 detail and ingredient resources; any unmatched
            // name falls through to the lemon texts.
            if (remedyName.equals(getResources().getString(R.string.coconutmilk_facial))) {

                TotalStep = getResources().getString(R.string.facial_coconutmilk_step4_detail);
                item_tv.setText(getResources().getString(R.string.facial_coconutmilk_step4_ingredient));
            }
            else if (remedyName.equals(getResources().getString(R.string.aloevera_facial))) {

                TotalStep = getResources().getString(R.string.facial_aloevera_step4_detail);
                item_tv.setText(getResources().getString(R.string.facial_aloevera_step4_ingredient));

            }
            else if (remedyName.equals(getResources().getString(R.string.papaya_facial))) {

                TotalStep = getResources().getString(R.string.facial_papaya_step4_detail);
                item_tv.setText(getResources().getString(R.string.facial_papaya_step4_ingredient));

            }
            else {

                TotalStep = getResources().getString(R.string.facial_lemon_step4_detail);
                item_tv.setText(getResources().getString(R.string.facial_lemon_step4_ingredient));

            }
        }

        markCompletedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The day ends here when the plan equals R.string.facial or the remedy equals
                // intermediate yoga. For example, the yoga_acne plan with intermediate yoga calls
                // loadad, while the same plan with another remedy opens Step5ExerciseActivity. A
                // plan that is neither yoga_acne nor facial shows the face mask texts but still
                // goes to Step5ExerciseActivity.
                if(planName.equals(getResources().getString(R.string.facial)) || remedyName.equals(getResources().getString(R.string.intermediate_yoga))) {

                    loadad();
                }
                else {

                    startActivity(new Intent(Step4ExerciseActivity.this,Step5ExerciseActivity.class));
                }
            }
        });

        // Set last because TotalStep is only assigned inside the branches above.
        text_tv.setText(TotalStep);

    }


    /**
     * Saves a Dataset for the finished day and opens CongratulationActivity. With an interstitial
     * loaded, both happen only after the user dismisses the ad (or it fails to show); without one,
     * they happen at once.
     */
    public void loadad() {

        // The ad is shown before the callback is attached, and saving and navigation run inside
        // that callback, so with an ad ready the day is recorded only once the ad closes or fails
        // to show.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(Step4ExerciseActivity.this);
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    super.onAdDismissedFullScreenContent();
                    // Cleared because an interstitial is shown once; a later loadad call then
                    // takes the direct path.
                    mInterstitialAd = null;

                    Date d = Calendar.getInstance().getTime();

                    // Twelve-hour time with an AM/PM marker in the default locale; in an English
                    // locale, 14:05 becomes "2:05 PM".
                    SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
                    String formattedTime = sdf.format(d);

                    // Stores the plan, day, remedy, the remedyTime copied from
                    // Step1ExerciseActivity, and the completion time formatted above, in that
                    // order.
                    Dataset data = new Dataset(planName, dayName, remedyName, remedyTime, formattedTime);
                    dbHandler.adddataset(data);
                    startActivity(new Intent(ctx, CongratulationActivity.class));

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failure to show is treated as a dismissal, so the day is still saved and
                    // CongratulationActivity still opens.
                    onAdDismissedFullScreenContent();
                }
            });
        } else {

            // Same save and navigation as the dismissal callback, run at once because no
            // interstitial is ready.
            Date d = Calendar.getInstance().getTime();

            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
            String formattedTime = sdf.format(d);

            Dataset data = new Dataset(planName, dayName, remedyName, remedyTime, formattedTime);
            dbHandler.adddataset(data);
            startActivity(new Intent(ctx, CongratulationActivity.class));


        }
    }
}
