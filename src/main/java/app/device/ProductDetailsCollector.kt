/*
 * On each Refresh event, reloads the selection options for this device. A DomainException is
 * reported to the logger and stored with setProductDetailsError in the product-details state, so
 * the failure does not end collection.
 */
package app.device

import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.FentaNiaDevice
import androidx.compose.runtime.MutableState
import app.fentania.repository.SelectionRepository
import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailsCollector(
    private val selectionRepository: SelectionRepository,
    private val device: FentaNiaDevice,
    private val logger: AppLogger,
    private val productDetailsState: MutableState<DomainException?>,
) : FlowCollector<DeviceEvent.Refresh> {
    override suspend fun emit(value: DeviceEvent.Refresh) {
        try {
            // Exception types other than DomainException are not caught and propagate out of emit.
            selectionRepository.refreshOptions(device)
        } catch (e: DomainException) {
            logger.reportError(e)
            productDetailsState.setProductDetailsError(e)
        }
    }
}
