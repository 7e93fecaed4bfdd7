/*
 * Restarts the splash flow for a screen, but only when a Boolean Compose state reads true. Each
 * call to invoke goes through create, which builds a fresh instance holding the same owner and
 * state, then runs invokeSuspend once with Unit. The body never suspends, so it finishes in one
 * pass.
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

public final class ConditionalRestartTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenContext owner;
    public final State state;

    public ConditionalRestartTask(ScreenContext owner, MutableState state, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a copy bound to the new completion and runs its body at once.
        return ((ConditionalRestartTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConditionalRestartTask(owner, (MutableState) state, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);

        ScreenContext screen = owner;
        MutableState stateObj = (MutableState) state;

        Object value = stateObj.getValue();
        // The state must hold a non-null Boolean. False returns without touching the splash, and
        // any other type throws ClassCastException.
        if (!((Boolean) value).booleanValue()) {
            return Unit.INSTANCE;
        }

        SplashController.restart(screen);

        return Unit.INSTANCE;
    }
}
