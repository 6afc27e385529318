package app.money2

import kotlin.math.log10
import kotlinx.serialization.Serializable

@Serializable(with = CurrencySerializer::class)
enum class Currency2(val isoCode: String, val subdivision: Int) {
  UnitedStatesDollar("USD", 100),
  PoundSterling("GBP", 100),
  Euro("EUR", 100),
  NewZealandDollar("NZD", 100),
  JapaneseYen("JPY", 1),
  AustralianDollar("AUD", 100);

  /**
   * Subdivision must be a power of ten: 100 gives 2 places, 1 gives 0.
   */
  val decimalPlaces get() = log10(subdivision.toDouble()).toInt()

  /** The ISO 4217 code. */
  val code: String get() = isoCode

  /** The number of decimal places, as [decimalPlaces]. */
  val decimals: Int get() = decimalPlaces

  /** Subunits in one unit: 100 pence to the pound, 1 for the yen. */
  val subunitsPerUnit: Int get() = subdivision

  companion object {
    // Exact, case-sensitive match; null for an unknown code.
    fun fromIsoCode(isoCode: String): Currency2? = Currency2.values().firstOrNull { it.isoCode == isoCode }

    // As fromIsoCode: null for an unknown code.
    fun fromCode(code: String): Currency2? = fromIsoCode(code)

    // As fromIsoCode: null for an unknown code.
    fun from(code: String): Currency2? = fromIsoCode(code)
  }
}
