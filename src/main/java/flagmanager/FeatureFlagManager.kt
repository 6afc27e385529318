package flagmanager

typealias FeatureFlagManager = flags.FeatureFlagManager2

typealias FeatureFlagManager2 = flags.FeatureFlagManager2
