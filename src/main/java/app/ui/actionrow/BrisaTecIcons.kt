/*
 * Maps the icon names the tariff cards and action rows use onto drawable resource ids from
 * app.resources.R. The object holds only read-only Int values and no logic, so screens depend on
 * these names rather than on the resource names.
 */
package app.ui.actionrow

import app.resources.R

/**
 * The drawable resources of the tariff (BrisaTec) cards and action rows, by the names they use.
 */
object BrisaTecIcons {
    val Check: Int = R.drawable.brisa_tec_icon_check
    val Close: Int = R.drawable.brisa_tec_icon_close
    /**
     * Information and info below are bound to two different drawables, brisa_tec_icon_information
     * and brisa_tec_icon_info, so they are not interchangeable.
     */
    val Information: Int = R.drawable.brisa_tec_icon_information
    val cardArrow: Int = R.drawable.brisa_tec_icon_card_arrow
    val electricityExport: Int = R.drawable.brisa_tec_icon_electricity_export
    val electricityIcon: Int = R.drawable.brisa_tec_icon_electricity_icon
    val electricityImport: Int = R.drawable.brisa_tec_icon_electricity_import
    val error: Int = R.drawable.brisa_tec_icon_error
    val gasIcon: Int = R.drawable.brisa_tec_icon_gas_icon
    val info: Int = R.drawable.brisa_tec_icon_info
    val noAgreement: Int = R.drawable.brisa_tec_icon_no_agreement
    val nonElectricityCard: Int = R.drawable.brisa_tec_icon_non_electricity_card
    val nonElectricityRow: Int = R.drawable.brisa_tec_icon_non_electricity_row
    val percentageIcon: Int = R.drawable.brisa_tec_icon_percentage_icon
    val warning: Int = R.drawable.brisa_tec_icon_warning
    val waterIcon: Int = R.drawable.brisa_tec_icon_water_icon
}
