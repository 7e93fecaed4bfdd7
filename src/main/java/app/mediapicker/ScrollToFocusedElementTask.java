package app.mediapicker;

import P.S0_2;

import android.webkit.WebView;

import app.settings.ScreenContext;
import app.state.ScreenStates;

import I8.CoroutineScope;

/**
 * Coroutine step that asks the web view where the focused element's bottom edge sits, once the
 * tracked height passes 200.
 */
public final class ScrollToFocusedElementTask extends j7.i_2 implements p7.n_2 {
    public final ScreenContext owner;
    public final S0_2 state;
    public final P.Y flag;

    public ScrollToFocusedElementTask(P.Y state, P.Y flag, ScreenContext owner, h7.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        return ((ScrollToFocusedElementTask) m((h7.d_2) p1, (CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {

        ScreenContext screen = owner;
        return new ScrollToFocusedElementTask((P.Y) state, flag, screen, completion);
    }

    @Override
    public final Object q(Object result) {

        d7.a_2.e(result);

        S0_2 heightState = state;
        int currentHeight = ScreenStates.readHeight(heightState);

        // At 200 or below, no script runs and the state is left unchanged.
        if (currentHeight > 200) {
            ScreenContext screen = owner;
            WebView webView = screen.webView;

            if (webView != null) {
                // The script returns the active element's bottom edge in viewport pixels, or -1
                // when no element is active.
                String script = "(function() {var activeElement = document.activeElement;if(activeElement) {   var rect = activeElement.getBoundingClientRect();   return rect.bottom;} else {   return -1;}})()";

                // The result arrives asynchronously in this callback, which holds the screen, the
                // height state and the flag.
                WebViewScrollCallback callback = new WebViewScrollCallback(screen, heightState, flag);

                webView.evaluateJavascript(script, callback);
            }
        }

        return d7.z_2.a;
    }
}
