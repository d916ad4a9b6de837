/*
 * Builds the fixed list of 29 entries that ListActivity hands to Adapter, each pairing a drawable
 * id with a title string resolved from the stored Context. List order fixes the article each row
 * opens, since Adapter names the raw resource organizer plus the 1-based position, so the third
 * entry opens organizer3. Each getList call creates a new list and reads every string again, and
 * nothing is cached.
 */
package selrovik.organizer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ContentLibrary {

    private Context mContext;

    /**
     * Strings are resolved from this context on each getList call, not in the constructor.
     */
    public ContentLibrary(Context context) {
        mContext = context;
    }

    public List<Pojo> getList() {
        // A fresh ArrayList each time, so a caller may change the returned list without affecting
        // later calls.
        List<Pojo> pojoList = new ArrayList<>();
        // Each line's place in this sequence is its row index, so inserting or reordering lines
        // shifts which raw article every later row opens.
        pojoList.add(new Pojo(R.drawable.org0100, mContext.getResources().getString(R.string.ideas01)));
        pojoList.add(new Pojo(R.drawable.org0200, mContext.getResources().getString(R.string.ideas02)));
        pojoList.add(new Pojo(R.drawable.org0300, mContext.getResources().getString(R.string.ideas03)));
        pojoList.add(new Pojo(R.drawable.org0428, mContext.getResources().getString(R.string.ideas04)));
        pojoList.add(new Pojo(R.drawable.org0500, mContext.getResources().getString(R.string.ideas05)));
        pojoList.add(new Pojo(R.drawable.org0600, mContext.getResources().getString(R.string.ideas06)));
        pojoList.add(new Pojo(R.drawable.org0700, mContext.getResources().getString(R.string.ideas07)));
        pojoList.add(new Pojo(R.drawable.org0800, mContext.getResources().getString(R.string.ideas08)));
        pojoList.add(new Pojo(R.drawable.org0900, mContext.getResources().getString(R.string.ideas09)));
        pojoList.add(new Pojo(R.drawable.org1000, mContext.getResources().getString(R.string.ideas10)));
        pojoList.add(new Pojo(R.drawable.org1100, mContext.getResources().getString(R.string.ideas11)));
        pojoList.add(new Pojo(R.drawable.org1200, mContext.getResources().getString(R.string.ideas12)));
        pojoList.add(new Pojo(R.drawable.org1300, mContext.getResources().getString(R.string.ideas13)));
        pojoList.add(new Pojo(R.drawable.org1400, mContext.getResources().getString(R.string.ideas14)));
        pojoList.add(new Pojo(R.drawable.org1500, mContext.getResources().getString(R.string.ideas15)));
        pojoList.add(new Pojo(R.drawable.org1600, mContext.getResources().getString(R.string.ideas16)));
        pojoList.add(new Pojo(R.drawable.org1700, mContext.getResources().getString(R.string.ideas17)));
        pojoList.add(new Pojo(R.drawable.org1800, mContext.getResources().getString(R.string.ideas18)));
        pojoList.add(new Pojo(R.drawable.org1900, mContext.getResources().getString(R.string.ideas19)));
        pojoList.add(new Pojo(R.drawable.org2000, mContext.getResources().getString(R.string.ideas20)));
        pojoList.add(new Pojo(R.drawable.org2100, mContext.getResources().getString(R.string.ideas21)));
        pojoList.add(new Pojo(R.drawable.org2200, mContext.getResources().getString(R.string.ideas22)));
        pojoList.add(new Pojo(R.drawable.org2300, mContext.getResources().getString(R.string.ideas23)));
        pojoList.add(new Pojo(R.drawable.org2400, mContext.getResources().getString(R.string.ideas24)));
        pojoList.add(new Pojo(R.drawable.org2500, mContext.getResources().getString(R.string.ideas25)));
        pojoList.add(new Pojo(R.drawable.org2600, mContext.getResources().getString(R.string.ideas26)));
        pojoList.add(new Pojo(R.drawable.org2700, mContext.getResources().getString(R.string.ideas27)));
        pojoList.add(new Pojo(R.drawable.org2800, mContext.getResources().getString(R.string.ideas28)));
        // The size after the last add, 29, is also the adapter position of the recommended row
        // that ListActivity's scroll listener watches.
        pojoList.add(new Pojo(R.drawable.org2900, mContext.getResources().getString(R.string.ideas29)));

        return pojoList;
    }
}
