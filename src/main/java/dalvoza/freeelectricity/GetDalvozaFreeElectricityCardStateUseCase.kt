/*
 * Contract exposing the free-electricity card's display mode as a stream.
 */
package dalvoza.freeelectricity

import app.enrollment.LinkDisplayMode
import kotlinx.coroutines.flow.Flow

interface GetDalvozaFreeElectricityCardStateUseCase {
    operator fun invoke(): Flow<LinkDisplayMode>
}
