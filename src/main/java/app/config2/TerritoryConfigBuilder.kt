package app.config2

import app.config.dsl.*
import app.dalvetia.Country
import app.ui.config.*
import config.AppConfiguration

/**
 * Mutable builder for one territory's AppConfiguration. It starts from that territory's defaults,
 * each configure function replaces one section, and build assembles the sections as they stand.
 */
class TerritoryConfigBuilder(territory: Country) {

    /**
     * Defaults come from Country.buildConfiguration, so any section that no block touches keeps
     * that value.
     */
    private val appConfiguration = territory.buildConfiguration()

    /**
     * Holds the talleTec section; configureCommon is the only function that edits it.
     */
    private var commonConfig = appConfiguration.talleTec
    private var billingConfig = appConfiguration.billing
    private var billingUiConfig = appConfiguration.billingUi
    private var dashboardConfig = appConfiguration.dashboard
    private var dashboardUiConfig = appConfiguration.dashboardUi
    private var deeplinkingConfig = appConfiguration.deeplinking
    private var devicesConfig = appConfiguration.devices
    private var homeUiConfig = appConfiguration.homeUi
    /**
     * No configure function reassigns loginUiConfig, so build always uses the territory default
     * for loginUi.
     */
    private var loginUiConfig = appConfiguration.loginUi
    private var krakenMeterConfig = appConfiguration.meter
    private var krakenMeterReadingConfig = appConfiguration.meterReading
    private var meterReadingUiConfig = appConfiguration.meterReadingUi
    private var pelriVelUiConfig = appConfiguration.pelriVelUi
    private var krakenPaymentConfig = appConfiguration.payment
    private var paymentUiConfig = appConfiguration.paymentUi
    private var brisaTecUiConfig = appConfiguration.brisaTec
    private var profileUiConfig = appConfiguration.profileUi
    private var krakenSupportConfig = appConfiguration.support
    private var updateBankDetailsUiConfig = appConfiguration.updateBankDetailsUi
    private var krakenUrlConfig = appConfiguration.url
    private var usageConfig = appConfiguration.usage
    private var usageUiConfig = appConfiguration.usageUi

    /**
     * Internal, so only this module assembles configurations. It has no side effects and can run
     * any number of times.
     */
    internal fun build(): AppConfiguration = AppConfiguration(
        talleTec = commonConfig,
        billing = billingConfig,
        billingUi = billingUiConfig,
        dashboard = dashboardConfig,
        dashboardUi = dashboardUiConfig,
        devices = devicesConfig,
        deeplinking = deeplinkingConfig,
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
        usage = usageConfig,
        usageUi = usageUiConfig,
    )

    fun configureCommon(block: PaymentEventBuilder.() -> Unit) {
        // The builder is seeded from the current section, not the default. A second call, such as
        // the territory block after the common block, starts from what the earlier call produced.
        val builder = PaymentEventBuilder.from(commonConfig)
        builder.block()
        // The section is replaced only after the block returns; if the block throws, the previous
        // section stays.
        commonConfig = builder.build()
    }

    fun configureKrakenBilling(block: PaymentConfigBuilder.() -> Unit) {
        val builder = PaymentConfigBuilder.from(billingConfig)
        builder.block()
        billingConfig = builder.build()
    }

    fun configureBillingUi(block: ContactFormBuilder.() -> Unit) {
        val builder = ContactFormBuilder.from(billingUiConfig)
        builder.block()
        billingUiConfig = builder.build()
    }

    fun configureDashboard(block: QuickActionsBuilder.() -> Unit) {
        val builder = QuickActionsBuilder.from(dashboardConfig)
        builder.block()
        dashboardConfig = builder.build()
    }

    fun configureDashboardUi(block: FlagsBuilder.() -> Unit) {
        val builder = FlagsBuilder.from(dashboardUiConfig)
        builder.block()
        dashboardUiConfig = builder.build()
    }

    fun configureDeeplinking(block: PathsConfigBuilder.() -> Unit) {
        val builder = PathsConfigBuilder.from(deeplinkingConfig)
        builder.block()
        deeplinkingConfig = builder.build()
    }

    fun configureDevices(block: NotificationsConfigBuilder.() -> Unit) {
        val builder = NotificationsConfigBuilder.from(devicesConfig)
        builder.block()
        devicesConfig = builder.build()
    }

    fun configureHomeUi(block: KindBuilder.() -> Unit) {
        val builder = KindBuilder.from(homeUiConfig)
        builder.block()
        homeUiConfig = builder.build()
    }

    fun configureKrakenUrl(block: UrlConfigBuilder.() -> Unit) {
        val builder = UrlConfigBuilder.from(krakenUrlConfig)
        builder.block()
        krakenUrlConfig = builder.build()
    }

    fun configureKrakenMeter(block: DeviceIdentifierBuilder.() -> Unit) {
        val builder = DeviceIdentifierBuilder.from(krakenMeterConfig)
        builder.block()
        krakenMeterConfig = builder.build()
    }

    fun configureKrakenMeterReading(block: DeviceDetailsBuilder.() -> Unit) {
        val builder = DeviceDetailsBuilder.from(krakenMeterReadingConfig)
        builder.block()
        krakenMeterReadingConfig = builder.build()
    }

    fun configureMeterReadingUi(block: IdentifierBuilder.() -> Unit) {
        val builder = IdentifierBuilder.from(meterReadingUiConfig)
        builder.block()
        meterReadingUiConfig = builder.build()
    }

    fun configurePelriVelUi(block: EnergyBuilder.() -> Unit) {
        val builder = EnergyBuilder.from(pelriVelUiConfig)
        builder.block()
        pelriVelUiConfig = builder.build()
    }

    fun configureKrakenPayment(block: KrakenPaymentConfigBuilder.() -> Unit) {
        val builder = KrakenPaymentConfigBuilder.from(krakenPaymentConfig)
        builder.block()
        krakenPaymentConfig = builder.build()
    }

    fun configurePaymentUi(block: FormBuilder.() -> Unit) {
        val builder = FormBuilder.from(paymentUiConfig)
        builder.block()
        paymentUiConfig = builder.build()
    }

    fun configureBrisaTecUi(block: TariffBuilder.() -> Unit) {
        val builder = TariffBuilder.from(brisaTecUiConfig)
        builder.block()
        brisaTecUiConfig = builder.build()
    }

    fun configureProfileUi(block: RouteConfigBuilder.() -> Unit) {
        val builder = RouteConfigBuilder.from(profileUiConfig)
        builder.block()
        profileUiConfig = builder.build()
    }

    fun configureKrakenSupport(block: KrakenSupportConfigBuilder.() -> Unit) {
        val builder = KrakenSupportConfigBuilder.from(krakenSupportConfig)
        builder.block()
        krakenSupportConfig = builder.build()
    }

    fun configureUpdateBankDetailsUi(block: BankDetailsFlagsBuilder.() -> Unit) {
        val builder = BankDetailsFlagsBuilder.from(updateBankDetailsUiConfig)
        builder.block()
        updateBankDetailsUiConfig = builder.build()
    }

    fun configureUsage(block: BillingAnalytics.() -> Unit) {
        // The usage section follows the same seed, run and replace order as the other sections.
        val builder = BillingAnalytics.from(usageConfig)
        builder.block()
        usageConfig = builder.build()
    }

    fun configureUsageUi(block: OptionsBuilder.() -> Unit) {
        val builder = OptionsBuilder.from(usageUiConfig)
        builder.block()
        usageUiConfig = builder.build()
    }
}
