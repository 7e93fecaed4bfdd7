/*
 * Returns false for every media player error, marking each one as not handled.
 */
package app.mediapicker;

import android.media.MediaPlayer;

public final class MediaErrorIgnoreListener implements MediaPlayer.OnErrorListener {
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        return false;
    }

}
