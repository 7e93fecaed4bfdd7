package app.mediapicker;

import app.settings.ScreenContext;
import app.splash.SplashController;

/**
 * Coroutine step that dismisses the splash once loading is done or a timer is configured, guarded
 * by a flag so it runs once.
 */
public final class ProgressCompletionTask extends j7.i_2 implements p7.n_2 {
    public final ScreenContext owner;
    public final Y2.h_2 progress;
    public final P.Y flag;

    public ProgressCompletionTask(ScreenContext owner, Y2.h_2 progress, P.Y flag, h7.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.progress = progress;
        this.flag = flag;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        return ((ProgressCompletionTask) m((h7.d_2) p1, (I8.CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {
        ProgressCompletionTask task = new ProgressCompletionTask(owner, progress, flag, completion);
        return task;
    }

    @Override
    public final Object q(Object result) {

        d7.a_2.e(result);

        long delay;

        ScreenContext screen = owner;
        int timerValue = screen.timerValue;
        P.Y flagState = flag;
        Y2.h_2 progressState = progress;

        // A timer value of -1 means no timer, so dismissal waits until progress passes 0.98 and
        // then happens with no delay.
        if (timerValue == -1 && ((Number) progressState.getValue()).floatValue() > 0.98) {
            Object stateValue = flagState.getValue();
            if (!((Boolean) stateValue).booleanValue() && screen.webView != null) {
                Boolean trueValue = Boolean.TRUE;
                // The flag is set before dismiss, so later runs skip both branches.
                flagState.setValue(trueValue);
                delay = 0L;
                SplashController.dismiss(screen, delay);
            }
        } else {
            // With a timer, dismissal does not wait for progress; the timer value becomes the
            // delay. Both paths need a web view.
            if (screen.timerValue != -1 && screen.webView != null) {
                Object stateValue = flagState.getValue();
                if (!((Boolean) stateValue).booleanValue()) {
                    Boolean completedValue = Boolean.TRUE;
                    flagState.setValue(completedValue);
                    delay = screen.timerValue;
                    SplashController.dismiss(screen, delay);
                }
            }
        }

        return d7.z_2.a;
    }
}
