package metadata

/**
 * Represents Kotlin metadata from a constructor.
 */
interface ConstructorMetadata : Metadata
