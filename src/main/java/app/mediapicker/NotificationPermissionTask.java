package app.mediapicker;

import android.os.Build;

import app.settings.NotificationHelper;
import app.settings.ScreenContext;

/**
 * Coroutine step that checks notification permission and makes sure the screen has a notification
 * helper.
 */
public final class NotificationPermissionTask extends j7.i_2 implements p7.n_2 {
    public final ScreenContext owner;

    public NotificationPermissionTask(ScreenContext owner, h7.d_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        return ((NotificationPermissionTask) m((h7.d_2) p1, (I8.CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {
        return new NotificationPermissionTask(owner, completion);
    }

    @Override
    public final Object q(Object result) {

        d7.a_2.e(result);

        ScreenContext screen = owner;

        // A nonzero result means the permission has not been granted; only the SDK level is read
        // in that branch.
        if (j1.f_2.b(screen.context, "android.permission.POST_NOTIFICATIONS") != 0) {
            int sdkVersion = Build.VERSION.SDK_INT;
        }

        NotificationHelper notificationHelper = screen.notificationHelper;
        // The helper is created once and kept on the screen; later runs reuse it.
        if (notificationHelper == null) {
            notificationHelper = new NotificationHelper();
            screen.notificationHelper = notificationHelper;
        }

        return d7.z_2.a;
    }
}
