package app.flags

/** The feature flag manager under the name the usage wiring imports it by. */
typealias FeatureFlagManager2 = flags.FeatureFlagManager2
