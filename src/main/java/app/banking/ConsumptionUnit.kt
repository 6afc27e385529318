package app.banking

import com.apollographql.apollo.api.EnumType

/**
 * The schema's ConsumptionUnit enum type (values read as [CurrencyEnumValue]). The operations here
 * name no values of it, so none are listed.
 */
object ConsumptionUnit {
    val type: EnumType = EnumType("ConsumptionUnit", emptyList())
}
