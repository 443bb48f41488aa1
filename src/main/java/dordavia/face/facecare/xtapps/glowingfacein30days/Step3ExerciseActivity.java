/*
 * Shows the third step of a day's routine on the shared detail layout, picking the image, texts
 * and button actions from the plan and remedy names copied out of Step1ExerciseActivity's static
 * fields. For the plan matching R.string.yoga_acne it shows the head to knee pose, and its left
 * button goes back to the previous screen. For any other plan it shows the massaging step of a
 * facial remedy, and its left button opens TimerActivity. In both cases NEXT opens
 * Step4ExerciseActivity. A banner ad is requested during creation, and its container is made
 * visible once an ad loads.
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

public class Step3ExerciseActivity extends AppCompatActivity{

    /**
     * Points at this activity; it is passed to MyDBHandler as its context.
     */
    Context ctx = this;
    TextView title_tv;
    TextView text_tv;
    TextView item_tv;
    TextView time_tv;
    ImageView title_image;
    /**
     * Assigned inside whichever branch of onCreate matches and copied into text_tv at the end, so
     * every branch has to set it.
     */
    String TotalStep;
    Button timerButton;
    Button markCompletedButton;
    MyDBHandler dbHandler;
    /**
     * Static copies of the current selection, overwritten from Step1ExerciseActivity each time
     * onCreate runs, so they always reflect the latest selection rather than anything per
     * instance.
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


        // The completion callback is empty, so nothing here waits for initialization before the
        // banner request below is made.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adViewmain);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Declared final so the listener can reach it; it is only made visible in onAdLoaded, so
        // when no ad loads it keeps the visibility the layout gives it.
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

        // These must already be set in Step1ExerciseActivity: planName and remedyName are
        // dereferenced with equals below, and a null there throws a NullPointerException.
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



        // Compared against a string resource, so planName must hold the exact resource text for
        // the current locale, or the facial path is taken.
        if(planName.equals(getResources().getString(R.string.yoga_acne)))
        {

            // The yoga title leaves out the remedy name; for example, dayName "Day 3" and planName
            // "P" give "Day 3 - P".
            getSupportActionBar().setTitle(dayName +" - "+ planName );
            timerButton.setText("PREVIOUS");
            timerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the default back handling, which finishes this screen and returns to
                    // the one below it in the back stack.
                    onBackPressed();
                }
            });

            // Both branches show the same pose, image and time; they differ only in the item text
            // resource (yoga_three_four versus yoga_three_six).
            if(remedyName.equals(getResources().getString(R.string.intermediate_yoga))) {

                markCompletedButton.setText("NEXT");
                title_image.setImageResource(R.drawable.acne_janu);
                TotalStep = getResources().getString(R.string.headknee_detail);
                title_tv.setText(getResources().getString(R.string.headknee_pose));
                item_tv.setText(getResources().getString(R.string.yoga_three_four));
                time_tv.setText(getResources().getString(R.string.two_min));
            }
            else {


                markCompletedButton.setText("NEXT");
                title_image.setImageResource(R.drawable.acne_janu);
                TotalStep = getResources().getString(R.string.headknee_detail);
                title_tv.setText(getResources().getString(R.string.headknee_pose));
                item_tv.setText(getResources().getString(R.string.yoga_three_six));
                time_tv.setText(getResources().getString(R.string.two_min));
            }
        }
        else {

            markCompletedButton.setText("NEXT - Face Mask");

            // For example, "Day 3", "P" and remedy "R" give the title "Day 3 - P : R".
            getSupportActionBar().setTitle(dayName +" - "+ planName + " : "+ remedyName );
            timerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(Step3ExerciseActivity.this,TimerActivity.class);
                    intent.putExtra("day_name",dayName);
                    intent.putExtra("remedy_name",remedyName);
                    // The step label is appended to the plan, so planName "P" arrives in
                    // TimerActivity as "P : Massaging (step 3/4)".
                    intent.putExtra("plan_name",planName+" : Massaging (step 3/4)");
                    startActivity(intent);

                }
            });
            title_image.setImageResource(R.drawable.facegelmassage_title);
            title_tv.setText("Massaging (Step 3/4)");
            time_tv.setText(getResources().getString(R.string.fifteen_min));

            // Each known remedy selects its own detail and ingredient resource pair; any name that
            // matches none of the first three, including unexpected values, falls through to the
            // lemon texts.
            if (remedyName.equals(getResources().getString(R.string.coconutmilk_facial))) {

                TotalStep = getResources().getString(R.string.facial_coconutmilk_step3_detail);
                item_tv.setText(getResources().getString(R.string.facial_coconutmilk_step3_ingredient));
            }
            else if (remedyName.equals(getResources().getString(R.string.aloevera_facial))) {

                TotalStep = getResources().getString(R.string.facial_aloevera_step3_detail);
                item_tv.setText(getResources().getString(R.string.facial_aloevera_step3_ingredient));

            }
            else if (remedyName.equals(getResources().getString(R.string.papaya_facial))) {

                TotalStep = getResources().getString(R.string.facial_papaya_step3_detail);
                item_tv.setText(getResources().getString(R.string.facial_papaya_step3_ingredient));

            }
            else {

                TotalStep = getResources().getString(R.string.facial_lemon_step3_detail);
                item_tv.setText(getResources().getString(R.string.facial_lemon_step3_ingredient));

            }
        }

        // One NEXT handler serves both plans; no extras are passed because Step4ExerciseActivity
        // reads the same static fields from Step1ExerciseActivity.
        markCompletedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                startActivity(new Intent(Step3ExerciseActivity.this,Step4ExerciseActivity.class));
            }
        });

        // Set last because TotalStep is only assigned inside the branches above.
        text_tv.setText(TotalStep);
    }
}
