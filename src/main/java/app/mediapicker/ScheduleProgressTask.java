package app.mediapicker;

import app.settings.ScreenContext;
import app.splash.SplashController;

/**
 * Coroutine step that schedules splash dismissal from the timer value.
 */
public final class ScheduleProgressTask extends j7.i_2 implements p7.n_2 {
    public final ScreenContext owner;

    public ScheduleProgressTask(ScreenContext owner, h7.d_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Object g(Object p2, Object p1) {
        return ((ScheduleProgressTask) m((h7.d_2) p1, (I8.CoroutineScope) p2)).q(d7.z_2.a);
    }

    @Override
    public final h7.d_2 m(h7.d_2 completion, Object value) {
        ScheduleProgressTask task = new ScheduleProgressTask(owner, completion);
        return task;
    }

    @Override
    public final Object q(Object result) {

        d7.a_2.e(result);

        ScreenContext screen = owner;
        int timerValue = screen.timerValue;

        long delay;
        // A timer value of -1 means no timer and falls back to a delay of 3. Any other value,
        // including 0, is used as it is.
        if (timerValue != -1) {
            delay = timerValue;
        } else {
            delay = 3L;
        }

        SplashController.dismiss(screen, delay);

        return d7.z_2.a;
    }
}
