package settingsflow

import com.russhwolf.settings.ObservableSettings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the stored string under [key] (or [defaultValue] when absent), then every later change.
 */
fun ObservableSettings.stringFlow(key: String, defaultValue: String): Flow<String> = callbackFlow {
    trySend(getString(key, defaultValue))
    val listener = addStringListener(key, defaultValue) { trySend(it) }
    awaitClose { listener.deactivate() }
}
