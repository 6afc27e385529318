package app.heatpump2

import app.cards.Severity
import app.cards.StatusIndicator
import heatpump.OperationalState

/**
 * Maps the domain model [OperationalState] to a [StatusIndicator] for the UI.
 *
 * Only the offline state produces a status.
 */
object StatusMapper {
    /**
     * Every state other than Offline yields null, so the card shows no status indicator.
     */
    fun OperationalState.toStatus(): StatusIndicator? {
        return when (this) {
            is OperationalState.Offline -> StatusIndicator.Offline(type = Severity.Error, showLeadingIcon = false)
            else -> null
        }
    }
}
