/*
 * Enables or disables pull-to-refresh on the screen's refresh layout to match a Boolean state, and
 * installs matching listeners. When true, the layout is enabled with a RefreshHandler and a
 * ScrollCheck callback that decides whether the child can scroll up. When false, it is disabled
 * and given an IdleRefreshListener. A screen with no layout is left unchanged.
 */
package app.mediapicker;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.refresh.RefreshHandler;
import app.scroll.ScrollCheck;
import app.settings.ScreenContext;
import app.settings.WebRefreshLayout;
import app.swipe.IdleRefreshListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SwipeRefreshToggleTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenContext owner;
    public final State state;

    public SwipeRefreshToggleTask(ScreenContext owner, MutableState state, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SwipeRefreshToggleTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The field is typed State but only ever holds the constructor's MutableState, so this
        // cast always succeeds.
        return new SwipeRefreshToggleTask(owner, (MutableState) state, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);

        ScreenContext screen = owner;
        MutableState stateObj = (MutableState) state;

        SwipeRefreshLayout refreshLayout = screen.refreshLayout;
        if (refreshLayout != null) {
            // Applies the state's value directly. The branches below set the enabled state again
            // along with the listeners.
            refreshLayout.setEnabled(((Boolean) stateObj.getValue()).booleanValue());
        }

        // The state is read a second time here. A null value throws NullPointerException on
        // unboxing, and a non-Boolean value throws ClassCastException.
        if (((Boolean) stateObj.getValue()).booleanValue()) {
            WebRefreshLayout swipe = screen.refreshLayout;
            if (swipe != null) {
                swipe.setEnabled(true);
                swipe.setOnRefreshListener(null);
                // The old listener was cleared just above, so after this call the handler built
                // for the current screen is the one in place.
                swipe.setOnRefreshListener(new RefreshHandler(screen, 4, swipe));
                swipe.setCanChildScrollUpCallback(new ScrollCheck(21, screen));
            }
        } else {
            WebRefreshLayout swipe = screen.refreshLayout;
            if (swipe != null) {
                swipe.setEnabled(false);
                swipe.setOnRefreshListener(new IdleRefreshListener(14, swipe));
            }
        }

        return Unit.INSTANCE;
    }
}
