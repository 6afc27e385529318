/*
 * Gives this package the name FeatureFlagManager for flags.FeatureFlagManager2, the same type,
 * with no wrapper.
 */
package flagmanager

typealias FeatureFlagManager = flags.FeatureFlagManager2
