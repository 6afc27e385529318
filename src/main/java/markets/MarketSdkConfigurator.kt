/*
 * Builds one SDK configuration value that holds per-market settings, by running a builder DSL
 * whose receivers are handed to small private helper functions. Control flows in one direction.
 * The registry lambda calls configureKrakenSdk, which opens a common section and one section per
 * territory. Each territory function opens feature sections and passes each section's receiver to
 * a helper that sets properties or calls switches inside apply and returns nothing. Helpers never
 * read each other's results; the only object they share is PlaceholderTokens, used to fill link
 * templates. A market gets only the sections its own function opens, so a section left out of a
 * market function is not configured by this object for that market.
 */
package markets

import app.ui.config.BrisaTecListUiConfiguration
import app.directdebit.model.BankAccountField2
import devices.addBilling
import devices.addFieldServices
import devices.addMyDevices
import devices.addSecurity
import features.BankDebitBuilder
import features.LinksBuilder
import features.MeterBuilder
import features.MeterReadingBuilder
import app.payments.config.NotificationsConfigBuilder
import features.PaymentBuilder
import app.payments.config.PaymentConfigBuilder
import app.payments.config.QuickActionsBuilder
import features.SupportBuilder
import features.UsageBuilder
import app.energy.meter.MeterIdType
import app.refund3.RefundRegion
import app.refund3.RefundTimePeriod
import app.config.dsl.ContactFormBuilder
import app.config.dsl.EnergyBuilder
import app.config.dsl.FlagsBuilder
import app.config.dsl.FlagsBuilder2
import app.config.dsl.FormBuilder
import app.config.dsl.IdentifierBuilder
import app.config.dsl.KindBuilder
import app.config.dsl.OptionsBuilder
import app.config.dsl.RouteConfigBuilder
import app.config.dsl.TariffBuilder
import app.config2.TerritoryConfigBuilder
import app.config2.TerritoryConfigRegistry
import sdkconfig.browserLink
import sdkconfig.inAppBrowserLink
import sdkconfig.krakenSdkConfiguration
import sdkconfig.webViewLink
import kraken.dashboard.config.AddressSearchMode
import kraken.dashboard.config.TalleTecApiOperation
import kraken.dashboard.config.TalleTecEligibility
import kraken.dashboard.config.TalleTecProvider
import kraken.dashboard.config.BilledBy
import kraken.dashboard.config.BillType
import kraken.dashboard.config.ManualTransferEligibility
import kraken.dashboard.config.NavigationTarget
import kraken.dashboard.config.PlaceholderTokens
import validation.ExpectedReadingRange
import weblink.Uri2

/**
 * As a Kotlin object, the initializer of sdkConfiguration runs once, when the object is first
 * accessed, and every later read returns that same value. Every helper below is private, so it can
 * only be reached through that initializer's call chain.
 */
object MarketSdkConfigurator {
    val sdkConfiguration = krakenSdkConfiguration {
        // The lambda's receiver is passed on as a TerritoryConfigRegistry, so the configuration
        // built here reflects only the calls made in configureKrakenSdk and the functions it
        // reaches.
        configureKrakenSdk(this)
    }

    /**
     * The parameter name shadows the imported krakenSdkConfiguration function, so every
     * krakenSdkConfiguration.x call in this body targets the registry passed in. The common
     * section is opened first, then eight territories in the order GB, IT, FR, DE, ES, JP, US, NZ.
     * The market functions below are declared in a different order, which does not change the call
     * order.
     */
    private fun configureKrakenSdk(krakenSdkConfiguration: TerritoryConfigRegistry) {
        krakenSdkConfiguration.common {
            configureCommonDeeplink(this)
        }

        krakenSdkConfiguration.greatBritain {
            configureGreatBritainMarket(this)
        }

        krakenSdkConfiguration.italy {
            configureItalyMarket(this)
        }

        krakenSdkConfiguration.france {
            configureFranceMarket(this)
        }

        krakenSdkConfiguration.germany {
            configureGermanyMarket(this)
        }

        krakenSdkConfiguration.spain {
            configureSpainMarket(this)
        }

        krakenSdkConfiguration.japan {
            configureJapanMarket(this)
        }

        krakenSdkConfiguration.unitedStates {
            configureUnitedStatesMarket(this)
        }

        krakenSdkConfiguration.newZealand {
            configureNewZealandMarket(this)
        }
    }

    /**
     * Only the deviceTab route list is set. No market function opens deeplinking, so these four
     * entries are the only deeplink routes this object defines.
     */
    private fun configureCommonDeeplink(common: TerritoryConfigBuilder) {
        common.deeplinking {
            // Deeplink paths (regex allowed) that open on the device tab
            deviceTab {
                route("/app/devices/io")
                route("/app/io-sign-up")
                // The trailing .* lets this one entry stand for every path that continues after
                // oauth-connect/, for example /app/devices/oauth-connect/abc. The other three
                // entries contain no regex metacharacters, so each names one literal path.
                route("/app/devices/oauth-connect/.*")
                route("/app/io-settings")
            }
        }
    }

    /**
     * Great Britain opens 19 sections, more than any other market, and is the only market that
     * opens devices. It shares configureDashboardUi and configureKrakenSupport with the US
     * function, so editing either helper changes both markets; every other section here has a
     * GB-only helper.
     */
    private fun configureGreatBritainMarket(territoryBuilder: TerritoryConfigBuilder) {
        territoryBuilder.dashboard {
            configureDashboardGb(this)
        }

        territoryBuilder.dashboardUi {
            configureDashboardUi(this)
        }

        // devices receives a NotificationsConfigBuilder, and its quick actions come from extension
        // functions imported from the devices package, not from the dashboard quick-action calls.
        territoryBuilder.devices {
            configureDevices(this)
        }

        territoryBuilder.talleTec {
            configureGbTalleTec(this)
        }

        territoryBuilder.billing {
            configureBillingGb(this)
        }

        territoryBuilder.support {
            configureKrakenSupport(this)
        }

        territoryBuilder.meter {
            configureKrakenMeter(this)
        }

        territoryBuilder.meterReading {
            configureKrakenMeterReadingGb(this)
        }

        territoryBuilder.payment {
            configureKrakenPayment(this)
        }

        territoryBuilder.brisaTec {
            configureGbBrisaTec(this)
        }

        territoryBuilder.usage {
            configureUsageGb(this)
        }

        territoryBuilder.billingUi {
            configureBillingUi(this)
        }

        territoryBuilder.homeUi {
            configureHomeUi(this)
        }

        territoryBuilder.meterReadingUi {
            configureMeterReadingUi(this)
        }

        territoryBuilder.paymentUi {
            configurePaymentUi(this)
        }

        territoryBuilder.profileUi {
            configureProfileUi(this)
        }

        territoryBuilder.updateBankDetailsUi {
            configureUpdateBankDetailsUi(this)
        }

        territoryBuilder.usageUi {
            configureUsageUi(this)
        }

        territoryBuilder.links {
            configureKrakenUrl(this)
        }
    }

    /**
     * The US opens 16 sections, with no devices, meterReading or updateBankDetailsUi section. Its
     * dashboardUi and support sections reuse the GB helpers configureDashboardUi and
     * configureKrakenSupport.
     */
    private fun configureUnitedStatesMarket(territoryBuilder: TerritoryConfigBuilder) {
        territoryBuilder.talleTec {
            configureUsTalleTec(this)
        }

        territoryBuilder.billing {
            configureBillingUs(this)
        }

        territoryBuilder.dashboard {
            configureDashboardUs(this)
        }

        territoryBuilder.dashboardUi {
            configureDashboardUi(this)
        }

        territoryBuilder.payment {
            configureKrakenPaymentUs(this)
        }

        territoryBuilder.brisaTec {
            configureBrisaTecUs(this)
        }

        territoryBuilder.support {
            configureKrakenSupport(this)
        }

        territoryBuilder.meter {
            configureMeterUs(this)
        }

        territoryBuilder.usage {
            configureUsageUs(this)
        }

        territoryBuilder.billingUi {
            configureBillingUiUs(this)
        }

        territoryBuilder.homeUi {
            configureHomeUs(this)
        }

        territoryBuilder.meterReadingUi {
            configureMeterReadingUs(this)
        }

        territoryBuilder.paymentUi {
            configurePaymentUs(this)
        }

        territoryBuilder.profileUi {
            configureProfileUs(this)
        }

        territoryBuilder.usageUi {
            configureUsageUiUs(this)
        }

        territoryBuilder.links {
            configureKrakenUrlUs(this)
        }
    }

