/*
 * Exposes explainer cards as a Flow, with a separate suspend refresh.
 */
package melsano

import app.enrollment.Explainer
import kotlinx.coroutines.flow.Flow

interface ExplainerCarouselRepository {
    fun explainerCards(): Flow<List<Explainer>>
    suspend fun refreshExplainerCards()
}
