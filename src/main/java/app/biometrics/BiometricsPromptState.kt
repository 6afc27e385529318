package app.biometrics

import androidx.compose.runtime.mutableStateOf

/**
 * State controlled by the containing component and mutated by the biometrics prompt.
 * Holds a toggle to control the visibility of the biometrics prompt, and supports invoking logout
 * on failed authentication.
 */
class BiometricsPromptState(
  initialVisible: Boolean = false,
  val logoutOnFail: Boolean = false
) {
  /**
   * Backed by Compose state, so composables reading isVisible recompose when it changes.
   */
  private val visible = mutableStateOf(initialVisible)

  val isVisible get() = visible.value

  fun hide() = setVisible(false)

  fun setVisible(visible: Boolean) {
    this.visible.value = visible
  }

  fun show() = setVisible(true)
}
