package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.app.Activity;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper for what a device gives the app and Robolectric's host does not: the sounds (each
 * registered as 2 s long, so MediaPlayer.create returns a player; the players the app creates are
 * kept in order) and a window that is shown (chronometers only tick in a visible window).
 */
class Host {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    Host() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Reports the activity's window as visible to its views, as the window manager does on a device. */
    static <T extends Activity> T shown(T activity) {
        activity.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        return activity;
    }

    boolean played(int rawId) {
        DataSource sound = DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId);
        for (ShadowMediaPlayer player : players) if (sound.equals(player.getDataSource())) return true;
        return false;
    }

    /** The player the app created last. */
    ShadowMediaPlayer last() {
        return players.get(players.size() - 1);
    }
}
