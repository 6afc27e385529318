/*
 * Gives flags.FeatureFlagManager2 the same name in app.util; both denote one type.
 */
package app.util

typealias FeatureFlagManager2 = flags.FeatureFlagManager2
