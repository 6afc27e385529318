/*
 * Maps each currency to a short subunit label through an exhaustive when.
 */
package app.money2

fun Currency2.symbol() = when (this) {
  Currency2.UnitedStatesDollar -> "¢"
  Currency2.PoundSterling -> "p"
  Currency2.Euro -> "ct"
  Currency2.JapaneseYen -> ""
  Currency2.NewZealandDollar -> "¢"
  Currency2.AustralianDollar -> "¢"
}
