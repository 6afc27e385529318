package appconfig

/**
 * What the app knows about its own build and the device it runs on, plus the service settings it
 * was built with. Several readers use the function forms (appVersion(), isDebug(), ...); those
 * give the same values as the properties.
 */
interface AppConfigFetcher {
    val appId: String
    val appName: String
    val appVersion: String
    val buildNumber: Long
    val osVersion: String
    val deviceModel: String
    val isDebug: Boolean
    val isInternalBuild: Boolean
    val dsn: String
    val upgradeUrl: String
    val storyBlokServerUrl: String
    val storyBlokAuthorizationKey: String
    val storyBlokAuthorization: String

    val version: String get() = appVersion

    /** Sent with every request: app name and version, platform and OS version, device model. */
    val userAgent: String get() = "$appName/$appVersion ($buildNumber; ${platform()} $osVersion; $deviceModel)"

    fun platform(): String = "Android"

    fun appVersion(): String = appVersion

    fun version(): String = appVersion

    fun versionName(): String = appVersion

    fun osVersion(): String = osVersion

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("isDebugOf")
    fun isDebug(): Boolean = isDebug

    fun isDebugBuild(): Boolean = isDebug

    /** Debug and internal builds talk to the test environment. */
    fun isTestEnvironment(): Boolean = isDebug || isInternalBuild

    /** Debug builds fetch remote config on every start instead of honouring the cache. */
    fun shouldSkipFetch(): Boolean = isDebug
}
