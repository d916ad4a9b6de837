package selrovik.organizer.network;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import selrovik.organizer.BuildConfig;
import selrovik.organizer.Constants;

/**
 * Loads the recommended apps from the server on a background thread. The answer is a JSON array
 * of objects with "appLink", "description" and "icon" (a Base64 PNG). A list of three or more
 * apps is handed to the listener on the main thread; on any failure nothing is handed on.
 */
public class ConnectToServer {

    public interface LoadingRecommended {
        void setRecommended(List<Recommended> recommendedList);
    }

    public ConnectToServer(LoadingRecommended loadingRecommended) {
        new Thread(() -> {
            try {
                JSONArray apps = new JSONArray(PostCTR.doGet(Constants.SERVER_ADDRESS +
                        "list/?appLinkAndroid=" + BuildConfig.APPLICATION_ID));
                List<Recommended> recommended = new ArrayList<>();
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    byte[] icon = Base64.decode(app.getString("icon"), Base64.DEFAULT);
                    recommended.add(new Recommended(app.getString("appLink"),
                            app.getString("description"),
                            BitmapFactory.decodeByteArray(icon, 0, icon.length)));
                }
                // Adapter reads indices 0 to 2 of a non-empty list
                if (recommended.size() >= 3)
                    new Handler(Looper.getMainLooper()).post(() ->
                            loadingRecommended.setRecommended(recommended));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
