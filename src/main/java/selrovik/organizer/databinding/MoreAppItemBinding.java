package selrovik.organizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import selrovik.organizer.R;

/**
 * View binding for more_app_item, written by hand as the Android build would generate it.
 */
public final class MoreAppItemBinding {

    private final GridLayout rootView;
    public final ImageView app1;
    public final ImageView app2;
    public final ImageView app3;
    public final TextView description1;
    public final TextView description2;
    public final TextView description3;

    private MoreAppItemBinding(GridLayout rootView) {
        this.rootView = rootView;
        app1 = rootView.findViewById(R.id.app1);
        app2 = rootView.findViewById(R.id.app2);
        app3 = rootView.findViewById(R.id.app3);
        description1 = rootView.findViewById(R.id.description1);
        description2 = rootView.findViewById(R.id.description2);
        description3 = rootView.findViewById(R.id.description3);
    }

    public static MoreAppItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        return new MoreAppItemBinding(
                (GridLayout) inflater.inflate(R.layout.more_app_item, parent, attachToParent));
    }

    public View getRoot() {
        return rootView;
    }
}
