package web

import android.webkit.WebChromeClient

/** What the page asked for when it opened a file input; set by the chrome client. */
class FileChooser {
    /**
     * Null until the chrome client reports a file input.
     */
    var params: WebChromeClient.FileChooserParams? = null
}
