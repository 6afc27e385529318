/*
 * Handles the toast-shown event by resetting the shared message state to null after the toast has
 * been displayed.
 */
package talletec

import androidx.compose.runtime.MutableState

internal class ClearMessageAction(
  val message: MutableState<ScreenState.Message?>,
) : suspend (ScreenEvent.ToastMessageShown) -> Unit {
  override suspend operator fun invoke(event: ScreenEvent.ToastMessageShown) {
    message.value = null
  }
}
