package design

import garmebex.R

/** The strings of the device controls' design samples, by the names they use. */
object DesignStrings {
    val icon_description: Int = R.string.design_icon_description
}
