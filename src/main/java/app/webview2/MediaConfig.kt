package app.webview2

/** What a file chooser launch asks for: a MIME type and whether several files may be picked. */
class MediaConfig(val mimeType: String, val multiple: Boolean)
