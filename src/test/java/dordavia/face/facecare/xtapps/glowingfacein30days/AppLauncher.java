/*
 * Runs the start screen at 360 by 640 dp on mdpi with native graphics, so drawing the window
 * produces real pixels.
 */
package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here (README: mvn -B test -Dtest=AppLauncher). Not part
 * of the normal test run: it launches the manifest's MAIN/LAUNCHER activity as a launcher would,
 * lets it settle, draws its screen to target/screen.png and prints that path and the action bar's title.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so this follows whichever activity is
        // declared as launcher; with none declared it is null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, resume and visible, so the window is laid out before it is
        // drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs work the activity posted during setup, so the capture shows the settled screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        // Width and height come from the laid-out decor view; at mdpi one dp is one pixel, so this
        // is about 360 by 640 pixels, and a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png);
        // The cast assumes the launcher is an AppCompatActivity with a support action bar;
        // otherwise this line throws instead of printing.
        System.out.println("Title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
    }
}