    /**
     * Italy sets no talleTec, dashboard, dashboardUi or updateBankDetailsUi section.
     */
    private fun configureItalyMarket(territoryBuilder: TerritoryConfigBuilder) {
        territoryBuilder.billing {
            configureBillingItaly(this)
        }

        territoryBuilder.meterReading {
            configureKrakenMeterReadingIt(this)
        }

        // configurePaymentItaly only calls hideFromApp. configurePaymentUiIt, opened below for
        // paymentUi, is a separate helper that still sets its own switches.
        territoryBuilder.payment {
            configurePaymentItaly(this)
        }

        territoryBuilder.brisaTec {
            configureItBrisaTec(this)
        }

        territoryBuilder.support {
            configureKrakenSupportIt(this)
        }

        territoryBuilder.usage {
            configureUsageIt(this)
        }

        territoryBuilder.meter {
            configureKrakenMeterIt(this)
        }

        territoryBuilder.billingUi {
            configureBillingUiIt(this)
        }

        territoryBuilder.homeUi {
            configureHomeUiIt(this)
        }

        territoryBuilder.meterReadingUi {
            configureMeterReadingUiIt(this)
        }

        territoryBuilder.paymentUi {
            configurePaymentUiIt(this)
        }

        territoryBuilder.profileUi {
            configureProfileUiIt(this)
        }

        territoryBuilder.usageUi {
            configureUsageUiIt(this)
        }

        territoryBuilder.links {
            configureKrakenUrlIt(this)
        }
    }

    /**
     * Japan opens 15 sections. dashboardUi turns on quick actions, but no dashboard section is
     * opened, so this object sets no quick-action list for Japan. meterReading and
     * updateBankDetailsUi are also absent, and brisaTec is opened after paymentUi, where every
     * other market opens it right after payment.
     */
    private fun configureJapanMarket(territoryBuilder: TerritoryConfigBuilder) {
        territoryBuilder.talleTec {
            configureTalleTecJp(this)
        }

        territoryBuilder.billing {
            configureBillingJp(this)
        }

        territoryBuilder.dashboardUi {
            configureDashboardUiJp(this)
        }

        territoryBuilder.payment {
            configureKrakenPaymentJp(this)
        }

        territoryBuilder.support {
            configureKrakenSupportJp(this)
        }

        territoryBuilder.meter {
            configureKrakenMeterJp(this)
        }

        territoryBuilder.usage {
            configureUsageJp(this)
        }

        territoryBuilder.billingUi {
            configureBillingUiJp(this)
        }

        territoryBuilder.homeUi {
            configureHomeUiJp(this)
        }

        territoryBuilder.meterReadingUi {
            configureMeterReadingUiJp(this)
        }

        territoryBuilder.paymentUi {
            configurePaymentUiJp(this)
        }

        territoryBuilder.brisaTec {
            configureBrisaTecJp(this)
        }

        territoryBuilder.profileUi {
            configureProfileUiJp(this)
        }

        territoryBuilder.usageUi {
            configureUsageUiJp(this)
        }

        territoryBuilder.links {
            configureKrakenUrlJp(this)
        }
    }

    /**
     * France sets no talleTec, dashboard, dashboardUi, meterReading or updateBankDetailsUi
     * section.
     */
    private fun configureFranceMarket(territoryBuilder: TerritoryConfigBuilder) {

        // France opens 13 sections, the fewest of the eight markets. Its billing helper sets
        // Statement billed by Ledger, the same pair used by JP, ES and NZ.
        territoryBuilder.billing {
            configureBillingFranceStatement(this)
        }

        territoryBuilder.payment {
            configurePaymentFrance(this)
        }

        territoryBuilder.brisaTec {
            configureBrisaTecFrance(this)
        }

        territoryBuilder.support {
            configureKrakenSupportFrance(this)
        }

        territoryBuilder.meter {
            configureKrakenMeterFrance(this)
        }

        territoryBuilder.usage {
            configureUsageFrance(this)
        }

        territoryBuilder.billingUi {
            configureBillingUiFrance(this)
        }

        territoryBuilder.homeUi {
            configureHomeUiFrance(this)
        }

        territoryBuilder.meterReadingUi {
            configureMeterReadingUiFrance(this)
        }

        territoryBuilder.paymentUi {
            configurePaymentUiFrance(this)
        }

        territoryBuilder.profileUi {
            configureProfileUiFrance(this)
        }

        territoryBuilder.usageUi {
            configureUsageUiFrance(this)
        }

        territoryBuilder.links {
            configureKrakenUrlFrance(this)
        }
    }

    /**
     * Germany opens 18 sections and is the only market that opens pelriVelUi. Like Spain, it opens
     * dashboard without dashboardUi. It shares updateBankDetailsUi with GB and NZ, and
     * meterReading with GB and IT.
     */
    private fun configureGermanyMarket(territoryBuilder: TerritoryConfigBuilder) {
        territoryBuilder.talleTec {
            configureTalleTecDe(this)
        }

        territoryBuilder.billing {
            configureKrakenBillingDe(this)
        }

        territoryBuilder.dashboard {
            configureDashboardDe(this)
        }

        territoryBuilder.meterReading {
            configureKrakenMeterReadingDe(this)
        }

        territoryBuilder.pelriVelUi {
            configurePelriVelUiDe(this)
        }

        territoryBuilder.payment {
            configurePaymentDe(this)
        }

        territoryBuilder.brisaTec {
            configureBrisaTecDe(this)
        }

        territoryBuilder.support {
            configureKrakenSupportDe(this)
        }

        territoryBuilder.meter {
            configureKrakenMeterDe(this)
        }

        territoryBuilder.usage {
            configureUsageDe(this)
        }

        territoryBuilder.updateBankDetailsUi {
            configureUpdateBankDetailsUiDe(this)
        }

        territoryBuilder.billingUi {
            configureBillingUiDe(this)
        }

        territoryBuilder.homeUi {
            configureHomeUiDe(this)
        }

        territoryBuilder.meterReadingUi {
            configureMeterReadingUiDe(this)
        }

        territoryBuilder.paymentUi {
            configurePaymentUiDe(this)
        }

        territoryBuilder.profileUi {
            configureProfileUiDe(this)
        }

        territoryBuilder.usageUi {
            configureUsageUiDe(this)
        }

        territoryBuilder.links {
            configureKrakenUrlDe(this)
        }
    }

    /**
     * Spain opens 15 sections. Like Germany, it sets a dashboard quick-action list without a
     * dashboardUi section, and it has no meterReading or updateBankDetailsUi section.
     */
    private fun configureSpainMarket(territoryBuilder: TerritoryConfigBuilder) {
        territoryBuilder.talleTec {
            configureTalleTecEs(this)
        }

        territoryBuilder.billing {
            configureBillingEs(this)
        }

        territoryBuilder.dashboard {
            configureDashboardEs(this)
        }

        territoryBuilder.payment {
            configurePaymentEs(this)
        }

        territoryBuilder.brisaTec {
            configureBrisaTecEs(this)
        }

        territoryBuilder.support {
            configureKrakenSupportEs(this)
        }

        territoryBuilder.meter {
            configureMeterEs(this)
        }

        territoryBuilder.usage {
            configureUsageEs(this)
        }

        territoryBuilder.billingUi {
            configureBillingUiEs(this)
        }

        territoryBuilder.homeUi {
            configureHomeUiEs(this)
        }

        territoryBuilder.meterReadingUi {
            configureMeterReadingUiEs(this)
        }

        territoryBuilder.paymentUi {
            configurePaymentUiEs(this)
        }

        territoryBuilder.profileUi {
            configureProfileUiEs(this)
        }

        territoryBuilder.usageUi {
            configureUsageUiEs(this)
        }

        territoryBuilder.links {
            configureKrakenUrlEs(this)
        }
    }

