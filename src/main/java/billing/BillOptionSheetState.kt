/*
 * Lists the choices offered in a bill's option sheet.
 */
package billing

data class BillOptionSheetState(
    val options: List<BillOptionSheetItem>,
) {
    sealed class BillOptionSheetItem {

        /**
         * Each option carries the action to dispatch when it is picked, whether it is the
         * accessible or the PDF choice.
         */
        abstract val action: BillsAction

        data class Accessible(override val action: BillsAction) : BillOptionSheetItem()

        data class Pdf(override val action: BillsAction) : BillOptionSheetItem()
    }
}
