/*
 * Logs the error carried by each received card-error event through the app logger.
 */
package telnonix.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import app.logging.AppLogger

internal class ErrorCollector(private val logger: AppLogger) : FlowCollector<TelnoNixEvent.CardError> { override suspend fun emit(value: TelnoNixEvent.CardError) = logger.logError(value.error) }
