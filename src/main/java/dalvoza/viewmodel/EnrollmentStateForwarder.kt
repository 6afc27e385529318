/*
 * For each Refresh event, imported here under the alias NoneEvent, calls fetchNoticeBoard with the
 * logger and the selection service; the event's own content is not used.
 */
package dalvoza.viewmodel

import app.logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import kraken.KrakenSelectionService
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent.Refresh as NoneEvent

internal class EnrollmentStateForwarder(
    private val logger: AppLogger,
    private val krakenSelectionService: KrakenSelectionService,
) : FlowCollector<NoneEvent> {
        override suspend fun emit(value: NoneEvent) {
            fetchNoticeBoard(logger, krakenSelectionService)
        }
    }
