package metadata

/**
 * An abstraction over Kotlin metadata extracted from `kotlin.Metadata` annotations to allow for different implementations
 * of different (or same) versions of metadata via [MetadataExtensions].
 */
interface Metadata {
    /**
     * Key that compares metadata kinds by their class; it may be null.
     */
    val type: ClassKey?
}
