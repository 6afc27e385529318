package app.featureflags

/**
 * A boolean feature flag named by its [key], off or on by [defaultValue] until the flag store
 * says otherwise.
 */
open class FeatureFlag(key: String, defaultValue: Boolean) : flags.FeatureFlag(key, defaultValue)
