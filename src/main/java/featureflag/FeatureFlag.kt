package featureflag

/**
 * An on/off flag declared by its store id.
 */
open class FeatureFlag(flagId: String, defaultValue: Boolean) : flags.FeatureFlag(flagId, defaultValue) {
    val flagId: String get() = key
}
