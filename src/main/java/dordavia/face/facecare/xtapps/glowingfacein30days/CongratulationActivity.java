/*
 * Shows the end-of-day screen after a remedy is finished. The plan and day come from static fields
 * of OptionsActivity, and the remedy name, item and time come from one of three earlier
 * activities, chosen by plan name. A bell plays at once, and a chronometer tick about one second
 * later swaps it for a congratulation clip under transient audio focus. Five smiley images act as
 * a single-choice rating kept in feeling, which goes into the feedback email and the share text.
 * The done button and Back both open FulldataActivity and finish this screen.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class CongratulationActivity extends AppCompatActivity {
    TextView congtodayTV,feedbackbtn,cong_text;
    Button doneButton;
    ImageView sadImage,avgImage,goodImage,happyImage,veryhappyImage;
    Chronometer chronometer;
    MediaPlayer audio;
    /**
     * feeling starts as "AWESOME", so feedback or sharing without tapping a smiley still carries a
     * value; each smiley tap replaces it with a string resource.
     */
    String planName,dayName,remedyItem,remedyTime,remedyName,feeling="AWESOME";
    AudioManager mAudiomanager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congratulation);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //advertise banner start
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdView mAdView =  findViewById(R.id.adViewmain);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //advertise banner end

        planName = OptionsActivity.plan;
        dayName = OptionsActivity.day;

        // Picks the screen the remedy details were stored on: yoga/acne and facial come from
        // Step1ExerciseActivity, the five detox, antioxidant and nuts plans from
        // MoredetailActivity_new, and any other plan from MoredetailActivity. The match is against
        // string resources, so planName must hold exactly that resource text.
        if(planName.equals(getResources().getString(R.string.yoga_acne))||planName.equals(getResources().getString(R.string.facial))){
            remedyName = Step1ExerciseActivity.remedyName;
            remedyItem = Step1ExerciseActivity.remedyItem;
            remedyTime =  Step1ExerciseActivity.remedyTime;
        } else if(planName.equals(getResources().getString(R.string.waterdetox))||planName.equals(getResources().getString(R.string.juicedetox))
                ||planName.equals(getResources().getString(R.string.infusedwaterdetox))||planName.equals(getResources().getString(R.string.antioxidant))
                ||planName.equals(getResources().getString(R.string.nuts))){
            remedyName = MoredetailActivity_new.remedyName;
            remedyItem = MoredetailActivity_new.remedyItem;
            remedyTime =  MoredetailActivity_new.remedyTime;
        } else{
            remedyName = MoredetailActivity.remedyName;
            remedyItem = MoredetailActivity.remedyItem;
            remedyTime =  MoredetailActivity.remedyTime;
        }

        sadImage = findViewById(R.id.smiley_sad);
        avgImage = findViewById(R.id.smiley_avg);
        goodImage = findViewById(R.id.smiley_good);
        happyImage = findViewById(R.id.smiley_happy);
        veryhappyImage = findViewById(R.id.smiley_veryhappy);

        doneButton = findViewById(R.id.next_button);
        chronometer = findViewById(R.id.chronometer_cong);
        cong_text = findViewById(R.id.day_cong_text);
        feedbackbtn = findViewById(R.id.feedback_btn);
        getSupportActionBar().setTitle(dayName+" - "+planName);

        congtodayTV = findViewById(R.id.cong_text);
        cong_text.setText(dayName+" - "+planName);

        // Text sizes scale with screen width in dp; a 1080 px wide screen at density 3.0 gives
        // dpWidth 360, so the title becomes (10+360)/21 ≈ 17.6 sp and the message 360/23 ≈ 15.7
        // sp.
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        float density  = getResources().getDisplayMetrics().density;
        float dpWidth  = metrics.widthPixels / density;

        cong_text.setTextSize((10+dpWidth)/21);
        // The message joins string resources with the plan, remedy name, remedy time and the plan
        // detail stored in OptionsActivity.
        congtodayTV.setText(getResources().getString(R.string.today_successfully_completed)+" "+planName+" "+getResources().getString(R.string.using)
                +" "+remedyName+" "+getResources().getString(R.string.in_just)+" "+remedyTime+".\n"+"\nThis "+OptionsActivity.planDetail+".");
        congtodayTV.setTextSize((dpWidth)/23);

        mAudiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Setting the base to now makes the tick listener measure elapsed time from the moment
        // this screen was created.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        // The bell player is kept in audio so that releaseMediaPlayer can free it later.
        audio = MediaPlayer.create(this, R.raw.bell3);
        audio.start();

        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Ticks arrive about once per second. A tick landing in the 1000–2000 ms window
                // switches the sound. The first tick past 3000 ms stops the chronometer, so no
                // further ticks arrive.
                long watchtime = chronometer.getBase();
                long millislapsed = SystemClock.elapsedRealtime()-watchtime;
                if(millislapsed >=1000 && millislapsed <2000) {
                    // The bell player is released before the clip is created, so only one player
                    // is held in audio at a time.
                    releaseMediaPlayer();
                    // The clip plays only if transient focus is granted. Its completion listener
                    // then releases the player and gives the focus back.
                    int result = mAudiomanager.requestAudioFocus(mAudioFocusChangeListner, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        audio = MediaPlayer.create(CongratulationActivity.this, R.raw.congratulations);
                        audio.start();
                        audio.setOnCompletionListener(mOncompletion);
                    }
                }
                else if(millislapsed>3000){
                    chronometer.stop();
                }
            }
        });
        // Each smiley handler shows its own yellow image and resets the other four to plain, so
        // exactly one looks selected. The stored labels are sad, average, happy for "good",
        // very_happy for "happy", and awesome for "very happy".
        sadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sadImage.setImageResource(R.drawable.sad_yellow);
                avgImage.setImageResource(R.drawable.avg);
                goodImage.setImageResource(R.drawable.good);
                happyImage.setImageResource(R.drawable.happy);
                veryhappyImage.setImageResource(R.drawable.veryhappy);
                feeling = getResources().getString(R.string.sad);
            }
        });
        avgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sadImage.setImageResource(R.drawable.sad);
                avgImage.setImageResource(R.drawable.avg_yellow);
                goodImage.setImageResource(R.drawable.good);
                happyImage.setImageResource(R.drawable.happy);
                veryhappyImage.setImageResource(R.drawable.veryhappy);
                feeling = getResources().getString(R.string.average);
            }
        });
        goodImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sadImage.setImageResource(R.drawable.sad);
                avgImage.setImageResource(R.drawable.avg);
                goodImage.setImageResource(R.drawable.good_yellow);
                happyImage.setImageResource(R.drawable.happy);
                veryhappyImage.setImageResource(R.drawable.veryhappy);
                feeling = getResources().getString(R.string.happy);
            }
        });
        happyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sadImage.setImageResource(R.drawable.sad);
                avgImage.setImageResource(R.drawable.avg);
                goodImage.setImageResource(R.drawable.good);
                happyImage.setImageResource(R.drawable.happy_yellow);
                veryhappyImage.setImageResource(R.drawable.veryhappy);
                feeling = getResources().getString(R.string.very_happy);
            }
        });
        veryhappyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sadImage.setImageResource(R.drawable.sad);
                avgImage.setImageResource(R.drawable.avg);
                goodImage.setImageResource(R.drawable.good);
                happyImage.setImageResource(R.drawable.happy);
                veryhappyImage.setImageResource(R.drawable.veryhappy_yellow);
                feeling = getResources().getString(R.string.awesome);
            }
        });
        feedbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a mailto intent to a fixed recipient. The subject names the day and plan,
                // and the body carries the current feeling; the chooser lets the user pick a mail
                // app.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto","feedback@mail.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Hey, I used Glowing Face app today " +
                        "and did "+dayName+" ("+planName+") today, and I want to share my feedback about it.");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Feeling - "+feeling);
                startActivity(Intent.createChooser(emailIntent, "Sending my feedback: "));
            }
        });

        // Done opens the stats screen and finishes this one, so it is not left in the back stack.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CongratulationActivity.this,FulldataActivity.class));
                finish();
            }
        });
    }

    /**
     * Pauses on a transient loss (including the duck case) and resumes on gain. On a permanent
     * loss it stops the player and releases it.
     */
    public AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListner = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                audio.pause();
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                audio.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                audio.stop();
                releaseMediaPlayer();
            }
        }
    };
    /**
     * Releases the clip's player and abandons focus once playback ends.
     */
    private MediaPlayer.OnCompletionListener mOncompletion = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            releaseMediaPlayer();
        }
    };
    @Override
    protected void onStop() {
        super.onStop();
        // Frees the player whenever the screen is hidden, even if a sound is still playing.
        releaseMediaPlayer();
    }

    /**
     * The null check makes repeated calls from completion, focus loss and onStop harmless. Once
     * audio is set to null, later calls do nothing.
     */
    private void releaseMediaPlayer() {
        if (audio != null) {
            audio.release();
            audio = null;
            mAudiomanager.abandonAudioFocus(mAudioFocusChangeListner);
        }
    }

    //This code for menu to share items when app is used
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.menudetail, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            // The share text holds the day, plan, app name and feeling, plus a store link built
            // from the package name. Any exception while building it or starting the chooser is
            // caught and ignored, and the item still counts as handled.
            case R.id.menu_item:
                try
                {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    String sharebody ="\n Hi, I have completed - "+dayName+" ("+planName+
                            ") using "+getString(R.string.app_name)+" - An Android App."+"\n"+"\nAnd I am feeling "+
                            feeling+" about it. To Download this app go to\n\n";
                    i.putExtra(Intent.EXTRA_TEXT,sharebody + "https://play.google.com/store/apps/details?id=" +
                            getPackageName() + " \n\n");
                    startActivity(Intent.createChooser(i, "Share using"));
                }
                catch (Exception e)
                {
                }
                return true;
            // The Up arrow goes through onBackPressed, so it takes the same route to the stats
            // screen.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }//This is the end of the menu

    /**
     * Back moves forward to FulldataActivity instead of returning to the previous screen, and
     * finishes this one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(CongratulationActivity.this, FulldataActivity.class));
        finish();
    }
}
