package app.ui.actionrow

import androidx.compose.ui.graphics.Color

/**
 * Represents the type of icon to be displayed in a menu item.
 *
 */
@Incubating
sealed class Icon {
  /**
   * Represents a local icon resource.
   *
   * @param icon A resource identifier representing the id of the icon resource.
   * @param tint The tint color applied to the icon.
   */
  data class LocalIcon(
    val icon: Int,
    val tint: Color,
  ) : Icon()

  /**
   * Represents a remote icon resource.
   *
   * @param url A URL string pointing to the remote icon resource.
   */
  data class RemoteIcon(
    val url: String
  ) : Icon()
}
