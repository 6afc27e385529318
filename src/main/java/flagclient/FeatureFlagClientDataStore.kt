package flagclient

import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import com.launchdarkly.sdk.android.LDClientInterface
import flags.FeatureFlagStore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A [FeatureFlagStore] over one LaunchDarkly client: each read evaluates the flag with the caller's
 * default, and each observer gets the value now and again whenever the client reports a change.
 */
class FeatureFlagClientDataStore(private val client: LDClientInterface) : FeatureFlagStore {

    override fun getBoolean(key: String, default: Boolean): Boolean = client.boolVariation(key, default)

    override fun getDouble(key: String, default: Double): Double = client.doubleVariation(key, default)

    // The client has no long variation; a number flag is read as a double.
    override fun getLong(key: String, default: Long): Long = client.doubleVariation(key, default.toDouble()).toLong()

    override fun getString(key: String, default: String): String = client.stringVariation(key, default) ?: default

    override fun observeBoolean(key: String, default: Boolean): Flow<Boolean> = observe(key) { getBoolean(key, default) }

    override fun observeDouble(key: String, default: Double): Flow<Double> = observe(key) { getDouble(key, default) }

    override fun observeLong(key: String, default: Long): Flow<Long> = observe(key) { getLong(key, default) }

    override fun observeString(key: String, default: String): Flow<String> = observe(key) { getString(key, default) }

    private fun <T> observe(key: String, read: () -> T): Flow<T> = callbackFlow {
        val listener = FeatureFlagChangeListener { trySend(read()) }
        client.registerFeatureFlagListener(key, listener)
        send(read())
        awaitClose { client.unregisterFeatureFlagListener(key, listener) }
    }.conflate().distinctUntilChanged()
}
