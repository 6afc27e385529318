package metadata

/**
 * Represents Kotlin metadata from a value parameter.
 */
interface ValueParameterMetadata : Metadata
