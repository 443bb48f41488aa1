/*
 * Shows the details of one remedy, records when the user marks it done, and then opens the
 * congratulation screen. onCreate reads the plan, day, remedy name, item and time from the
 * launching Intent and stores them in static fields. It then picks an image and a step text by
 * matching the plan and remedy names against localized string resources. The button's handler
 * saves a Dataset row through MyDBHandler, then starts CongratulationActivity. If an interstitial
 * ad has loaded by the time the button is pressed, the save and the navigation wait for that ad to
 * close; a banner ad loads separately and only reveals its container once filled.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class MoredetailActivity_new extends AppCompatActivity {
    TextView title_tv,text_tv,item_tv,time_tv;
    ImageView title_image;
    Button markCompletedButton;
    Context ctx = MoredetailActivity_new.this;
    MyDBHandler dbHandler;
    /**
     * Detail text for the selected remedy; set by the plan/remedy branch in onCreate before it is
     * put into text_tv.
     */
    String TotalStep;

    /**
     * These static fields are overwritten on each onCreate from the Intent extras. The click
     * callbacks read them later to build the saved row, so a newer instance's extras replace an
     * older instance's values.
     */
    static String planName;
    static String dayName;
    static String remedyName;
    static String remedyItem;
    static String remedyTime;

    /**
     * Null until the asynchronous load succeeds, and set back to null after the ad is dismissed or
     * a load fails. A later press of the button then takes the no-ad path.
     */
    private InterstitialAd mInterstitialAd;
    private final String TAG = "...AdMob";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moredetail_new);


        // The completion listener is empty, so nothing here waits for initialization before the
        // banner and interstitial requests below are made.
        MobileAds.initialize(MoredetailActivity_new.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView mAdView = findViewById(R.id.adViewmain);
        AdRequest adRequestBanner = new AdRequest.Builder()
                .build();

        // The banner container is made visible only from onAdLoaded. If no banner fills, the
        // container keeps the visibility the layout gives it.
        final LinearLayout linearLayout1 = (LinearLayout) (findViewById(R.id.mainactivitybannerlayout));

        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    linearLayout1.setVisibility(View.VISIBLE);

                } catch (Exception e) {

                }
            }
        });

        mAdView.loadAd(adRequestBanner);

        AdRequest adRequest= new AdRequest.Builder().build();

        // The load is asynchronous. A press of the button before onAdLoaded runs finds
        // mInterstitialAd still null and saves immediately with no ad.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                ,adRequest,new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd=interstitialAd;
                        Log.i(TAG,"onAdLoaded");
                    }



                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd=null;

                    }
                });



        // getStringExtra returns null for any extra the caller did not put. planName and
        // remedyName are compared with equals below, so both are needed.
        Intent intent = getIntent();
        planName = intent.getStringExtra("remedy_plan");
        dayName=intent.getStringExtra("remedy_day");
        remedyName = intent.getStringExtra("remedy_name");
        remedyItem = intent.getStringExtra("remedy_item");
        remedyTime = intent.getStringExtra("remedy_time");

        // MyDBHandler ignores the name and version arguments and opens its own fixed database name
        // and version.
        dbHandler = new MyDBHandler(ctx,null,null,1);

        title_tv = findViewById(R.id.remedy_title);
        text_tv = findViewById(R.id.remedy_text);
        item_tv = findViewById(R.id.remedy_item);
        time_tv = findViewById(R.id.remedy_time);
        title_image = findViewById(R.id.remedy_imageView);
        markCompletedButton = findViewById(R.id.completed_button);

        // Example: with a heightPixels of 2000, 2000 / 3.3 ≈ 606.06, which rounds to an image
        // height of 606 px.
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();

        // Title image takes about a third of the screen height
        double height = displayMetrics.heightPixels / 3.3;
        int imageHeight = (int) Math.round(height);

        title_image.getLayoutParams().height=imageHeight;

        // Both branches write the same row and open the same screen. They differ only in whether
        // that happens now or after the interstitial closes.
        markCompletedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mInterstitialAd!= null) {
                    mInterstitialAd.show(MoredetailActivity_new.this);
                    // With an ad loaded, the row is saved and the next screen opens only after the
                    // user dismisses the ad (or it fails to show), not when the button is pressed.
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            mInterstitialAd = null;

                            Calendar calendar = Calendar.getInstance();
                            Date newTime = calendar.getTime();
                            // The pattern "h:mm a" gives a 12-hour local time such as "2:05 PM"
                            // for 14:05. The date column is not set here; the table's default
                            // fills it.
                            String formattedTime = new SimpleDateFormat("h:mm a").format(newTime);
                            Dataset newDataset= new Dataset(planName,dayName,remedyName,remedyTime,formattedTime);
                            dbHandler.adddataset(newDataset);

                            Intent intent = new Intent(ctx,CongratulationActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show reuses the dismissal handler, so the row is still
                            // saved, the next screen still opens, and the ad reference is cleared.
                            onAdDismissedFullScreenContent();
                        }
                    });
                }

                else {
                    // No ad is loaded, so the completion is recorded and the congratulation screen
                    // opens right away.
                    Calendar calendar = Calendar.getInstance();
                    Date newTime = calendar.getTime();
                    String formattedTime = new SimpleDateFormat("h:mm a").format(newTime);
                    Dataset newDataset= new Dataset(planName,dayName,remedyName,remedyTime,formattedTime);
                    dbHandler.adddataset(newDataset);
                    Intent intent = new Intent(ctx,CongratulationActivity.class);
                    startActivity(intent);
                }


            }
        });

        // Action bar title is "day - plan", for example "Day 3 - Nuts" when the extras hold those
        // values.
        String totalTitle = dayName+" - "+planName;
        getSupportActionBar().setTitle(totalTitle);

        title_tv.setText(remedyName);
        item_tv.setText(remedyItem);
        time_tv.setText(remedyTime);

        // planName and remedyName are matched against string resources of the current locale, so
        // the caller must pass those same resource texts. In each plan, the inner final else gives
        // the third remedy's content to any remedy name not matched by the first two tests.
        if(planName.equals(getResources().getString(R.string.waterdetox))) {

            if (remedyName.equals(getResources().getString(R.string.lemonwater))) {

                title_image.setImageResource(R.drawable.lemon_waterdetox);
                TotalStep = getResources().getString(R.string.waterdetox_lemon_detail);
            } else if (remedyName.equals(getResources().getString(R.string.pinksaltwater))) {

                title_image.setImageResource(R.drawable.pinksalt_waterdetox);
                TotalStep = getResources().getString(R.string.waterdetox_pinksalt_detail);
            } else {

                title_image.setImageResource(R.drawable.amla_waterdetox);
                TotalStep = getResources().getString(R.string.waterdetox_amla_detail);
            }
        }

        else if(planName.equals(getResources().getString(R.string.antioxidant))){

            if (remedyName.equals(getResources().getString(R.string.green_tea))) {

                title_image.setImageResource(R.drawable.green_tea);
                TotalStep = getResources().getString(R.string.antioxi_greentea_detail);
            } else if (remedyName.equals(getResources().getString(R.string.bellpepper))) {

                title_image.setImageResource(R.drawable.blemishes_bellpepper);
                TotalStep = getResources().getString(R.string.antioxi_bellpepper_detail);
            } else {

                title_image.setImageResource(R.drawable.dark_chocklate);
                TotalStep = getResources().getString(R.string.antioxi_chocklate_detail);
            }
        }

        else if(planName.equals(getResources().getString(R.string.juicedetox))){

            if (remedyName.equals(getResources().getString(R.string.carrotorange))) {

                title_image.setImageResource(R.drawable.carrot_orange_juice);
                TotalStep = getResources().getString(R.string.juicedetox_carrotorange_detail);
            } else if (remedyName.equals(getResources().getString(R.string.amlaalovera))) {

                title_image.setImageResource(R.drawable.amla_waterdetox);
                TotalStep = getResources().getString(R.string.juicedetox_gooseberry_detail);
            } else {

                title_image.setImageResource(R.drawable.carrot_spinach_juice);
                TotalStep = getResources().getString(R.string.juicedetox_spinachcarrot_detail);
            }
        }

        else if (planName.equals(getResources().getString(R.string.nuts))){

            if (remedyName.equals(getResources().getString(R.string.groundnut))) {

                title_image.setImageResource(R.drawable.groundnuts);
                TotalStep = getResources().getString(R.string.nuts_groundnut_detail);
            } else if (remedyName.equals(getResources().getString(R.string.almonds))) {

                title_image.setImageResource(R.drawable.almonds);
                TotalStep = getResources().getString(R.string.nuts_almonds_detail);
            } else {

                title_image.setImageResource(R.drawable.walnut_dandruff);
                TotalStep = getResources().getString(R.string.nuts_walnuts_detail);
            }
        }

        else {
            // Any plan name that matches none of the four tests above falls here and gets
            // infused-water content.
            if (remedyName.equals(getResources().getString(R.string.cucumber_mint))){

                title_image.setImageResource(R.drawable.cucumber_mint_infused);
                TotalStep = getResources().getString(R.string.infusedwater_cucumbermint_detail);

                 } else if (remedyName.equals(getResources().getString(R.string.lemon_berries))) {

                title_image.setImageResource(R.drawable.lemon_berry);
                TotalStep =  getResources().getString(R.string.infusedwater_lemonberries_detail);
            } else {

                title_image.setImageResource(R.drawable.apple_cinamon);
                TotalStep =  getResources().getString(R.string.infusedwater_applecinnamon_detail);
            }
        }

        text_tv.setText(TotalStep);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the action bar's up arrow; it is handled like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
