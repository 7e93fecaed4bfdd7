/*
 * Enables the screen's refresh layout only when its WebView reports a non-null current URL. It
 * disables the layout otherwise, including when the screen has no WebView. It does nothing when
 * the screen has no refresh layout.
 */
package app.mediapicker;

import android.webkit.WebView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.settings.ScreenContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WebUrlCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenContext owner;

    public WebUrlCheckTask(ScreenContext owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WebUrlCheckTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WebUrlCheckTask(owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);

        ScreenContext screen = owner;
        SwipeRefreshLayout refreshLayout = screen.refreshLayout;

        if (refreshLayout != null) {
            WebView webView = screen.webView;
            // getUrl returns null before any page has loaded, so a new WebView leaves the layout
            // disabled.
            String currentUrl = webView != null ? webView.getUrl() : null;

            // Starting from false sends a missing WebView and a null URL down the same path.
            boolean shouldEnable = false;

            if (currentUrl != null) {
                StringBuilder builder = new StringBuilder("the value is false ");
                builder.append(false);
                String logMessage = builder.toString();
                System.out.println((Object) logMessage);
                shouldEnable = true;
            }

            // Called on every run, so the layout follows the current URL state each time.
            refreshLayout.setEnabled(shouldEnable);
        }

        return Unit.INSTANCE;
    }
}
