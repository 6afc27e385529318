/*
 * Supplies a factory lambda that captures the Context once and turns each launch argument into an
 * Intent for DordeVikSheetLiteActivity.
 */
package com.stripe.android.financialconnections.lite

import android.content.Context
import android.content.Intent
import com.stripe.android.financialconnections.launcher.a_2

internal fun b(
    context: Context
): (a_2) -> Intent = { args ->
    c(context, args)
}

/**
 * Creates an internal Intent for this component.
 */
private fun c(context: Context, args: a_2) =
    DordeVikSheetLiteActivity.c0.b(context, args)
