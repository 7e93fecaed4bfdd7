package app.mediapicker;

import app.settings.ScreenContext;

/**
 * Coroutine step that holds two states and the screen but, as written, changes nothing when it
 * runs.
 */
public final class DetachCheckTask extends j7.i_2 implements p7.n_2 {
    public final P.Y state;
    public final P.Y flag;
    public final ScreenContext owner;

    public DetachCheckTask(P.Y state, P.Y flag, ScreenContext owner, h7.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        return ((DetachCheckTask) m((h7.d_2) p1, (I8.CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {
        return new DetachCheckTask(state, flag, owner, completion);
    }

    @Override
    public final Object q(Object result) {
        // A failed result is still rethrown here.
        d7.a_2.e(result);

        return d7.z_2.a;
    }
}
