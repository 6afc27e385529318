package metadata

/**
 * Represents Kotlin metadata from a function.
 */
interface FunctionMetadata : Metadata
