/*
 * Shows the first step of a chosen remedy: either a yoga sequence or step one of four (cleansing)
 * of a facial, picked by comparing intent extras with string resources. onCreate copies the extras
 * into static fields, and Step2ExerciseActivity reads those fields when it starts, so this screen
 * has to run first in the flow. The matching branch fills the image, title, ingredient and time
 * texts and the step text. The button then opens Step2ExerciseActivity without extras.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Step1ExerciseActivity extends AppCompatActivity {

    ImageView title_image;
    TextView title_tv, text_tv, item_tv, time_tv;
    Button timerButton, markCompletedButton;
    MyDBHandler dbHandler;
    Context ctx = this;

    /**
     * These are static so Step2ExerciseActivity can read the selection, since its intent carries
     * none. Each onCreate here overwrites them.
     */
    static String dayName, planName, remedyName, remedyItem, remedyTime;

    /**
     * The step text is built in whichever branch runs and is put into text_tv at the end of
     * onCreate.
     */
    String TotalStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moredetail_new);

        //Initialize Google Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adViewmain);
        AdRequest adRequest = new AdRequest.Builder().build();
        final LinearLayout layout = findViewById(R.id.mainactivitybannerlayout);
        // The banner container is made visible only once an ad has loaded, so a failed load leaves
        // it as the layout set it.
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

        Intent intent = getIntent();
        // remedy_plan and remedy_name must be present, because both are compared with equals below
        // and a null value would throw NullPointerException.
        planName = intent.getStringExtra("remedy_plan");
        dayName = intent.getStringExtra("remedy_day");
        remedyName = intent.getStringExtra("remedy_name");
        remedyItem = intent.getStringExtra("remedy_item");
        remedyTime = intent.getStringExtra("remedy_time");

        dbHandler = new MyDBHandler(ctx, null, null, 1);

        title_tv = findViewById(R.id.remedy_title);
        text_tv = findViewById(R.id.remedy_text);
        item_tv = findViewById(R.id.remedy_item);
        time_tv = findViewById(R.id.remedy_time);

        title_image = findViewById(R.id.remedy_imageView);

        markCompletedButton = findViewById(R.id.completed_button);

        getSupportActionBar().setTitle(dayName + " - " + planName);

        // The yoga plan keeps the NEXT label and picks the first pose by level. Any remedy name
        // that is neither beginner nor intermediate falls through to the advanced Child Pose step.
        if (planName.equals(getResources().getString(R.string.yoga_acne))) {
            markCompletedButton.setText("NEXT");

            if (remedyName.equals(getResources().getString(R.string.beginner_yoga))) {
                title_image.setImageResource(R.drawable.alternate_nose);
                TotalStep = "For beginner level, we will start with 'Alternate Nose Breathing' for 3 minutes. " +
                        getResources().getString(R.string.alternate_nose_detail);
                title_tv.setText(getResources().getString(R.string.alternate_nose_title));
                item_tv.setText(getResources().getString(R.string.yoga_one_two));
                time_tv.setText(getResources().getString(R.string.three_min));
            } else if (remedyName.equals(getResources().getString(R.string.intermediate_yoga))) {
                title_image.setImageResource(R.drawable.alternate_nose);
                TotalStep = "For intermediate level, we will start with 'Alternate Nose Breathing' for 3 minutes.\n\n"
                        + getResources().getString(R.string.alternate_nose_detail);
                title_tv.setText(getResources().getString(R.string.alternate_nose_title));
                item_tv.setText(getResources().getString(R.string.yoga_one_four));
                time_tv.setText(getResources().getString(R.string.three_min));
            } else {
                title_image.setImageResource(R.drawable.child_pose);
                TotalStep = "For advance level, we will start with 'Child Pose' for 2 minutes." +
                        getResources().getString(R.string.childpose_detail);
                title_tv.setText(getResources().getString(R.string.childpose_title));
                item_tv.setText(getResources().getString(R.string.yoga_one_six));
                time_tv.setText(getResources().getString(R.string.two_min));
            }
        } else {
            // Every other plan is treated as a facial, whose step 1 is two minutes of cleansing.
            // The title set here replaces the one above by adding the remedy name.
            markCompletedButton.setText("NEXT - SCRUBBING");

            getSupportActionBar().setTitle(dayName + " - " + planName + " : " + remedyName);
            title_image.setImageResource(R.drawable.faceneckcleansing);
            title_tv.setText("Cleansing (Step 1/4)");
            time_tv.setText(getResources().getString(R.string.two_min));

            // Only the detail and ingredient texts depend on the facial. A name that matches none
            // of the first three gets the lemon texts.
            if (remedyName.equals(getResources().getString(R.string.coconutmilk_facial))) {
                TotalStep = getResources().getString(R.string.facial_coconutmilk_step1_detail);
                item_tv.setText(getResources().getString(R.string.facial_coconutmilk_step1_ingredient));
            } else if (remedyName.equals(getResources().getString(R.string.aloevera_facial))) {
                TotalStep = getResources().getString(R.string.facial_aloevera_step1_detail);
                item_tv.setText(getResources().getString(R.string.facial_aloevera_step1_ingredient));
            } else if (remedyName.equals(getResources().getString(R.string.papaya_facial))) {
                TotalStep = getResources().getString(R.string.facial_papaya_step1_detail);
                item_tv.setText(getResources().getString(R.string.facial_papaya_step1_ingredient));
            } else {
                TotalStep = getResources().getString(R.string.facial_lemon_step1_detail);
                item_tv.setText(getResources().getString(R.string.facial_lemon_step1_ingredient));
            }
        }

        markCompletedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen gets no extras and relies on the static fields set above.
                startActivity(new Intent(Step1ExerciseActivity.this, Step2ExerciseActivity.class));
            }
        });

        // This runs after the branches so it shows whichever step text was chosen.
        text_tv.setText(TotalStep);

    }
}