    /**
     * The parameter is named krakenSdkConfiguration but holds this territory's
     * TerritoryConfigBuilder, and inside this function it shadows the imported function of the
     * same name. New Zealand opens 15 sections, including updateBankDetailsUi, but no dashboard or
     * meterReading section.
     */
    private fun configureNewZealandMarket(
        krakenSdkConfiguration: TerritoryConfigBuilder
    ) {

        krakenSdkConfiguration.talleTec {
            configureTalleTecNz(this)
        }

        krakenSdkConfiguration.billing {
            configureKrakenBillingNewZealand(this)
        }

        krakenSdkConfiguration.dashboardUi {
            configureDashboardUiNewZealand(this)
        }

        krakenSdkConfiguration.payment {
            configureKrakenPaymentNewZealand(this)
        }

        krakenSdkConfiguration.support {
            configureKrakenSupportNz(this)
        }

        krakenSdkConfiguration.usage {
            configureNzUsage(this)
        }

        // configureBankDetailsUi has no market suffix but is called only here; GB and DE use their
        // own helpers for this section.
        krakenSdkConfiguration.updateBankDetailsUi {
            configureBankDetailsUi(this)
        }

        // configureBasicKrakenMeter, configureFullBillingUi and configureUsageUiNoGraphError are
        // also called only by this function despite their generic names, so editing them affects
        // New Zealand alone.
        krakenSdkConfiguration.meter {
            configureBasicKrakenMeter(this)
        }

        krakenSdkConfiguration.billingUi {
            configureFullBillingUi(this)
        }

        krakenSdkConfiguration.homeUi {
            configureNzHomeUi(this)
        }

        krakenSdkConfiguration.meterReadingUi {
            configureNzMeterReadingUi(this)
        }

        krakenSdkConfiguration.paymentUi {
            configureNzPaymentUi(this)
        }

        krakenSdkConfiguration.profileUi {
            configureNzProfileUi(this)
        }

        krakenSdkConfiguration.usageUi {
            configureUsageUiNoGraphError(this)
        }

        krakenSdkConfiguration.links {
            configureKrakenUrlNz(this)
        }
    }

    /**
     * Five quick actions are listed, the most of any market. addMoveHome appears only here, and GB
     * is also the only market that calls showTips, showCarousel and showBanners.
     */
    private fun configureDashboardGb(dashboardBuilder: QuickActionsBuilder) {
        dashboardBuilder.apply {
            quickActions {
                addTopUp()
                addMeterReading()
                addMoveHome()
                addBills()
                addPayment()
            }
            showTips()
            showCarousel()
            showBanners()
        }
    }

    /**
     * Shared by GB and US. JP and NZ make the same showQuickActions call through their own copies,
     * configureDashboardUiJp and configureDashboardUiNewZealand, so a change here does not reach
     * them.
     */
    private fun configureDashboardUi(uiBuilder: FlagsBuilder) {
        uiBuilder.apply {
            showQuickActions()
        }
    }

    /**
     * Called only for GB. The four add calls are extension functions imported from the devices
     * package rather than members, so what they add is defined there.
     */
    private fun configureDevices(devicesBuilder: NotificationsConfigBuilder) {
        devicesBuilder.apply {
            quickActions {
                addFieldServices()
                addSecurity()
                addMyDevices()
                addBilling()
            }
            enableNavBar()
        }
    }

    /**
     * Same provider and API operation as US, JP and NZ. Only GB and NZ also declare a
     * bankFieldConfig.
     */
    private fun configureGbTalleTec(talleTecBuilder: BankDebitBuilder) {
        talleTecBuilder.apply {
            provider = TalleTecProvider.GoCardless
            apiOperation = TalleTecApiOperation.SetupTalleTecAPI
            bankFieldConfig {
                field {
                    type = BankAccountField2.AccountHolder
                    // The holder name must have a length between 1 and 60.
                    lengthRange = ExpectedReadingRange(1, 60)
                    required()
                }
                field {
                    type = BankAccountField2.AccountNumber
                    // Both ends of the range are 8, so with inclusive bounds only an 8-character
                    // account number is in range; 7 or 9 characters fall outside it. Both GB
                    // fields call required().
                    lengthRange = ExpectedReadingRange(8, 8)
                    required()
                }
            }
        }
    }

    /**
     * BilledBy.Account appears only in GB and US, both times paired with BillType.Bill.
     * recurringCharges is called only here, while IT and DE call oneOffCharges instead.
     */
    private fun configureBillingGb(billingBuilder: PaymentConfigBuilder) {
        billingBuilder.apply {
            billType = BillType.Bill
            billedBy = BilledBy.Account
            recurringCharges()
        }
    }

    /**
     * Shared by GB and US. The six other markets assign the same NavigationTarget.Back through
     * their own helpers, so changing the target everywhere means editing all seven support
     * helpers.
     */
    private fun configureKrakenSupport(supportBuilder: SupportBuilder) {
        supportBuilder.apply {
            navigationTarget = NavigationTarget.Back
        }
    }

    /**
     * dalreVioType takes three forms across markets: hide() here, standard() in FR and
     * DE, and fixed with all three options in US, IT, JP, ES and NZ. exposeSmartStatus is called
     * only for GB, IT, FR, DE and ES.
     */
    private fun configureKrakenMeter(meterBuilder: MeterBuilder) {
        meterBuilder.apply {
            // Every market's meter helper starts with showDefaultsIfEligible; the markets differ
            // only in the smart-status call and the dalreVioType block.
            showDefaultsIfEligible()
            exposeSmartStatus()
            dalreVioType {
                hide()
            }
        }
    }

    /**
     * Only GB, IT and DE open meterReading. GB and IT search by postcode with property search off.
     * DE is the only one that searches by address with property search on.
     */
    private fun configureKrakenMeterReadingGb(meterReadingBuilder: MeterReadingBuilder) {
        meterReadingBuilder.apply {
            addressSearchMode = AddressSearchMode.Postcode
            propertySearchEnabled = false
        }
    }

    /**
     * enableTopUps and enableRefunds are called only for GB. talleTecEligibility is set only here
     * and in DE, and both markets also add a mandate setting.
     */
    private fun configureKrakenPayment(paymentBuilder: PaymentBuilder) {
        paymentBuilder.apply {
            enableTopUps()
            enableRefunds()
            enabledPaymentSettings {
                addMandate()
                addEbill()
                addPaper()
            }
            talleTecEligibility = TalleTecEligibility.PaymentTypeIsTalleTec
            // GB adds no manual-transfer setting and uses NotApplicable, as DE does. Markets that
            // add manual transfer (US, JP, FR, NZ) assign a different value instead.
            manualTransferEligibility = ManualTransferEligibility.NotApplicable
        }
    }

    /**
     * GB, IT and FR use Tariff wording; US, JP, DE and ES use Plan. NZ sets no brisaTec
     * section.
     */
    private fun configureGbBrisaTec(brisaTecBuilder: TariffBuilder) {
        brisaTecBuilder.apply {
            // This body is identical to configureItBrisaTec and configureBrisaTecFrance, but each
            // market keeps its own copy, so changing one label leaves the others alone.
            terminology = BrisaTecListUiConfiguration.TitleProductLabel.Tariff
        }
    }

    /**
     * showOverview is called only for GB. Every market's usage helper assigns this same faqUrl
     * string, each in its own helper, so changing it everywhere means editing all eight.
     */
    private fun configureUsageGb(usageBuilder: UsageBuilder) {
        usageBuilder.apply {
            showOverview()
            faqUrl = "https://supplier.example/home-mini-faq/"
        }
    }

    /**
     * GB calls all five billing-UI switches, as DE and NZ's configureFullBillingUi do. The US
     * drops only the effective-date text, and IT, JP, FR and ES each enable a smaller subset.
     */
    private fun configureBillingUi(billingUiBuilder: ContactFormBuilder) {
        billingUiBuilder.apply {
            showSelectButtonForBankCharges()
            showViewAllBillsForAccount()
            showPendingDdBanner()
            showRemainToPay()
            showChargeAtTextForEffectiveDate()
        }
    }

