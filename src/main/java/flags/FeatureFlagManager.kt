package flags

import kotlinx.coroutines.flow.Flow

/**
 * Reads flag values from the flag store. Every flag manager name in the app stands for this one
 * type (FeatureFlagManager2 extends it only so that the Java factories can name it).
 */
interface FeatureFlagManager {

    /** The current value of [flag], or its default when the store has none. */
    fun <T> getFlagValue(flag: FlagDefinition<T>): T

    /** The value of [flag] now and after each change. */
    fun <T> observeFlag(flag: FlagDefinition<T>): Flow<T>

    fun isEnabled(flag: FeatureFlag): Boolean = getFlagValue(flag)

    fun get(flag: FeatureFlag): Boolean = getFlagValue(flag)

    fun observe(flag: FeatureFlag): Flow<Boolean> = observeFlag(flag)
}
