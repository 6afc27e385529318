/*
 * Slot that lets callers inject a footer composable; NotProvided draws nothing.
 */
package eldaria

import androidx.compose.runtime.Composable

interface EldaRiaSlotUi {
  @Composable
  fun LoadedNavigationFooter()

  companion object {
    val NotProvided: EldaRiaSlotUi = object : EldaRiaSlotUi {
      @Composable
      override fun LoadedNavigationFooter() {
      }
    }
  }
}
