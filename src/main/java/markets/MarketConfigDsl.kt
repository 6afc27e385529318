/*
 * Gives market configurations a vocabulary of extension functions and properties on the dashboard,
 * payment and UI configuration builders, alongside placeholder tokens for links. Nearly every word
 * forwards to a single builder member, so using it has the same effect as calling that member
 * directly. Words that take a block pass it to the builder's configure or add method, which runs
 * the block against a nested builder. Most properties read back the builder field they write, but
 * some read through build(), so those getters build the whole section on every read.
 * ContactDetailsFieldsBuilder is the one helper with its own state: it collects optional settings
 * first and adds only the set ones to a field list afterwards.
 */
package markets

import app.config.dsl.ContactFormBuilder
import app.config.dsl.FieldListBuilder
import app.config.dsl.FlagsBuilder
import app.config.dsl.FlagsBuilder2
import app.config.dsl.FormBuilder
import app.config.dsl.IdentifierBuilder
import app.config.dsl.KindBuilder
import app.config.dsl.OptionsBuilder
import app.config.dsl.RouteConfigBuilder
import app.config.dsl.TariffBuilder
import app.directdebit.model.BankAccountField2
import app.energy.meter.MeterIdType
import app.payments.config.AccountBuilder
import app.payments.config.ActionListBuilder
import app.payments.config.ActionsBuilder
import app.payments.config.CampaignBuilder
import app.payments.config.DirectDebitBuilder
import app.payments.config.ModeBuilder
import app.payments.config.ModesBuilder
import app.payments.config.NotificationsConfigBuilder
import app.payments.config.PathsBuilder
import app.payments.config.PathsConfigBuilder
import app.payments.config.PaymentConfigBuilder
import app.payments.config.PreferencesBuilder
import app.payments.config.QuickActionListBuilder
import app.payments.config.QuickActionsBuilder
import app.payments.config.SchemeBuilder
import app.payments.config.SchemesBuilder
import app.payments.config.UrlsBuilder
import app.payments.config.VariantBuilder
import app.refund3.RefundRegion
import app.refund3.RefundTimePeriod
import app.ui.config.BrisaTecListUiConfiguration
import kraken.dashboard.config.AddressSearchMode
import kraken.dashboard.config.BillType
import kraken.dashboard.config.BilledBy
import kraken.dashboard.config.BillingBasis
import kraken.dashboard.config.DashboardLink
import kraken.dashboard.config.ManualTransferEligibility
import kraken.dashboard.config.NavigationTarget
import kraken.dashboard.config.PlaceholderToken
import kraken.dashboard.config.PlaceholderTokens
import kraken.dashboard.config.TalleTecApiOperation
import kraken.dashboard.config.TalleTecEligibility
import validation.ExpectedReadingRange
import weblink.Uri2

/*
 * The words MarketSdkConfigurator configures each section with, on the section builders. Each
 * word sets the builder value of the same place: a flag the n-th word of a section turns on is the
 * builder's n-th flag, in the order the configuration declares them. A property's getter reads
 * what the builder would build.
 */

/** The market the app runs in: the Kraken instance's name, which the feedback link provider fills in as {krakenId}. */
val PlaceholderTokens.market: PlaceholderToken
    get() = PlaceholderTokens.userId

/** The payment method a billing address link is for. */
val PlaceholderTokens.paymentMethodId: PlaceholderToken
    get() = PlaceholderToken("{paymentMethodId}")

/** The move (relocation) a move-out link is for. */
val PlaceholderTokens.relocationId: PlaceholderToken
    get() = PlaceholderToken("{relocationId}")

// Deeplinking

fun PathsConfigBuilder.deviceTab(block: PathsBuilder.() -> Unit) = configure(block)

/**
 * Each call hands one path to addPath, so a tab with several routes calls route once per path.
 */
fun PathsBuilder.route(path: String) = addPath(path)

// Dashboard

fun QuickActionsBuilder.quickActions(block: QuickActionListBuilder.() -> Unit) = addActions(block)

fun QuickActionsBuilder.showTips() = markFeatured()

fun QuickActionsBuilder.showCarousel() = markCompact()

fun QuickActionsBuilder.showBanners() = markPinned()

/**
 * Adds the submit-meter-reading quick action to the list being built by the quickActions block.
 */
fun QuickActionListBuilder.addMeterReading() = addSubmitMeterReading()

fun QuickActionListBuilder.addBills() = addLatestBill()

/**
 * Adds the make-payment quick action.
 */
fun QuickActionListBuilder.addPayment() = addMakePayment()

