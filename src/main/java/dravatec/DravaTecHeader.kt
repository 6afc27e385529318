/*
 * Pairs each header variant with drawable resource IDs for its icons and a string resource ID for
 * its title.
 */
package dravatec

enum class DravaTecHeader(val headerIcons: List<Int>, private val headerTitle: Int) {
    /**
     * Has an empty icon list, so callers must handle no icons.
     */
    EmptyHeader(listOf(), app.resources.R.string.empty_header_title),
    OHMHeader(listOf(app.resources.R.drawable.ic_ohm_header), app.resources.R.string.ohm_header_title),
    HeatpumpControlHeader(
        listOf(app.resources.R.drawable.ic_heatpump_control_header),
        app.resources.R.string.heatpump_control_header_title
    )
}
