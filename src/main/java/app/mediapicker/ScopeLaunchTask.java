package app.mediapicker;

import M.y0;

import I8.CoroutineScope;

/**
 * Coroutine step that launches a state action in a given scope.
 */
public final class ScopeLaunchTask extends j7.i_2 implements p7.n_2 {
    public final CoroutineScope scope;
    public final y0 state;

    public ScopeLaunchTask(N8.e_2 scope, y0 state, h7.d_2 completion) {
        super(2, completion);
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        return ((ScopeLaunchTask) m((h7.d_2) p1, (I8.CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {

        y0 currentState = state;
        I8.CoroutineScope coroutineScope = (I8.CoroutineScope) scope;

        // The scope is cast back to its declared constructor type when the step is copied.
        return new ScopeLaunchTask((N8.e_2) coroutineScope, currentState, completion);
    }

    @Override
    public final Object q(Object result) {
        d7.a_2.e(result);

        y0 currentState = state;
        StateActionTask task = new StateActionTask(currentState, null);

        I8.CoroutineScope coroutineScope = (I8.CoroutineScope) scope;
        // The launch returns at once. Passing 3 as the default mask keeps the default context and
        // start mode, and the launched task runs independently of this step.
        I8.A_2.t(coroutineScope, null, null, task, 3);

        return d7.z_2.a;
    }
}
