/*
 * Shows the full text and picture for one makeup hack chosen on the list screen, with a banner ad.
 * onCreate takes the hack's name from the remedy_name extra and uses it as both the action bar
 * title and the heading. It then finds the matching image and detail string by comparing the name
 * with each hack's string resource in turn. The banner's container is made visible only after the
 * banner loads.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class MoredetailActivity_makeup extends AppCompatActivity {

    String remedyName;
    String itemName;
    int remedyNumber;
    int itemPageNumber;
    TextView title_tv;
    TextView text_tv;
    TextView specialtext_tv;
    ImageView title_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moredetail_makeup);

        // get the selected hack's name from the list screen
        Intent moredetail = getIntent();
        // The list screen sends one of its styleNames strings here, so the name is in the current
        // locale's wording.
        remedyName = moredetail.getStringExtra("remedy_name");

        getSupportActionBar().setTitle(remedyName);


        title_tv = findViewById(R.id.remedy_title);
        text_tv = findViewById(R.id.remedy_text);
        title_image = findViewById(R.id.remedy_imageView);

        //set title
        title_tv.setText(remedyName);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //Banner Ads
        AdView mAdView = findViewById(R.id.adViewmain);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Final so the AdListener below can reach it.
        final LinearLayout linearLayout = findViewById(R.id.moredetaillinerarLayoutadView);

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

        // The listener is attached before the load starts, so the loaded event reaches it and the
        // container is shown.
        mAdView.loadAd(adRequest);

        // Each branch pairs a name resource with the same drawable the list screen gives that
        // name, plus its detail string; e.g. lipstick_smudge maps to smudge_lipstick and
        // lipstick_smudge_detail. When no name matches, the image and text keep what the layout
        // gives them, so a hack added to the list also needs a branch here.
        if (remedyName.equals(getResources().getString(R.string.lipstick_smudge))) {
            title_image.setImageResource(R.drawable.smudge_lipstick);
            text_tv.setText(getResources().getString(R.string.lipstick_smudge_detail));
        } else if (remedyName.equals(getResources().getString(R.string.lipstick_fullerlips))) {
            title_image.setImageResource(R.drawable.fuller_lips);
            text_tv.setText(getResources().getString(R.string.lipstick_fullerlips_detail));
        } else if (remedyName.equals(getResources().getString(R.string.lipstick_largerlips))) {
            title_image.setImageResource(R.drawable.larger_lips);
            text_tv.setText(getResources().getString(R.string.lipstick_largerlips_detail));
        } else if (remedyName.equals(getResources().getString(R.string.longlasting_lipstick))) {
            title_image.setImageResource(R.drawable.longlasting_lipstick);
            text_tv.setText(getResources().getString(R.string.longlasting_lipstick_detail));
        } else if (remedyName.equals(getResources().getString(R.string.peel_off_lipstick))) {
            title_image.setImageResource(R.drawable.nontransferable_peeloff);
            text_tv.setText(getResources().getString(R.string.peel_off_lipstick_detail));
        } else if (remedyName.equals(getResources().getString(R.string.even_coverage_mascara))) {
            title_image.setImageResource(R.drawable.eyelashes_brush);
            text_tv.setText(getResources().getString(R.string.even_coverage_mascara_detail));
        } else if (remedyName.equals(getResources().getString(R.string.prevent_mascara_marks))) {
            title_image.setImageResource(R.drawable.mascara_marks);
            text_tv.setText(getResources().getString(R.string.prevent_mascara_marks_detail));
        } else if (remedyName.equals(getResources().getString(R.string.makeup_waterproofing))) {
            title_image.setImageResource(R.drawable.waterproof_makeup);
            text_tv.setText(getResources().getString(R.string.makeup_waterproofing_detail));
        } else if (remedyName.equals(getResources().getString(R.string.skin_stainging_protection_nailpaint))) {
            title_image.setImageResource(R.drawable.nailpaint_staining);
            text_tv.setText(getResources().getString(R.string.skin_stainging_protection_nailpaint_detail));
        } else if (remedyName.equals(getResources().getString(R.string.quick_drying_nailpaint))) {
            title_image.setImageResource(R.drawable.nailpaint_quickdry);
            text_tv.setText(getResources().getString(R.string.quick_drying_nailpaint_detail));
        } else if (remedyName.equals(getResources().getString(R.string.winged_liner))) {
            title_image.setImageResource(R.drawable.winged_liner);
            text_tv.setText(getResources().getString(R.string.winged_liner_detail));
        } else if (remedyName.equals(getResources().getString(R.string.eyelash_curling))) {
            title_image.setImageResource(R.drawable.eyelash_curler);
            text_tv.setText(getResources().getString(R.string.eyelash_curling_detail));
        } else if (remedyName.equals(getResources().getString(R.string.slim_straight_nose))) {
            title_image.setImageResource(R.drawable.slimnose_makeup);
            text_tv.setText(getResources().getString(R.string.slim_straight_nose_detail));
        }

    }

}
