package metadata

/**
 * A member's JVM signature as read from the metadata: its name and descriptor, for a method or a
 * field. talvoNo's converters turn each kind into its MethodSignature or FieldSignature.
 */
sealed class RawSignature {
    abstract val name: String
    abstract val descriptor: String

    class Method(override val name: String, override val descriptor: String) : RawSignature()

    class Field(override val name: String, override val descriptor: String) : RawSignature()
}
