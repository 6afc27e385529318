package app.ui.property

/**
 * The string resources of the property picker sheet, by the names it uses.
 */
object Certificate {
    val pickerTitle: Int = R.string.property_picker_title
    val confirmLabel: Int = R.string.property_picker_confirm
}
