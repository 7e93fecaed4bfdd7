package app.mediapicker;

import P.S0_2;

import app.settings.ScreenContext;
import app.splash.SplashController;

/**
 * Coroutine step that restarts the splash flow only when a boolean state is true.
 */
public final class ConditionalRestartTask extends j7.i_2 implements p7.n_2 {
    public final ScreenContext owner;
    public final S0_2 state;

    public ConditionalRestartTask(ScreenContext owner, P.Y state, h7.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        return ((ConditionalRestartTask) m((h7.d_2) p1, (I8.CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {

        P.Y restartState = (P.Y) state;
        return new ConditionalRestartTask(owner, restartState, completion);
    }

    @Override
    public final Object q(Object result) {

        d7.a_2.e(result);

        ScreenContext screen = owner;
        P.Y stateObj = (P.Y) state;

        Object value = stateObj.getValue();
        // When false, the step returns with no effect. A null value would fail on unboxing.
        if (!((Boolean) value).booleanValue()) {
            return d7.z_2.a;
        }

        // The restart runs on each execution while the state stays true.
        SplashController.restart(screen);

        return d7.z_2.a;
    }
}
