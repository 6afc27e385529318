package metadata

/**
 * Represents Kotlin metadata from a property.
 */
interface PropertyMetadata : Metadata
