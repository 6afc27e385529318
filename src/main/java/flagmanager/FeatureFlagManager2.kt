/*
 * Re-exports flags.FeatureFlagManager2 under its own name, so values pass between packages without
 * conversion.
 */
package flagmanager

typealias FeatureFlagManager2 = flags.FeatureFlagManager2
