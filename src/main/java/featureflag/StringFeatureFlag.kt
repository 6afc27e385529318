package featureflag

/**
 * A string feature flag identified by its flag id.
 */
open class StringFeatureFlag(flagId: String, defaultValue: String) : flags.StringFeatureFlag(flagId, defaultValue) {
    val flagId: String get() = key
}
