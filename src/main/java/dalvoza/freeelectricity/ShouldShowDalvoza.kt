/*
 * Contract for a stream saying whether Dalvoza content should show.
 */
package dalvoza.freeelectricity

import kotlinx.coroutines.flow.Flow

interface ShouldShowDalvoza {
    operator fun invoke(): Flow<Boolean>
}
