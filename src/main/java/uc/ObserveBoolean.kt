package uc

import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.Settings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the stored value of [key] (or [defaultValue] when absent) and then every change to it.
 * Settings that cannot be observed emit their current value once.
 */
fun observeBoolean(settings: Settings, key: String, defaultValue: Boolean): Flow<Boolean> =
    if (settings is ObservableSettings) {
        callbackFlow {
            // Listening first, so that a change made between the read and the listening is not lost.
            val listener = settings.addBooleanListener(key, defaultValue) { trySend(it) }
            trySend(settings.getBoolean(key, defaultValue))
            awaitClose { listener.deactivate() }
        }.distinctUntilChanged()
    } else {
        flowOf(settings.getBoolean(key, defaultValue))
    }
