/*
 * Extends the toggle state with a measurement unit and a currency.
 */
package welrano

import app.money2.Currency2 as Currency
import app.units.MeasureUnit2 as MeasureUnit

interface MeasuredCostState : WelraNoToggleState {
  val measurementUnit: MeasureUnit
  val currency: Currency
}
