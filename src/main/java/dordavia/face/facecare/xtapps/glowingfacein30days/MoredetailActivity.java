/*
 * Shows one remedy step of a day's plan and lets the user time it or mark it done. onCreate reads
 * the plan, day, remedy name, item and time from the launching intent into static fields and fills
 * the text views. It picks the image and detail text by comparing the plan and remedy names with
 * string resources. The timer button forwards plan, day and remedy to TimerActivity. The completed
 * button saves a Dataset row through MyDBHandler, stamped with the current time, and opens
 * CongratulationActivity; this happens after an interstitial is dismissed if one has loaded, or at
 * once otherwise.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MoredetailActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private final String TAG = "...AdMob";
    /**
     * Static, so every instance of this screen shares these five values; each onCreate overwrites
     * them, and the button listeners read whatever was written last.
     */
    static String planName;
    static String dayName;
    static String remedyName;
    static String remedyItem;
    static String remedyTime;
    TextView title_tv;
    TextView text_tv;
    TextView item_tv;
    TextView time_tv;
    ImageView title_image;
    /**
     * Detail text chosen by the plan and remedy branches in onCreate; it stays null when no plan
     * matches.
     */
    String TotalStep;
    Button timerButton;
    Button markCompletedButton;
    /**
     * Lets the anonymous listeners below reach this activity for starting CongratulationActivity,
     * and lets the database handler be built with it.
     */
    Context ctx = this;
    MyDBHandler dbHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moredetail);


        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Banner Ads
        AdView mAdView = findViewById(R.id.adViewmain);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Final so the anonymous AdListener can use it.
        final LinearLayout linearLayout = findViewById(R.id.mainactivitybannerlayout);

        // show the banner container only once an ad has loaded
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
        //Interstitial Ads
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        // Until this callback runs, mInterstitialAd is null, and a tap on the completed button
        // takes the no-ad branch.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", interstitialRequest,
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
                        mInterstitialAd = null;
                    }
                });

        // The keys read here differ from the ones this screen sends on to TimerActivity (day_name,
        // remedy_name, plan_name).
        Intent moredetail = getIntent();
        planName = moredetail.getStringExtra("remedy_plan");
        dayName = moredetail.getStringExtra("remedy_day");
        remedyName = moredetail.getStringExtra("remedy_name");
        remedyItem = moredetail.getStringExtra("remedy_item");
        remedyTime = moredetail.getStringExtra("remedy_time");

        // One handler for each instance of this screen, used only by the completed button to add a
        // row.
        dbHandler = new MyDBHandler(ctx, null, null, 1);

        title_tv = findViewById(R.id.remedy_title);
        text_tv = findViewById(R.id.remedy_text);
        item_tv = findViewById(R.id.remedy_item);
        time_tv = findViewById(R.id.remedy_time);
        title_image = findViewById(R.id.remedy_imageView);
        timerButton = findViewById(R.id.starttimer_button);
        markCompletedButton = findViewById(R.id.completed_button);


        //set the imageView height depends on screen size
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Scales the image to the screen height, e.g. heightPixels 2000 gives 2000 / 3.3 = 606.06,
        // which rounds to 606. Math.round of a double returns a long, hence the int cast.
        int imageHeight = (int) Math.round(screenHeight / 3.3);

        // Edits the existing layout params in place, before the view is first laid out.
        title_image.getLayoutParams().height = imageHeight;

        timerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent timerActivity = new Intent(MoredetailActivity.this, TimerActivity.class);
                timerActivity.putExtra("day_name", dayName);
                timerActivity.putExtra("remedy_name", remedyName);
                timerActivity.putExtra("plan_name", planName);
                startActivity(timerActivity);
            }
        });

        markCompletedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is ready, the row is saved and the next screen opened only after the
                // user dismisses the ad, or when it fails to show. The else branch does the same
                // work at once. Keep both branches in step.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MoredetailActivity.this);
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // The shown ad is dropped and nothing here loads another, so later
                            // completed taps on this screen take the else branch.
                            mInterstitialAd = null;


                            Date currentTime = Calendar.getInstance().getTime();
                            // The h:mm a pattern gives a 12-hour time with its marker, e.g. 21:05
                            // becomes 9:05 PM, formatted in the default locale.
                            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
                            String mCurrentTime = sdf.format(currentTime);
                            // Row values in order: plan, day, remedy name, remedy time, completion
                            // time; remedyItem is not stored.
                            Dataset dataset = new Dataset(planName, dayName, remedyName, remedyTime, mCurrentTime);
                            dbHandler.adddataset(dataset);

                            startActivity(new Intent(ctx, CongratulationActivity.class));
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show runs the same save-and-open steps, so the completion
                            // is still recorded.
                            onAdDismissedFullScreenContent();
                        }

                    });


                } else {

                    Date currentTime = Calendar.getInstance().getTime();
                    SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
                    String mCurrentTime = sdf.format(currentTime);
                    Dataset dataset = new Dataset(planName, dayName, remedyName, remedyTime, mCurrentTime);
                    dbHandler.adddataset(dataset);

                    startActivity(new Intent(ctx, CongratulationActivity.class));
                }

            }
        });


        // Reads the static names filled from the intent above, so it must come after those reads.
        getSupportActionBar().setTitle(dayName + " - " + planName);
        title_tv.setText(remedyName);
        item_tv.setText(remedyItem);
        time_tv.setText(remedyTime);


        // Plans and remedies are matched by their displayed resource strings, so the sender must
        // pass exactly those strings in the current locale. Plans with three remedies test two
        // names and let the final else cover any other remedy name.
        if (planName.equals(getResources().getString(R.string.faceneckcleansing))) {

            if (remedyName.equals(getResources().getString(R.string.gramflour))) {
                title_image.setImageResource(R.drawable.gramflour);
                TotalStep = getResources().getString(R.string.faceneckcleansing_gramflour_detail);
            } else if (remedyName.equals(getResources().getString(R.string.honey))) {
                title_image.setImageResource(R.drawable.honey);
                TotalStep = getResources().getString(R.string.faceneckcleansing_honey_detail);
            } else {
                title_image.setImageResource(R.drawable.rosewater);
                TotalStep = getResources().getString(R.string.faceneckcleansing_rosewater_detail);
            }

        } else if (planName.equals(getResources().getString(R.string.oilmassage_eyes))) {

            title_image.setImageResource(R.drawable.oilmassage_eyes);
            TotalStep = getResources().getString(R.string.oilmassage_eyes_oil_detail);

        } else if (planName.equals(getResources().getString(R.string.oilmassage_forehead))) {

            title_image.setImageResource(R.drawable.oilmassage_forehead);
            TotalStep = getResources().getString(R.string.oilmassage_forehead_oil_detail);

        } else if (planName.equals(getResources().getString(R.string.oilmassage_cheeks))) {

            title_image.setImageResource(R.drawable.oilmassage_cheeks);
            TotalStep = getResources().getString(R.string.oilmassage_cheeks_oil_detail);

        } else if (planName.equals(getResources().getString(R.string.oilmassage_chin))) {

            title_image.setImageResource(R.drawable.oilmassage_chin);
            TotalStep = getResources().getString(R.string.oilmassage_chin_oil_detail);

        } else if (planName.equals(getResources().getString(R.string.faceeyesmask))) {

            if (remedyName.equals(getResources().getString(R.string.oatmeal))) {
                title_image.setImageResource(R.drawable.oatmeal);
                TotalStep = getResources().getString(R.string.faceeyesmask_oatmeal_detail);
            } else if (remedyName.equals(getResources().getString(R.string.mayonnaise))) {
                title_image.setImageResource(R.drawable.mayonnaise);
                TotalStep = getResources().getString(R.string.faceeyesmask_mayonnaise_detail);
            } else {
                title_image.setImageResource(R.drawable.strawberries);
                TotalStep = getResources().getString(R.string.faceeyesmask_strawberry_detail);
            }

        } else if (planName.equals(getResources().getString(R.string.faceneck_nourishing))) {

            if (remedyName.equals(getResources().getString(R.string.milk_powder))) {
                title_image.setImageResource(R.drawable.milkpowder);
                TotalStep = getResources().getString(R.string.facenecknourishing_milkpowder_detail);
            } else if (remedyName.equals(getResources().getString(R.string.banana))) {
                title_image.setImageResource(R.drawable.banana);
                TotalStep = getResources().getString(R.string.facenecknourishing_banana_detail);
            } else {
                title_image.setImageResource(R.drawable.papaya);
                TotalStep = getResources().getString(R.string.facenecknourishing_papaya_detail);
            }

        }

        // Runs after the chain; when no plan matches, the layout's image stays and the text comes
        // from a null TotalStep.
        text_tv.setText(TotalStep);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The action bar's home button acts as a back press, returning to whichever screen
        // launched this one.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
