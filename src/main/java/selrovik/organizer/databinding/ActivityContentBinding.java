package selrovik.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import selrovik.organizer.R;

/**
 * View binding for activity_content, written by hand as the Android build would generate it.
 */
public final class ActivityContentBinding {

    private final LinearLayout rootView;
    public final WebView webView;
    public final FrameLayout blockAds;

    private ActivityContentBinding(LinearLayout rootView) {
        this.rootView = rootView;
        webView = rootView.findViewById(R.id.web_view);
        blockAds = rootView.findViewById(R.id.block_ads);
    }

    public static ActivityContentBinding inflate(LayoutInflater inflater) {
        return new ActivityContentBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_content, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
