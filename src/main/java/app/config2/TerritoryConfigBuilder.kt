/*
 * Lets a DSL edit one territory's configuration section by section, starting from the defaults
 * that Country.buildConfiguration produces. Each editing method seeds a section builder from the
 * section's current value, runs the caller's block on it and stores the builder's result back in
 * the matching private field. The next call on the same section seeds from that stored value, so
 * calls build on each other in order, and a later block starts from whatever an earlier one
 * stored. build reads all fields into a new AppConfiguration, and the registry calls it after the
 * common and territory blocks have run.
 */
package app.config2

import app.config.dsl.*
import app.dalvetia.Country
import app.payments.config.CampaignBuilder
import app.payments.config.DirectDebitBuilder
import app.payments.config.MeterBuilder
import app.payments.config.ModesBuilder
import app.payments.config.NotificationsConfigBuilder
import app.payments.config.PathsConfigBuilder
import app.payments.config.PaymentConfigBuilder
import app.payments.config.QuickActionsBuilder
import app.payments.config.UrlsBuilder
import app.payments.config.VariantBuilder
import app.ui.config.*
import config.AppConfiguration

/**
 * The territory is used only in the constructor and is not kept, so a builder cannot report which
 * country it is for. The registry creates a fresh instance for each territory it builds.
 */
class TerritoryConfigBuilder(territory: Country) {

    /**
     * This is read only while the fields below take their initial values. Reassigning those fields
     * afterwards never changes this object.
     */
    private val appConfiguration = territory.buildConfiguration()

    /**
     * Holds the talleTec section; configureCommon is the only function that edits it.
     */
    private var commonConfig = appConfiguration.talleTec
    /**
     * Each field starts as the matching default section and is reassigned only by its editing
     * method. loginUiConfig has no editing method, so build always returns the default for that
     * section.
     */
    private var billingConfig = appConfiguration.billing
    private var billingUiConfig = appConfiguration.billingUi
    private var dashboardConfig = appConfiguration.dashboard
    private var dashboardUiConfig = appConfiguration.dashboardUi
    private var deeplinkingConfig = appConfiguration.deeplinking
    private var devicesConfig = appConfiguration.devices
    private var homeUiConfig = appConfiguration.homeUi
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
     * Reassigning a field after this returns does not change the returned object, which keeps the
     * values read at the time of the call.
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

    /**
     * Edits the talleTec section through the commonConfig field. The assignment comes after the
     * block, so if the block throws, the field keeps its previous value.
     */
    fun talleTec(block: DirectDebitBuilder.() -> Unit) {
        val builder = DirectDebitBuilder.fromConfig(commonConfig)
        builder.block()
        commonConfig = builder.build()
    }

    /**
     * Example: if the common block calls billing and the territory block calls billing again, the
     * second builder is created from the value the first call stored, not from the default.
     */
    fun billing(block: PaymentConfigBuilder.() -> Unit) {
        val builder = PaymentConfigBuilder.create(billingConfig)
        builder.block()
        billingConfig = builder.build()
    }

    fun billingUi(block: ContactFormBuilder.() -> Unit) {
        val builder = ContactFormBuilder.fromConfiguration(billingUiConfig)
        builder.block()
        billingUiConfig = builder.build()
    }

    fun dashboard(block: QuickActionsBuilder.() -> Unit) {
        val builder = QuickActionsBuilder.create(dashboardConfig)
        builder.block()
        dashboardConfig = builder.build()
    }

    fun dashboardUi(block: FlagsBuilder.() -> Unit) {
        val builder = FlagsBuilder.fromConfiguration(dashboardUiConfig)
        builder.block()
        dashboardUiConfig = builder.build()
    }

    fun deeplinking(block: PathsConfigBuilder.() -> Unit) {
        val builder = PathsConfigBuilder.create(deeplinkingConfig)
        builder.block()
        deeplinkingConfig = builder.build()
    }

    fun devices(block: NotificationsConfigBuilder.() -> Unit) {
        val builder = NotificationsConfigBuilder.create(devicesConfig)
        builder.block()
        devicesConfig = builder.build()
    }

    fun homeUi(block: KindBuilder.() -> Unit) {
        val builder = KindBuilder.fromConfiguration(homeUiConfig)
        builder.block()
        homeUiConfig = builder.build()
    }

    /**
     * Named links but edits the url section, which build passes as the url argument. There is no
     * method named url.
     */
    fun links(block: UrlsBuilder.() -> Unit) {
        val builder = UrlsBuilder.fromConfig(krakenUrlConfig)
        builder.block()
        krakenUrlConfig = builder.build()
    }

    fun meter(block: ModesBuilder.() -> Unit) {
        val builder = ModesBuilder.fromConfig(krakenMeterConfig)
        builder.block()
        krakenMeterConfig = builder.build()
    }

    fun meterReading(block: MeterBuilder.() -> Unit) {
        val builder = MeterBuilder.fromConfig(krakenMeterReadingConfig)
        builder.block()
        krakenMeterReadingConfig = builder.build()
    }

    fun meterReadingUi(block: IdentifierBuilder.() -> Unit) {
        val builder = IdentifierBuilder.fromConfiguration(meterReadingUiConfig)
        builder.block()
        meterReadingUiConfig = builder.build()
    }

    fun pelriVelUi(block: EnergyBuilder.() -> Unit) {
        val builder = EnergyBuilder.fromConfiguration(pelriVelUiConfig)
        builder.block()
        pelriVelUiConfig = builder.build()
    }

    fun payment(block: CampaignBuilder.() -> Unit) {
        val builder = CampaignBuilder.fromConfig(krakenPaymentConfig)
        builder.block()
        krakenPaymentConfig = builder.build()
    }

    fun paymentUi(block: FormBuilder.() -> Unit) {
        val builder = FormBuilder.fromConfiguration(paymentUiConfig)
        builder.block()
        paymentUiConfig = builder.build()
    }

    fun brisaTec(block: TariffBuilder.() -> Unit) {
        val builder = TariffBuilder.fromConfiguration(brisaTecUiConfig)
        builder.block()
        brisaTecUiConfig = builder.build()
    }

    fun profileUi(block: RouteConfigBuilder.() -> Unit) {
        val builder = RouteConfigBuilder.fromConfig(profileUiConfig)
        builder.block()
        profileUiConfig = builder.build()
    }

    fun support(block: VariantBuilder.() -> Unit) {
        val builder = VariantBuilder.fromConfig(krakenSupportConfig)
        builder.block()
        krakenSupportConfig = builder.build()
    }

    fun updateBankDetailsUi(block: FlagsBuilder2.() -> Unit) {
        val builder = FlagsBuilder2.fromConfig(updateBankDetailsUiConfig)
        builder.block()
        updateBankDetailsUiConfig = builder.build()
    }

    /**
     * This is fully qualified because the unqualified OptionsBuilder, which usageUi uses, resolves
     * through the wildcard imports to a different type. This one comes from the payments config
     * package and edits the usage section.
     */
    fun usage(block: app.payments.config.OptionsBuilder.() -> Unit) {
        val builder = app.payments.config.OptionsBuilder.fromConfig(usageConfig)
        builder.block()
        usageConfig = builder.build()
    }

    /**
     * Uses the unqualified OptionsBuilder, which is a different type from the one that usage
     * takes.
     */
    fun usageUi(block: OptionsBuilder.() -> Unit) {
        val builder = OptionsBuilder.fromConfig(usageUiConfig)
        builder.block()
        usageUiConfig = builder.build()
    }
}
