package app.fentania.repository2

import devices2.DevicesFooterValueProposition
import kotlinx.coroutines.flow.Flow

/**
 * Both members work on the backend and language that the implementation resolves. Neither takes
 * them as arguments.
 */
interface ProductRepository {

    // / Observe product information.
    // /
    // / Observes the value proposition content for the selected backend and language.
    fun observeSelection(): Flow<DevicesFooterValueProposition?>

    // / Refresh the value proposition content.
    suspend fun refresh()

}
