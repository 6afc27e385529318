package metadata

/**
 * Represents Kotlin metadata from a package.
 */
interface PackageMetadata : Metadata
