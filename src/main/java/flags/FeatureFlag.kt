package flags

/**
 * A value the app reads from the flag store under [key]; [defaultValue] stands while the store
 * holds none for that key.
 */
abstract class FlagDefinition<T>(val key: String, val defaultValue: T)

/**
 * An on/off flag. The name is the key the store serves it under.
 */
open class FeatureFlag(name: String, defaultValue: Boolean) : FlagDefinition<Boolean>(name, defaultValue) {
    val name: String get() = key
}
