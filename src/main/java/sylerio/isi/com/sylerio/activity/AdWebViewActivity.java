/*
 * Full-screen web page viewer that opens the "url" passed in its intent inside a WebView, with an
 * optional title, a load progress bar and a back button that closes the screen. A banner ad is
 * requested below the page unless App reports pro mode. When the screen is destroyed it calls
 * App's webviewShow.
 */
package sylerio.isi.com.sylerio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import sylerio.isi.com.sylerio.R;
import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;
import sylerio.isi.com.sylerio.databinding.ActivityWebViewBinding;
import sylerio.isi.com.sylerio.utils.Dlog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdWebViewActivity extends AppCompatActivity implements Constant {
  ActivityWebViewBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);

    // A missing or empty "title" extra leaves the layout's own title text in place.
    String url = getIntent().getStringExtra("url");
    String title = getIntent().getStringExtra("title");
    if (!TextUtils.isEmpty(title)) binding.title.setText(title);
    // The smallest initial scale, together with overview mode and a wide viewport, makes the page
    // open zoomed out to its full width.
    binding.webview.setInitialScale(1);
    binding.webview.getSettings().setLoadWithOverviewMode(true);
    binding.webview.getSettings().setUseWideViewPort(true);
    binding.webview.setWebViewClient(new WebViewClientClass());

    binding.webview.setWebChromeClient(
        new WebChromeClient() {
          @Override
          public void onProgressChanged(WebView view, int progress) {
            // At 100 the bar hides. Any lower value shows it again if it was hidden, so a later
            // navigation after a finished load still shows progress.
            if (progress == 100) binding.progressBar.setVisibility(View.GONE); // hide progressbar
            else {
              if (binding.progressBar.getVisibility() == View.GONE)
                binding.progressBar.setVisibility(View.VISIBLE);
              binding.progressBar.setProgress(progress); // display progressbar
            }
          }
        });
    // JavaScript and DOM storage are switched on before loadUrl, so the page's scripts and storage
    // work from the first load.
    binding.webview.getSettings().setDomStorageEnabled(true);
    binding.webview.getSettings().setLoadWithOverviewMode(true);
    binding.webview.getSettings().setJavaScriptEnabled(true);

    binding.webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    binding.webview.getSettings().setSupportZoom(true);
    binding.webview.loadUrl(url);
    // Back only finishes this activity, and onDestroy then runs its App call.
    binding.back.setOnClickListener(view -> finish());

    addAdmobBanner(binding.adView);
  }

  /**
   * The ad view's visibility is changed only in onAdLoaded, so a failed load is logged and leaves
   * the view as the layout set it. In pro mode no request is made at all.
   */
  public void addAdmobBanner(AdView adView) {
    if (App.getApp().isPro()) return; // Pro 버전에서는 배너광고 보여지지 않음
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.setAdListener(
        new AdListener() {
          @Override
          public void onAdLoaded() {
            Dlog.e("onAdLoaded");
            adView.setVisibility(View.VISIBLE);
          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            Dlog.e("onAdFailedToLoad" + loadAdError.toString());
          }

          @Override
          public void onAdOpened() {}

          @Override
          public void onAdClicked() {}

          @Override
          public void onAdClosed() {}
        });
    adView.loadAd(adRequest);
  }

  /**
   * Returning true after loading the link in the same view keeps every followed link inside this
   * WebView rather than passing it to another app.
   */
  private class WebViewClientClass extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);
      return true;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy, so App is told each time this viewer closes, whether through
    // back, the back button or the system.
    App.getApp().webviewShow();
  }
}
