package app.featureflag

/** Reads feature flags, as named by the tariff feature providers. */
typealias FeatureFlagChecker = flags.FeatureFlagManager
