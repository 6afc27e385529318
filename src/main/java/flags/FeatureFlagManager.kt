package flags

/** The flag manager; see [FeatureFlagManager2]. */
typealias FeatureFlagManager = FeatureFlagManager2
