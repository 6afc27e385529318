/*
 * Re-exports flags.FeatureFlag, and flags.FeatureFlagManager2 under two names.
 */
package featureflags

typealias FeatureFlag = flags.FeatureFlag

typealias FeatureFlagManager = flags.FeatureFlagManager2

typealias FeatureFlagManager2 = flags.FeatureFlagManager2
