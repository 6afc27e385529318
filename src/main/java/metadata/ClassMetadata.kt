package metadata

/**
 * Represents Kotlin metadata from a class.
 */
interface ClassMetadata : Metadata