    /**
     * Each market's homeUi helper makes exactly one call: allowProperty for GB, US, JP and NZ, and
     * selectAccount for IT, FR, DE and ES.
     */
    private fun configureHomeUi(homeUiBuilder: KindBuilder) {
        homeUiBuilder.apply {
            allowProperty()
        }
    }

    /**
     * guideUrl and showHistoricalReadingSubmission are set only for GB. GB and DE are the only
     * markets that identify meters by PhysicalId; the other six use SupplyId.
     */
    private fun configureMeterReadingUi(meterReadingUiBuilder: IdentifierBuilder) {
        meterReadingUiBuilder.apply {
            // guideUrl takes a plain string, while the payment-UI and usage-UI URLs below are
            // passed through Uri2.parse first.
            guideUrl = "https://supplier.example/blog/how-to-read-your-meter/?headless=true"
            meterIdType = MeterIdType.PhysicalId
            showHistoricalReadingSubmission()
            showPlanCards()
        }
    }

    /**
     * refundRegion, creditRefundUrl and reconnectUrl are assigned only for GB. refundTimePeriod is
     * TimePeriod in all eight payment-UI helpers.
     */
    private fun configurePaymentUi(paymentUiBuilder: FormBuilder) {
        paymentUiBuilder.apply {
            enableDirectDebit()
            enableRedeem()
            refundRegion = RefundRegion.UnitedKingdom
            refundTimePeriod = RefundTimePeriod.TimePeriod
            creditRefundUrl = Uri2.parse("https://supplier.example/blog/credit-refund-account-balance/")
            reconnectUrl = Uri2.parse("https://supplier.example/help-and-faqs/articles/reconnect-smart-payg/")
        }
    }

    /**
     * All five contact fields are editable for GB, as for DE. Fields a market leaves unassigned
     * keep the builder's own default. setMvpEligible is called by every profile helper except
     * Italy's.
     */
    private fun configureProfileUi(profileUiBuilder: RouteConfigBuilder) {
        profileUiBuilder.apply {
            contactDetailsFields {
                firstNameEditable = true
                lastNameEditable = true
                contactNumberEditable = true
                emailAddressEditable = true
                mailingAddressEditable = true
            }
            setMvpEligible()
        }
    }

    /**
     * updateBankDetailsUi is opened only by GB, DE and NZ, and showSortCode is GB-only. DE and NZ
     * instead show holder name and account number, plus bank name (DE) or suffix (NZ).
     */
    private fun configureUpdateBankDetailsUi(updateBankDetailsUiBuilder: FlagsBuilder2) {
        updateBankDetailsUiBuilder.apply {
            showSortCode()
        }
    }

    /**
     * Every usage-UI helper enables the graph, cost breakdown and comparison. graphErrorHelpUrl is
     * set only here, and showStyledUsageGraph only for France.
     */
    private fun configureUsageUi(usageUiBuilder: OptionsBuilder) {
        usageUiBuilder.apply {
            showUsageGraph()
            graphErrorHelpUrl = Uri2.parse(
                "https://supplier.example/help-and-faqs/articles/why-are-my-usage-graphs-showing-an-error-message/"
            )
            showCostBreakdown()
            showComparison()
        }
    }

    /**
     * GB is the only market that sets smartMeterInfo, and its forgottenPassword link is the only
     * one with a token, the email. Link kinds are consistent across markets: forgottenPassword,
     * aboutUs and feedback use browserLink; moveOut and smartMeterInfo use inAppBrowserLink;
     * smartMeterBooking and billingAddress use webViewLink.
     */
    private fun configureKrakenUrl(urlBuilder: LinksBuilder) {
        urlBuilder.apply {
            // tokens is a local alias for the PlaceholderTokens object. Each ${tokens.x} template
            // reads that property at the moment this helper builds the string.
            val tokens = PlaceholderTokens
            forgottenPassword = browserLink("https://supplier.example/forgotten-password/?headless=true&email=${tokens.email}")
            aboutUs = browserLink("https://supplier.example/about-us/?headless=true")
            // Everything after # is the URL fragment, so account number, platform, OS version, app
            // version and market are not part of the request a browser sends to the server; only
            // headless=true is. GB, US and NZ use the same form id string, and the other five
            // markets each have their own.
            feedback = browserLink(
                "https://forms.supplier.example/to/FEEDBACK_FORM_ID_DEFAULT?headless=true#account_number=${tokens.accountNumber}" +
                    "&platform=${tokens.platform}&os_version=${tokens.osVersion}&app_version=${tokens.appVersion}" +
                    "&market=${tokens.market}"
            )
            // moveOut is set only for GB, US, JP and DE; IT, FR, ES and NZ leave it unassigned.
            moveOut = inAppBrowserLink("https://supplier.example/move-out")
            smartMeterInfo = inAppBrowserLink("https://supplier.example/blog/smart-meters-save-money/")
            // Every market's smartMeterBooking follows this same path pattern on its own host,
            // with the account number as a path segment.
            smartMeterBooking = webViewLink(
                "https://supplier.example/_mobile-screens/${tokens.accountNumber}/smets2-booking?headless=true"
            )
        }
    }

    /**
     * US and JP set only provider and API operation, with no bankFieldConfig, unlike GB and NZ.
     */
    private fun configureUsTalleTec(talleTecBuilder: BankDebitBuilder) {
        talleTecBuilder.apply {
            provider = TalleTecProvider.GoCardless
            apiOperation = TalleTecApiOperation.SetupTalleTecAPI
        }
    }

    /**
     * Same bill type and billed-by values as GB, but without recurringCharges.
     */
    private fun configureBillingUs(billingBuilder: PaymentConfigBuilder) {
        billingBuilder.apply {
            billType = BillType.Bill
            billedBy = BilledBy.Account
        }
    }

    /**
     * Same three actions, in the same order, as Spain's configureDashboardEs; the two are separate
     * copies.
     */
    private fun configureDashboardUs(dashboardBuilder: QuickActionsBuilder) {
        dashboardBuilder.apply {
            quickActions {
                addMeterReading()
                addBills()
                addPayment()
            }
        }
    }

    private fun configureKrakenPaymentUs(paymentBuilder: PaymentBuilder) {
        paymentBuilder.apply {
            enabledPaymentSettings {
                addManualTransfer()
                addPaper()
            }
            // None is used here and in JP and NZ, the other markets that add manual transfer
            // without a mandate. The US sets no talleTecEligibility.
            manualTransferEligibility = ManualTransferEligibility.None
        }
    }

    private fun configureBrisaTecUs(brisaTecBuilder: TariffBuilder) {
        brisaTecBuilder.apply {
            terminology = BrisaTecListUiConfiguration.TitleProductLabel.Plan
        }
    }

    /**
     * Same body as configureKrakenMeterJp and configureBasicKrakenMeter. IT and ES differ from it
     * only by also calling exposeSmartStatus.
     */
    private fun configureMeterUs(meterBuilder: MeterBuilder) {
        meterBuilder.apply {
            showDefaultsIfEligible()
            dalreVioType {
                fixed {
                    showFirstOption()
                    showSecondOption()
                    showThirdOption()
                }
            }
        }
    }

    private fun configureUsageUs(usageBuilder: UsageBuilder) {
        usageBuilder.apply {
            // The US sets only the shared faqUrl, with neither showOverview nor showLiveUsage.
            faqUrl = "https://supplier.example/home-mini-faq/"
        }
    }

    private fun configureBillingUiUs(billingUiBuilder: ContactFormBuilder) {
        // The GB set of switches minus showChargeAtTextForEffectiveDate.
        billingUiBuilder.apply {
            showSelectButtonForBankCharges()
            showViewAllBillsForAccount()
            showPendingDdBanner()
            showRemainToPay()
        }
    }

    private fun configureHomeUs(homeBuilder: KindBuilder) {
        homeBuilder.apply {
            allowProperty()
        }
    }

    private fun configureMeterReadingUs(meterReadingUiBuilder: IdentifierBuilder) {
        meterReadingUiBuilder.apply {
            // SupplyId with plan cards. Italy is the only SupplyId market that omits
            // showPlanCards.
            meterIdType = MeterIdType.SupplyId
            showPlanCards()
        }
    }

