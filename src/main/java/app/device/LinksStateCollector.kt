/*
 * On each Refresh event, refreshes the selection through the repository. A DomainException is
 * reported to the logger and stored with setLinksError in the links state rather than thrown, so
 * collection goes on with the next event.
 */
package app.device

import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import androidx.compose.runtime.MutableState
import app.fentania.repository.SelectionStateRepository
import kotlinx.coroutines.flow.FlowCollector

internal class LinksStateCollector(
    private val selectionStateRepository: SelectionStateRepository,
    private val logger: AppLogger,
    private val linksState: MutableState<DomainException?>,
) : FlowCollector<DeviceEvent.Refresh> {
    override suspend fun emit(value: DeviceEvent.Refresh) {
        try {
            selectionStateRepository.refreshSelection()
        } catch (e: DomainException) {
            logger.reportError(e)
            linksState.setLinksError(e)
        }
    }
}
