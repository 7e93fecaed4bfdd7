package app.mediapicker;

import P.S0_2;

/**
 * Coroutine step that writes the inverse of one boolean state into another.
 */
public final class ToggleFlagTask extends j7.i_2 implements p7.n_2 {
    public final S0_2 state;
    public final P.Y flag;

    public ToggleFlagTask(P.Y state, P.Y flag, h7.d_2 completion) {
        super(2, completion);
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        return ((ToggleFlagTask) m((h7.d_2) p1, (I8.CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {
        P.Y toggledState = (P.Y) state;
        P.Y flagState = flag;
        ToggleFlagTask task = new ToggleFlagTask(toggledState, flagState, completion);
        return task;
    }

    @Override
    public final Object q(Object result) {
        d7.a_2.e(result);

        S0_2 toggledState = state;
        P.Y flagState = flag;

        // Unboxing needs a non-null value; a null state would throw here.
        Boolean currentValue = (Boolean) toggledState.getValue();
        boolean toggled = !currentValue.booleanValue();

        Boolean newState = toggled;
        // The source state is left unchanged; only the flag receives the inverted value.
        flagState.setValue(newState);

        return d7.z_2.a;
    }
}