    private fun configurePaymentUs(paymentBuilder: FormBuilder) {
        // US, IT and DE use exactly this set of calls, each in its own helper.
        paymentBuilder.apply {
            enableDirectDebit()
            enableRedeem()
            refundTimePeriod = RefundTimePeriod.TimePeriod
        }
    }

    private fun configureProfileUs(profileUiBuilder: RouteConfigBuilder) {
        profileUiBuilder.apply {
            // Only the mailing address is editable for the US. The US is the only market that sets
            // name, phone and email all to false.
            contactDetailsFields {
                firstNameEditable = false
                lastNameEditable = false
                contactNumberEditable = false
                emailAddressEditable = false
                mailingAddressEditable = true
            }
            setMvpEligible()
        }
    }

    private fun configureUsageUiUs(usageUiBuilder: OptionsBuilder) {
        // Same three switches as IT, JP, DE, ES and NZ, without GB's help URL or France's styled
        // graph.
        usageUiBuilder.apply {
            showUsageGraph()
            showCostBreakdown()
            showComparison()
        }
    }

    private fun configureKrakenUrlUs(urlBuilder: LinksBuilder) {
        urlBuilder.apply {
            // Like ES and NZ, the US forgottenPassword and aboutUs links carry no headless query
            // and no token, so the tokens alias is declared only before the first templated link.
            forgottenPassword = browserLink("https://us.supplier.example/password-reset")
            aboutUs = browserLink("https://us.supplier.example/about")
            val tokens = PlaceholderTokens
            feedback = browserLink(
                "https://forms.supplier.example/to/FEEDBACK_FORM_ID_DEFAULT?headless=true#account_number=${tokens.accountNumber}" +
                    "&platform=${tokens.platform}&os_version=${tokens.osVersion}&app_version=${tokens.appVersion}" +
                    "&market=${tokens.market}"
            )
            // The move-out path embeds only the account number; JP adds propertyId and DE a
            // relocationId.
            moveOut = inAppBrowserLink(
                "https://us.supplier.example/account/${tokens.accountNumber}/transfer-of-service/transfer-of-service"
            )
            smartMeterBooking = webViewLink(
                "https://us.supplier.example/_mobile-screens/${tokens.accountNumber}/smets2-booking?headless=true"
            )
        }
    }

    private fun configurePaymentItaly(paymentBuilder: PaymentBuilder) {
        // hideFromApp is the only call. Italy is the only market whose payment helper sets neither
        // payment settings nor any eligibility.
        paymentBuilder.apply {
            hideFromApp()
        }
    }

    private fun configureItBrisaTec(brisaTecBuilder: TariffBuilder) {
        brisaTecBuilder.apply {
            terminology = BrisaTecListUiConfiguration.TitleProductLabel.Tariff
        }
    }

    private fun configureBillingItaly(billingBuilder: PaymentConfigBuilder) {
        billingBuilder.apply {
            // Statement billed by Ledger, plus oneOffCharges, which only IT and DE call.
            billType = BillType.Statement
            billedBy = BilledBy.Ledger
            oneOffCharges()
        }
    }

    private fun configureKrakenMeterIt(meterBuilder: MeterBuilder) {
        // Matches configureMeterEs call for call: smart status plus all three fixed options.
        meterBuilder.apply {
            showDefaultsIfEligible()
            exposeSmartStatus()
            dalreVioType {
                fixed {
                    showFirstOption()
                    showSecondOption()
                    showThirdOption()
                }
            }
        }
    }

    private fun configureBillingUiIt(billingUiBuilder: ContactFormBuilder) {
        // Italy calls only two of the five billing-UI switches GB uses: the bank-charge select
        // button and the effective-date text.
        billingUiBuilder.apply {
            showSelectButtonForBankCharges()
            showChargeAtTextForEffectiveDate()
        }
    }

    private fun configureUsageIt(usageBuilder: UsageBuilder) {
        usageBuilder.apply {
            faqUrl = "https://supplier.example/home-mini-faq/"
        }
    }

    private fun configureKrakenMeterReadingIt(meterReadingBuilder: MeterReadingBuilder) {
        // Same values as the GB meterReading helper, kept as a separate copy.
        meterReadingBuilder.apply {
            addressSearchMode = AddressSearchMode.Postcode
            propertySearchEnabled = false
        }
    }

    private fun configureMeterReadingUiIt(meterReadingUiBuilder: IdentifierBuilder) {
        // Italy sets only the identifier type. It is the only meter-reading UI helper that does
        // not call showPlanCards.
        meterReadingUiBuilder.apply {
            meterIdType = MeterIdType.SupplyId
        }
    }

    private fun configureHomeUiIt(homeUiBuilder: KindBuilder) {
        homeUiBuilder.apply {
            selectAccount()
        }
    }

    private fun configureUsageUiIt(usageUiBuilder: OptionsBuilder) {
        usageUiBuilder.apply {
            showUsageGraph()
            showCostBreakdown()
            showComparison()
        }
    }

    private fun configureProfileUiIt(profileUiBuilder: RouteConfigBuilder) {
        // Italy leaves mailingAddressEditable unassigned and is the only market that never calls
        // setMvpEligible.
        profileUiBuilder.apply {
            contactDetailsFields {
                firstNameEditable = false
                lastNameEditable = false
                contactNumberEditable = true
                emailAddressEditable = true
            }
        }
    }

    private fun configurePaymentUiIt(paymentUiBuilder: FormBuilder) {
        paymentUiBuilder.apply {
            enableDirectDebit()
            enableRedeem()
            refundTimePeriod = RefundTimePeriod.TimePeriod
        }
    }

    private fun configureKrakenUrlIt(urlBuilder: LinksBuilder) {
        // Italy sets no moveOut. Its feedback link uses an Italy-specific form id but the same
        // fragment token layout as every other market.
        urlBuilder.apply {
            forgottenPassword = browserLink("https://it.supplier.example/richiesta-reset-password/?headless=true")
            aboutUs = browserLink("https://it.supplier.example/chi-siamo/?headless=true")
            val tokens = PlaceholderTokens
            feedback = browserLink(
                "https://forms.supplier.example/to/FEEDBACK_FORM_ID_IT?headless=true#account_number=${tokens.accountNumber}" +
                    "&platform=${tokens.platform}&os_version=${tokens.osVersion}&app_version=${tokens.appVersion}" +
                    "&market=${tokens.market}"
            )
            smartMeterBooking = webViewLink(
                "https://it.supplier.example/_mobile-screens/${tokens.accountNumber}/smets2-booking?headless=true"
            )
        }
    }

    private fun configureKrakenSupportIt(supportBuilder: SupportBuilder) {
        supportBuilder.apply {
            navigationTarget = NavigationTarget.Back
        }
    }

    private fun configureTalleTecJp(talleTecBuilder: BankDebitBuilder) {
        talleTecBuilder.apply {
            provider = TalleTecProvider.GoCardless
            apiOperation = TalleTecApiOperation.SetupTalleTecAPI
        }
    }

    private fun configureBillingJp(billingBuilder: PaymentConfigBuilder) {
        // Statement billed by Ledger with no charges call, the same as the FR, ES and NZ helpers.
        billingBuilder.apply {
            billType = BillType.Statement
            billedBy = BilledBy.Ledger
        }
    }

    private fun configureKrakenPaymentJp(paymentBuilder: PaymentBuilder) {
        paymentBuilder.apply {
            // Manual transfer is the only payment setting for both JP and NZ, and both set
            // eligibility to None, as the US does.
            enabledPaymentSettings {
                addManualTransfer()
            }
            manualTransferEligibility = ManualTransferEligibility.None
        }
    }

    private fun configureDashboardUiJp(uiBuilder: FlagsBuilder) {
        uiBuilder.apply {
            showQuickActions()
        }
    }

    private fun configureBrisaTecJp(brisaTecBuilder: TariffBuilder) {
        brisaTecBuilder.apply {
            terminology = BrisaTecListUiConfiguration.TitleProductLabel.Plan
        }
    }

