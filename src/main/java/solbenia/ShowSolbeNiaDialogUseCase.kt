/*
 * Exposes a Boolean stream of whether the dialog should show.
 */
package solbenia

import kotlinx.coroutines.flow.Flow

interface ShowSolbeNiaDialogUseCase {
  operator fun invoke(): Flow<Boolean>
}
