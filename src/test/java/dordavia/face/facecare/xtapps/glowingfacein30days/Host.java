/*
 * Constructing a Host installs two static ShadowMediaPlayer hooks, so one must exist before the
 * app creates any player, and players then fills in creation order. shown and serveAd are static
 * and need no instance. played and last read only players the hook has caught.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for what a device gives the app and Robolectric's host does not: the sounds (each
 * registered as 2 s long, so MediaPlayer.create returns a player; the players the app creates are
 * kept in order), a window that is shown (chronometers only tick in a visible window) and a served
 * interstitial.
 */
class Host {
    /**
     * Filled in creation order, so last() is the newest player and subList(0, size - 1) holds
     * every earlier one.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    Host() {
        // MediaInfo(2000, 0) is a 2000 ms duration with no preparation delay, so each sound is
        // ready the moment it is created.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Reports the activity's window as visible to its views, as the window manager does on a device. */
    static <T extends Activity> T shown(T activity) {
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        return activity;
    }

    /**
     * Hands the screen a loaded interstitial as the ad network serves one: it shows once and the user
     * closes it; shown again, or when it is not showable, it reports that it failed to show.
     */
    static void serveAd(Activity screen, boolean showable) throws ReflectiveOperationException {
        // getDeclaredField looks only at the activity's own class, not its superclasses, so the
        // screen class itself must declare mInterstitialAd.
        Field loaded = screen.getClass().getDeclaredField("mInterstitialAd");
        loaded.setAccessible(true);
        loaded.set(screen, new InterstitialAd() {
            // Starting as spent when not showable makes even the first show fail.
            boolean spent = !showable;
            FullScreenContentCallback callback;

            @Override
            public void show(Activity activity) {
                // Read before spent is set, so only the first show of a showable ad is dismissed
                // normally and every later one fails.
                boolean failed = spent;
                spent = true;
                // Posted, not called, so the callback runs only when the test idles the main
                // looper; it must have been set by then.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (failed) callback.onAdFailedToShowFullScreenContent(new AdError());
                    else callback.onAdDismissedFullScreenContent();
                });
            }

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }
        });
    }

    boolean played(int rawId) {
        // A player matches only if its data source is this android.resource URI built from the
        // package name and the raw id.
        DataSource sound = DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId);
        for (ShadowMediaPlayer player : players) if (sound.equals(player.getDataSource())) return true;
        return false;
    }

    /** The player the app created last. */
    ShadowMediaPlayer last() {
        // Throws IndexOutOfBoundsException when no player has been created yet.
        return players.get(players.size() - 1);
    }
}
