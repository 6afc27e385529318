/*
 * Picks a test or production FeatureFlagStore for every flag read, using TestEndpointSettings as
 * the switch. The observe methods build their flow from useTestFlow, while the get methods check
 * isUseTest once per call. On either path the key and default pass to the chosen store unchanged,
 * so the two paths differ only in which store answers and when the choice is made.
 */
package featureflag

import app.endpoint.TestEndpointSettings
import flags.FeatureFlagStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class TestAndProductionFeatureFlagDataStore(
    private val testSettings: TestEndpointSettings,
    private val testStore: FeatureFlagStore,
    private val productionStore: FeatureFlagStore,
) : FeatureFlagStore {

    override fun observeDouble(key: String, default: Double): Flow<Double> {
        // flatMapLatest drops the store flow picked for the previous setting value and emits
        // nothing until useTestFlow first emits; e.g. if it emits false and then true, later
        // production values for this key stop and only the test store's values flow on.
        return testSettings.useTestFlow.flatMapLatest {
            if (it) {
                testStore.observeDouble(key = key, default = default)
            } else {
                productionStore.observeDouble(key = key, default = default)
            }
        }
    }

    override fun getDouble(key: String, default: Double): Double {
        // Reads the setting only at call time, so a value the caller keeps does not change after a
        // later switch, unlike the observe methods.
        return if (testSettings.isUseTest) {
            testStore.getDouble(key = key, default = default)
        } else {
            productionStore.getDouble(key = key, default = default)
        }
    }

    override fun observeBoolean(key: String, default: Boolean): Flow<Boolean> {
        return testSettings.useTestFlow.flatMapLatest {
            if (it) {
                testStore.observeBoolean(key = key, default = default)
            } else {
                productionStore.observeBoolean(key = key, default = default)
            }
        }
    }

    override fun observeLong(key: String, default: Long): Flow<Long> {
        return testSettings.useTestFlow.flatMapLatest {
            if (it) {
                testStore.observeLong(key = key, default = default)
            } else {
                productionStore.observeLong(key = key, default = default)
            }
        }
    }

    override fun observeString(key: String, default: String): Flow<String> {
        return testSettings.useTestFlow.flatMapLatest {
            if (it) {
                testStore.observeString(key = key, default = default)
            } else {
                productionStore.observeString(key = key, default = default)
            }
        }
    }

    /**
     * Same call-time choice as getDouble, here for boolean flags.
     */
    override fun getBoolean(key: String, default: Boolean): Boolean {
        return if (testSettings.isUseTest) {
            testStore.getBoolean(key = key, default = default)
        } else {
            productionStore.getBoolean(key = key, default = default)
        }
    }

    override fun getLong(key: String, default: Long): Long {
        return if (testSettings.isUseTest) {
            testStore.getLong(key = key, default = default)
        } else {
            productionStore.getLong(key = key, default = default)
        }
    }

    override fun getString(key: String, default: String): String {
        return if (testSettings.isUseTest) {
            testStore.getString(key = key, default = default)
        } else {
            productionStore.getString(key = key, default = default)
        }
    }
}
