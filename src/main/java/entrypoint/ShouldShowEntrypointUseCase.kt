package entrypoint

import kotlinx.coroutines.flow.Flow

/**
 * Whether the dashboard toolbar offers the entrypoint screen; emits again whenever that changes.
 */
fun interface ShouldShowEntrypointUseCase {
    operator fun invoke(): Flow<Boolean>
}
