package selrovik.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import selrovik.organizer.R;

/**
 * View binding for activity_recyclerview, written by hand as the Android build would generate it.
 */
public final class ActivityRecyclerviewBinding {

    private final LinearLayout rootView;
    public final RecyclerView recyclerPrimary;
    public final FrameLayout blockAds;

    private ActivityRecyclerviewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        recyclerPrimary = rootView.findViewById(R.id.recycler_primary);
        blockAds = rootView.findViewById(R.id.block_ads);
    }

    public static ActivityRecyclerviewBinding inflate(LayoutInflater inflater) {
        return new ActivityRecyclerviewBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_recyclerview, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
