/*
 * Supplies two named LaunchDarkly environments, Production and Test, each pairing a display name
 * with a key; production is set as the active environment, while test is the default environment.
 */
package app.flags

import app.featureflag.launchdarkly.LaunchDarklyEnvironmentProvider

object MobEnvironmentProvider : LaunchDarklyEnvironmentProvider {
    override val production = LaunchDarklyEnvironmentProvider.Environment(environmentName = "Production", key = "YOUR_LAUNCHDARKLY_PRODUCTION_MOBILE_KEY")
    override val test = LaunchDarklyEnvironmentProvider.Environment(environmentName = "Test", key = "YOUR_LAUNCHDARKLY_TEST_MOBILE_KEY")

    override val activeEnvironment: LaunchDarklyEnvironmentProvider.Environment = production
    override val defaultEnvironment: LaunchDarklyEnvironmentProvider.Environment = test
}
