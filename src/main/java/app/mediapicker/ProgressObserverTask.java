package app.mediapicker;

import P.S0_2;

import app.settings.ScreenContext;

import I8.CoroutineScope;

/**
 * Coroutine step that reads the progress state while the screen has a progress indicator.
 */
public final class ProgressObserverTask extends j7.i_2 implements p7.n_2 {
    public final S0_2 state;
    public final ScreenContext owner;

    public ProgressObserverTask(ScreenContext owner, P.Y state, h7.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        // Builds a fresh step bound to the given completion and runs it once with the unit result.
        return ((ProgressObserverTask) m((h7.d_2) p1, (CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {

        ProgressObserverTask task = new ProgressObserverTask(owner, (P.Y) state, completion);
        return task;
    }

    @Override
    public final Object q(Object result) {

        // Rethrows if the resumed result carries a failure, before any state is read.
        d7.a_2.e(result);

        ScreenContext screen = owner;
        S0_2 progressState = state;

        // The value is read only when an indicator exists; the read value is not used further.
        if (screen.progressIndicator != null) {
            int progressValue = ((Number) progressState.getValue()).intValue();
        }

        return d7.z_2.a;
    }
}
