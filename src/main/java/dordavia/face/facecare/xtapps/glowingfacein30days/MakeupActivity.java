/*
 * Shows a list of makeup hacks with a banner ad and an optional interstitial ad, and opens a
 * detail screen for the hack that is tapped. onCreate reads the hack names from string resources
 * and pairs them by index with the images array through getPlayers. It hands the resulting list to
 * SearchBindAdapter for the ListView. The interstitial arrives later through a load callback that
 * fills mInterstitialAd. A tap shows that ad if one has loaded, then starts
 * MoredetailActivity_makeup with the hack's name, which that screen matches against the same
 * string resources.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class MakeupActivity extends AppCompatActivity {

    public MakeupActivity() {

    }

    ListView listView;
    SearchBindAdapter searchBindAdapter;
    /**
     * Null until the load callback in onCreate delivers an ad, and set back to null if loading
     * fails; the click listener tests it before showing.
     */
    private InterstitialAd mInterstitialAd;
    private final String TAG = "...AdMob";

    /**
     * Filled in onCreate, where the resources are read; entry i must describe the drawable at
     * images[i].
     */
    String[] styleNames;
    /**
     * Thirteen drawables, one for each name in styleNames and in the same order. getPlayers
     * indexes this array by each name's position, so it must be at least as long as styleNames.
     */
    int[] images = {R.drawable.smudge_lipstick, R.drawable.fuller_lips, R.drawable.larger_lips, R.drawable.longlasting_lipstick, R.drawable.nontransferable_peeloff,
            R.drawable.eyelashes_brush, R.drawable.mascara_marks, R.drawable.waterproof_makeup, R.drawable.nailpaint_staining, R.drawable.nailpaint_quickdry,
            R.drawable.winged_liner, R.drawable.eyelash_curler, R.drawable.slimnose_makeup};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makeup);

        getSupportActionBar().setTitle(getResources().getString(R.string.makeup_hacks_title));


        //Makeup hack names, in the same order as images
        styleNames = new String[]{
                getResources().getString(R.string.lipstick_smudge),
                getResources().getString(R.string.lipstick_fullerlips),
                getResources().getString(R.string.lipstick_largerlips),
                getResources().getString(R.string.longlasting_lipstick),
                getResources().getString(R.string.peel_off_lipstick),
                getResources().getString(R.string.even_coverage_mascara),
                getResources().getString(R.string.prevent_mascara_marks),
                getResources().getString(R.string.makeup_waterproofing),
                getResources().getString(R.string.skin_stainging_protection_nailpaint),
                getResources().getString(R.string.quick_drying_nailpaint),
                getResources().getString(R.string.winged_liner),
                getResources().getString(R.string.eyelash_curling),
                getResources().getString(R.string.slim_straight_nose)
        };

        listView = findViewById(R.id.style_listview);
        // getPlayers reads styleNames, so this line must stay after the array is built; above it,
        // the array would still be null.
        searchBindAdapter = new SearchBindAdapter(this, getPlayers());
        listView.setAdapter(searchBindAdapter);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Banner Ads
        AdView mAdView = findViewById(R.id.adViewmakeup);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Interstitial Ads
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        // Returns at once; the ad or the error comes back later through the callback, so taps made
        // before then find mInterstitialAd still null.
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

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A loaded ad is shown, but the detail screen is started in the same click either
                // way.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MakeupActivity.this);
                }

                // The adapter was built from getPlayers, so each item is a Player; its name, one
                // of the styleNames strings, is sent under the key remedy_name.
                Player player = (Player) parent.getAdapter().getItem(position);
                Intent moredetail = new Intent(MakeupActivity.this, MoredetailActivity_makeup.class);
                moredetail.putExtra("remedy_name", player.getName());
                startActivity(moredetail);
            }
        });
    }

    /**
     * Pairs the i-th name with the i-th image, e.g. i = 0 gives the lipstick_smudge string with
     * R.drawable.smudge_lipstick. The loop length follows styleNames, so an empty name array gives
     * an empty list.
     */
    private ArrayList<Player> getPlayers() {
        ArrayList<Player> players = new ArrayList<>();
        for (int i = 0; i < styleNames.length; i++) {
            players.add(new Player(styleNames[i], images[i]));
        }

        return players;
    }
}
