/*
 * Models an action-row control as either a button or a link, both carrying text.
 */
package app.ui.actionrow

sealed class ButtonOrLink(open val text: String) {

  /**
   * Style defaults to Primary and variant to Filled.
   */
  data class Button(
    val style: ButtonStyle2 = ButtonStyle2.Primary,
    val variant: ButtonVariant = ButtonVariant.Filled,
    override val text: String,
  ) : ButtonOrLink(text)

  data class Link(
    override val text: String,
  ) : ButtonOrLink(text)
}