    private fun configureKrakenMeterJp(krakenBuilder: MeterBuilder) {
        krakenBuilder.apply {
            showDefaultsIfEligible()
            dalreVioType {
                fixed {
                    showFirstOption()
                    showSecondOption()
                    showThirdOption()
                }
            }
        }
    }

    private fun configureUsageJp(usageBuilder: UsageBuilder) {
        usageBuilder.apply {
            faqUrl = "https://supplier.example/home-mini-faq/"
        }
    }

    private fun configureBillingUiJp(billingBuilder: ContactFormBuilder) {
        // JP enables three of the five switches, leaving out remain-to-pay and the effective-date
        // text.
        billingBuilder.apply {
            showSelectButtonForBankCharges()
            showViewAllBillsForAccount()
            showPendingDdBanner()
        }
    }

    private fun configureHomeUiJp(homeBuilder: KindBuilder) {
        homeBuilder.apply {
            allowProperty()
        }
    }

    private fun configureMeterReadingUiJp(meterReadingBuilder: IdentifierBuilder) {
        meterReadingBuilder.apply {
            meterIdType = MeterIdType.SupplyId
            showPlanCards()
        }
    }

    private fun configurePaymentUiJp(paymentBuilder: FormBuilder) {
        // JP and NZ are the only markets that call enableScheduledPayments, alongside direct debit
        // and redeem.
        paymentBuilder.apply {
            enableDirectDebit()
            enableScheduledPayments()
            enableRedeem()
            refundTimePeriod = RefundTimePeriod.TimePeriod
        }
    }

    private fun configureProfileUiJp(profileBuilder: RouteConfigBuilder) {
        profileBuilder.apply {
            // JP is the only market that assigns the phonetic name fields. It locks both plain and
            // phonetic names, keeps phone and email editable, and leaves mailingAddressEditable
            // unassigned.
            contactDetailsFields {
                firstNameEditable = false
                firstNamePhoneticEditable = false
                lastNameEditable = false
                lastNamePhoneticEditable = false
                contactNumberEditable = true
                emailAddressEditable = true
            }
            setMvpEligible()
        }
    }

    private fun configureUsageUiJp(usageUiBuilder: OptionsBuilder) {
        usageUiBuilder.apply {
            showUsageGraph()
            showCostBreakdown()
            showComparison()
        }
    }

    private fun configureKrakenUrlJp(urlBuilder: LinksBuilder) {
        urlBuilder.apply {
            forgottenPassword = browserLink("https://jp.supplier.example/request-reset-password/?headless=true")
            aboutUs = browserLink("https://jp.supplier.example/about-us/?headless=true")
            val tokens = PlaceholderTokens
            feedback = browserLink(
                "https://forms.supplier.example/to/FEEDBACK_FORM_ID_JP?headless=true#account_number=${tokens.accountNumber}" +
                    "&platform=${tokens.platform}&os_version=${tokens.osVersion}&app_version=${tokens.appVersion}" +
                    "&market=${tokens.market}"
            )
            // This is the only moveOut link that uses the propertyId token, next to the account
            // number.
            moveOut = inAppBrowserLink(
                "https://jp.supplier.example/account/${tokens.accountNumber}/moving-out?propertyId=${tokens.propertyId}"
            )
            smartMeterBooking = webViewLink(
                "https://jp.supplier.example/_mobile-screens/${tokens.accountNumber}/smets2-booking?headless=true"
            )
        }
    }

    private fun configureKrakenSupportJp(supportBuilder: SupportBuilder) {
        supportBuilder.apply {
            navigationTarget = NavigationTarget.Back
        }
    }

    private fun configureBillingFranceStatement(billingBuilder: PaymentConfigBuilder) {
        // Same two values as the JP, ES and NZ billing helpers, with no charges call.
        billingBuilder.apply {
            billType = BillType.Statement
            billedBy = BilledBy.Ledger
        }
    }

    private fun configurePaymentFrance(paymentBuilder: PaymentBuilder) {
        // enablePaymentSchedule and addPaymentPlan are called only for France. France adds manual
        // transfer but, unlike US, JP and NZ, assigns PaymentTypeIsNotManualTransfer rather than
        // None.
        paymentBuilder.apply {
            enablePaymentSchedule()
            enabledPaymentSettings {
                addPaper()
                addManualTransfer()
                addPaymentPlan()
            }
            manualTransferEligibility = ManualTransferEligibility.PaymentTypeIsNotManualTransfer
        }
    }

    private fun configureBrisaTecFrance(brisaTecBuilder: TariffBuilder) {
        brisaTecBuilder.apply {
            terminology = BrisaTecListUiConfiguration.TitleProductLabel.Tariff
        }
    }

    private fun configureKrakenSupportFrance(supportBuilder: SupportBuilder) {
        supportBuilder.apply {
            navigationTarget = NavigationTarget.Back
        }
    }

    private fun configureKrakenMeterFrance(krakenMeterBuilder: MeterBuilder) {
        krakenMeterBuilder.apply {
            showDefaultsIfEligible()
            exposeSmartStatus()
            dalreVioType {
                standard()
            }
        }
    }

    private fun configureUsageFrance(usageBuilder: UsageBuilder) {
        usageBuilder.apply {
            faqUrl = "https://supplier.example/home-mini-faq/"
        }
    }

    private fun configureBillingUiFrance(billingBuilder: ContactFormBuilder) {
        // France omits the bank-charge select button and view-all, keeping the last three switches
        // of the GB set.
        billingBuilder.apply {
            showPendingDdBanner()
            showRemainToPay()
            showChargeAtTextForEffectiveDate()
        }
    }

    private fun configureHomeUiFrance(homeBuilder: KindBuilder) {
        homeBuilder.apply {
            selectAccount()
        }
    }

    private fun configureMeterReadingUiFrance(meterReadingBuilder: IdentifierBuilder) {
        meterReadingBuilder.apply {
            meterIdType = MeterIdType.SupplyId
            showPlanCards()
        }
    }

    /**
     * France calls neither enableDirectDebit here nor any talleTec section.
     */
    private fun configurePaymentUiFrance(paymentBuilder: FormBuilder) {
        paymentBuilder.apply {
            enableRedeem()
            refundTimePeriod = RefundTimePeriod.TimePeriod
        }
    }

    private fun configureProfileUiFrance(profileBuilder: RouteConfigBuilder) {
        profileBuilder.apply {
            // France makes names, phone and email editable but leaves mailingAddressEditable
            // unassigned, unlike GB and DE.
            contactDetailsFields {
                firstNameEditable = true
                lastNameEditable = true
                emailAddressEditable = true
                contactNumberEditable = true
            }
            setMvpEligible()
        }
    }

    private fun configureUsageUiFrance(usageBuilder: OptionsBuilder) {
        usageBuilder.apply {
            showUsageGraph()
            showCostBreakdown()
            showComparison()
            // Called only here, after the three switches every market enables.
            showStyledUsageGraph()
        }
    }

    private fun configureKrakenUrlFrance(urlBuilder: LinksBuilder) {
        // France sets no moveOut.
        urlBuilder.apply {
            forgottenPassword = browserLink("https://www.fr.supplier.example/mot-de-passe-oublie/?headless=true")
            aboutUs = browserLink("https://www.fr.supplier.example/qui-sommes-nous/?headless=true")
            val tokens = PlaceholderTokens
            feedback = browserLink(
                "https://forms.supplier.example/to/FEEDBACK_FORM_ID_FR?headless=true#account_number=${tokens.accountNumber}" +
                    "&platform=${tokens.platform}&os_version=${tokens.osVersion}&app_version=${tokens.appVersion}" +
                    "&market=${tokens.market}"
            )
            smartMeterBooking = webViewLink(
                "https://www.fr.supplier.example/_mobile-screens/${tokens.accountNumber}/smets2-booking?headless=true"
            )
            // billingAddress is set only for France and is the link with the most tokens:
            // accountNumber, propertyId and paymentMethodId all appear as path segments.
            billingAddress = webViewLink(
                "https://www.fr.supplier.example/espace-client/comptes/${tokens.accountNumber}/logements/${tokens.propertyId}" +
                    "/factures-et-paiements/mes-informations-de-paiement/${tokens.paymentMethodId}/adresse-facturation?headless=true"
            )
        }
    }

