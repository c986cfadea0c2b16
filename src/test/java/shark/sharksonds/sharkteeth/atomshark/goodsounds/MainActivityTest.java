/*
 * Drives the real MainActivity under Robolectric. It checks that the grid shows each
 * MainFragment.smallimages entry in order. For three cells it taps, expects the "detailed"
 * DetailedView with its big image and sound, then taps back to the grid. The main looper is idled
 * after each tap so that posted fragment transactions run.
 */
package shark.sharksonds.sharkteeth.atomshark.goodsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The grid, a tap on a cell and the way back, all from the launcher MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit builds a new instance for each test method, so every test starts from a freshly
     * created activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final RecyclerView grid = activity.findViewById(R.id.mainGrid);

    private static int shownResId(ImageView view) {
        // Returns the resource id the shadow recorded for the drawable, so assertions compare
        // resource ids rather than bitmaps.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheFifteenSmallImagesInThreeColumns() {
        // Without a layout pass, RecyclerView attaches no child views and getChildCount would be
        // 0.
        grid.layout(0, 0, 600, 3000); // room for all five rows
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(15, grid.getChildCount());
        for (int i = 0; i < 15; i++)
            assertEquals(MainFragment.smallimages.get(i).intValue(), shownResId((ImageView) grid.getChildAt(i)));
    }

    @Test
    public void tapShowsTheBigImagePlaysTheSoundAndTapGoesBack() {
        // Each row is {adapter position, expected big drawable, expected sound}; for example,
        // position 4 expects e2 and e1.
        int[][] cells = {{0, R.drawable.a2, R.raw.a1}, {4, R.drawable.e2, R.raw.e1}, {10, R.drawable.l2, R.raw.l1}};
        for (int[] cell : cells) {
            grid.findViewHolderForAdapterPosition(cell[0]).itemView.performClick();
            shadowOf(getMainLooper()).idle();
            DetailedView detailed = (DetailedView) activity.getFragmentManager().findFragmentByTag("detailed");
            assertEquals(cell[1], shownResId(detailed.getView().findViewById(R.id.expandedImageView)));

            ShadowSoundPool pool = shadowOf(detailed.soundPool);
            // Playback waits for the load callback: nothing is played until notifyResourceLoaded
            // reports success for that resource.
            assertFalse(pool.wasResourcePlayed(cell[2]));
            pool.notifyResourceLoaded(cell[2], true);
            assertTrue(pool.wasResourcePlayed(cell[2]));

            detailed.getView().performClick();
            shadowOf(getMainLooper()).idle();
            assertNull(activity.getFragmentManager().findFragmentByTag("detailed"));
            assertTrue(grid.isShown());
            assertFalse(activity.isFinishing());
        }
    }
}
