package app.activity

/**
 * Both methods default to no-ops, so implementers override only what they need.
 */
interface ActivityResultHandler {
    fun register(activityResultCaller: g.c_2, activityResultCallback: g.b_2<ge.c_2>) {}
    fun unregister() {}
}
