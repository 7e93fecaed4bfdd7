/*
 * Turns the app's theme color resource into a #RRGGBB string, reloads the start URL when dark mode
 * is enabled, paints the system bars with that color, and registers a theme-change observer. On
 * Android R and later it uses the activity-based color call and a ThemeColorCallback built with 0.
 * Earlier versions use the legacy call with the app context and a callback built with 1. Both
 * observers are tied to the activity's lifecycle, and each run adds another observer.
 */
package app.mediapicker;

import android.os.Build;
import android.webkit.WebView;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.MutableLiveData;

import app.settings.ObserverAdapter;
import app.settings.ScreenContext;
import app.theme.ThemeHandler;
import app.ui.SystemBarColors;
import app.web.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ThemeColorApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenContext owner;

    public ThemeColorApplier(ScreenContext owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ThemeColorApplier) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ThemeColorApplier(owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);

        ScreenContext screen = owner;

        int colorValue = screen.appContext.getColor(R.color.theme_color);
        // Masking drops the alpha byte so the string below has exactly six digits; e.g. 0xFF2196F3
        // becomes 0x2196F3, then #2196F3.
        colorValue = colorValue & 0xffffff;

        // %06X zero-pads and uses upper case, so 0x00FF00 prints as #00FF00 rather than #FF00.
        String hexColor = String.format("#%06X", colorValue);

        if (screen.darkModeHelper.isEnabled()) {
            WebView webView = screen.webView;
            if (webView != null) {
                // In dark mode the WebView reloads from the initial URL. Without a WebView the
                // reload is skipped.
                String url = screen.getInitialUrl();
                webView.loadUrl(url);
            }
        }

        // The API-level check picks which color call and which callback variant are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SystemBarColors.applyColors(hexColor, hexColor, screen.activity);

            ThemeHandler themeHandler = screen.themeHandler;
            if (themeHandler != null) {
                MutableLiveData<Object> themeChangeLiveData = themeHandler.themeChanges;
                if (themeChangeLiveData != null) {
                    ComponentActivity lifecycleOwner = screen.activity;
                    // The hex string from this run goes into the callback, so later theme changes
                    // are handled with the color computed here.
                    ThemeColorCallback callback = new ThemeColorCallback(screen, hexColor, 0);
                    ObserverAdapter helper = new ObserverAdapter(5, callback);
                    // observe ties the observer to the activity's lifecycle, and LiveData stops
                    // delivering changes once that lifecycle is destroyed.
                    themeChangeLiveData.observe(lifecycleOwner, helper);
                }
            }
        } else {
            SystemBarColors.applyColorsLegacy(screen.appContext, hexColor, hexColor, true);

            ThemeHandler themeHandler = screen.themeHandler;
            if (themeHandler != null) {
                MutableLiveData<Object> themeChangeLiveData = themeHandler.themeChanges;
                if (themeChangeLiveData != null) {
                    ComponentActivity lifecycleOwner = screen.activity;
                    ThemeColorCallback callback = new ThemeColorCallback(screen, hexColor, 1);
                    ObserverAdapter helper = new ObserverAdapter(5, callback);
                    themeChangeLiveData.observe(lifecycleOwner, helper);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
