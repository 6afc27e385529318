package masquerade

/**
 * Use case that will configure the app to run as a different user, according to the given access token.
 */
interface MasqueradeUserUseCase {

    /** Throws [MasqueradeUserException] */
    suspend operator fun invoke(token: String)

    /**
     * Carries only a message; the causing exception is not attached.
     */
    class MasqueradeUserException(
        override val message: String,
    ) : RuntimeException(message)
}
