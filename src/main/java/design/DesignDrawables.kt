package design

import garmebex.R

/** The drawables of the device controls' design samples, by the names they use. */
object DesignDrawables {
    val icon: Int = R.drawable.design_icon
}
