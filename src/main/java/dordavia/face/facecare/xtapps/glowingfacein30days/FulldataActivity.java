/*
 * Stats screen that shows a banner ad, the number of completed days taken from
 * MyDBHandler.datcount, and a list of records from listData bound through
 * fulldataSearchBindAdapter. Both values are read once in onCreate. Back opens MainActivity and
 * finishes this screen.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class FulldataActivity extends AppCompatActivity {
    ListView listView;
    TextView beautydays_tv;
    MyDBHandler dbHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fulldata);

        //advertise banner start
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        final AdView mAdView =  findViewById(R.id.adViewmain);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner's container is set visible only inside onAdLoaded, so it appears only after
        // an ad actually loads; any exception from that call is caught and ignored.
        final LinearLayout linearLayout = findViewById(R.id.main_bannerlayout);

        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    linearLayout.setVisibility(View.VISIBLE);
                }catch (Exception e){}
            }
        });
        mAdView.loadAd(adRequest);
        //advertise banner end

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // This size uses both dimensions: a 360 x 640 dp screen gives (360+640)/25 = 40 sp for the
        // day count.
        float density  = getResources().getDisplayMetrics().density;
        float dpWidth  = metrics.widthPixels / density;
        float dpHeight = metrics.heightPixels / density;
        getSupportActionBar().setTitle(getResources().getText(R.string.stats));

        beautydays_tv = findViewById(R.id.beautydays); // shows the number of completed days
        beautydays_tv.setTextSize((dpWidth+dpHeight)/25);

        listView = findViewById(R.id.fulldata_listview); // to access the listview android widget
        // The handler is built with version 5 and two null arguments, and serves both the count
        // and the list below.
        dbHandler = new MyDBHandler(this,null,null,5);

        // The count and list come from the database only when the screen is created, so they stay
        // the same until the activity is recreated.
        int x = dbHandler.datcount();
        beautydays_tv.setText(String.valueOf(x));

        ArrayList<fulldataset> fulldataarray = dbHandler.listData();
        fulldataSearchBindAdapter fullbindadapter = new fulldataSearchBindAdapter(this,fulldataarray);
        listView.setAdapter(fullbindadapter);
    }
    /**
     * Back always opens MainActivity and finishes this screen, so it never returns to the
     * congratulation screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(FulldataActivity.this, MainActivity.class));
        finish();
    }
}
