package coral.ui

/** The sheet's visibility under the property name some screens use; setting it shows or hides the sheet. */
var ModalSheetState.isVisible: Boolean
    get() = visible
    set(value) {
        visible = value
    }

/** Whether the user can dismiss the sheet, under the property name some screens use. */
val ModalSheetState.isDismissable: Boolean
    get() = dismissable
