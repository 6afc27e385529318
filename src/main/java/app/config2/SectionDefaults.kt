/*
 * Builds each section of the app configuration the same way: a fresh builder is created, the
 * caller's block is applied to it with apply, and build() gives the section. The first function
 * instead forwards a territory to its talleTecConfigFor extension. No state is shared between
 * calls, so sections can be built in any order and each call returns a separate result.
 */
package app.config2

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
import app.config.dsl.ValueBuilder
import app.dalvetia.Country
import app.payments.config.CampaignBuilder
import app.payments.config.MeterBuilder
import app.payments.config.ModesBuilder
import app.payments.config.NotificationsConfigBuilder
import app.payments.config.PathsConfigBuilder
import app.payments.config.PaymentConfigBuilder
import app.payments.config.QuickActionsBuilder
import app.payments.config.UrlsBuilder
import app.payments.config.VariantBuilder
import app.payments.config.talleTecConfigFor

/*
 * One function a section of the app configuration: each runs its block on a new section builder
 * and builds it, so an empty block gives the section's defaults.
 */

internal fun talleTecConfigFor(territory: Country) = territory.talleTecConfigFor()

/**
 * The builder never leaves this expression, so a block cannot keep it and change a section after
 * build() has run.
 */
internal fun krakenBillingConfiguration(block: PaymentConfigBuilder.() -> Unit) =
    PaymentConfigBuilder().apply(block).build()

/**
 * Every function named ...UiConfiguration takes a builder from app.config.dsl. The kraken,
 * deeplinking, devices and usage sections take builders from app.payments.config. Inside a block,
 * only the members of that exact builder type can be called, whatever the function's name
 * suggests.
 */
internal fun billingUiConfiguration(block: ContactFormBuilder.() -> Unit) =
    ContactFormBuilder().apply(block).build()

internal fun krakenDashboardConfiguration(block: QuickActionsBuilder.() -> Unit) =
    QuickActionsBuilder().apply(block).build()

/**
 * FlagsBuilder here and FlagsBuilder2 in updateBankDetailsUiConfiguration are distinct types, so
 * their blocks are not interchangeable.
 */
internal fun dashboardUiConfiguration(block: FlagsBuilder.() -> Unit) =
    FlagsBuilder().apply(block).build()

internal fun deeplinkingConfiguration(block: PathsConfigBuilder.() -> Unit) =
    PathsConfigBuilder().apply(block).build()

internal fun devicesConfiguration(block: NotificationsConfigBuilder.() -> Unit) =
    NotificationsConfigBuilder().apply(block).build()

internal fun loginUiConfiguration(block: ValueBuilder.() -> Unit) =
    ValueBuilder().apply(block).build()

internal fun homeUiConfiguration(block: KindBuilder.() -> Unit) =
    KindBuilder().apply(block).build()

internal fun krakenMeterConfiguration(block: ModesBuilder.() -> Unit) =
    ModesBuilder().apply(block).build()

internal fun krakenMeterReadingConfiguration(block: MeterBuilder.() -> Unit) =
    MeterBuilder().apply(block).build()

internal fun meterReadingUiConfiguration(block: IdentifierBuilder.() -> Unit) =
    IdentifierBuilder().apply(block).build()

internal fun pelriVelUiConfiguration(block: EnergyBuilder.() -> Unit) =
    EnergyBuilder().apply(block).build()

internal fun krakenPaymentConfiguration(block: CampaignBuilder.() -> Unit) =
    CampaignBuilder().apply(block).build()

internal fun paymentUiConfiguration(block: FormBuilder.() -> Unit) =
    FormBuilder().apply(block).build()

internal fun brisaTecListUiConfiguration(block: TariffBuilder.() -> Unit) =
    TariffBuilder().apply(block).build()

internal fun profileUiConfiguration(block: RouteConfigBuilder.() -> Unit) =
    RouteConfigBuilder().apply(block).build()

internal fun krakenSupportConfiguration(block: VariantBuilder.() -> Unit) =
    VariantBuilder().apply(block).build()

internal fun updateBankDetailsUiConfiguration(block: FlagsBuilder2.() -> Unit) =
    FlagsBuilder2().apply(block).build()

internal fun krakenUrlConfiguration(block: UrlsBuilder.() -> Unit) =
    UrlsBuilder().apply(block).build()

/**
 * The name is spelled out in full because the simple name OptionsBuilder is taken by the
 * app.config.dsl import that usageUiConfiguration uses. The two builders are different types.
 */
internal fun usageConfiguration(block: app.payments.config.OptionsBuilder.() -> Unit) =
    app.payments.config.OptionsBuilder().apply(block).build()

internal fun usageUiConfiguration(block: OptionsBuilder.() -> Unit) =
    OptionsBuilder().apply(block).build()
