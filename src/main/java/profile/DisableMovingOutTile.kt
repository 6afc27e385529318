package profile

import kotlinx.coroutines.flow.Flow

/**
 * Use case that disable moving out tile when user has debt ledger
 */
interface DisableMovingOutTile {
    /**
     * Emits true when the tile should be disabled and false otherwise.
     */
    operator fun invoke(): Flow<Boolean>
}
