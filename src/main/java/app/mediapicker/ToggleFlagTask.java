/*
 * Writes the negation of one Boolean state into a second state; e.g. a state of true sets the flag
 * to false.
 */
package app.mediapicker;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleFlagTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State state;
    public final MutableState flag;

    public ToggleFlagTask(MutableState state, MutableState flag, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToggleFlagTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The field only ever holds the constructor's MutableState, so this cast always succeeds.
        return new ToggleFlagTask((MutableState) state, flag, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        State toggledState = state;
        MutableState flagState = flag;

        // A null value throws NullPointerException on unboxing, and a non-Boolean value throws
        // ClassCastException.
        Boolean currentValue = (Boolean) toggledState.getValue();
        boolean toggled = !currentValue.booleanValue();

        // If both fields refer to the same state, each run flips that state in place.
        Boolean newState = toggled;
        flagState.setValue(newState);

        return Unit.INSTANCE;
    }
}
