package flows

import com.russhwolf.settings.ObservableSettings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import storage.Settings

/**
 * Emits the string stored under [key] (null when absent), then each new value as it is written.
 * Settings that cannot be observed emit the current value only.
 */
fun Settings.observeString(key: String): Flow<String?> = callbackFlow {
    // Listening first, so that a change made between the read and the listening is not lost.
    val listener = (this@observeString as? ObservableSettings)?.addStringOrNullListener(key) { value ->
        trySend(value)
    }
    trySend(getStringOrNull(key))
    awaitClose { listener?.deactivate() }
}
