package ej

/**
 * A boolean feature flag declared with its key and its default value.
 */
open class FeatureFlag(name: String, default: Boolean) : flags.FeatureFlag(name, default)
