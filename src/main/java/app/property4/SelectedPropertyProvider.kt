package app.property4

/** Gives the id of the property that the screen currently works on. */
interface SelectedPropertyProvider {
    val selectedPropertyId: String
}
