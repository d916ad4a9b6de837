/*
 * Shows one article. The caller builds the intent with newIntent, which stores a raw resource name
 * under KEY_NUMBER_ARTICLES, and onCreate reads it back. onCreate sets the view, starts the Mobile
 * Ads SDK, fits an adaptive banner into blockAds and then loads the article into the WebView. The
 * text comes from readRawTextFile, which reads a res/raw file line by line.
 */
package selrovik.organizer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import selrovik.organizer.databinding.ActivityContentBinding;

public class ContentActivity extends AppCompatActivity {

    public static final String KEY_NUMBER_ARTICLES =
            "number_articles";
    private ActivityContentBinding binding;

    AdView adView;

    public static Intent newIntent(Context context,
                                   String numberArticles) {
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra(KEY_NUMBER_ARTICLES, numberArticles);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MobileAds.initialize(this, initializationStatus -> {});

        adView = new AdView(this);

        loadBanner();
        // Text zoom is a percentage, so from the default 100 this gives 85 and shrinks the article
        // text.
        binding.webView.getSettings().setTextZoom(binding.webView.
                getSettings().getTextZoom() - 15);
        String numberOfArticle = getIntent().getStringExtra(KEY_NUMBER_ARTICLES);
        setDescription(ContentActivity.this, numberOfArticle);
    }

    private void loadBanner() {
        adView.setAdUnitId(getString(R.string.banner));
        binding.blockAds.removeAllViews();
        binding.blockAds.addView(adView);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // The container takes the banner's pixel height so layout reserves the space before the ad
        // loads.
        binding.blockAds.getLayoutParams().height = adSize.getHeightInPixels(this);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // getWidth is 0 before the first layout pass, as when called from onCreate, so the screen
        // width is used instead.
        float widthPixels = binding.blockAds.getWidth();
        if (widthPixels == 0)
            widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The ad API takes width in dp: for example, 1080 px at density 2.625 gives 411 dp after
        // truncation.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    public void setDescription(Context context,
                               String numberOfArticle) {
        // Looks up a res/raw file by name, such as organizer3, and returns 0 when none exists.
        int id = getResources().getIdentifier(
                numberOfArticle, "raw", getPackageName());
        String result = readRawTextFile(context, id);
        binding.webView.loadDataWithBaseURL("file:///android_asset/", result, "text/html", "en_US", null);
    }

    public static String readRawTextFile(Context context,
                                         int id) {
        InputStream inputStream = context.getResources().openRawResource(id);
        InputStreamReader inputreader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputreader);
        String line;
        StringBuilder text = new StringBuilder();
        // try-with-resources closes the reader and, through it, the raw stream. Every line,
        // including the last, gets a trailing newline, so lines a and b give a\nb\n. An
        // IOException makes the method return null.
        try (buffreader) {
            while ((line = buffreader.readLine()) != null) text.append(line).append("\n");
        } catch (IOException e) {
            return null;
        }
        return text.toString();
    }
}
