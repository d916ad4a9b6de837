/*
 * Hosts the article list. onCreate builds the Adapter from ContentLibrary, creates a
 * ConnectToServer with itself as the LoadingRecommended callback, and adds a scroll listener. When
 * recommendations arrive, setRecommended passes them to the adapter, rebinds the trailing row and
 * arms isPostShow, so the scroll listener sends one show report once that row is fully visible.
 * Ads run alongside: a banner sized as in ContentActivity, and an interstitial that onResume loads
 * and onStart shows at most on every second start.
 */
package selrovik.organizer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

import selrovik.organizer.databinding.ActivityRecyclerviewBinding;
import selrovik.organizer.network.ConnectToServer;
import selrovik.organizer.network.PostCTR;
import selrovik.organizer.network.Recommended;

public class ListActivity extends AppCompatActivity implements ConnectToServer.LoadingRecommended {

    /**
     * Static, so the count of starts is shared by all instances and survives the activity being
     * recreated.
     */
    private static int countAd = 0;
    private InterstitialAd mInterstitialAd;
    private ActivityRecyclerviewBinding binding;
    private Adapter adapter;
    /**
     * Armed by setRecommended and cleared by the first show report, so each delivered list is
     * reported at most once.
     */
    private boolean isPostShow;

    AdView adView;

    public static Intent newIntent(Context context) {
        return new Intent(context, ListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecyclerviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MobileAds.initialize(this, initializationStatus -> {});

        adView = new AdView(this);

        loadBanner();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerPrimary.setLayoutManager(manager);
        ContentLibrary library = new ContentLibrary(this);
        adapter = new Adapter(this, library.getList());
        new ConnectToServer(this);
        binding.recyclerPrimary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Report the recommended block as shown once it is fully visible
                if (manager.findLastCompletelyVisibleItemPosition() == library.getList().size()) {
                    if (isPostShow) {
                        isPostShow = false;
                        // The report runs on a new thread to keep the request off the UI thread,
                        // and failures are only printed.
                        new Thread(() -> {
                            try {
                                PostCTR.doGet(Constants.SERVER_ADDRESS + "countShow/?appLinkAndroid=" +
                                        getPackageName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }).start();
                    }
                }
            }
        });
        binding.recyclerPrimary.setAdapter(adapter);
    }

    private void loadBanner() {
        adView.setAdUnitId(getString(R.string.banner));
        binding.blockAds.removeAllViews();
        binding.blockAds.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        binding.blockAds.getLayoutParams().height = adSize.getHeightInPixels(this);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = binding.blockAds.getWidth();
        if (widthPixels == 0)
            widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadingInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitialAd),
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {}

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the reference once the ad is shown makes the next
                                // onResume load a fresh interstitial, so a shown one is not
                                // reused.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, so the next onResume retries.
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public void setRecommended(List<Recommended> recommendedList) {
        adapter.setRecommended(recommendedList);
        // Only the recommended row is rebound, which with 30 items is position 29.
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        isPostShow = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
        // onResume follows onStart, so an interstitial loaded here can first be shown on a later
        // onStart.
        if (mInterstitialAd == null)
            loadingInterstitialAd();
    }

    @Override
    public void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy(){
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        countAd++;
        // The first start makes countAd 1 and shows nothing. Returning from an article makes it 2,
        // and if an ad is loaded it is shown and the count resets to 0. Without a loaded ad the
        // count keeps rising, and the ad shows on the next start that has one.
        if (mInterstitialAd != null && countAd > 1) {
            mInterstitialAd.show(this);
            countAd = 0;
        }
    }
}
