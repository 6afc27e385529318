package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * Scope used to build the rows of an action menu.
 *
 * The rows are kept in a [SnapshotStateList], so [actionRow] and [clear] update the menu.
 */
class ActionMenuScope @InternalMenuApi constructor(
  private val tint: Color
) {
  /**
   * Each row is stored as a composable lambda, so the label, icon, trailing and description
   * lambdas run only when the row is composed, not when actionRow is called. Because the list is
   * snapshot state, adding or clearing rows recomposes whatever reads it. Rows keep insertion
   * order, and duplicates are allowed. Adding to a list always succeeds, so actionRow always
   * returns true.
   */
  @InternalMenuApi
  val rows: SnapshotStateList<@Composable () -> Unit> = mutableStateListOf()

  /**
   * Adds a row with a styled label to the menu, returning `true` if it was added to [rows].
   * @param styledText The styled label of the row.
   * @param modifier The [Modifier] applied to the row.
   * @param leadingContent The leading [Icon] of the row, or null for none.
   * @param trailingContent The trailing content of the row, or null for none.
   * @param description A description of this menu item, or null for none.
   * @param onClick The click handler.
   */
  @OptIn(InternalMenuApi::class)
  @Incubating
  fun actionRow(
    styledText: AnnotatedString,
    modifier: Modifier = Modifier,
    leadingContent: @Composable ()-> Icon? = {
      null
    },
    trailingContent: @Composable ()-> TrailingSlot? = {
      null
    },
    description: @Composable ()-> String? = {
      null
    },
    onClick: () -> Unit
  ): Boolean = rows.add(
    element = {
      ActionRowMenuItem(
        label = styledText,
        modifier = modifier,
        description = description(),
        rowIconTint = tint,
        leadingContent = leadingContent(),
        trailingContent = trailingContent(),
        onClick = onClick
      )
    }
  )

  /**
   * Adds a text row to the menu, returning `true` if it was added to [rows].
   * @param text The label of the row.
   * @param modifier The [Modifier] applied to the row.
   * @param leadingContent The leading [Icon] of the row, or null for none.
   * @param trailingContent The trailing content of the row, or null for none.
   * @param description A description of this menu item, or null for none.
   * @param onClick The click handler.
   */
  @OptIn(InternalMenuApi::class)
  fun actionRow(
    text: @Composable ()-> String,
    modifier: Modifier = Modifier,
    leadingContent: @Composable ()-> Icon? = {
      null
    },
    trailingContent: @Composable ()-> TrailingSlot? = {
      null
    },
    description: @Composable ()-> String? = {
      null
    },
    onClick: () -> Unit
  ): Boolean = rows.add(
    element = {
      ActionRowMenuItem(
        label = text(),
        modifier = modifier,
        description = description(),
        rowIconTint = tint,
        leadingContent = leadingContent(),
        trailingContent = trailingContent(),
        onClick = onClick
      )
    }
  )

  /**
   * Removes all rows from the menu.
   */
  @InternalMenuApi
  fun clear() = rows.clear()
}
