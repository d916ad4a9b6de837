package selrovik.organizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selrovik.organizer.ArticlesTest.scrollTo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.function.BooleanSupplier;

import server.RecommendationServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendedTest {

    private static final String ME = BuildConfig.APPLICATION_ID;
    private RecommendationServer server;
    private ListActivity activity;
    private RecyclerView list;

    private void start() {
        activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_primary);
    }

    /** Each server test shows the block after its list arrives: its show report lands first. */
    @After
    public void stopServer() throws InterruptedException {
        if (server == null) return;
        await(() -> server.shows.containsKey(ME));
        server.stop();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View block, int id) {
        return ((TextView) block.findViewById(id)).getText().toString();
    }

    private String tap(int id) {
        scrollTo(list, 29).findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /**
     * Starts the stub server and the list, and waits for the server's list, binding the block apart
     * from the screen meanwhile so that it is not shown.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void startWithServerList() throws Exception {
        server = new RecommendationServer(URI.create(Constants.SERVER_ADDRESS).getPort());
        start();
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder block = adapter.createViewHolder(new FrameLayout(activity), Adapter.MORE_APP_TYPE);
        await(() -> {
            adapter.bindViewHolder(block, 29);
            return !text(block.itemView, R.id.description1).equals(activity.getString(R.string.recommended1));
        });
    }

    @Test
    public void serverListShowsInTheBlock() throws Exception {
        startWithServerList();
        View block = scrollTo(list, 29);
        assertEquals("Stationery for home and office", text(block, R.id.description1));
        assertEquals("Bookmarks to make yourself", text(block, R.id.description2));
        assertEquals("A notebook for your notes", text(block, R.id.description3));
    }

    @Test
    public void tapOnAServerAppOpensItsStorePageAndCountsAClick() throws Exception {
        startWithServerList();
        assertEquals("market://details?id=selrovik.bookmarks", tap(R.id.app2));
        String pair = ME + " -> selrovik.bookmarks";
        await(() -> server.clicks.containsKey(pair));
        assertEquals(Integer.valueOf(1), server.clicks.get(pair));
    }

    @Test
    public void blockFullyInViewCountsOneShowPerList() throws Exception {
        startWithServerList();
        assertTrue(server.shows.isEmpty());
        scrollTo(list, 29);
        await(() -> server.shows.containsKey(ME));

        scrollTo(list, 0);
        scrollTo(list, 29);
        Thread.sleep(500);
        assertEquals(Integer.valueOf(1), server.shows.get(ME));
    }

    // The bundled block, with no server running

    @Test
    public void withTheServerDownTheBlockKeepsItsBundledApps() throws Exception {
        start();
        Thread.sleep(500);
        View block = scrollTo(list, 29);
        assertEquals(activity.getString(R.string.recommended1), text(block, R.id.description1));
        assertEquals(activity.getString(R.string.recommended2), text(block, R.id.description2));
        assertEquals(activity.getString(R.string.recommended3), text(block, R.id.description3));
    }

    @Test
    public void tapOnABundledIconOrTextOpensItsStorePage() {
        start();
        assertEquals("market://details?id=" + Constants.RECOMMENDED1, tap(R.id.app1));
        assertEquals("market://details?id=" + Constants.RECOMMENDED3, tap(R.id.description3));
    }

    @Test
    public void withoutAStoreAppTheWebPageOpens() {
        start();
        String page = "https://play.google.com/store/apps/details?id=" + Constants.RECOMMENDED2;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(page, tap(R.id.description2));
    }
}
