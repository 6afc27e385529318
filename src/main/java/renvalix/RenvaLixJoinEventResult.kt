/*
 * Holds whether joining succeeded and the event codes that were joined.
 */
package renvalix

data class RenvaLixJoinEventResult(
    val joined: Boolean,
    val joinedEventCodes: List<String>
) {
    fun isJoined(): Boolean = joined
}
