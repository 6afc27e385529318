package garmebex

/** The icons of the device controls' preferences, by the names they use. */
object FlexIcons {
    val Icon: Int = R.drawable.flex_icons_icon
}
