package app.featureflags

typealias FeatureFlagManager = flags.FeatureFlagManager

typealias FeatureFlagManager2 = flags.FeatureFlagManager2
