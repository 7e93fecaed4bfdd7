/*
 * When built with showUnsupported true, sets a flag state to true, shows a long toast saying the
 * splash animation file is not supported, and dismisses the splash at once. When built with false,
 * it returns without doing anything.
 */
package app.mediapicker;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.MutableState;

import app.settings.ScreenContext;
import app.splash.SplashController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SplashUnsupportedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenContext owner;
    public final boolean showUnsupported;
    public final MutableState flag;

    public SplashUnsupportedTask(boolean showUnsupported, ScreenContext owner, MutableState flag, Continuation completion) {
        super(2, completion);
        this.showUnsupported = showUnsupported;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashUnsupportedTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SplashUnsupportedTask(showUnsupported, owner, flag, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean shouldShowUnsupported = showUnsupported;
        if (!shouldShowUnsupported) {
            return Unit.INSTANCE;
        }

        Boolean isRunning = Boolean.TRUE;
        // The flag is written first, so it is already true even if the toast or the dismissal
        // throws.
        flag.setValue(isRunning);

        ScreenContext screen = owner;
        Context context = screen.context;
        String message = "Splash Animation File not Supported";
        // A duration argument of 1 equals Toast.LENGTH_LONG.
        Toast.makeText(context, message, 1).show();

        long delay = 0L;
        // A zero delay asks for the splash to be dismissed at once.
        SplashController.dismiss(screen, delay);

        return Unit.INSTANCE;
    }
}