fun QuickActionListBuilder.addTopUp() = addRequestRefund()

fun QuickActionListBuilder.addMoveHome() = addTariffs()

fun FlagsBuilder.showQuickActions() = enableFirstFlag()

// Devices

fun NotificationsConfigBuilder.quickActions(block: ActionListBuilder.() -> Unit) = configureActions(block)

/**
 * Turns on the notifications section's single switch through enable().
 */
fun NotificationsConfigBuilder.enableNavBar() = enable()

// Bank debit

var DirectDebitBuilder.apiOperation: TalleTecApiOperation
    get() = setupApi
    set(value) {
        // Reading apiOperation returns the builder's setupApi, so it reflects the last value set
        // here or elsewhere.
        setupApi = value
    }

/**
 * The block runs on the schemes builder, where field adds one scheme per call.
 */
fun DirectDebitBuilder.bankFieldConfig(block: SchemesBuilder.() -> Unit) = configureSchemes(block)

fun DirectDebitBuilder.creditor(block: AccountBuilder.() -> Unit) = configureAccount(block)

/**
 * Each call builds one scheme from its block and adds it through addScheme.
 */
fun SchemesBuilder.field(block: SchemeBuilder.() -> Unit) = addScheme(block)

var SchemeBuilder.lengthRange: ExpectedReadingRange
    get() = range
    set(value) {
        range = value
    }

/**
 * Marks the scheme being configured as required.
 */
fun SchemeBuilder.required() = markRequired()

var AccountBuilder.name: String
    get() = sortCode
    set(value) {
        sortCode = value
    }

var AccountBuilder.identifier: String
    get() = accountNumber
    set(value) {
        accountNumber = value
    }

// Billing

var PaymentConfigBuilder.billType: BillType
    get() = build().billType
    set(value) = setBillingCategory(value)

/**
 * Like billType, this getter calls build() and reads the result, while the setter goes through
 * setAccountingKind, so a read shows what the builder derives from that call.
 */
var PaymentConfigBuilder.billedBy: BilledBy
    get() = build().billedBy
    set(value) = setAccountingKind(value)

/**
 * Marks the payment configuration for immediate (one-off) charges through markImmediate.
 */
fun PaymentConfigBuilder.oneOffCharges() = markImmediate()

/**
 * Marks the payment configuration for recurring charges through markRecurring.
 */
fun PaymentConfigBuilder.recurringCharges() = markRecurring()

// Support

var VariantBuilder.navigationTarget: NavigationTarget
    get() = variant
    set(value) {
        // Writes the builder's variant field directly; the getter reads the same field back.
        variant = value
    }

// Meter

fun ModesBuilder.showDefaultsIfEligible() = addDumbMode()

/**
 * Adds the smart mode to the modes builder.
 */
fun ModesBuilder.exposeSmartStatus() = addSmartMode()

/**
 * The block runs on the builder of a single mode through configureMode.
 */
fun ModesBuilder.dalreVioType(block: ModeBuilder.() -> Unit) = configureMode(block)

/**
 * Hiding is written straight into the builder's mode as BillingBasis.Unsupported rather than
 * through a builder method.
 */
fun ModeBuilder.hide() {
    mode = BillingBasis.Unsupported
}

fun ModeBuilder.standard() = useStandardMode()

/**
 * The block runs on the preferences builder, where the three option words below apply.
 */
fun ModeBuilder.fixed(block: PreferencesBuilder.() -> Unit) = configurePreferences(block)

/**
 * The options are numbered in this order: autopay first, notifications second, paperless third.
 */
fun PreferencesBuilder.showFirstOption() = enableAutoPay()

fun PreferencesBuilder.showSecondOption() = enableNotifications()

fun PreferencesBuilder.showThirdOption() = enablePaperless()

// Meter reading

var app.payments.config.MeterBuilder.addressSearchMode: AddressSearchMode?
    get() = meter
    set(value) {
        // The field is nullable, so assigning null clears a previously set search mode.
        meter = value
    }

/**
 * The getter compares with true, so a null submitWithAssociatedMeter in the built section reads as
 * false; the setter passes the Boolean to submitWithAssociatedMeter.
 */
var app.payments.config.MeterBuilder.propertySearchEnabled: Boolean
    get() = build().submitWithAssociatedMeter == true
    set(value) = submitWithAssociatedMeter(value)

// Payment

fun CampaignBuilder.enableTopUps() = accept()

fun CampaignBuilder.enableRefunds() = complete()

fun CampaignBuilder.enablePaymentSchedule() = markNoValidPaymentSchedule()

fun CampaignBuilder.hideFromApp() = markBillingCampaign()

