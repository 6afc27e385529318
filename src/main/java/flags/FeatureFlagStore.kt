package flags

import kotlinx.coroutines.flow.Flow

/**
 * A source of feature flag values by key: each value can be read once or observed, and the
 * default is used when the key has no value.
 */
interface FeatureFlagStore {
    fun getBoolean(key: String, default: Boolean): Boolean

    fun getDouble(key: String, default: Double): Double

    fun getLong(key: String, default: Long): Long

    fun getString(key: String, default: String): String

    fun observeBoolean(key: String, default: Boolean): Flow<Boolean>

    fun observeDouble(key: String, default: Double): Flow<Double>

    fun observeLong(key: String, default: Long): Flow<Long>

    fun observeString(key: String, default: String): Flow<String>
}
