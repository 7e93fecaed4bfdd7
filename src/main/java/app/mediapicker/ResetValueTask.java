/*
 * Clears a Compose state by setting its value to null, which notifies any readers of that state.
 */
package app.mediapicker;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetValueTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public ResetValueTask(MutableState state, Continuation completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetValueTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetValueTask(state, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Reading this static field initializes ScreenDefaults on first access.
        float defaultValue = ScreenDefaults.defaultValue;

        MutableState valueState = state;
        // The state gets null, not the default read above, so readers of the state must handle a
        // null value.
        valueState.setValue(null);

        return Unit.INSTANCE;
    }
}
