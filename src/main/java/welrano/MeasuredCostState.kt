package welrano

import app.money2.Currency2
import app.units.MeasureUnit2

/**
 * Unlike the view model's currency, this currency is never null.
 */
interface MeasuredCostState : WelraNoToggleState {
  val measurementUnit: MeasureUnit2
  val currency: Currency2
}
