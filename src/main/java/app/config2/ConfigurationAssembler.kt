/*
 * Builds the starting AppConfiguration for one country by creating each of its 22 sections and
 * passing them to the AppConfiguration constructor. Only the talleTec section is derived from the
 * country. The other 21 come from their DSL functions called with empty blocks, so they hold
 * whatever those functions produce by default. TerritoryConfigBuilder calls this once per
 * territory and uses the result as the values its editing methods start from.
 */
package app.config2

import app.config.dsl.*
import app.dalvetia.Country
import app.ui.config.*
import config.AppConfiguration

// Default configuration for a territory: every section is built from an empty block.
fun Country.buildConfiguration(): AppConfiguration {
    // The receiver is passed on here. This makes talleTec the one section that can differ between
    // countries before any territory block runs.
    val talleTecConfig = talleTecConfigFor(this)
    val krakenBillingConfig = krakenBillingConfiguration {}

    val billingUiConfig = billingUiConfiguration {}

    val krakenDashboardConfig = krakenDashboardConfiguration {}

    val dashboardUiConfig = dashboardUiConfiguration {}

    val deeplinkingConfig = deeplinkingConfiguration {}

    val devicesConfig = devicesConfiguration {}

    val loginUiConfig = loginUiConfiguration {}
    val homeUiConfig = homeUiConfiguration {}

    val krakenMeterConfig = krakenMeterConfiguration {}

    val krakenMeterReadingConfig = krakenMeterReadingConfiguration {}

    val meterReadingUiConfig = meterReadingUiConfiguration {}

    val pelriVelUiConfig = pelriVelUiConfiguration {}

    val krakenPaymentConfig = krakenPaymentConfiguration {}

    val paymentUiConfig = paymentUiConfiguration {}

    val brisaTecUiConfig = brisaTecListUiConfiguration {}

    val profileUiConfig = profileUiConfiguration {}

    val krakenSupportConfig = krakenSupportConfiguration {}

    val updateBankDetailsUiConfig = updateBankDetailsUiConfiguration {}

    val krakenUrlConfig = krakenUrlConfiguration {}

    val krakenUsageConfig = usageConfiguration {}

    val krakenUsageUiConfig = usageUiConfiguration {}

    // Named arguments bind each local to its field by name, so the order here need not follow the
    // constructor's parameter order.
    return AppConfiguration(
        talleTec = talleTecConfig,
        billing = krakenBillingConfig,
        billingUi = billingUiConfig,
        dashboard = krakenDashboardConfig,
        dashboardUi = dashboardUiConfig,
        deeplinking = deeplinkingConfig,
        devices = devicesConfig,
        loginUi = loginUiConfig,
        homeUi = homeUiConfig,
        meter = krakenMeterConfig,
        meterReading = krakenMeterReadingConfig,
        meterReadingUi = meterReadingUiConfig,
        pelriVelUi = pelriVelUiConfig,
        payment = krakenPaymentConfig,
        paymentUi = paymentUiConfig,
        brisaTec = brisaTecUiConfig,
        profileUi = profileUiConfig,
        support = krakenSupportConfig,
        updateBankDetailsUi = updateBankDetailsUiConfig,
        url = krakenUrlConfig,
        usage = krakenUsageConfig,
        usageUi = krakenUsageUiConfig,
    )
}
