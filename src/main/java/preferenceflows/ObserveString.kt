package preferenceflows

import com.russhwolf.settings.ObservableSettings
import keyvalueflow.getStringOrNullFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import preferences.Settings

/**
 * The string stored under [key] (null when there is none), then each value written there later.
 * Settings that cannot be observed give only the current value.
 */
fun observeString(settings: Settings, key: String): Flow<String?> =
    if (settings is ObservableSettings) {
        settings.getStringOrNullFlow(key)
    } else {
        flow { emit(settings.getStringOrNull(key)) }
    }
