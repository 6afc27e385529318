package keyvalueflow

import com.russhwolf.settings.ObservableSettings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Emits the value stored under [key] (null when absent) and then every change to it.
 */
fun ObservableSettings.getStringOrNullFlow(key: String): Flow<String?> =
    callbackFlow {
        // Listening first, so that a change made between the read and the listening is not lost.
        val listener = addStringOrNullListener(key) { trySend(it) }
        trySend(getStringOrNull(key))
        awaitClose { listener.deactivate() }
    }.distinctUntilChanged()
