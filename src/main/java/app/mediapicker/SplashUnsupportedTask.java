package app.mediapicker;

import android.content.Context;
import android.widget.Toast;

import app.settings.ScreenContext;
import app.splash.SplashController;

/**
 * Coroutine step that shows a long toast and dismisses the splash when the splash file is
 * unsupported.
 */
public final class SplashUnsupportedTask extends j7.i_2 implements p7.n_2 {
    public final ScreenContext owner;
    public final boolean showUnsupported;
    public final P.Y flag;

    public SplashUnsupportedTask(boolean showUnsupported, ScreenContext owner, P.Y flag, h7.d_2 completion) {
        super(2, completion);
        this.showUnsupported = showUnsupported;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        return ((SplashUnsupportedTask) m((h7.d_2) p1, (I8.CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {
        ScreenContext screen = owner;
        P.Y composeFlag = flag;
        SplashUnsupportedTask task = new SplashUnsupportedTask(showUnsupported, screen, composeFlag, completion);
        return task;
    }

    @Override
    public final Object q(Object result) {
        d7.a_2.e(result);
        boolean shouldShowUnsupported = showUnsupported;
        // With nothing to report, the step returns before touching the flag or the UI.
        if (!shouldShowUnsupported) {
            return d7.z_2.a;
        }

        Boolean isRunning = Boolean.TRUE;
        // The flag is set before dismissal so that observers see the splash as handled first.
        flag.setValue(isRunning);

        ScreenContext screen = owner;
        Context context = screen.context;
        String message = "Splash Animation File not Supported";
        // Passing 1 as the duration selects the long toast.
        Toast.makeText(context, message, 1).show();

        long delay = 0L;
        // A zero delay dismisses the splash at once.
        SplashController.dismiss(screen, delay);

        return d7.z_2.a;
    }
}
