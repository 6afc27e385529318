// Stand-in for the feature-flag service's Android SDK (not served by Maven Central). It reaches no
// server: flags take the values of the JSON object in the file that the system property
// "launchdarkly.flags" names (the flag service's dashboard, here), and a flag it does not hold
// evaluates to the default the caller passes, as the real client does before its first flags load.
// Only the members the app calls. See README, "stubs/".
package com.launchdarkly.sdk.android

import android.app.Application
import com.launchdarkly.sdk.LDContext
import java.util.concurrent.CompletableFuture
import java.io.File
import java.util.concurrent.Future
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject

interface LDClientInterface {
    /** Switches the evaluation context; the future completes when the flags for it are loaded. */
    fun identify(context: LDContext): Future<Void?>
    fun boolVariation(flagKey: String, defaultValue: Boolean): Boolean
    fun stringVariation(flagKey: String, defaultValue: String?): String?
    fun intVariation(flagKey: String, defaultValue: Int): Int
    fun doubleVariation(flagKey: String, defaultValue: Double): Double
    /** [listener] is told the key of [flagKey] each time that flag's value changes. */
    fun registerFeatureFlagListener(flagKey: String, listener: FeatureFlagChangeListener)
    fun unregisterFeatureFlagListener(flagKey: String, listener: FeatureFlagChangeListener)
}

fun interface FeatureFlagChangeListener {
    fun onFeatureFlagChange(flagKey: String)
}

class LDClient private constructor(val mobileKey: String) : LDClientInterface {
    @Volatile
    var context: LDContext? = null
        private set

    override fun identify(context: LDContext): Future<Void?> {
        this.context = context
        return CompletableFuture.completedFuture(null)
    }

    /** The flag values, read from the file once per client; empty when the property names no file. */
    private val flags: Map<String, JsonPrimitive> by lazy {
        val file = System.getProperty("launchdarkly.flags")?.let(::File)?.takeIf { it.isFile }
        file?.let { Json.parseToJsonElement(it.readText()).jsonObject.mapValues { (_, v) -> v as JsonPrimitive } }.orEmpty()
    }

    override fun boolVariation(flagKey: String, defaultValue: Boolean) = flags[flagKey]?.booleanOrNull ?: defaultValue
    override fun stringVariation(flagKey: String, defaultValue: String?) =
        flags[flagKey]?.takeIf { it.isString }?.content ?: defaultValue
    override fun intVariation(flagKey: String, defaultValue: Int) = flags[flagKey]?.intOrNull ?: defaultValue
    override fun doubleVariation(flagKey: String, defaultValue: Double) = flags[flagKey]?.doubleOrNull ?: defaultValue

    // Flags do not change while the app runs (the file is read once), so listeners are kept but never called.
    private val listeners = mutableMapOf<String, MutableSet<FeatureFlagChangeListener>>()

    @Synchronized
    override fun registerFeatureFlagListener(flagKey: String, listener: FeatureFlagChangeListener) {
        listeners.getOrPut(flagKey) { mutableSetOf() }.add(listener)
    }

    @Synchronized
    override fun unregisterFeatureFlagListener(flagKey: String, listener: FeatureFlagChangeListener) {
        listeners[flagKey]?.remove(listener)
    }

    companion object {
        private val clients = mutableMapOf<String, LDClient>()

        /** One client for the primary key and one for each secondary key of [config]. */
        @JvmStatic
        @Synchronized
        fun init(application: Application, config: LDConfig, context: LDContext, startWaitSeconds: Int): LDClient {
            clients.clear()
            (listOf(config.mobileKey) + config.secondaryMobileKeys.keys).forEach { name ->
                clients[name] = LDClient(config.secondaryMobileKeys[name] ?: config.mobileKey).also { it.identify(context) }
            }
            return clients.getValue(config.mobileKey)
        }

        /** The client of a secondary environment, by the name it has in secondaryMobileKeys. */
        @JvmStatic
        @Synchronized
        fun getForMobileKey(name: String): LDClient =
            clients[name] ?: throw IllegalStateException("LDClient.init has not registered \"$name\"")
    }
}

class LDConfig private constructor(val mobileKey: String, val secondaryMobileKeys: Map<String, String>) {
    class Builder(@Suppress("UNUSED_PARAMETER") autoEnvAttributes: AutoEnvAttributes) {
        private var mobileKey = ""
        private var secondaryMobileKeys: Map<String, String> = emptyMap()

        fun mobileKey(mobileKey: String) = apply { this.mobileKey = mobileKey }
        fun secondaryMobileKeys(keys: Map<String, String>) = apply { secondaryMobileKeys = keys }
        fun build() = LDConfig(mobileKey, secondaryMobileKeys)

        enum class AutoEnvAttributes { Enabled, Disabled }
    }
}
