/*
 * Shows the remedy options for one plan and day, then opens a detail or exercise screen for the
 * option the user taps. onCreate reads the plan and day from the launching intent, picks the next
 * screen's class from the plan, and fills five parallel arrays for that plan. getPlayers turns
 * those arrays into the rows an OptionAdapter shows. A banner ad and an interstitial ad load
 * alongside, and once the interstitial has loaded it is shown on each tap. A tap copies the plan,
 * the day and the chosen row's fields into the prepared intent as extras and starts it.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class OptionsActivity extends AppCompatActivity {

    ListView listView;
    /**
     * ingredientListNames, images, optionNames, planNames and timeNames are parallel: entry k of
     * each describes row k, so one plan branch must give all five the same length, as getPlayers
     * indexes them all by planNames.length.
     */
    String[] ingredientListNames;
    int[] images;
    String[] optionNames, planNames, timeNames;
    TextView planTV, dayTV;
    /**
     * Static, so the values from the most recent launch are shared by every instance of this
     * activity; onCreate overwrites them on each launch, and the click handler sends plan and day
     * on.
     */
    static String plan;
    static String day;
    static String planDetail;
    /**
     * First holds the launching intent, then is replaced by the intent for the next screen; the
     * click handler adds extras to this one object on every tap.
     */
    Intent intent;
    OptionAdapter optionAdapter;
    /**
     * Log tag for the interstitial load messages below.
     */
    private final String TAG = "...AdMob";
    /**
     * Null until the interstitial finishes loading, and null again if loading fails; the click
     * handler checks it before showing.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);
        getSupportActionBar().hide();

        intent = getIntent();
        // The "plan" extra is required: every plan comparison below calls equals on it.
        plan = intent.getStringExtra("plan");
        day = intent.getStringExtra("day");
        planDetail = intent.getStringExtra("plan_detail");

        // Starts the Mobile Ads SDK; the completion callback does nothing, and the ad loads below
        // are issued without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView = findViewById(R.id.adViewmain);
        AdRequest adRequest = new AdRequest.Builder().build();


        // Declared final so the anonymous listener can reach it; the banner's container is made
        // visible only from onAdLoaded, so a failed or pending load leaves it as the layout set
        // it.
        final LinearLayout linearLayout = findViewById(R.id.main_bannerlayout);

        // The listener reveals main_bannerlayout when a banner arrives; its other callbacks keep
        // AdListener's default behaviour.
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


        // The listener is attached before the load starts, so a successful load reaches it.
        mAdView.loadAd(adRequest);

        DisplayMetrics display = getResources().getDisplayMetrics();
        // Screen width in dp scales the headings: on a 360 dp screen the day gets 360 / 18 = 20 sp
        // and the plan (360 + 10) / 23, about 16.1 sp.
        float dpWidth = display.widthPixels / display.density;

        planTV = findViewById(R.id.plan_name_option);
        dayTV = findViewById(R.id.day_name_option);

        dayTV.setTextSize(dpWidth/18);
        planTV.setTextSize((dpWidth+10)/23);

        // The heading is the plan name followed directly by the two_options string, with no
        // separator added here.
        planTV.setText(plan + getResources().getString(R.string.two_options));

        // These five plans open MoredetailActivity_new and every other plan opens
        // MoredetailActivity; this choice comes before the per-plan branches so that the facial
        // and yoga_acne branches can override it with Step1ExerciseActivity.
        if (plan.equals(getResources().getString(R.string.waterdetox)) ||
                plan.equals(getResources().getString(R.string.antioxidant)) ||
                plan.equals(getResources().getString(R.string.juicedetox)) ||
                plan.equals(getResources().getString(R.string.infusedwaterdetox)) ||
                plan.equals(getResources().getString(R.string.nuts))) {
            // Replacing this.intent drops the launching intent; plan, day and planDetail were
            // copied out above, so nothing more is read from it.
            this.intent = new Intent(this, MoredetailActivity_new.class);
        } else {
            this.intent = new Intent(this, MoredetailActivity.class);
        }

        dayTV.setText(day);
        // Each branch compares plan with a string resource, so a match needs the current locale's
        // text to equal what the caller sent; the first equal branch wins, and a plan matching
        // none falls to the no-data row at the end.
        if (plan.equals(getResources().getString(R.string.faceneckcleansing))) {
            // Three rows, each set to ten minutes; getPlayers reads the arrays in step, so adding
            // an ingredient means adding one entry to all five arrays.
            images = new int[]{R.drawable.gramflour,
                    R.drawable.honey,
                    R.drawable.rosewater};
            planNames = new String[]{getResources().getString(R.string.gramflour),
                    getResources().getString(R.string.honey),
                    getResources().getString(R.string.rosewater)};
            ingredientListNames = new String[]{getResources().getString(R.string.flbdy_med_1_faceneckcleansing_gramflour_ingredient),
                    getResources().getString(R.string.flbdy_med_1_faceneckcleansing_honey_ingredient),
                    getResources().getString(R.string.flbdy_med_1_faceneckcleansing_rosewater_ingredient)};
            timeNames = new String[]{getResources().getString(R.string.ten_min),
                    getResources().getString(R.string.ten_min),
                    getResources().getString(R.string.ten_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one),
                    getResources().getString(R.string.option_two),
                    getResources().getString(R.string.option_three)};
        } else if (plan.equals(getResources().getString(R.string.faceneck_nourishing))) {
            // Times differ by row here: the first two rows use six minutes and the third ten.
            images = new int[]{R.drawable.milkpowder,
                    R.drawable.banana,
                    R.drawable.papaya};
            planNames = new String[]{getResources().getString(R.string.milk_powder),
                    getResources().getString(R.string.banana),
                    getResources().getString(R.string.papaya)};
            ingredientListNames = new String[]{getResources().getString(R.string.flbdy_easy_6_facenecknourshing_milkpowder_ingredient),
                    getResources().getString(R.string.flbdy_easy_6_facenecknourshing_banana_ingredient),
                    getResources().getString(R.string.flbdy_easy_6_facenecknourshing_papaya_ingredient)};
            timeNames = new String[]{getResources().getString(R.string.six_min),
                    getResources().getString(R.string.six_min),
                    getResources().getString(R.string.ten_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one),
                    getResources().getString(R.string.option_two),
                    getResources().getString(R.string.option_three)};
        } else if (plan.equals(getResources().getString(R.string.faceeyesmask))) {
            images = new int[]{R.drawable.oatmeal,
                    R.drawable.mayonnaise,
                    R.drawable.strawberries};
            planNames = new String[]{getResources().getString(R.string.oatmeal),
                    getResources().getString(R.string.mayonnaise),
                    getResources().getString(R.string.strawberry)};
            ingredientListNames = new String[]{getResources().getString(R.string.flbdy_easy_13_faceeyesmask_oatmeal_ingredient),
                    getResources().getString(R.string.flbdy_easy_13_faceeyesmask_mayonnaise_ingredient),
                    getResources().getString(R.string.flbdy_easy_13_faceeyesmask_strawberry_ingredient)};
            timeNames = new String[]{getResources().getString(R.string.ten_min),
                    getResources().getString(R.string.ten_min),
                    getResources().getString(R.string.ten_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one),
                    getResources().getString(R.string.option_two),
                    getResources().getString(R.string.option_three)};
        } else if (plan.equals(getResources().getString(R.string.facial))) {
            // The facial plan sends taps to Step1ExerciseActivity instead of the detail screen
            // chosen above, and it has four rows, so it also needs option_four.
            intent = new Intent(this, Step1ExerciseActivity.class);
            images = new int[]{R.drawable.coconutmilk,
                    R.drawable.aloevera,
                    R.drawable.papaya,
                    R.drawable.lemon};
            planNames = new String[]{getResources().getString(R.string.coconutmilk_facial),
                    getResources().getString(R.string.aloevera_facial),
                    getResources().getString(R.string.papaya_facial),
                    getResources().getString(R.string.lemon_facial)};
            ingredientListNames = new String[]{getResources().getString(R.string.wedding_med_10_facial_coconutmilk_ingredient),
                    getResources().getString(R.string.wedding_med_10_facial_aloevera_ingredient),
                    getResources().getString(R.string.wedding_med_10_facial_papaya_ingredient),
                    getResources().getString(R.string.wedding_med_10_facial_lemon_ingredient)};
            timeNames = new String[]{getResources().getString(R.string.thirty_min),
                    getResources().getString(R.string.thirty_min),
                    getResources().getString(R.string.thirty_min),
                    getResources().getString(R.string.thirty_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one),
                    getResources().getString(R.string.option_two),
                    getResources().getString(R.string.option_three),
                    getResources().getString(R.string.option_four)};
        } else if (plan.equals(getResources().getString(R.string.oilmassage_eyes))) {
            // Single-row plan: one oil entry, so the list shows one option of three minutes.
            images = new int[]{R.drawable.hairoil};
            planNames = new String[]{getResources().getString(R.string.oil)};
            ingredientListNames = new String[]{getResources().getString(R.string.wrinkle_easy_3_oilmassage_eyes_oil_ingredient)};
            timeNames = new String[]{getResources().getString(R.string.three_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one)};
        } else if (plan.equals(getResources().getString(R.string.oilmassage_eyes))) {
            images = new int[]{R.drawable.hairoil};
            planNames = new String[]{getResources().getString(R.string.oil)};
            ingredientListNames = new String[]{getResources().getString(R.string.wrinkle_easy_3_oilmassage_eyes_oil_ingredient)};
            timeNames = new String[]{getResources().getString(R.string.three_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one)};
        } else if (plan.equals(getResources().getString(R.string.oilmassage_forehead))) {
            // The forehead, cheeks and chin branches repeat the single oil row and differ only in
            // the ingredient string they show.
            images = new int[]{R.drawable.hairoil};
            planNames = new String[]{getResources().getString(R.string.oil)};
            ingredientListNames = new String[]{getResources().getString(R.string.wrinkle_easy_8_oilmassage_forehead_oil_ingredient)};
            timeNames = new String[]{getResources().getString(R.string.three_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one)};
        } else if (plan.equals(getResources().getString(R.string.oilmassage_cheeks))) {
            images = new int[]{R.drawable.hairoil};
            planNames = new String[]{getResources().getString(R.string.oil)};
            ingredientListNames = new String[]{getResources().getString(R.string.wrinkle_easy_20_oilmassage_cheeks_oil_ingredient)};
            timeNames = new String[]{getResources().getString(R.string.three_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one)};
        } else if (plan.equals(getResources().getString(R.string.oilmassage_chin))) {
            images = new int[]{R.drawable.hairoil};
            planNames = new String[]{getResources().getString(R.string.oil)};
            ingredientListNames = new String[]{getResources().getString(R.string.wrinkle_easy_27_oilmassage_jawline_oil_ingredient)};
            timeNames = new String[]{getResources().getString(R.string.three_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one)};
        } else if (plan.equals(getResources().getString(R.string.yoga_acne))) {
            // Like facial, yoga_acne switches the target to Step1ExerciseActivity; its three rows
            // grow from five to ten to fifteen minutes.
            intent = new Intent(this, Step1ExerciseActivity.class);
            images = new int[]{R.drawable.child_pose,
                    R.drawable.acne_janu,
                    R.drawable.dandruff_shoulderstand};
            planNames = new String[]{getResources().getString(R.string.beginner_yoga),
                    getResources().getString(R.string.intermediate_yoga),
                    getResources().getString(R.string.advance_yoga)};
            ingredientListNames = new String[]{getResources().getString(R.string.two_yoga_poses),
                    getResources().getString(R.string.four_yoga_poses),
                    getResources().getString(R.string.six_yoga_poses)};
            timeNames = new String[]{getResources().getString(R.string.five_min),
                    getResources().getString(R.string.ten_min),
                    getResources().getString(R.string.fifteen_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one),
                    getResources().getString(R.string.option_two),
                    getResources().getString(R.string.option_three)};
        } else if (plan.equals(getResources().getString(R.string.waterdetox))) {
            // waterdetox, nuts, antioxidant, juicedetox and infusedwaterdetox are the five plans
            // sent to MoredetailActivity_new by the check above.
            images = new int[]{R.drawable.lemon_waterdetox,
                    R.drawable.pinksalt_waterdetox,
                    R.drawable.amla_waterdetox};
            planNames = new String[]{getResources().getString(R.string.lemonwater),
                    getResources().getString(R.string.pinksaltwater),
                    getResources().getString(R.string.amlawater)};
            ingredientListNames = new String[]{getResources().getString(R.string.healthyhair_easy_3_waterdetox_lemon_ingredient),
                    getResources().getString(R.string.healthyhair_easy_3_waterdetox_pinksalt_ingredient),
                    getResources().getString(R.string.healthyhair_easy_3_waterdetox_amla_ingredient)};
            timeNames = new String[]{getResources().getString(R.string.two_min),
                    getResources().getString(R.string.two_min),
                    getResources().getString(R.string.four_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one),
                    getResources().getString(R.string.option_two),
                    getResources().getString(R.string.option_three)};
        } else if (plan.equals(getResources().getString(R.string.nuts))) {
            // Row times are not in order: the first row takes four minutes and the other two take
            // two minutes each.
            images = new int[]{R.drawable.groundnuts,
                    R.drawable.almonds,
                    R.drawable.walnut_dandruff};
            planNames = new String[]{getResources().getString(R.string.groundnut),
                    getResources().getString(R.string.almonds),
                    getResources().getString(R.string.walnuts)};
            ingredientListNames = new String[]{getResources().getString(R.string.healthyhair_easy_15_nuts_groundnut_ingredient),
                    getResources().getString(R.string.healthyhair_easy_15_nuts_almonds_ingredient),
                    getResources().getString(R.string.healthyhair_easy_15_nuts_walnuts_ingredient)};
            timeNames = new String[]{getResources().getString(R.string.four_min),
                    getResources().getString(R.string.two_min),
                    getResources().getString(R.string.two_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one),
                    getResources().getString(R.string.option_two),
                    getResources().getString(R.string.option_three)};
        } else if (plan.equals(getResources().getString(R.string.antioxidant))) {
            images = new int[]{R.drawable.green_tea,
                    R.drawable.blemishes_bellpepper,
                    R.drawable.dark_chocklate};
            planNames = new String[]{getResources().getString(R.string.green_tea),
                    getResources().getString(R.string.bellpepper),
                    getResources().getString(R.string.dark_chocklate)};
            ingredientListNames = new String[]{getResources().getString(R.string.acne_easy_8_antioxi_greentea_ingredient),
                    getResources().getString(R.string.acne_easy_8_antioxi_bellpepper_ingredient),
                    getResources().getString(R.string.acne_easy_8_antioxi_darchocklate_ingredient)};
            timeNames = new String[]{getResources().getString(R.string.two_min),
                    getResources().getString(R.string.ten_min),
                    getResources().getString(R.string.four_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one),
                    getResources().getString(R.string.option_two),
                    getResources().getString(R.string.option_three)};
        } else if (plan.equals(getResources().getString(R.string.juicedetox))) {
            images = new int[]{R.drawable.carrot_orange_juice,
                    R.drawable.amla_waterdetox,
                    R.drawable.carrot_spinach_juice};
            planNames = new String[]{getResources().getString(R.string.carrotorange),
                    getResources().getString(R.string.amlaalovera),
                    getResources().getString(R.string.spinachcarroot)};
            ingredientListNames = new String[]{getResources().getString(R.string.healthyhair_easy_11_juicedetox_carrotorange_ingredient),
                    getResources().getString(R.string.healthyhair_easy_11_juicedetox_gooseberry_ingredient),
                    getResources().getString(R.string.healthyhair_easy_11_juicedetox_spinachcarrot_ingredient)};
            timeNames = new String[]{getResources().getString(R.string.seven_min),
                    getResources().getString(R.string.five_min),
                    getResources().getString(R.string.five_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one),
                    getResources().getString(R.string.option_two),
                    getResources().getString(R.string.option_three)};
        } else if (plan.equals(getResources().getString(R.string.infusedwaterdetox))) {
            images = new int[]{R.drawable.cucumber_mint_infused,
                    R.drawable.lemon_berry,
                    R.drawable.apple_cinamon};
            planNames = new String[]{getResources().getString(R.string.cucumber_mint),
                    getResources().getString(R.string.lemon_berries),
                    getResources().getString(R.string.apple_cinnamon)};
            ingredientListNames = new String[]{getResources().getString(R.string.healthyhair_easy_27_infusedwater_cucumbermint_ingredient),
                    getResources().getString(R.string.healthyhair_easy_27_infusedwater_lemonberries_ingredient),
                    getResources().getString(R.string.healthyhair_easy_27_infusedwater_applecinnamon_ingredient)};
            // The third row's twentyone_min makes it the longest option of this plan.
            timeNames = new String[]{getResources().getString(R.string.three_min),
                    getResources().getString(R.string.three_min),
                    getResources().getString(R.string.twentyone_min)};
            optionNames = new String[]{getResources().getString(R.string.option_one),
                    getResources().getString(R.string.option_two),
                    getResources().getString(R.string.option_three)};
        } else {
            // Fallback for an unmatched plan: one row reading no_data_found with an empty time, so
            // the list always has at least one row and getPlayers still gets arrays of equal
            // length.
            images = new int[]{R.drawable.nodata};
            planNames = new String[]{getResources().getString(R.string.no_data_found)};
            ingredientListNames = new String[]{getResources().getString(R.string.no_data_found)};
            timeNames = new String[]{""};
            optionNames = new String[]{getResources().getString(R.string.option_one)};
        }

        listView = findViewById(R.id.option_listview);

        // The adapter gets the application context, which it uses to inflate rows and read display
        // metrics; getPlayers must run after the plan branches, because it reads the arrays they
        // fill.
        optionAdapter = new OptionAdapter(getApplicationContext(), getPlayers());
        listView.setAdapter(optionAdapter);

        // InterstitialAd
        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Loads an interstitial with the given ad unit; the callback stores it in mInterstitialAd
        // or clears that field on failure, and taps made before it finishes skip the ad.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest1,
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

        // Each tap shows the interstitial if one is loaded, then fills the prepared intent and
        // starts the next screen at once, without waiting for the ad to close.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mInterstitialAd != null)
                {
                    mInterstitialAd.show(OptionsActivity.this);
                }

                // The row comes from the adapter rather than the arrays, so after the adapter's
                // filter narrows the list, position i still names the row the user sees.
                Model_Option model_option = (Model_Option) adapterView.getAdapter().getItem(i);
                // The extras go into the same intent object on every tap; putExtra replaces an
                // earlier value under the same key, so the next screen sees only the latest
                // choice.
                intent.putExtra("remedy_plan", plan);
                intent.putExtra("remedy_day", day);
                intent.putExtra("remedy_name", model_option.getIngredient_name());
                // remedy_name, remedy_item and remedy_time carry the same row values that getView
                // shows in its ingredient name, item and time fields.
                intent.putExtra("remedy_item", model_option.getIngredient_item());
                intent.putExtra("remedy_time", model_option.getIngredient_time());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds one row per index from the five parallel arrays, in array order; if another array
     * were shorter than planNames, the loop would throw ArrayIndexOutOfBoundsException.
     */
    private ArrayList<Model_Option> getPlayers() {
        ArrayList<Model_Option> optionList = new ArrayList<>();
        for (int i = 0; i < planNames.length; i++) {
            // Arguments go in the order image, option label, plan name, ingredient text, time;
            // swapping two of the strings would put text in the wrong field without any error.
            Model_Option models = new Model_Option(images[i], optionNames[i], planNames[i], ingredientListNames[i], timeNames[i]);
            optionList.add(models);
        }
        return optionList;
    }
}