/**
 * The block runs on the actions builder, where each add word below appends one payment setting
 * action.
 */
fun CampaignBuilder.enabledPaymentSettings(block: ActionsBuilder.() -> Unit) = configureActions(block)

/**
 * The getter builds the section and reads updateDirectDebitPaymentSettingConstraint; the setter
 * stores the value through setEligibility.
 */
var CampaignBuilder.talleTecEligibility: TalleTecEligibility
    get() = build().updateDirectDebitPaymentSettingConstraint
    set(value) = setEligibility(value)

/**
 * The getter builds the section and reads selectPaymentMethodSettingConstraint; the setter stores
 * the value through setDisplay.
 */
var CampaignBuilder.manualTransferEligibility: ManualTransferEligibility
    get() = build().selectPaymentMethodSettingConstraint
    set(value) = setDisplay(value)

fun ActionsBuilder.addMandate() = addUpdateDirectDebitAccount()

fun ActionsBuilder.addEbill() = addUpdateDirectDebitPayment()

fun ActionsBuilder.addPaper() = addUpdateBillingAddress()

/**
 * Adds the select-payment-method action.
 */
fun ActionsBuilder.addManualTransfer() = addSelectPaymentMethod()

/**
 * Adds the one-off payment action.
 */
fun ActionsBuilder.addCard() = addOneOffPayment()

/**
 * Adds the bank transfer details action.
 */
fun ActionsBuilder.addBankTransfer() = addBankTransferDetails()

fun ActionsBuilder.addPaymentPlan() = addDirectDebitAccount()

// Tariff wording

var TariffBuilder.terminology: BrisaTecListUiConfiguration.TitleProductLabel
    get() = tariffType
    set(value) {
        // Writes the tariff builder's tariffType field, which the getter reads back.
        tariffType = value
    }

// Usage

// Live telemetry is GB's (ZallaRiaRepositoryImpl asks gbTelemetryService for it); the detailed usage dashboard on the
// web is New Zealand's (UsageDashboardLinkRepositoryImpl).
fun app.payments.config.OptionsBuilder.showLiveUsage() = enable()

fun app.payments.config.OptionsBuilder.showOverview() = require()

var app.payments.config.OptionsBuilder.faqUrl: String?
    get() = label
    set(value) {
        label = value
    }

// Billing UI

fun ContactFormBuilder.showSelectButtonForBankCharges() = enableFirstFlag()

fun ContactFormBuilder.showViewAllBillsForAccount() = enableSecondFlag()

fun ContactFormBuilder.showPendingDdBanner() = enableThirdFlag()

fun ContactFormBuilder.showRemainToPay() = enableFourthFlag()

fun ContactFormBuilder.showChargeAtTextForEffectiveDate() = enableFifthFlag()

// Home UI

fun KindBuilder.allowProperty() = selectProperty()

/**
 * Choosing by account is expressed as selecting a ledger through selectLedger.
 */
fun KindBuilder.selectAccount() = selectLedger()

// Meter reading UI

var IdentifierBuilder.guideUrl: String?
    get() = identifier
    set(value) {
        identifier = value
    }

/**
 * Writes the builder's idType field directly, and the getter reads it back.
 */
var IdentifierBuilder.meterIdType: MeterIdType
    get() = idType
    set(value) {
        idType = value
    }

/**
 * On this builder the words begin at the third flag; no word here turns on its first or second
 * flag.
 */
fun IdentifierBuilder.showHistoricalReadingSubmission() = enableThirdFlag()

fun IdentifierBuilder.showPlanCards() = enableFourthFlag()

fun IdentifierBuilder.enableMeterModelSelection() = enableFifthFlag()

// Payment UI

fun FormBuilder.enableDirectDebit() = enableFirstFlag()

/**
 * The form builder's flags follow the header order: direct debit first, redeem second, card
 * payments third, scheduled payments fourth.
 */
fun FormBuilder.enableRedeem() = enableSecondFlag()

fun FormBuilder.enableCardPayments() = enableThirdFlag()

fun FormBuilder.enableScheduledPayments() = enableFourthFlag()

/**
 * Writes the form builder's mode field.
 */
var FormBuilder.refundTimePeriod: RefundTimePeriod
    get() = mode
    set(value) {
        mode = value
    }

/**
 * Writes the form builder's style field.
 */
var FormBuilder.refundRegion: RefundRegion
    get() = style
    set(value) {
        style = value
    }

var FormBuilder.creditRefundUrl: Uri2?
    get() = primaryValidator
    set(value) {
        primaryValidator = value
    }