    private fun configureTalleTecDe(talleTecBuilder: BankDebitBuilder) {
        // Germany configures only a creditor block here, with no provider, API operation or bank
        // fields, and it is the only market that calls creditor.
        talleTecBuilder.apply {
            creditor {
                name = "Example Supplier AG"
                identifier = "YOUR_SEPA_CREDITOR_ID"
            }
        }
    }

    private fun configureKrakenBillingDe(billingBuilder: PaymentConfigBuilder) {
        billingBuilder.apply {
            // BillType.Invoice is used only by Germany. Like Italy, it adds oneOffCharges.
            billType = BillType.Invoice
            billedBy = BilledBy.Ledger
            oneOffCharges()
        }
    }

    private fun configureDashboardDe(dashboardBuilder: QuickActionsBuilder) {
        dashboardBuilder.apply {
            // Matches the US and ES lists except that top-up replaces payment; addTopUp appears
            // only here and in GB.
            quickActions {
                addMeterReading()
                addBills()
                addTopUp()
            }
        }
    }

    private fun configureKrakenMeterReadingDe(meterReadingBuilder: MeterReadingBuilder) {
        meterReadingBuilder.apply {
            addressSearchMode = AddressSearchMode.Address
            propertySearchEnabled = true
        }
    }

    /**
     * pelriVelUi is configured only for Germany.
     */
    private fun configurePelriVelUiDe(pelriVelUiBuilder: EnergyBuilder) {
        pelriVelUiBuilder.apply {
            selectEnergy()
        }
    }

    private fun configurePaymentDe(paymentBuilder: PaymentBuilder) {
        paymentBuilder.apply {
            // Germany is the only market that adds card and bank-transfer settings. Its
            // talleTecEligibility value differs from GB's, the only other market that sets one,
            // while manualTransferEligibility stays NotApplicable as in GB.
            enabledPaymentSettings {
                addMandate()
                addCard()
                addEbill()
                addBankTransfer()
            }
            talleTecEligibility = TalleTecEligibility.PaymentTypeIsTalleTecOrManualTransferSchedule
            manualTransferEligibility = ManualTransferEligibility.NotApplicable
        }
    }

    private fun configureBrisaTecDe(brisaTecBuilder: TariffBuilder) {
        brisaTecBuilder.apply {
            terminology = BrisaTecListUiConfiguration.TitleProductLabel.Plan
        }
    }

    private fun configureKrakenSupportDe(supportBuilder: SupportBuilder) {
        supportBuilder.apply {
            navigationTarget = NavigationTarget.Back
        }
    }

    private fun configureKrakenMeterDe(krakenMeterBuilder: MeterBuilder) {
        krakenMeterBuilder.apply {
            showDefaultsIfEligible()
            exposeSmartStatus()
            dalreVioType {
                standard()
            }
        }
    }

    private fun configureUsageDe(usageBuilder: UsageBuilder) {
        usageBuilder.apply {
            faqUrl = "https://supplier.example/home-mini-faq/"
        }
    }

    private fun configureUpdateBankDetailsUiDe(uiBuilder: FlagsBuilder2) {
        // Germany shows bank name where New Zealand shows suffix; both show holder name and
        // account number.
        uiBuilder.apply {
            showAccountHolderName()
            showAccountNumber()
            showBankName()
        }
    }

    private fun configureBillingUiDe(billingUiBuilder: ContactFormBuilder) {
        // Same five switches as GB and NZ, in Germany's own copy.
        billingUiBuilder.apply {
            showSelectButtonForBankCharges()
            showViewAllBillsForAccount()
            showPendingDdBanner()
            showRemainToPay()
            showChargeAtTextForEffectiveDate()
        }
    }

    private fun configureHomeUiDe(homeUiBuilder: KindBuilder) {
        homeUiBuilder.apply {
            selectAccount()
        }
    }

    private fun configureMeterReadingUiDe(meterReadingUiBuilder: IdentifierBuilder) {
        // enableMeterModelSelection is called only for Germany. GB and DE are the two markets that
        // use PhysicalId.
        meterReadingUiBuilder.apply {
            meterIdType = MeterIdType.PhysicalId
            enableMeterModelSelection()
            showPlanCards()
        }
    }

    private fun configurePaymentUiDe(paymentUiBuilder: FormBuilder) {
        paymentUiBuilder.apply {
            enableDirectDebit()
            enableRedeem()
            refundTimePeriod = RefundTimePeriod.TimePeriod
        }
    }

    private fun configureProfileUiDe(profileUiBuilder: RouteConfigBuilder) {
        profileUiBuilder.apply {
            // Field settings identical to GB, including an editable mailing address.
            contactDetailsFields {
                firstNameEditable = true
                lastNameEditable = true
                contactNumberEditable = true
                emailAddressEditable = true
                mailingAddressEditable = true
            }
            setMvpEligible()
        }
    }

    private fun configureUsageUiDe(usageUiBuilder: OptionsBuilder) {
        usageUiBuilder.apply {
            showUsageGraph()
            showCostBreakdown()
            showComparison()
        }
    }

    private fun configureKrakenUrlDe(urlBuilder: LinksBuilder) {
        urlBuilder.apply {
            forgottenPassword = browserLink("https://de.supplier.example/reset-password-request/forgotten-password/?headless=true")
            aboutUs = browserLink("https://de.supplier.example/ueber-uns/?headless=true")
            val tokens = PlaceholderTokens
            feedback = browserLink(
                "https://forms.supplier.example/to/FEEDBACK_FORM_ID_DE?headless=true#account_number=${tokens.accountNumber}" +
                    "&platform=${tokens.platform}&os_version=${tokens.osVersion}&app_version=${tokens.appVersion}" +
                    "&market=${tokens.market}"
            )
            // This move-out link embeds a relocationId token, which no other link uses.
            moveOut = inAppBrowserLink(
                "https://de.supplier.example/accounts/${tokens.accountNumber}/relocation/${tokens.relocationId}"
            )
            smartMeterBooking = webViewLink(
                "https://de.supplier.example/_mobile-screens/${tokens.accountNumber}/smets2-booking?headless=true"
            )
        }
    }

    private fun configureTalleTecEs(talleTecBuilder: BankDebitBuilder) {
        talleTecBuilder.apply {
            // Spain sets only the API operation and uses UpdatePaymentDetailsAPI, where GB, US, JP
            // and NZ use SetupTalleTecAPI with GoCardless.
            apiOperation = TalleTecApiOperation.UpdatePaymentDetailsAPI
        }
    }

    private fun configureDashboardEs(dashboardBuilder: QuickActionsBuilder) {
        dashboardBuilder.apply {
            quickActions {
                addMeterReading()
                addBills()
                addPayment()
            }
        }
    }

    private fun configureBillingUiEs(billingBuilder: ContactFormBuilder) {
        // Spain enables only the bank-charge select button and the pending-DD banner.
        billingBuilder.apply {
            showSelectButtonForBankCharges()
            showPendingDdBanner()
        }
    }

    private fun configureUsageEs(usageBuilder: UsageBuilder) {
        usageBuilder.apply {
            faqUrl = "https://supplier.example/home-mini-faq/"
        }
    }

    private fun configureMeterEs(krakenMeterBuilder: MeterBuilder) {
        krakenMeterBuilder.apply {
            showDefaultsIfEligible()
            exposeSmartStatus()
            dalreVioType {
                fixed {
                    showFirstOption()
                    showSecondOption()
                    showThirdOption()
                }
            }
        }
    }

    private fun configureKrakenSupportEs(krakenSupportUiBuilder: SupportBuilder) {
        krakenSupportUiBuilder.apply {
            navigationTarget = NavigationTarget.Back
        }
    }

    /**
     * Spain sets neither talleTecEligibility nor manualTransferEligibility, so both stay at the
     * builder defaults.
     */
    private fun configurePaymentEs(paymentBuilder: PaymentBuilder) {
        paymentBuilder.apply {
            enabledPaymentSettings {
                addMandate()
                addPaper()
            }
        }
    }

