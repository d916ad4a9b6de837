package selrovik.organizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /** Scrolls the list to a position and lets it lay out; returns that item's view. */
    static View scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listShowsTheArticleTitlesThenTheRecommendedBlock() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_primary);
        List<Pojo> articles = new ContentLibrary(activity).getList();

        assertEquals(29, articles.size());
        assertEquals(30, list.getAdapter().getItemCount());
        for (int i = 0; i < 29; i++) {
            TextView title = scrollTo(list, i).findViewById(R.id.text_primary);
            assertEquals(articles.get(i).getText(), title.getText().toString());
        }
        assertNotNull(scrollTo(list, 29).findViewById(R.id.app1));
    }

    @Test
    public void tappingTheFifthRowOpensItsArticle() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        scrollTo(activity.findViewById(R.id.recycler_primary), 4).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("organizer5", opened.getStringExtra(ContentActivity.KEY_NUMBER_ARTICLES));

        ContentActivity content = Robolectric.buildActivity(ContentActivity.class, opened).setup().get();
        WebView webView = content.findViewById(R.id.web_view);
        String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1>" + content.getString(R.string.ideas05) + "</h1>"));
        assertEquals(85, webView.getSettings().getTextZoom());
    }
}
