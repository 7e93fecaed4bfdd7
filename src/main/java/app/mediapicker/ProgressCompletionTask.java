/*
 * Dismisses the splash at most once per flag state, and requires a non-null WebView on the screen.
 * With timerValue -1 it waits for progress above 0.98 and dismisses with zero delay; with any
 * other timer it dismisses after timerValue. Both paths set the flag to true before dismissing, so
 * later runs that see the flag skip the dismissal.
 */
package app.mediapicker;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.settings.ScreenContext;
import app.splash.SplashController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProgressCompletionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenContext owner;
    public final State progress;
    public final MutableState flag;

    public ProgressCompletionTask(ScreenContext owner, State progress, MutableState flag, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.progress = progress;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProgressCompletionTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProgressCompletionTask(owner, progress, flag, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);

        long delay;

        ScreenContext screen = owner;
        int timerValue = screen.timerValue;
        MutableState flagState = flag;
        State progressState = progress;

        // Example: timer -1 with progress 0.99 takes this branch and dismisses now. Timer -1 with
        // progress 0.5 falls to the else, where the timer check fails, so nothing happens until a
        // later run sees higher progress.
        if (timerValue == -1 && ((Number) progressState.getValue()).floatValue() > 0.98) {
            Object stateValue = flagState.getValue();
            if (!((Boolean) stateValue).booleanValue() && screen.webView != null) {
                Boolean trueValue = Boolean.TRUE;
                // The flag is set before the call, so a repeat run under the same conditions finds
                // it true and does nothing.
                flagState.setValue(trueValue);
                delay = 0L;
                SplashController.dismiss(screen, delay);
            }
        } else {
            if (screen.timerValue != -1 && screen.webView != null) {
                Object stateValue = flagState.getValue();
                if (!((Boolean) stateValue).booleanValue()) {
                    Boolean completedValue = Boolean.TRUE;
                    flagState.setValue(completedValue);
                    // The int timer widens to a long; e.g. timerValue 2000 passes a delay of 2000.
                    delay = screen.timerValue;
                    SplashController.dismiss(screen, delay);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
