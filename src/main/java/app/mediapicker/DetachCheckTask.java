/*
 * Holds two Compose states and a screen context. When run, it only rethrows a failed resume result
 * and returns Unit, without reading or writing any of them.
 */
package app.mediapicker;

import androidx.compose.runtime.MutableState;

import app.settings.ScreenContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DetachCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final MutableState flag;
    public final ScreenContext owner;

    public DetachCheckTask(MutableState state, MutableState flag, ScreenContext owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DetachCheckTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create copies all three stored references into a new instance, so every launch starts
        // from the same inputs.
        return new DetachCheckTask(state, flag, owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the resume result is a failure; otherwise execution falls
        // through to the return.
        ResultKt.throwOnFailure(result);

        return Unit.INSTANCE;
    }
}
