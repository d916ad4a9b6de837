package selrovik.organizer;

/**
 * One article row: its image and its title.
 */
public class Pojo {

    private final int mImageResId;
    private final String mText;

    public Pojo(int imageResId, String text) {
        mImageResId = imageResId;
        mText = text;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public String getText() {
        return mText;
    }
}
