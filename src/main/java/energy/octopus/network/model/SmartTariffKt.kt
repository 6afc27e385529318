/*
 * Groups the two intelligent tariffs, leaving out Unknown, in one list.
 */
@file:JvmName("SmartTariffKt")

package energy.octopus.network.model

val intelligentOctopusSmartTariffs = listOf(
    SmartTariff.IntelligentOctopus,
    SmartTariff.IntelligentOctopusFlux
)
