/*
 * Result flags for whether the update succeeded and which follow-up buttons to show.
 */
package talletec

class SelectionState(
    val isSuccess: Boolean,
    val showDone: Boolean,
    val showEditDetails: Boolean,
) {
    companion object
}
