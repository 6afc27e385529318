package agreement

/**
 * Where the agreements fetch of the list screen stands.
 */
enum class PaymentType {
    LOADING,
    SUCCESS,
    ERROR,
}
