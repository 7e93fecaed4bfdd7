/*
 * Starts a StateActionTask in a stored CoroutineScope and returns without waiting for it.
 */
package app.mediapicker;

import M.y0;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ScopeLaunchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final y0 state;

    public ScopeLaunchTask(CoroutineScope scope, y0 state, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ScopeLaunchTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored and the stored scope is reused, so the launch target is
        // always the scope given to the constructor, not the one passed to invoke.
        return new ScopeLaunchTask(scope, state, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        y0 currentState = state;
        // A null completion makes this a fresh coroutine body; launch supplies the continuation
        // when it starts the task.
        StateActionTask task = new StateActionTask(currentState, null);

        // The launch returns at once with the default context and start mode, and the launched task
        // runs independently of this step.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);

        return Unit.INSTANCE;
    }
}
