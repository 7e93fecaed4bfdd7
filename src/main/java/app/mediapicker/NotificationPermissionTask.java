/*
 * Checks the notification-posting permission against the screen's context, then makes sure the
 * screen holds a NotificationHelper. It creates and stores a helper only when the field is null.
 */
package app.mediapicker;

import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.content.ContextCompat;

import app.settings.NotificationHelper;
import app.settings.ScreenContext;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotificationPermissionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenContext owner;

    public NotificationPermissionTask(ScreenContext owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a copy bound to the new completion through create and runs it at once with Unit.
        return ((NotificationPermissionTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NotificationPermissionTask(owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);

        ScreenContext screen = owner;

        // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED for the named
        // permission string.
        if (ContextCompat.checkSelfPermission(screen.context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            int sdkVersion = Build.VERSION.SDK_INT;
        }

        // An existing helper is kept. A new one is stored on the screen only when the field is
        // null, so later runs reuse it instead of making another.
        NotificationHelper notificationHelper = screen.notificationHelper;
        if (notificationHelper == null) {
            notificationHelper = new NotificationHelper();
            screen.notificationHelper = notificationHelper;
        }

        return Unit.INSTANCE;
    }
}
