package app.featureflag.launchdarkly

/**
 * Supplies the active and default environments, each a name paired with its key.
 */
interface LaunchDarklyEnvironmentProvider {
    data class Environment(
        val environmentName: String,
        val key: String,
    ) {
        fun name(): String = environmentName

        fun mobileKey(): String = key
    }
    val activeEnvironment: Environment
    val defaultEnvironment: Environment

    /** The primary environment the app's flags come from: the active one. */
    val production: Environment get() = activeEnvironment

    /** The environment used when the test endpoints are selected: the default one. */
    val test: Environment get() = defaultEnvironment
}
