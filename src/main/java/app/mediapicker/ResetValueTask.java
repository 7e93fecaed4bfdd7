package app.mediapicker;

/**
 * Coroutine step that clears a state value back to null.
 */
public final class ResetValueTask extends j7.i_2 implements p7.n_2 {
    public final P.Y state;

    public ResetValueTask(P.Y state, h7.d_2 completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        return ((ResetValueTask) m((h7.d_2) p1, (I8.CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {
        return new ResetValueTask(state, completion);
    }

    @Override
    public final Object q(Object result) {
        d7.a_2.e(result);
        // The default value is read but never applied; the state gets null.
        float defaultValue = ScreenDefaults.defaultValue;

        P.Y valueState = state;
        // Observers of the state see null after this step.
        valueState.setValue(null);

        return d7.z_2.a;
    }
}
