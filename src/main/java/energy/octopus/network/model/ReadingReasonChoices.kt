/*
 * Reasons a meter reading can give, each holding a string equal to its name.
 */
package energy.octopus.network.model

enum class ReadingReasonChoices(val value: String) {
    ROUTINE("ROUTINE"),
    MOVE_OUT("MOVE_OUT")
}
