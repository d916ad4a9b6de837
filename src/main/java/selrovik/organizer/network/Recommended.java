package selrovik.organizer.network;

import android.graphics.Bitmap;

/**
 * One recommended app from the server: its package name, its description and its icon.
 */
public class Recommended {

    private final String appLink;
    private final String description;
    private final Bitmap bitmap;

    public Recommended(String appLink, String description, Bitmap bitmap) {
        this.appLink = appLink;
        this.description = description;
        this.bitmap = bitmap;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
