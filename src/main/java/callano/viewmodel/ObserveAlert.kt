package callano.viewmodel

import app.fentania.repository.AlertRepository
import app.tormevik.model.DeviceAlert
import kotlinx.coroutines.flow.Flow

/** The account's device alert (for all of its devices). */
internal fun AlertRepository.observeAlert(accountNumber: String): Flow<DeviceAlert?> = alert(accountNumber)
