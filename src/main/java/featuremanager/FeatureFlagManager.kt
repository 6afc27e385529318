package featuremanager

/** The app's feature flag manager; see [flags.FeatureFlagManager2]. */
typealias FeatureFlagManager = flags.FeatureFlagManager2
