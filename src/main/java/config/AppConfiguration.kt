/*
 * Gathers the configuration for every feature into one immutable value, pairing domain settings
 * such as billing, meters, payments and URLs with the UI settings of the matching screens. The
 * type holds no logic: each part is passed in whole at construction and never changes afterwards.
 * As a data class it has structural equals, hashCode, toString and copy, so a changed
 * configuration is made with copy.
 */
package config

import app.ui.config.BillingUiConfiguration
import app.ui.config.DashboardUiConfiguration
import app.ui.config.HomeUiConfiguration
import app.ui.config.LoginUiConfiguration
import app.ui.config.MeterReadingUiConfiguration
import app.ui.config.PelriVelUiConfiguration
import app.ui.config.PaymentUiConfiguration
import app.ui.config.BrisaTecListUiConfiguration
import app.ui.config.ProfileUiConfiguration
import app.ui.config.UpdateBankDetailsUiConfiguration
import app.ui.config.UsageUiConfiguration
import dashboard.config.BankDebitConfiguration
import dashboard.config.BillingConfiguration
import dashboard.config.Certificate
import kraken.dashboard.config.DashboardConfiguration
import kraken.dashboard.config.DeeplinkingConfiguration
import kraken.dashboard.config.DevicesConfiguration
import kraken.dashboard.config.MeterConfiguration
import kraken.dashboard.config.MeterReadingConfiguration
import kraken.dashboard.config.PaymentsConfiguration
import kraken.dashboard.config.UrlConfiguration
import kraken.dashboard.config.UsageConfiguration

/**
 * All twenty-two constructor properties are required and non-null, so every sub-configuration must
 * exist before the object can be built. Go by the declared types: talleTec holds a
 * BankDebitConfiguration, brisaTec a BrisaTecListUiConfiguration and support a Certificate.
 */
data class AppConfiguration(
  val talleTec: BankDebitConfiguration,
  val billing: BillingConfiguration,
  val billingUi : BillingUiConfiguration,
  val dashboard: DashboardConfiguration,
  val dashboardUi: DashboardUiConfiguration,
  val devices: DevicesConfiguration,
  val deeplinking: DeeplinkingConfiguration,
  val loginUi: LoginUiConfiguration,
  val homeUi: HomeUiConfiguration,
  val meter: MeterConfiguration,
  val meterReading: MeterReadingConfiguration,
  val meterReadingUi: MeterReadingUiConfiguration,
  val pelriVelUi: PelriVelUiConfiguration,
  val payment: PaymentsConfiguration,
  val paymentUi: PaymentUiConfiguration,
  val brisaTec: BrisaTecListUiConfiguration,
  val profileUi: ProfileUiConfiguration,
  val support: Certificate,
  val updateBankDetailsUi: UpdateBankDetailsUiConfiguration,
  val url: UrlConfiguration,
  val usage: UsageConfiguration,
  val usageUi: UsageUiConfiguration,
)
