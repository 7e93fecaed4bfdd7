package app.mediapicker;

import app.notifications.DownloadNotificationManager;
import app.webview2.DownloadController;

/**
 * Coroutine step that attaches a download notification manager to the current download controller.
 */
public final class ItemSetupTask extends j7.i_2 implements p7.n_2 {
    public final P.Y valueState;
    public final P.Y firstState;
    public final P.Y secondState;

    public ItemSetupTask(P.Y valueState, P.Y firstState, P.Y secondState, h7.d_2 completion) {
        super(2, completion);
        this.valueState = valueState;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        return ((ItemSetupTask) m((h7.d_2) p1, (I8.CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {

        P.Y valueComposeState = valueState;
        P.Y firstComposeState = firstState;
        P.Y secondComposeState = secondState;

        return new ItemSetupTask(valueComposeState, firstComposeState, secondComposeState, completion);
    }

    @Override
    public final Object q(Object result) {

        d7.a_2.e(result);

        P.Y valueComposeState2 = valueState;

        // The cast fails if the state holds another type. Null passes the cast.
        DownloadController downloadController = (DownloadController) valueComposeState2.getValue();
        // The listener writes download updates into the two given states. The trailing 0 selects
        // its mode.
        DownloadStateListener listener = new DownloadStateListener(firstState, secondState, 0);

        // The manager is not stored here, so this code keeps no reference to it.
        new DownloadNotificationManager(downloadController, listener);
        return d7.z_2.a;
    }
}
