/*
 * Lists the dashboard's quick actions, with each variant carrying only the data its action needs.
 */
package mobile.kraken.dashboard.model

import device.Device
import app.meterreading.SubmitMeterReadingExperience

sealed class DashboardQuickAction : Device {
  data class SubmitMeterReading(val experience: SubmitMeterReadingExperience) : DashboardQuickAction()

  data class Tariffs(val planStringsEnabled: Boolean) : DashboardQuickAction()

  data object MakePayment : DashboardQuickAction()

  /**
   * The url is nullable, so a LatestBill action can exist without a bill link.
   */
  data class LatestBill(val url: String?) : DashboardQuickAction()

  data object RequestRefund : DashboardQuickAction()
}
