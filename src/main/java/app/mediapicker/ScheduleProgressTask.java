/*
 * Asks SplashController to dismiss the splash for the owning screen after a delay taken from the
 * screen's timer.
 */
package app.mediapicker;

import app.settings.ScreenContext;
import app.splash.SplashController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScheduleProgressTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenContext owner;

    public ScheduleProgressTask(ScreenContext owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScheduleProgressTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScheduleProgressTask(owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);

        ScreenContext screen = owner;
        int timerValue = screen.timerValue;

        long delay;
        // The value -1 selects a fixed delay of 3. Example: timerValue 1500 gives a delay of 1500,
        // and timerValue -1 gives 3.
        if (timerValue != -1) {
            delay = timerValue;
        } else {
            delay = 3L;
        }

        SplashController.dismiss(screen, delay);

        return Unit.INSTANCE;
    }
}
