package eligibility

import kotlinx.coroutines.flow.Flow

/**
 * Whether the rewards programme's snap game is offered to the current account; the rewards hub
 * shows its card (and opens the game) only while this is true.
 */
interface OctoplusEligibility {
    operator fun invoke(): Flow<Boolean>
}
