package selrovik.organizer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;

import server.RecommendationServer;

/**
 * Not a test: the README's start command, which surefire's test run leaves out. Starts the stub
 * server, opens the launcher activity and follows the activities it starts, printing each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        RecommendationServer server = new RecommendationServer(URI.create(Constants.SERVER_ADDRESS).getPort());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            System.out.print("== " + activity.getClass().getSimpleName() + ": ");
            print(activity.findViewById(android.R.id.content));
            System.out.println();
            if (activity instanceof BeginActivity) activity.findViewById(R.id.button_begin).performClick();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        Thread.sleep(1000);
        System.out.println("-- every row of the list:");
        RecyclerView list = activity.findViewById(R.id.recycler_primary);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            print(ArticlesTest.scrollTo(list, i));
            System.out.println();
        }
        Thread.sleep(500);
        server.stop();
    }

    private static void print(View view) {
        if (view instanceof TextView) System.out.print(((TextView) view).getText() + "  ");
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