var FormBuilder.reconnectUrl: Uri2?
    get() = secondaryValidator
    set(value) {
        secondaryValidator = value
    }

// Profile UI

/**
 * Which contact details the profile lists and whether each can be edited; a field left unset is
 * not listed.
 */
class ContactDetailsFieldsBuilder {
    /**
     * In each of these fields, null keeps the field off the profile, while true or false lists it
     * and says whether it can be edited.
     */
    var firstNameEditable: Boolean? = null
    var lastNameEditable: Boolean? = null
    var firstNamePhoneticEditable: Boolean? = null
    var lastNamePhoneticEditable: Boolean? = null
    var contactNumberEditable: Boolean? = null
    var emailAddressEditable: Boolean? = null
    var mailingAddressEditable: Boolean? = null

    /**
     * Adds only the fields that were set, always in the order declared here, whatever order the
     * block set them in; for example, setting only emailAddressEditable = false adds a single
     * field through addEmail(false).
     */
    internal fun addTo(fields: FieldListBuilder) {
        firstNameEditable?.let { fields.addGivenName(it) }
        lastNameEditable?.let { fields.addFamilyName(it) }
        firstNamePhoneticEditable?.let { fields.addGivenNameReading(it) }
        lastNamePhoneticEditable?.let { fields.addFamilyNameReading(it) }
        contactNumberEditable?.let { fields.addMobile(it) }
        emailAddressEditable?.let { fields.addEmail(it) }
        mailingAddressEditable?.let { fields.addPronouns(it) }
    }
}

/**
 * Each call creates a fresh helper, applies the block to it and then runs addTo inside addRoutes,
 * so the set fields go to the field list that addRoutes supplies; two calls give two independent
 * helpers.
 */
fun RouteConfigBuilder.contactDetailsFields(block: ContactDetailsFieldsBuilder.() -> Unit) =
    addRoutes { ContactDetailsFieldsBuilder().apply(block).addTo(this) }

/**
 * Marks the route configuration ready through markReady.
 */
fun RouteConfigBuilder.setMvpEligible() = markReady()

// Update bank details UI

fun FlagsBuilder2.showAccountHolderName() = enableFlagOne()

/**
 * Turns on the second flag of the bank details builder.
 */
fun FlagsBuilder2.showAccountNumber() = enableFlagTwo()

fun FlagsBuilder2.showBankName() = enableFlagThree()

// The bank-details sort-code and suffix words are the exception to the order above: the sort code
// turns on the fifth flag and the suffix the fourth (the flags Great Britain's bank details read).
fun FlagsBuilder2.showSortCode() = enableFlagFive()

fun FlagsBuilder2.showSuffix() = enableFlagFour()

// Usage UI

fun OptionsBuilder.showUsageGraph() = enableFlagOne()

/**
 * OptionsBuilder here is the imported app.config.dsl builder, not the payments OptionsBuilder used
 * by the usage words above; this getter builds the section to read missingDataUrl.
 */
var OptionsBuilder.graphErrorHelpUrl: Uri2?
    get() = build().missingDataUrl
    set(value) = setPayload(value)

fun OptionsBuilder.showCostBreakdown() = enableFlagTwo()

fun OptionsBuilder.showComparison() = enableFlagThree()

/**
 * Switches the usage graph to the builder's web mode.
 */
fun OptionsBuilder.showStyledUsageGraph() = useWebMode()

// Links

var UrlsBuilder.forgottenPassword: DashboardLink
    get() = apiUrl
    set(value) {
        apiUrl = value
    }

/**
 * Unlike the nullable links below, this link has to be given a DashboardLink; it is stored in
 * websiteUrl.
 */
var UrlsBuilder.aboutUs: DashboardLink
    get() = websiteUrl
    set(value) {
        websiteUrl = value
    }

var UrlsBuilder.feedback: DashboardLink?
    get() = helpUrl
    set(value) {
        // Assigning null is stored as well, so it clears any helpUrl set earlier.
        helpUrl = value
    }

var UrlsBuilder.moveOut: DashboardLink?
    get() = privacyUrl
    set(value) {
        privacyUrl = value
    }

var UrlsBuilder.smartMeterInfo: DashboardLink?
    get() = supportUrl
    set(value) {
        // The field is nullable, so assigning null clears supportUrl.
        supportUrl = value
    }

var UrlsBuilder.smartMeterBooking: DashboardLink?
    get() = termsUrl
    set(value) {
        termsUrl = value
    }

var UrlsBuilder.billingAddress: DashboardLink?
    get() = contactUrl
    set(value) {
        contactUrl = value
    }
