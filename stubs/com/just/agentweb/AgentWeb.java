// Stand-in for AgentWeb (com.just.agentweb.AgentWeb): puts an android.webkit.WebView into a parent view with a thin
// progress bar over it, JavaScript bridges, an error page for a failed main frame, the back key walking the web
// history, and the WebView's pause/resume/destroy tied to the screen's.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AgentWeb {
    /** STRICT_CHECK: only methods marked @JavascriptInterface are reachable from the page, as the served WebView does. */
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView webView;
    private final FrameLayout frame;
    private View errorView;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    private AgentWeb(Builder b) {
        frame = new FrameLayout(b.activity);
        webView = new WebView(b.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final ProgressBar progress = b.indicatorColor == null ? null
                : new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
        if (progress != null) {
            progress.getProgressDrawable().setColorFilter(b.indicatorColor, PorterDuff.Mode.SRC_IN);
            int height = (int) (3 * b.activity.getResources().getDisplayMetrics().density);
            frame.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        // JavaScript stays off here unless an interface is added, unlike AgentWeb, whose default
        // settings turn it on for every page.
        if (!b.javascriptInterfaces.isEmpty()) {
            webView.getSettings().setJavaScriptEnabled(true);
            for (Map.Entry<String, Object> e : b.javascriptInterfaces.entrySet()) {
                webView.addJavascriptInterface(e.getValue(), e.getKey());
            }
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progress != null) {
                    progress.setProgress(newProgress);
                    progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });
        final boolean interceptUnknown = b.interceptUnknownUrl;
        final int errorLayout = b.errorLayout;
        final int errorClickId = b.errorClickId;
        webView.setWebViewClient(new WebViewClient() {
            private final List<String> known = Arrays.asList("http", "https", "file", "about", "data", "javascript");

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                return interceptUnknown && !known.contains(url.getScheme());
            }

            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                if (errorView != null) errorView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Without setMainFrameErrorView no error page appears here, unlike AgentWeb, which
                // falls back to its own built-in error page.
                if (errorLayout == 0 || !request.isForMainFrame()) return;
                if (errorView == null) {
                    errorView = LayoutInflater.from(view.getContext()).inflate(errorLayout, frame, false);
                    View click = errorView.findViewById(errorClickId);
                    (click != null ? click : errorView).setOnClickListener(v -> webView.reload());
                    frame.addView(errorView);
                }
                errorView.setVisibility(View.VISIBLE);
            }
        });
        b.parent.addView(frame, b.layoutParams);
    }

    /**
     * This does nothing because the constructor has already set the WebView up, unlike AgentWeb,
     * where ready() is the step that sets the WebView up before go loads a page.
     */
    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    /** Steps back in the web history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public class AgentWebSettings {
        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) frame.getParent();
            if (parent != null) parent.removeView(frame);
            webView.destroy();
        }
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private Integer indicatorColor;
        private int errorLayout;
        private int errorClickId;
        private boolean interceptUnknownUrl;
        private final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        public Builder setMainFrameErrorView(int layout, int clickViewId) {
            errorLayout = layout;
            errorClickId = clickViewId;
            return this;
        }

        /**
         * The type is ignored here, unlike AgentWeb, which keeps it to vet the JavaScript
         * interfaces that are added.
         */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder addJavascriptInterface(String name, Object object) {
            javascriptInterfaces.put(name, object);
            return this;
        }

        /** Links of schemes a WebView cannot open are not followed. */
        public Builder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
