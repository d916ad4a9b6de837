package selrovik.organizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private static Object interstitial(ListActivity activity) throws Exception {
        Field field = ListActivity.class.getDeclaredField("mInterstitialAd");
        field.setAccessible(true);
        return field.get(activity);
    }

    @Test
    public void bannerFillsTheAdsBlockAtTheBannerHeight() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        FrameLayout blockAds = activity.findViewById(R.id.block_ads);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (metrics.widthPixels / metrics.density));

        assertTrue(blockAds.getChildAt(0) instanceof AdView);
        assertEquals(size.getHeightInPixels(activity), blockAds.getLayoutParams().height);
    }

    @Test
    public void interstitialIsShownFromTheSecondStartOnAndThenReloaded() throws Exception {
        Field countAd = ListActivity.class.getDeclaredField("countAd");
        countAd.setAccessible(true);
        countAd.setInt(null, 0);
        ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class).setup();
        ListActivity activity = controller.get();
        Object first = interstitial(activity);
        assertNotNull(first);

        controller.pause().stop().start();
        assertNull("shown at the second start", interstitial(activity));
        controller.resume();
        Object second = interstitial(activity);
        assertNotNull(second);
        assertNotSame(first, second);

        controller.pause().stop().start().resume();
        assertSame("not shown at the start after a show", second, interstitial(activity));
        controller.pause().stop().start();
        assertNull(interstitial(activity));
    }
}
