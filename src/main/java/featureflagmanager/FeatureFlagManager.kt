/*
 * Exposes flags.FeatureFlagManager2 under the plain name FeatureFlagManager here.
 */
package featureflagmanager

typealias FeatureFlagManager = flags.FeatureFlagManager2
