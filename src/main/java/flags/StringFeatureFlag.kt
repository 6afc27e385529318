package flags

/**
 * A feature flag whose value is a string, with the value used when the flag is not served.
 */
open class StringFeatureFlag(name: String, defaultValue: String) : FlagDefinition<String>(name, defaultValue) {
    val name: String get() = key
}
