/*
 * Shows a fixed fifth yoga step, the shoulder stand, on the shared detail layout. PREVIOUS returns
 * to the earlier screen and NEXT opens Step6ExerciseActivity. Step4ExerciseActivity opens this
 * screen when its plan is not R.string.facial and its remedy is not intermediate yoga. The names
 * copied from Step1ExerciseActivity feed only the action bar title, and a banner ad is requested
 * during creation.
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

public class Step5ExerciseActivity extends AppCompatActivity {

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
    /**
     * Static copies refreshed from Step1ExerciseActivity on every onCreate, so they always hold
     * the latest selection.
     */
    static  String planName;
    static String dayName;
    static  String remedyName;
    static String remedyItem;
    static String remedyTime;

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
        // Declared final for the listener; it is shown only once a banner loads.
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

        // Must be set in Step1ExerciseActivity first; dayName and planName are concatenated into
        // the title, where a null would appear as "null".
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

        // Unlike steps 3 and 4, nothing here branches: the texts, image and buttons are the same
        // for every plan and remedy.
        timerButton.setText("PREVIOUS");
        markCompletedButton.setText("NEXT");

        title_image.setImageResource(R.drawable.dandruff_shoulderstand);
        TotalStep = getResources().getString(R.string.shoulder_stand_detail);
        title_tv.setText(getResources().getString(R.string.shoulder_stand_title));
        // The item text comes from the yoga_five_six resource.
        item_tv.setText(getResources().getString(R.string.yoga_five_six));
        time_tv.setText(getResources().getString(R.string.two_min));

        markCompletedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No extras are passed; only the class to open is given.
                startActivity(new Intent(Step5ExerciseActivity.this,Step6ExerciseActivity.class));

            }
        });

        timerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the default back handling, which finishes this screen and returns to the
                // one below it.
                onBackPressed();
            }
        });
        // For example, dayName "Day 3" and planName "P" give "Day 3 - P".
        getSupportActionBar().setTitle(dayName +" - "+ planName );


        // Copies the shoulder stand detail loaded into TotalStep above.
        text_tv.setText(TotalStep);

    }
}
