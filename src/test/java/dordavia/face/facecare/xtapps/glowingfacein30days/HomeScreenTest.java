package dordavia.face.facecare.xtapps.glowingfacein30days;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void emptyDatabaseShowsThirtyDaysLeftAndNoProgress() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(30, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals("30", ((TextView) home.findViewById(R.id.daysleft_tv)).getText().toString());
        assertEquals("0", ((TextView) home.findViewById(R.id.date_progress)).getText().toString());
        assertEquals(0, ((ProgressBar) home.findViewById(R.id.progressBar_dateselector)).getProgress());
    }
}
