/*
 * When the height read from a state is above 200, asks the screen's WebView for the bottom edge of
 * the focused page element. The answer goes to a WebViewScrollCallback, together with the screen,
 * the height state and the flag.
 */
package app.mediapicker;

import android.webkit.WebView;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.settings.ScreenContext;
import app.state.ScreenStates;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScrollToFocusedElementTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenContext owner;
    public final State state;
    public final MutableState flag;

    public ScrollToFocusedElementTask(MutableState state, MutableState flag, ScreenContext owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScrollToFocusedElementTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScrollToFocusedElementTask((MutableState) state, flag, owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);

        State heightState = state;
        int currentHeight = ScreenStates.readHeight(heightState);

        // A height of 200 or less, or a screen with no WebView, ends the run without evaluating
        // any script.
        if (currentHeight > 200) {
            ScreenContext screen = owner;
            WebView webView = screen.webView;

            if (webView != null) {
                // The script returns the focused element's bounding-rect bottom, or -1 when
                // nothing is focused.
                String script = "(function() {var activeElement = document.activeElement;if(activeElement) {   var rect = activeElement.getBoundingClientRect();   return rect.bottom;} else {   return -1;}})()";

                WebViewScrollCallback callback = new WebViewScrollCallback(screen, heightState, flag);

                // evaluateJavascript returns at once and delivers the script's result to the
                // callback later as a JSON-encoded string.
                webView.evaluateJavascript(script, callback);
            }
        }

        return Unit.INSTANCE;
    }
}
