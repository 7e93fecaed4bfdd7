package app.mediapicker;

import P.S0_2;

import app.refresh.RefreshHandler;
import app.scroll.ScrollCheck;
import app.settings.ScreenContext;
import app.settings.WebRefreshLayout;
import app.swipe.IdleRefreshListener;

import I8.CoroutineScope;

/**
 * Coroutine step that enables or disables pull-to-refresh on the screen's refresh layout from a
 * boolean state.
 */
public final class SwipeRefreshToggleTask extends j7.i_2 implements p7.n_2 {
    public final ScreenContext owner;
    public final S0_2 state;

    public SwipeRefreshToggleTask(ScreenContext owner, P.Y state, h7.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        return ((SwipeRefreshToggleTask) m((h7.d_2) p1, (CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {
        SwipeRefreshToggleTask task = new SwipeRefreshToggleTask(owner, (P.Y) state, completion);
        return task;
    }

    @Override
    public final Object q(Object result) {

        d7.a_2.e(result);

        ScreenContext screen = owner;
        P.Y stateObj = (P.Y) state;

        m2.l_2 refreshLayout = screen.refreshLayout;
        if (refreshLayout != null) {
            // The enabled flag follows the state; the branches below then set it again along with
            // the listeners.
            refreshLayout.setEnabled(((Boolean) stateObj.getValue()).booleanValue());
        }

        if (((Boolean) stateObj.getValue()).booleanValue()) {
            WebRefreshLayout swipe = screen.refreshLayout;
            if (swipe != null) {
                swipe.setEnabled(true);
                // The old listener is cleared before the new handler is installed, so only one
                // handler stays attached.
                swipe.setOnRefreshListener(null);
                swipe.setOnRefreshListener(new RefreshHandler(screen, 4, swipe));
                // Only the enabled path installs the scroll-up check that decides whether a pull
                // may start.
                swipe.setCanChildScrollUpCallback(new ScrollCheck(21, screen));
            }
        } else {
            WebRefreshLayout swipe = screen.refreshLayout;
            if (swipe != null) {
                swipe.setEnabled(false);
                // When disabled, a listener is still installed in place of the refresh handler.
                swipe.setOnRefreshListener(new IdleRefreshListener(14, swipe));
            }
        }

        return d7.z_2.a;
    }
}
