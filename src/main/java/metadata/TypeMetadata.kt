package metadata

/**
 * Represents Kotlin metadata from a type.
 */
interface TypeMetadata : Metadata
