package app.mediapicker;

import android.webkit.WebView;

import app.settings.ScreenContext;

/**
 * Coroutine step that enables the refresh layout only once the web view reports a URL.
 */
public final class WebUrlCheckTask extends j7.i_2 implements p7.n_2 {
    public final ScreenContext owner;

    public WebUrlCheckTask(ScreenContext owner, h7.d_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        return ((WebUrlCheckTask) m((h7.d_2) p1, (I8.CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {
        return new WebUrlCheckTask(owner, completion);
    }

    @Override
    public final Object q(Object result) {

        d7.a_2.e(result);

        ScreenContext screen = owner;
        m2.l_2 refreshLayout = screen.refreshLayout;

        // Nothing happens without a refresh layout; a missing web view counts the same as no URL.
        if (refreshLayout != null) {
            WebView webView = screen.webView;
            String currentUrl = webView != null ? webView.getUrl() : null;

            boolean shouldEnable = false;

            // A non-null URL enables refresh; a null URL, before any page has loaded, leaves it
            // disabled.
            if (currentUrl != null) {
                StringBuilder builder = new StringBuilder("the value is false ");
                builder.append(false);
                String logMessage = builder.toString();
                System.out.println((Object) logMessage);
                shouldEnable = true;
            }

            // This is always written when a layout exists, so an earlier enabled state is
            // overridden.
            refreshLayout.setEnabled(shouldEnable);
        }

        return d7.z_2.a;
    }
}
