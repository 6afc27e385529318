package billing.errors

/**
 * Sealed, so every direct subtype must live in this package and module.
 */
sealed class ComponentError {
    abstract val message: String
}
