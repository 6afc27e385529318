package flags

import kotlinx.coroutines.flow.Flow

/**
 * Reads flag values from the flag store. Every flag manager name in the app (FeatureFlagManager,
 * FeatureFlagManager2, in their several packages) stands for this one type; it has the name the
 * Java factories use.
 */
interface FeatureFlagManager2 {

    /** The current value of [flag], or its default when the store has none. */
    fun <T> getFlagValue(flag: FlagDefinition<T>): T

    /** The value of [flag] now and after each change. */
    fun <T> observeFlag(flag: FlagDefinition<T>): Flow<T>

    fun isEnabled(flag: FeatureFlag): Boolean = getFlagValue(flag)

    fun get(flag: FeatureFlag): Boolean = getFlagValue(flag)

    fun observe(flag: FeatureFlag): Flow<Boolean> = observeFlag(flag)
}
