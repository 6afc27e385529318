/*
 * Lists the three states a card can take: enabled, disabled or hidden.
 */
package renvalix

public enum class CardState {
  Enabled,
  Disabled,
  Hidden,
}
