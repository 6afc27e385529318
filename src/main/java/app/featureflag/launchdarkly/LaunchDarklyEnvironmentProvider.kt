package app.featureflag.launchdarkly

/**
 * Supplies the active and default environments, each a name paired with its key.
 */
interface LaunchDarklyEnvironmentProvider {
    data class Environment(
        val environmentName: String,
        val key: String,
    )
    val activeEnvironment: Environment
    val defaultEnvironment: Environment
}
