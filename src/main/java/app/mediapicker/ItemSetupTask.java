/*
 * Connects a new DownloadNotificationManager to the DownloadController held in a Compose state. It
 * reads the current controller from valueState, wraps the other two states in a
 * DownloadStateListener and passes both to the manager's constructor. The task keeps no reference
 * to the manager it creates.
 */
package app.mediapicker;

import androidx.compose.runtime.MutableState;

import app.notifications.DownloadNotificationManager;
import app.webview2.DownloadController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ItemSetupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState valueState;
    public final MutableState firstState;
    public final MutableState secondState;

    public ItemSetupTask(MutableState valueState, MutableState firstState, MutableState secondState, Continuation completion) {
        super(2, completion);
        this.valueState = valueState;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ItemSetupTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ItemSetupTask(valueState, firstState, secondState, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);

        MutableState valueComposeState2 = valueState;

        // The state's value must be a DownloadController; any other type throws
        // ClassCastException. It is read once, so a later change to the state does not reach this
        // run.
        DownloadController downloadController = (DownloadController) valueComposeState2.getValue();
        DownloadStateListener listener = new DownloadStateListener(firstState, secondState, 0);

        // The new manager is not stored here; the construction is done only for what the
        // constructor itself does.
        new DownloadNotificationManager(downloadController, listener);
        return Unit.INSTANCE;
    }
}
