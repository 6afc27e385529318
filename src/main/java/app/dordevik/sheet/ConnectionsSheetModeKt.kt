/*
 * Chooses, per ConnectionsSheetMode, the function that turns an a_2 into an Intent: Full uses
 * context.intentBuilder() and Lite uses b_2.b(context). Because the when covers the enum
 * exhaustively, a new mode needs a branch here.
 */
package app.dordevik.sheet

import android.content.Context
import android.content.Intent
import com.stripe.android.financialconnections.intentBuilder
import com.stripe.android.financialconnections.launcher.a_2
import com.stripe.android.financialconnections.lite.b_2

internal fun ConnectionsSheetMode.intentBuilderFor(context: Context): (a_2) -> Intent =
    when (this) {
        ConnectionsSheetMode.Full -> context.intentBuilder()

        ConnectionsSheetMode.Lite -> b_2.b(context)
    }
