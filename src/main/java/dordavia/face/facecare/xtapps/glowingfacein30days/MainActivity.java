/*
 * Shows a 30-day face care plan as swipeable pages, one per day, and marks which days are
 * finished. In onCreate it asks MyDBHandler, day label by day label, whether each day has stored
 * data; each hit raises a shared counter, sets that day's flag and swaps that day's icon. Those
 * results then set the start page (the first unfinished day), the days-left number and the rounded
 * percent bar, all computed once per creation. The options menu and the back key lead to other
 * screens, sharing, store links, and a restart that wipes stored data and relaunches the activity
 * so the counts are rebuilt.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity holds all its state in fields that only onCreate fills, so the screen reflects
 * stored progress as of the last creation; the restart item relaunches the activity rather than
 * refreshing fields in place.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Whole-number percent shown both on the progress bar and in the percent text, derived from
     * dayvalue in onCreate.
     */
    int actualprogress;
    /**
     * Number of days, 0 to 30, whose label MyDBHandler reports as having data; each of the thirty
     * checks can add at most one.
     */
    int dayvalue = 0;
    /**
     * Refers to the activity itself and is what MyDBHandler is built with.
     */
    Context ctx = this;
    TextView daysleft_tv, progresspercent_tv;
    MyDBHandler dbHandler;
    ProgressBar dateprogress;
    /**
     * Page index to open on: the zero-based index of the first day whose flag is still 0, or 0
     * when all thirty are set.
     */
    int  currentviewpager;
    /**
     * One Model per day in day order, so index i is day i+1; both adapters read this same list.
     */
    List<Model> models;
    MainAdapter adapter;
    MainAdapter_landscape landscape_adapter;
    ViewPager viewPager;
    LinearLayout daysleftLayout, progressbarLayout;
    private AdView mAdView;
    /**
     * Status icon resource for each day's page, one field per day. All start as the timer drawable
     * and onCreate swaps a field to yes_mark when that day has stored data, before the Model list
     * is built so the page picks up the swapped icon.
     */
    int one = R.drawable.timer, two = R.drawable.timer,
            three = R.drawable.timer, four = R.drawable.timer,
            five = R.drawable.timer, six = R.drawable.timer, seven = R.drawable.timer, eight = R.drawable.timer,
            nine = R.drawable.timer, ten = R.drawable.timer, eleven = R.drawable.timer, twelve = R.drawable.timer,
            thirteen = R.drawable.timer, fourteen = R.drawable.timer, fifteen = R.drawable.timer, sixteen = R.drawable.timer,
            seventeen = R.drawable.timer, eighteen = R.drawable.timer, nineteen = R.drawable.timer, twenty = R.drawable.timer,
            twentyone = R.drawable.timer, twentytwo = R.drawable.timer, twentythree = R.drawable.timer, twentyfour = R.drawable.timer,
            twentyfive = R.drawable.timer, twentysix = R.drawable.timer, twentyseven = R.drawable.timer, twentyeight = R.drawable.timer,
            twentynine = R.drawable.timer, thirty = R.drawable.timer;
    /**
     * One flag per day, 0 by default and set to 1 when that day has stored data. Only the
     * start-page search below reads them; the count and icons are set alongside them in the same
     * checks.
     */
    int day1yes = 0, day2yes = 0, day3yes = 0, day4yes = 0, day5yes = 0,
            day6yes = 0, day7yes = 0, day8yes = 0, day9yes = 0, day10yes = 0,
            day11yes = 0, day12yes = 0, day13yes = 0, day14yes = 0, day15yes = 0,
            day16yes = 0, day17yes = 0, day18yes = 0, day19yes = 0, day20yes = 0,
            day21yes = 0, day22yes = 0, day23yes = 0, day24yes = 0, day25yes = 0,
            day26yes = 0, day27yes = 0, day28yes = 0, day29yes = 0, day30yes = 0;

    /**
     * Builds the whole screen in one pass: views and ads, text sizing, the thirty stored-data
     * checks, the start-page choice, the page list, the adapter for the current orientation, then
     * the progress figures and click handlers. The page list must be built after the checks,
     * because each Model takes the day's icon value at construction time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TextView instructionTv;
        // Only used locally for sizing, so it is not kept in a field like the other views.
        instructionTv = findViewById(R.id.daysleft_text);
        daysleft_tv = findViewById(R.id.daysleft_tv);
        progresspercent_tv = findViewById(R.id.date_progress);
        daysleftLayout = findViewById(R.id.daysleft_layout);
        progressbarLayout = findViewById(R.id.progresslayout);

        // The completion listener does nothing, and the banner request below is sent right away
        // without waiting for that callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The banner view must exist in activity_main under this id, or loadAd below would be
        // called on null.
        mAdView = findViewById(R.id.adViewmain);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        models = new ArrayList<>();
        viewPager = findViewById(R.id.viewpager);
        //auto resizing textsize according to density
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts the screen size from pixels to dp by dividing by density, then scales text from
        // the sum of both sides. For a 360 by 640 dp screen the sum is 1000 and 1000 / 78 gives
        // about 12.8, which setTextSize applies in sp.
        float dens = metrics.density;
        float heightindp = metrics.heightPixels / dens;
        float widthindp = metrics.widthPixels / dens;
        // Width plus height does not change when the device rotates, so the same size is used in
        // both orientations.
        float sum = widthindp + heightindp;
        float textSize = sum / 78;
        instructionTv.setTextSize(textSize);
        daysleft_tv.setTextSize(textSize);

        // Each check below passes a day's label string to hasItinearyData; a true result counts
        // that day as done.
        dbHandler = new MyDBHandler(ctx, null, null, 1);
        // The thirty blocks are independent, so days may be done out of order; for example, with
        // days 1, 2 and 4 stored, dayvalue becomes 3, those three flags are 1 and those three
        // icons become yes_mark.
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_one))) {
            dayvalue++;
            day1yes = 1;
            one = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_two))) {
            dayvalue++;
            day2yes = 1;
            two = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_three))) {
            dayvalue++;
            day3yes = 1;
            three = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_four))) {
            dayvalue++;
            day4yes = 1;
            four = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_five))) {
            dayvalue++;
            day5yes = 1;
            five = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_six))) {
            dayvalue++;
            day6yes = 1;
            six = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_seven))) {
            dayvalue++;
            day7yes = 1;
            seven = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_eight))) {
            dayvalue++;
            day8yes = 1;
            eight = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_nine))) {
            dayvalue++;
            day9yes = 1;
            nine = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_ten))) {
            dayvalue++;
            day10yes = 1;
            ten = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_eleven))) {
            dayvalue++;
            day11yes = 1;
            eleven = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_twelve))) {
            dayvalue++;
            day12yes = 1;
            twelve = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_thirteen))) {
            dayvalue++;
            day13yes = 1;
            thirteen = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_fourteen))) {
            dayvalue++;
            day14yes = 1;
            fourteen = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_fifteen))) {
            dayvalue++;
            day15yes = 1;
            fifteen = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_sixteen))) {
            dayvalue++;
            day16yes = 1;
            sixteen = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_seventeen))) {
            dayvalue++;
            day17yes = 1;
            seventeen = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_eighteen))) {
            dayvalue++;
            day18yes = 1;
            eighteen = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_nineteen))) {
            dayvalue++;
            day19yes = 1;
            nineteen = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_twenty))) {
            dayvalue++;
            day20yes = 1;
            twenty = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_twentyone))) {
            dayvalue++;
            day21yes = 1;
            twentyone = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_twentytwo))) {
            dayvalue++;
            day22yes = 1;
            twentytwo = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_twentythree))) {
            dayvalue++;
            day23yes = 1;
            twentythree = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_twentyfour))) {
            dayvalue++;
            day24yes = 1;
            twentyfour = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_twentyfive))) {
            dayvalue++;
            day25yes = 1;
            twentyfive = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_twentysix))) {
            dayvalue++;
            day26yes = 1;
            twentysix = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_twentyseven))) {
            dayvalue++;
            day27yes = 1;
            twentyseven = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_twentyeight))) {
            dayvalue++;
            day28yes = 1;
            twentyeight = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_twentynine))) {
            dayvalue++;
            day29yes = 1;
            twentynine = R.drawable.yes_mark;
        }
        if (dbHandler.hasItinearyData(getResources().getString(R.string.day_thirty))) {
            dayvalue++;
            day30yes = 1;
            thirty = R.drawable.yes_mark;
        }
        // Picks the first day in order whose flag is still 0. With days 1, 2 and 4 done, day3yes
        // is 0, so the pager opens at index 2, the third day, even though day 4 is already marked.
        if (day1yes == 0) {
            currentviewpager = 0;
        } else if (day2yes == 0) {
            currentviewpager = 1;
        } else if (day3yes == 0) {
            currentviewpager = 2;
        } else if (day4yes == 0) {
            currentviewpager = 3;
        } else if (day5yes == 0) {
            currentviewpager = 4;
        } else if (day6yes == 0) {
            currentviewpager = 5;
        } else if (day7yes == 0) {
            currentviewpager = 6;
        } else if (day8yes == 0) {
            currentviewpager = 7;
        } else if (day9yes == 0) {
            currentviewpager = 8;
        } else if (day10yes == 0) {
            currentviewpager = 9;
        } else if (day11yes == 0) {
            currentviewpager = 10;
        } else if (day12yes == 0) {
            currentviewpager = 11;
        } else if (day13yes == 0) {
            currentviewpager = 12;
        } else if (day14yes == 0) {
            currentviewpager = 13;
        } else if (day15yes == 0) {
            currentviewpager = 14;
        } else if (day16yes == 0) {
            currentviewpager = 15;
        } else if (day17yes == 0) {
            currentviewpager = 16;
        } else if (day18yes == 0) {
            currentviewpager = 17;
        } else if (day19yes == 0) {
            currentviewpager = 18;
        } else if (day20yes == 0) {
            currentviewpager = 19;
        } else if (day21yes == 0) {
            currentviewpager = 20;
        } else if (day22yes == 0) {
            currentviewpager = 21;
        } else if (day23yes == 0) {
            currentviewpager = 22;
        } else if (day24yes == 0) {
            currentviewpager = 23;
        } else if (day25yes == 0) {
            currentviewpager = 24;
        } else if (day26yes == 0) {
            currentviewpager = 25;
        } else if (day27yes == 0) {
            currentviewpager = 26;
        } else if (day28yes == 0) {
            currentviewpager = 27;
        } else if (day29yes == 0) {
            currentviewpager = 28;
        } else if (day30yes == 0) {
            currentviewpager = 29;
        } else {
            currentviewpager = 0;
            Toast.makeText(this, "Congratulations !! You have successfully completed 30 days to cure dandruff, If you want to Restart the program, go to Menu and click RESTART", Toast.LENGTH_LONG).show();
        }
        // Each Model gets, in order: the page image, the day's status icon field, the day label, a
        // title, a detail text, a duration text and an options text. Several activities repeat on
        // different days, but each entry uses its own day's icon field and label.
        models.add(new Model(R.drawable.faceneckcleansing, one, getResources().getString(R.string.day_one), getResources().getString(R.string.faceneckcleansing),
                getResources().getString(R.string.faceneckcleansing_detail), getResources().getString(R.string.five_six_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.facenecknnourishing, two, getResources().getString(R.string.day_two), getResources().getString(R.string.faceneck_nourishing),
                getResources().getString(R.string.faceneck_nourishing_detail), getResources().getString(R.string.six_ten_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.oilmassage_eyes, three, getResources().getString(R.string.day_three), getResources().getString(R.string.oilmassage_eyes),
                getResources().getString(R.string.oilmassage_eyes_detail), getResources().getString(R.string.three_min), getResources().getString(R.string.one_options)));
        models.add(new Model(R.drawable.faceeyesmask, four, getResources().getString(R.string.day_four), getResources().getString(R.string.faceeyesmask),
                getResources().getString(R.string.faceeyesmask_detail), getResources().getString(R.string.ten_m), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.yoga_title, five, getResources().getString(R.string.day_five), getResources().getString(R.string.yoga_acne),
                getResources().getString(R.string.yoga_acne_detail), getResources().getString(R.string.five_fifteen_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.oilmassage_forehead, six, getResources().getString(R.string.day_six), getResources().getString(R.string.oilmassage_forehead),
                getResources().getString(R.string.oilmassage_forehead_detail), getResources().getString(R.string.three_m), getResources().getString(R.string.one_options)));
        models.add(new Model(R.drawable.facial_title, seven, getResources().getString(R.string.day_seven), getResources().getString(R.string.facial),
                getResources().getString(R.string.facial_detail), getResources().getString(R.string.thirty_m), getResources().getString(R.string.four_options)));
        models.add(new Model(R.drawable.water_detox, eight, getResources().getString(R.string.day_eight), getResources().getString(R.string.waterdetox),
                getResources().getString(R.string.waterdetox_acne_detail), getResources().getString(R.string.two_four_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.oilmassage_cheeks, nine, getResources().getString(R.string.day_nine), getResources().getString(R.string.oilmassage_cheeks),
                getResources().getString(R.string.oilmassage_cheeks_detail), getResources().getString(R.string.three_m), getResources().getString(R.string.one_options)));
        // Day ten reuses day one's image and texts; only the icon field and day label differ.
        models.add(new Model(R.drawable.faceneckcleansing, ten, getResources().getString(R.string.day_ten), getResources().getString(R.string.faceneckcleansing),
                getResources().getString(R.string.faceneckcleansing_detail), getResources().getString(R.string.five_six_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.yoga_title, eleven, getResources().getString(R.string.day_eleven), getResources().getString(R.string.yoga_acne),
                getResources().getString(R.string.yoga_acne_detail), getResources().getString(R.string.five_fifteen_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.facenecknnourishing, twelve, getResources().getString(R.string.day_twelve), getResources().getString(R.string.faceneck_nourishing),
                getResources().getString(R.string.faceneck_nourishing_detail), getResources().getString(R.string.six_ten_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.oilmassage_chin, thirteen, getResources().getString(R.string.day_thirteen), getResources().getString(R.string.oilmassage_chin),
                getResources().getString(R.string.oilmassage_chin_detail), getResources().getString(R.string.three_m), getResources().getString(R.string.one_options)));
        models.add(new Model(R.drawable.antioxidants_title, fourteen, getResources().getString(R.string.day_fourteen), getResources().getString(R.string.antioxidant),
                getResources().getString(R.string.antioxidant_detail), getResources().getString(R.string.two_ten_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.faceeyesmask, fifteen, getResources().getString(R.string.day_fifteen), getResources().getString(R.string.faceeyesmask),
                getResources().getString(R.string.faceeyesmask_detail), getResources().getString(R.string.ten_m), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.yoga_title, sixteen, getResources().getString(R.string.day_sixteen), getResources().getString(R.string.yoga_acne),
                getResources().getString(R.string.yoga_acne_detail), getResources().getString(R.string.five_fifteen_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.oilmassage_eyes, seventeen, getResources().getString(R.string.day_seventeen), getResources().getString(R.string.oilmassage_eyes),
                getResources().getString(R.string.oilmassage_eyes_detail), getResources().getString(R.string.three_min), getResources().getString(R.string.one_options)));
        models.add(new Model(R.drawable.facial_title, eighteen, getResources().getString(R.string.day_eighteen), getResources().getString(R.string.facial),
                getResources().getString(R.string.facial_detail), getResources().getString(R.string.thirty_m), getResources().getString(R.string.four_options)));
        models.add(new Model(R.drawable.juicedetox_title, nineteen, getResources().getString(R.string.day_nineteen), getResources().getString(R.string.juicedetox),
                getResources().getString(R.string.juicedetox_acne_detail), getResources().getString(R.string.five_seven_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.oilmassage_cheeks, twenty, getResources().getString(R.string.day_twenty), getResources().getString(R.string.oilmassage_cheeks),
                getResources().getString(R.string.oilmassage_cheeks_detail), getResources().getString(R.string.three_m), getResources().getString(R.string.one_options)));
        models.add(new Model(R.drawable.faceneckcleansing, twentyone, getResources().getString(R.string.day_twentyone), getResources().getString(R.string.faceneckcleansing),
                getResources().getString(R.string.faceneckcleansing_detail), getResources().getString(R.string.five_six_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.yoga_title, twentytwo, getResources().getString(R.string.day_twentytwo), getResources().getString(R.string.yoga_acne),
                getResources().getString(R.string.yoga_acne_detail), getResources().getString(R.string.five_fifteen_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.facenecknnourishing, twentythree, getResources().getString(R.string.day_twentythree), getResources().getString(R.string.faceneck_nourishing),
                getResources().getString(R.string.faceneck_nourishing_detail), getResources().getString(R.string.six_ten_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.nuts_title, twentyfour, getResources().getString(R.string.day_twentyfour), getResources().getString(R.string.nuts),
                getResources().getString(R.string.nuts_detail), getResources().getString(R.string.two_four_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.faceeyesmask, twentyfive, getResources().getString(R.string.day_twentyfive), getResources().getString(R.string.faceeyesmask),
                getResources().getString(R.string.faceeyesmask_detail), getResources().getString(R.string.ten_m), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.oilmassage_forehead, twentysix, getResources().getString(R.string.day_twentysix), getResources().getString(R.string.oilmassage_forehead),
                getResources().getString(R.string.oilmassage_forehead_detail), getResources().getString(R.string.three_m), getResources().getString(R.string.one_options)));
        models.add(new Model(R.drawable.yoga_title, twentyseven, getResources().getString(R.string.day_twentyseven), getResources().getString(R.string.yoga_acne),
                getResources().getString(R.string.yoga_acne_detail), getResources().getString(R.string.five_fifteen_min), getResources().getString(R.string.three_options)));
        models.add(new Model(R.drawable.facial_title, twentyeight, getResources().getString(R.string.day_twentyeight), getResources().getString(R.string.facial),
                getResources().getString(R.string.facial_detail), getResources().getString(R.string.thirty_m), getResources().getString(R.string.four_options)));
        models.add(new Model(R.drawable.waterdetox_title, twentynine, getResources().getString(R.string.day_twentynine), getResources().getString(R.string.infusedwaterdetox),
                getResources().getString(R.string.infusedwaterdetox_detail), getResources().getString(R.string.three_twenty_min), getResources().getString(R.string.three_options)));
        // This thirtieth entry is the last index, 29, which matches the highest value the
        // start-page search can produce.
        models.add(new Model(R.drawable.oilmassage_chin, thirty, getResources().getString(R.string.day_thirty), getResources().getString(R.string.oilmassage_chin),
                getResources().getString(R.string.oilmassage_chin_detail), getResources().getString(R.string.three_m), getResources().getString(R.string.one_options)));

        // Both adapters are built so either can be picked below; they share the same list object.
        adapter = new MainAdapter(models, this);
        landscape_adapter = new MainAdapter_landscape(models, this);
        // Landscape uses landscape_adapter, any other orientation uses adapter. Both get the same
        // models list, so the page indexes mean the same in either.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewPager.setAdapter(landscape_adapter);
        } else viewPager.setAdapter(adapter);
        // setPadding takes pixels, so the visible inset around each page changes with screen
        // density.
        viewPager.setPadding(90, 50, 90, 0);
        // The pager ignores a current item while it has no adapter, so this must follow
        // setAdapter.
        viewPager.setCurrentItem(currentviewpager);
        dateprogress = findViewById(R.id.progressBar_dateselector);
        // Stretches the bar to one and a half times its height without changing its layout size.
        dateprogress.setScaleY(1.5f);
        // Days left is 30 minus finished days; with 4 finished it shows 26.
        String forprogress = String.valueOf(30 - dayvalue);
        daysleft_tv.setText(forprogress);
        // Each day is worth 3.33 percent, rounded to the nearest whole number: 1 day gives 3.33
        // and shows 3, 15 days give 49.95 and show 50, and 30 days give 99.9 and show 100.
        double progress = 3.33 * dayvalue;
        actualprogress = (int) Math.round(progress);
        dateprogress.setProgress(actualprogress);
        progresspercent_tv.setText(String.valueOf(actualprogress));
        dateprogress.setProgress(actualprogress);

        // Tapping either the days-left area or the progress area opens the same screen as the
        // stats menu item.
        daysleftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, FulldataActivity.class));
            }
        });

        progressbarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, FulldataActivity.class));
            }
        });
    }

    /**
     * Replaces the default back action with a dialog, so back never simply pops the activity; the
     * user either quits or goes to rate the app.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getResources().getString(R.string.app_name));
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setMessage(this.getResources().getString(R.string.want_to_quit));

        builder.setPositiveButton(this.getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // finishAffinity needs API 16 or newer; on older devices only this
                        // activity is finished by the next line.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            finishAffinity();
                        }
                        finish();

                    }
                });

        // The second button rates rather than declines: it opens the store page and then closes
        // this activity.
        builder.setNegativeButton(this.getResources().getString(R.string.rate_app), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rateandupdate();
                dialog.dismiss();
                finish();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Opens the app's store listing through the market scheme. When no installed app handles that
     * scheme, startActivity throws ActivityNotFoundException and the same listing is opened
     * through a web address in whatever handles plain web links.
     */
    public void rateandupdate() {
        // The package name makes the link point at this app's own listing.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent myApp = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myApp);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    /**
     * Returning true makes the menu from menuselect visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menuselect, menu);
        return true;
    }

    /**
     * Each handled case returns true so the event stops here; ids that match no case fall through
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow leads to the same quit-or-rate dialog as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
                case R.id.stats:
                startActivity(new Intent(MainActivity.this, FulldataActivity.class));
                return true;
            // Builds a plain-text message from the love_to_share string followed by the app's
            // store web address and lets the user pick an app through a chooser. Any exception is
            // caught and dropped, so the item still reports as handled even when nothing opens.
            case R.id.share_item:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, MainActivity.this.getResources()
                            .getString(R.string.love_to_share) + "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n\n");
                    startActivity(Intent.createChooser(shareIntent, MainActivity.this.getResources().getString(R.string.share_using)));
                } catch (Exception e) {
                }
                return true;
            // Asks for confirmation before wiping stored progress.
            case R.id.restart_item:
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(MainActivity.this.getResources().getString(R.string.app_name));
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setMessage(MainActivity.this.getResources().getString(R.string.restart_whole_plan));

                builder.setPositiveButton(MainActivity.this.getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the stored data first, so the relaunched activity below
                                // finds no day with data and starts with a count of 0, every icon
                                // set to timer and the first page shown.
                                dbHandler.deleteAllDataTable();
                                dialog.dismiss();
                                // A fresh instance reruns onCreate, which is the only place the
                                // counts, icons and page list are built; finishing this one
                                // removes the old screen.
                                MainActivity.this.startActivity(new Intent(MainActivity.this, MainActivity.class));
                                MainActivity.this.finish();
                                Toast.makeText(MainActivity.this, MainActivity.this.getResources()
                                        .getString(R.string.restart_plan_success), Toast.LENGTH_SHORT).show();
                            }
                        });

                builder.setNegativeButton(MainActivity.this.getResources().getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create();
                builder.show();
                return true;
            // Does the same as rateandupdate, with the market link first and the web listing when
            // no app takes it, written inline here.
            case R.id.rate_item:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myApp = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myApp);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                return true;

            // Opens a separate makeup screen; nothing from this activity's state is passed along.
            case R.id.makeup_item:
                startActivity(new Intent(MainActivity.this, MakeupActivity.class));
                return true;

            // Opens the plan information screen, again with no extras attached.
            case R.id.designedwhom_item:
                startActivity(new Intent(MainActivity.this, aboutplanActivity.class));
                return true;
        }


        // Any item id not matched above is left to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
