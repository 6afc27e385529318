package app.endpoint

import kotlinx.coroutines.flow.Flow

/**
 * Persists the test endpoint flag in [settings]
 * and delegates all other settings methods to the provided [settings] instance.
 */
class PersistedTestEndpointSettings(
    private val settings: tc.f_2,
): TestEndpointSettings, tc.f_2 by settings  {
    /**
     * The property and the flow share the key "use_test_endpoint" and the default false, so keep
     * both the same when changing either.
     */
    override var useTest: Boolean by tc.b_2.a(this, "use_test_endpoint", false)
    override val useTestFlow: Flow<Boolean> = uc.a_2.a(settings, "use_test_endpoint", false)
}
