/*
 * When the screen has a progress indicator, reads a progress state as an int and returns Unit.
 * With no indicator, the state is never read.
 */
package app.mediapicker;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.settings.ScreenContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProgressObserverTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State state;
    public final ScreenContext owner;

    public ProgressObserverTask(ScreenContext owner, MutableState state, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProgressObserverTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The field is typed State but only ever holds the MutableState given to the constructor,
        // so the cast back always succeeds.
        return new ProgressObserverTask(owner, (MutableState) state, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);

        ScreenContext screen = owner;
        State progressState = state;

        if (screen.progressIndicator != null) {
            // intValue truncates toward zero, e.g. 42.9 becomes 42. A value that is not a Number
            // throws ClassCastException.
            int progressValue = ((Number) progressState.getValue()).intValue();
        }

        return Unit.INSTANCE;
    }
}
