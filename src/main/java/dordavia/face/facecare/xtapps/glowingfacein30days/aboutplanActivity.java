/*
 * Shows the about screen for the thirty-day plan: it loads two separate banner ads, sets the
 * action bar title from a string resource and looks up four text views from its layout. The action
 * bar's Up button is handled as a back press.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class aboutplanActivity extends AppCompatActivity {

    TextView aboutwhatTV, aboutwhatdetailTV, aboutdesignwhomTV, aboutbenefitTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutplan);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Each banner gets its own request and loads independently; with no listener attached,
        // their visibility stays as the layout sets it.
        AdView adView = findViewById(R.id.adViewmain);
        AdView adView2 = findViewById(R.id.adViewmain2);

        AdRequest adRequest = new AdRequest.Builder().build();
        AdRequest adRequest2 = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        adView2.loadAd(adRequest2);

        getSupportActionBar().setTitle(getResources().getText(R.string.about_thirty_day_plan));

        aboutwhatTV = findViewById(R.id.about_what);
        aboutwhatdetailTV = findViewById(R.id.about_what_detail);
        aboutdesignwhomTV = findViewById(R.id.about_designwhom);
        aboutbenefitTV = findViewById(R.id.about_benefits_data);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the Up press as handled; any other item falls through to the
        // superclass.
        int id = item.getItemId();

        // Respond to the action bar's Up/Home button
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
