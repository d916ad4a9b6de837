package selrovik.organizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheStartScreenAndFinishes() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());

        Activity launcher = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        assertTrue(launcher.isFinishing());
        assertEquals(BeginActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startButtonOpensTheArticleList() {
        Activity begin = Robolectric.buildActivity(BeginActivity.class).setup().get();
        Button button = begin.findViewById(R.id.button_begin);
        assertFalse(button.getText().toString().isEmpty());

        button.performClick();
        assertEquals(ListActivity.class.getName(),
                shadowOf(begin).getNextStartedActivity().getComponent().getClassName());
    }
}
