package metadata

/**
 * Represents Kotlin metadata from a type parameter.
 */
interface TypeParameterMetadata : Metadata
