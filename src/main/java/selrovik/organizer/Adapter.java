/*
 * Feeds a RecyclerView with one row per Pojo entry, followed by a single extra row that advertises
 * three recommended apps. onCreateViewHolder picks the holder class from getItemViewType, and
 * onBindViewHolder hands off to that holder's bind. Tapping a list row opens ContentActivity for
 * the matching article. Tapping an app icon or description opens that app's store page. The
 * recommended list starts empty and is replaced through setRecommended, so the extra row shows
 * built-in fallback apps until server data arrives and the owner asks for a rebind.
 */
package selrovik.organizer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import selrovik.organizer.databinding.MoreAppItemBinding;
import selrovik.organizer.network.PostCTR;
import selrovik.organizer.network.Recommended;

public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

    private Context mContext;
    private List<Pojo> mListPrimary;
    /**
     * Starts empty. bind and onClick choose between server data and the built-in fallback by
     * testing isEmpty.
     */
    private List<Recommended> recommended;

    /**
     * Differs from 0, the type the base getItemViewType returns for every ordinary row.
     */
    public static final int MORE_APP_TYPE = 1;

    public Adapter(Context context,
                   List<Pojo> listPrimary) {
        mContext = context;
        mListPrimary = listPrimary;
        recommended = new ArrayList<>();
    }

    @NonNull
    @Override
    public Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                 int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Only the trailing position gets this type, and every other position gets a ListHolder
        // inflated from recycler_item.
        if (viewType == MORE_APP_TYPE){
            MoreAppItemBinding binding = MoreAppItemBinding.inflate(
                    layoutInflater, parent, false);
            return new MoreAppHolder(binding);
        }
        return new ListHolder(layoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter.ViewHolder holder,
                                 int position) {
        // The cast holds because onCreateViewHolder creates only ListHolder or MoreAppHolder
        // instances.
        if (holder instanceof ListHolder)
            ((ListHolder)holder).bind(position);
        else
            (( MoreAppHolder)holder).bind(position);
    }

    // One extra item at the end for the recommended apps block
    @Override
    public int getItemCount() {
        return mListPrimary.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The extra row sits at the index equal to the list size, one past the last entry, so with
        // 29 entries it is position 29.
        if (position == mListPrimary.size())
            return MORE_APP_TYPE;
        else return super.getItemViewType(position);
    }

    /**
     * Replaces the list reference without notifying, so the caller must rebind the last row, as
     * ListActivity does with notifyItemChanged. A non-empty list must hold at least three entries,
     * because bind and onClick read indexes 0 to 2.
     */
    public void setRecommended(List<Recommended> recommended) {
        this.recommended = recommended;
    }

    abstract static class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
        public abstract void bind(int position);
    }

    class ListHolder extends ViewHolder implements
            View.OnClickListener {

        private TextView mTextView;
        private ImageView mImageView;

        public ListHolder(LayoutInflater inflater,
                          ViewGroup parent) {
            super(inflater.inflate(R.layout.recycler_item,
                    parent, false));
            // The whole row is clickable, not only the image or the text.
            itemView.setOnClickListener(this);

            mImageView = itemView.findViewById(R.id.image_primary);
            mTextView = itemView.findViewById(R.id.text_primary);
        }

        @Override
        public void bind(int position) {
            mImageView.setImageResource(mListPrimary.get(position).getImageResId());
            mTextView.setText(mListPrimary.get(position).getText());
        }

        @Override
        public void onClick(View view) {
            // Adapter positions are 0-based but article names are 1-based: position 0 opens raw
            // resource organizer1, and position 28 opens organizer29.
            Intent intent = ContentActivity.newIntent(mContext,"organizer" + (getAdapterPosition() + 1));
            mContext.startActivity(intent);
        }
    }

    class MoreAppHolder extends ViewHolder implements View.OnClickListener{

        private final MoreAppItemBinding binding;

        public MoreAppHolder(MoreAppItemBinding binding) {
            super(binding.getRoot());
            // The icon and description of each slot share this listener, and onClick tells them
            // apart by view id.
            binding.app1.setOnClickListener(this);
            binding.app2.setOnClickListener(this);
            binding.app3.setOnClickListener(this);
            binding.description1.setOnClickListener(this);
            binding.description2.setOnClickListener(this);
            binding.description3.setOnClickListener(this);
            this.binding = binding;
        }

        /**
         * Tries the market: scheme first. When no installed app handles it, startActivity throws
         * ActivityNotFoundException and the same package id is opened as a web URL instead.
         */
        private void openGP(String link) {
            try {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + link)));
            } catch (ActivityNotFoundException anfe) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
            }
        }

        @Override
        public void bind(int position) {
            // Server entries supply the bitmap and text. With none, each slot falls back to a
            // bundled drawable and string resource.
            if (!recommended.isEmpty()) {
                binding.app1.setImageBitmap(recommended.get(0).getBitmap());
                binding.app2.setImageBitmap(recommended.get(1).getBitmap());
                binding.app3.setImageBitmap(recommended.get(2).getBitmap());
                binding.description1.setText(recommended.get(0).getDescription());
                binding.description2.setText(recommended.get(1).getDescription());
                binding.description3.setText(recommended.get(2).getDescription());
            } else {
                binding.app1.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.kanc));
                binding.app2.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.zakl));
                binding.app3.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.notebook));
                binding.description1.setText(mContext.getResources().getString(R.string.recommended1));
                binding.description2.setText(mContext.getResources().getString(R.string.recommended2));
                binding.description3.setText(mContext.getResources().getString(R.string.recommended3));
            }
        }

        @Override
        public void onClick(View view) {

            if (!recommended.isEmpty()) {
                // Stays empty if the view id matches none of the six cases, and the click report
                // then carries an empty appLinkRecommended.
                String link = "";
                switch (view.getId()) {
                    case R.id.app1:
                    case R.id.description1:
                        openGP(recommended.get(0).getAppLink());
                        link = recommended.get(0).getAppLink();
                        break;
                    case R.id.app2:
                    case R.id.description2:
                        openGP(recommended.get(1).getAppLink());
                        link = recommended.get(1).getAppLink();
                        break;
                    case R.id.app3:
                    case R.id.description3:
                        openGP(recommended.get(2).getAppLink());
                        link = recommended.get(2).getAppLink();
                        break;
                }
                // The lambda needs an effectively final copy because link is reassigned in the
                // switch.
                final String appLink = link;
                // The click report runs on a new thread so the request stays off the UI thread,
                // and any exception is only printed.
                new Thread(() -> {
                    try {
                        PostCTR.doGet(Constants.SERVER_ADDRESS + "countClick/?appLinkAndroid=" +
                                mContext.getPackageName() +  "&appLinkRecommended=" + appLink);
                    } catch (Exception e) {e.printStackTrace();
                    }
                }).start();
            } else {
                // Without server data, clicks go to the three package ids in Constants and nothing
                // is reported.
                switch (view.getId()) {
                    case R.id.app1:
                    case R.id.description1:
                        openGP(Constants.RECOMMENDED1);
                        break;
                    case R.id.app2:
                    case R.id.description2:
                        openGP(Constants.RECOMMENDED2);
                        break;
                    case R.id.app3:
                    case R.id.description3:
                        openGP(Constants.RECOMMENDED3);
                        break;
                }
            }
        }
    }
}