    private fun configureBrisaTecEs(brisaTecBuilder: TariffBuilder) {
        brisaTecBuilder.apply {
            terminology = BrisaTecListUiConfiguration.TitleProductLabel.Plan
        }
    }

    private fun configureBillingEs(billingBuilder: PaymentConfigBuilder) {
        billingBuilder.apply {
            billType = BillType.Statement
            billedBy = BilledBy.Ledger
        }
    }

    private fun configureHomeUiEs(homeUiBuilder: KindBuilder) {
        homeUiBuilder.apply {
            selectAccount()
        }
    }

    private fun configureMeterReadingUiEs(meterReadingUiBuilder: IdentifierBuilder) {
        meterReadingUiBuilder.apply {
            meterIdType = MeterIdType.SupplyId
            showPlanCards()
        }
    }

    private fun configurePaymentUiEs(paymentUiBuilder: FormBuilder) {
        paymentUiBuilder.apply {
            // enableCardPayments is called only for Spain, alongside direct debit and redeem.
            enableDirectDebit()
            enableCardPayments()
            enableRedeem()
            refundTimePeriod = RefundTimePeriod.TimePeriod
        }
    }

    private fun configureProfileUiEs(profileUiBuilder: RouteConfigBuilder) {
        profileUiBuilder.apply {
            // Names are locked and phone and email editable, with mailing address unassigned. This
            // is Italy's field pattern, but unlike Italy, setMvpEligible is called afterwards.
            contactDetailsFields {
                firstNameEditable = false
                lastNameEditable = false
                contactNumberEditable = true
                emailAddressEditable = true
            }
            setMvpEligible()
        }
    }

    private fun configureUsageUiEs(usageUiBuilder: OptionsBuilder) {
        usageUiBuilder.apply {
            showUsageGraph()
            showCostBreakdown()
            showComparison()
        }
    }

    private fun configureKrakenUrlEs(urlBuilder: LinksBuilder) {
        urlBuilder.apply {
            // Spain sets no moveOut.
            forgottenPassword = browserLink("https://es.supplier.example/dashboard/solicitud-restablecimiento-contrasena")
            aboutUs = browserLink("https://es.supplier.example/sobre-nosotros")
            val tokens = PlaceholderTokens
            feedback = browserLink(
                "https://forms.supplier.example/to/FEEDBACK_FORM_ID_ES?headless=true#account_number=${tokens.accountNumber}" +
                    "&platform=${tokens.platform}&os_version=${tokens.osVersion}&app_version=${tokens.appVersion}" +
                    "&market=${tokens.market}"
            )
            smartMeterBooking = webViewLink(
                "https://es.supplier.example/_mobile-screens/${tokens.accountNumber}/smets2-booking?headless=true"
            )
        }
    }

    private fun configureTalleTecNz(talleTecBuilder: BankDebitBuilder) {
        // Same provider and API operation as GB, but with a five-field bank layout.
        talleTecBuilder.apply {
            provider = TalleTecProvider.GoCardless
            apiOperation = TalleTecApiOperation.SetupTalleTecAPI
            // Of the five fields, only AccountHolder calls required(). AccountNumber's length runs
            // from 1 to 7, so a 7-character number sits at the upper bound and an 8-character one
            // is beyond it. BankCode, BranchCode and Suffix set neither a range nor required().
            bankFieldConfig {
                field {
                    type = BankAccountField2.AccountHolder
                    lengthRange = ExpectedReadingRange(1, 60)
                    required()
                }
                field {
                    type = BankAccountField2.BankCode
                }
                field {
                    type = BankAccountField2.BranchCode
                }
                field {
                    type = BankAccountField2.AccountNumber
                    lengthRange = ExpectedReadingRange(1, 7)
                }
                field {
                    type = BankAccountField2.Suffix
                }
            }
        }
    }

    private fun configureKrakenSupportNz(supportUiBuilder: SupportBuilder) {
        supportUiBuilder.apply {
            navigationTarget = NavigationTarget.Back
        }
    }

    private fun configureKrakenUrlNz(urlBuilder: LinksBuilder) {
        // NZ sets no moveOut. Its feedback link uses the same default form id as GB and US.
        urlBuilder.apply {
            forgottenPassword = browserLink("https://nz.supplier.example/reset-password")
            aboutUs = browserLink("https://nz.supplier.example/about-us")
            val tokens = PlaceholderTokens
            feedback = browserLink(
                "https://forms.supplier.example/to/FEEDBACK_FORM_ID_DEFAULT?headless=true#account_number=${tokens.accountNumber}" +
                    "&platform=${tokens.platform}&os_version=${tokens.osVersion}&app_version=${tokens.appVersion}" +
                    "&market=${tokens.market}"
            )
            smartMeterBooking = webViewLink(
                "https://nz.supplier.example/_mobile-screens/${tokens.accountNumber}/smets2-booking?headless=true"
            )
        }
    }

    private fun configureKrakenPaymentNewZealand(paymentBuilder: PaymentBuilder) {
        paymentBuilder.apply {
            enabledPaymentSettings {
                addManualTransfer()
            }
            manualTransferEligibility = ManualTransferEligibility.None
        }
    }

    private fun configureKrakenBillingNewZealand(billingBuilder: PaymentConfigBuilder) {
        billingBuilder.apply {
            billType = BillType.Statement
            billedBy = BilledBy.Ledger
        }
    }

    private fun configureDashboardUiNewZealand(uiBuilder: FlagsBuilder) {
        uiBuilder.apply {
            showQuickActions()
        }
    }

    private fun configureNzUsage(usageBuilder: UsageBuilder) {
        usageBuilder.apply {
            // showLiveUsage is called only for New Zealand.
            showLiveUsage()
            faqUrl = "https://supplier.example/home-mini-faq/"
        }
    }

    private fun configureBankDetailsUi(bankDetailsUiBuilder: FlagsBuilder2) {
        bankDetailsUiBuilder.apply {
            showAccountHolderName()
            showAccountNumber()
            // Suffix is shown here and is also declared as a bank field in configureTalleTecNz.
            showSuffix()
        }
    }

    private fun configureBasicKrakenMeter(basicMeterBuilder: MeterBuilder) {
        basicMeterBuilder.apply {
            showDefaultsIfEligible()
            dalreVioType {
                fixed {
                    showFirstOption()
                    showSecondOption()
                    showThirdOption()
                }
            }
        }
    }

    private fun configureFullBillingUi(fullBillingBuilder: ContactFormBuilder) {
        fullBillingBuilder.apply {
            showSelectButtonForBankCharges()
            showViewAllBillsForAccount()
            showPendingDdBanner()
            showRemainToPay()
            showChargeAtTextForEffectiveDate()
        }
    }

    private fun configureNzHomeUi(homeUiBuilder: KindBuilder) {
        homeUiBuilder.apply {
            allowProperty()
        }
    }

    private fun configureNzMeterReadingUi(meterBuilder: IdentifierBuilder) {
        meterBuilder.apply {
            meterIdType = MeterIdType.SupplyId
            showPlanCards()
        }
    }

    private fun configureNzPaymentUi(paymentBuilder: FormBuilder) {
        paymentBuilder.apply {
            enableDirectDebit()
            enableScheduledPayments()
            enableRedeem()
            refundTimePeriod = RefundTimePeriod.TimePeriod
        }
    }

    private fun configureNzProfileUi(profileBuilder: RouteConfigBuilder) {
        profileBuilder.apply {
            // Names are locked while phone, email and mailing address are editable. Besides NZ,
            // only GB, US and DE assign mailingAddressEditable.
            contactDetailsFields {
                firstNameEditable = false
                lastNameEditable = false
                contactNumberEditable = true
                emailAddressEditable = true
                mailingAddressEditable = true
            }
            setMvpEligible()
        }
    }

    private fun configureUsageUiNoGraphError(usageUiBuilder: OptionsBuilder) {
        // The body matches the US, IT, JP, DE and ES usage-UI helpers. None of them sets
        // graphErrorHelpUrl, which only GB assigns.
        usageUiBuilder.apply {
            showUsageGraph()
            showCostBreakdown()
            showComparison()
        }
    }
}
