package featureflags

typealias FeatureFlag = flags.FeatureFlag

typealias FeatureFlagManager = flags.FeatureFlagManager

typealias FeatureFlagManager2 = flags.FeatureFlagManager2
