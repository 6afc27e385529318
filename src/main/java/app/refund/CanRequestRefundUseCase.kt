package app.refund

import app.refund3.RequestRefundStatus
import kotlinx.coroutines.flow.Flow

/**
 * Use case that retrieves whether the user can request a refund.
 */
interface CanRequestRefundUseCase {
    /**
     * Returns a stream of refund statuses rather than a single result.
     */
    operator fun invoke(): Flow<RequestRefundStatus>
}
