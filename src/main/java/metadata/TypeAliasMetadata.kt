package metadata

/**
 * Represents Kotlin metadata from a typealias.
 */
interface TypeAliasMetadata : Metadata
