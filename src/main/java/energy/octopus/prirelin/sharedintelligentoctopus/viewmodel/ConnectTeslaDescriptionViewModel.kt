/*
 * Builds the fixed texts for the vehicle connection screen once, when the view model is created.
 * When the user asks about several electric vehicles, it emits an action to open a web form with
 * the account number filled in. Texts come from the StringProvider, and actions go out through a
 * shared flow that the screen collects.
 */
package energy.octopus.prirelin.sharedintelligentoctopus.viewmodel

import account.GetUser
import base.BaseViewModel
import content.ConnectTeslaTexts
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import localization.StringProvider
import localization.getResourceString
import resources.Strings
import results.Result

class ConnectTeslaDescriptionViewModel(
    private val getUser: GetUser,
    private val stringProvider: StringProvider
) : BaseViewModel() {

    /**
     * All six strings are resolved once, at construction, in this order: title, subtitle, three
     * steps and button. They are never resolved again afterwards.
     */
    val descriptions = ConnectTeslaTexts(
        stringProvider.getString(text.TextResources.of(Strings.connectTeslaTitle())),
        stringProvider.getString(text.TextResources.of(Strings.connectTeslaSubtitle())),
        stringProvider.getString(text.TextResources.of(Strings.connectTeslaFirstStep())),
        stringProvider.getString(text.TextResources.of(Strings.connectTeslaSecondStep())),
        stringProvider.getString(text.TextResources.of(Strings.connectTeslaThirdStep())),
        stringProvider.getString(text.TextResources.of(Strings.connectTeslaButton())),
    )

    /**
     * With no replay and no extra buffer, an action emitted while nobody collects is dropped.
     */
    val mutableEventFlow = MutableSharedFlow<Action>()
    val eventFlow: SharedFlow<Action> = mutableEventFlow.asSharedFlow()


    fun onMultipleEVs() {
        scope().launch {
            // Any result other than Ok becomes a null user instead of an error, so the form still
            // opens.
            val user = getUser().let { result ->
                when (result) {
                    is Result.Ok -> result.value()
                    else -> null
                }
            }

            // With a null user, orEmpty leaves the account_number fragment with an empty value.
            mutableEventFlow.emit(
                Action.OpenWeb(
                    stringProvider.getResourceString(Strings.multipleEvsTitle()),
                    "https://forms.example/to/FORM_ID#account_number=${user?.accountNumber().orEmpty()}"
                )
            )
        }
    }

    /**
     * OpenWeb is the only action, so a when over Action needs just that branch.
     */
    sealed class Action {
        data class OpenWeb(val title: String, val url: String) : Action()
    }
}
