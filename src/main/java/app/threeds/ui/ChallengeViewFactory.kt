/*
 * Builds the input views for a 3-D Secure challenge screen from the challenge response data and,
 * for the select and text-entry views, from the UI customization. Each method creates a new view
 * with the stored Context and configures it inside apply before returning it. The Context is the
 * only state the methods share.
 */
package app.threeds.ui

import af.q_2

import android.content.Context

import com.stripe.android.stripe3ds2.views.e_2

import ff.b_2
import ff.g_2

class ChallengeViewFactory(
    private val context: Context,
) {
    // The select view runs in single-select mode only for the SingleSelect UI type.
    fun createSingleSelectView(
        challengeResponseData: b_2,
        uiCustomization: q_2,
    ): ChallengeSelectView {
        val isSingleSelectMode = challengeResponseData.R() == g_2.SingleSelect
        return ChallengeSelectView(
            context = context,
            isSingleSelectMode = isSingleSelectMode,
        ).apply {
            setLabel(
                challengeResponseData.i(),
                uiCustomization.d(),
            )
            // The options use the customization looked up with the SELECT key, which is separate
            // from the customization applied to the label.
            setOptions(
                challengeResponseData.k(),
                uiCustomization.f(q_2.a_2.SELECT),
            )
        }
    }

    fun createTextEntryView(
        challengeResponseData: b_2,
        uiCustomization: q_2,
    ): BillingCallbacks = BillingCallbacks(
        context = context,
    ).apply {
        setTextEntryLabel(challengeResponseData.i())
        // Only the text box gets a customization; the label is set from the response data alone.
        setTextBoxCustomization(uiCustomization.a())
    }

    fun createInfoView(challengeResponseData: b_2): e_2 {
        return e_2(
            context = context,
        ).apply {
            c(
                challengeResponseData.c(),
            )
        }
    }
}
