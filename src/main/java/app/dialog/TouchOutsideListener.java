/*
 * Checks whether a touch on a dialog's view falls inside the content view, shifted by the left and
 * top insets stored at construction, and passes touches outside it to the dialog as a copied
 * event. The insets and the scaled window touch slop are read once in the constructor. The content
 * bounds are read again on every event.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchOutsideListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public TouchOutsideListener(Dialog dialog, Rect insets) {
        this.dialog = dialog;
        insetLeft = insets.left;
        insetTop = insets.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    // Touches outside the content area are handed to the dialog as outside events.
    @Override public boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(android.R.id.content);

        // Content bounds are relative to its parent, so adding the stored insets moves them into
        // the touched view's coordinates; e.g. inset left 16, content left 0 and width 300 give an
        // x range of 16 to 316.
        RectF rect =
                new RectF(insetLeft + content.getLeft(), insetTop + content.getTop(), content.getWidth() + insetLeft + content.getLeft(),
                        content.getHeight() + insetTop + content.getTop());
        // Returning false for a touch inside the content lets the view handle it as usual.
        if (rect.contains(event.getX(), event.getY())) {
            return false;
        }

        // A copy is sent, leaving the original event as it was for the caller, and only ACTION_UP
        // becomes ACTION_OUTSIDE.
        MotionEvent cancel = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            cancel.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Before Android P the copy becomes a DOWN one pixel past the slop above and left of the
        // origin, e.g. slop 8 gives (-9, -9), which lies outside the window by more than the slop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            cancel.setAction(MotionEvent.ACTION_DOWN);
            cancel.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        view.performClick();
        return dialog.onTouchEvent(cancel);
    }

}
