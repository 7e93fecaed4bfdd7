package app.settings

/** The screen's one notification helper, made by NotificationPermissionTask. */
class NotificationHelper
