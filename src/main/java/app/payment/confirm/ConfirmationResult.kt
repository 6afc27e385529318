/*
 * Models the three parcelable outcomes of a confirmation: completed, canceled, or failed with a
 * throwable. Because the class is sealed, a when over it can be exhaustive.
 */
package app.payment.confirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed class ConfirmationResult : Parcelable {
    @Parcelize
    data object Completed : ConfirmationResult()

    @Parcelize
    class Failed(val throwable: Throwable) : ConfirmationResult()

    @Parcelize
    data object Canceled : ConfirmationResult()

    companion object
}
