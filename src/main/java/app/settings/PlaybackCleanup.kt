package app.settings

/**
 * The media playback service's cleanup hook: [client] is the connected service client, whose [Client.A] takes
 * the activity back when it goes. A plain stand-in: no service connects, so the app sets none.
 */
class PlaybackCleanup(val client: Client?) {
    class Client(val A: Any)
}
