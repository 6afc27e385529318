package settingsflow

import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.Settings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the stored string under [key] (or [defaultValue] when absent), then every later change. A
 * store that cannot be observed gives its current value only.
 */
fun Settings.stringFlow(key: String, defaultValue: String): Flow<String> =
    if (this is ObservableSettings) {
        callbackFlow {
            // Listening first, so that a change made between the read and the listening is not lost.
            val listener = addStringListener(key, defaultValue) { trySend(it) }
            trySend(getString(key, defaultValue))
            awaitClose { listener.deactivate() }
        }
    } else {
        flowOf(getString(key, defaultValue))
    }
