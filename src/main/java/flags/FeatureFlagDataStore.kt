package flags

import kotlinx.coroutines.flow.Flow

/**
 * The app's [FeatureFlagManager2]: reads each flag under its key from [store], through the store's
 * getter or observer for the type of the flag's default, which stands while the store has no value.
 */
class FeatureFlagDataStore(private val store: FeatureFlagStore) : FeatureFlagManager2 {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getFlagValue(flag: FlagDefinition<T>): T = when (val default = flag.defaultValue) {
        is Boolean -> store.getBoolean(flag.key, default)
        is String -> store.getString(flag.key, default)
        is Long -> store.getLong(flag.key, default)
        is Double -> store.getDouble(flag.key, default)
        else -> throw IllegalArgumentException("Unsupported flag type for ${flag.key}: $default")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun <T> observeFlag(flag: FlagDefinition<T>): Flow<T> = when (val default = flag.defaultValue) {
        is Boolean -> store.observeBoolean(flag.key, default)
        is String -> store.observeString(flag.key, default)
        is Long -> store.observeLong(flag.key, default)
        is Double -> store.observeDouble(flag.key, default)
        else -> throw IllegalArgumentException("Unsupported flag type for ${flag.key}: $default")
    } as Flow<T>
}
