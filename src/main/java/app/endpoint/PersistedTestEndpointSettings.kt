package app.endpoint

import kotlinx.coroutines.flow.Flow
import com.russhwolf.settings.boolean
import uc.observeBoolean

/**
 * Persists the test endpoint flag in [settings]
 * and delegates all other settings methods to the provided [settings] instance.
 */
class PersistedTestEndpointSettings(
    private val settings: com.russhwolf.settings.Settings,
): TestEndpointSettings, com.russhwolf.settings.Settings by settings  {
    /**
     * The property and the flow share the key "use_test_endpoint" and the default false, so keep
     * both the same when changing either.
     */
    override var useTest: Boolean by boolean("use_test_endpoint", false)
    override val useTestFlow: Flow<Boolean> = observeBoolean(settings, "use_test_endpoint", false)
}
