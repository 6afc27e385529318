package flagmanager

/** The side of the feature flag store that screens observe flag values through. */
typealias FeatureFlagObserver = flags.FeatureFlagManager2
