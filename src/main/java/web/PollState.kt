package web

/** State of the page load polling that follows a retry from the no-internet screen. */
class PollState(val screen: Any) {
    /**
     * While pending is true, retry returns at once without reloading.
     */
    var pending = false
    var checking = false
    var loading = false
    var pendingUrl: String? = null
}
