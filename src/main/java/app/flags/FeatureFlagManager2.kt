package app.flags

/** The feature flag manager under the package these callers import; see [flags.FeatureFlagManager2]. */
typealias FeatureFlagManager2 = flags.FeatureFlagManager2
