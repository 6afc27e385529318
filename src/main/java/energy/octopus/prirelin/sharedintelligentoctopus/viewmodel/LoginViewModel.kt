/*
 * Drives a login form: field text with per-field validation lives in one state flow, request
 * progress in a second, and one-off navigation events go out through a shared flow. Each text
 * change goes through onTextChanged, which copies the previous field with the new text and a fresh
 * validation result; updateUiState then swaps in only that field. onLogin reads email and password
 * from the current UI state, so it sends whatever the field handlers last stored. The
 * forgot-password and no-account actions look up a localized title and URL on the io dispatcher
 * and emit GoToWebsite.
 */
package energy.octopus.prirelin.sharedintelligentoctopus.viewmodel

import bk.Login
import ed.toStringId
import gj.Strings
import ij.Result
import jj.StringProvider
import kk.DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lf.BaseViewModel
import mj.ValidationResult
import nj.FormField
import nj.LoginUiState
import tf.AnalyticsEventSender

class LoginViewModel(
    private val login: Login,
    private val stringProvider: StringProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsEventSender: AnalyticsEventSender,
) : BaseViewModel() {
    sealed class LoginEvent {
        data class GoToWebsite(val title: String, val url: String) : LoginEvent()
        object ExtraVerificationRequired : LoginEvent()
    }

    sealed class LoginState {
        object Idle : LoginState()
        object Loading : LoginState()
        data class Error(val message: String) : LoginState()
    }

    private val _loginState = MutableStateFlow<LoginState>(LoginState.Idle)
    val loginStatus: StateFlow<LoginState> = _loginState

    private val _events = MutableSharedFlow<LoginEvent>()
    val events: SharedFlow<LoginEvent> = _events

    private val emailValidator = EmailValidator()
    private val passwordValidator = NotBlankValidator()

    fun onEmailChanged(newText: String) {
        onTextChanged(newText.trim(), uiState.value.email, emailValidator::validate) {
            updateUiState(email = it)
        }
    }

    fun onPasswordChanged(newText: String) {
        onTextChanged(newText, uiState.value.password, passwordValidator::validate) {
            updateUiState(password = it)
        }
    }

    fun onForgotPassword() {
        // The analytics event is sent before the coroutine starts, so it is recorded even if the
        // lookup or emit never finishes.
        analyticsEventSender.sendEvent("io_forgot_password")
        viewModelScope.launch(dispatcherProvider.io) {
            val title = stringProvider.get(Strings.forgotPasswordTitle().toStringId())
            // The current email text is appended directly to the localized URL; with an empty
            // email the result is the bare URL.
            val url = stringProvider.get(Strings.forgotPasswordUrl().toStringId()) + uiState.value.email.text
            _events.emit(LoginEvent.GoToWebsite(title, url))
        }
    }

    fun onLogin() {
        analyticsEventSender.sendEvent("io_login")
        viewModelScope.launch(dispatcherProvider.io) {
            // Loading is set inside the coroutine, so right after onLogin returns, observers may
            // still see Idle or an earlier Error.
            _loginState.value = LoginState.Loading
            when (val loginResponse = login(uiState.value.email.text, uiState.value.password.text)) {
                is Result.Error -> {
                    loginResponse.error
                    // Every failure maps to the same localized login error message.
                    val errorMessage = stringProvider.get(Strings.loginError().toStringId())
                    _loginState.value = LoginState.Error(errorMessage)
                }
                is Result.Ok -> {
                    // The event is emitted before the state goes back to Idle; with no replay,
                    // emit waits for active collectors and the event is lost if none are
                    // collecting.
                    _events.emit(LoginEvent.ExtraVerificationRequired)
                    analyticsEventSender.sendEvent("io_login_successful")
                    _loginState.value = LoginState.Idle
                }
            }
        }
    }

    fun onNoAccount() {
        analyticsEventSender.sendEvent("io_get_quote")
        viewModelScope.launch(dispatcherProvider.io) {
            val title = stringProvider.get(Strings.noAccountTitle().toStringId())
            val url = stringProvider.get(Strings.noAccountUrl().toStringId())
            _events.emit(LoginEvent.GoToWebsite(title, url))
        }
    }

    /**
     * All labels are resolved once, when the view model is constructed.
     */
    private val mutableUiState =
        MutableStateFlow(
            LoginUiState(
                title = stringProvider.get(Strings.loginTitle().toStringId()),
                subtitle = stringProvider.get(Strings.loginSubtitle().toStringId()),
                forgottenPassword = stringProvider.get(Strings.loginForgottenPassword().toStringId()),
                haveAccount = stringProvider.get(Strings.loginHaveAccount().toStringId()),
                email = stringProvider.get(Strings.loginEmail().toStringId()),
                password = stringProvider.get(Strings.loginPassword().toStringId()),
            ),
        )

    val uiState: StateFlow<LoginUiState>
        get() = mutableUiState

    private fun currentUiState(): LoginUiState {
        return uiState.value
    }

    /**
     * copy keeps every other property of the previous field; the update lambda decides which slot
     * of the UI state receives the result.
     */
    private fun onTextChanged(
        newText: String,
        previous: FormField,
        validate: (String) -> ValidationResult,
        update: (FormField) -> Unit,
    ) {
        val text = newText
        val result = previous.copy(text = text, validationResult = validate(text))
        update(result)
    }

    /**
     * A null argument means "keep the current value", so each caller passes only the field it
     * changed.
     */
    private fun updateUiState(
        email: FormField? = null,
        password: FormField? = null,
    ) {
        val current = currentUiState()
        mutableUiState.value = current.copy(
            email = email ?: current.email,
            password = password ?: current.password,
        )
    }

    private class EmailValidator {
        @Suppress("SpellCheckingInspection")
        private val regex =
            Regex("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")

        fun validate(input: String): ValidationResult =
            if (input.matches(regex)) ValidationResult.Valid else ValidationResult.Invalid()
    }

    private class NotBlankValidator {
        /**
         * Blank means empty or whitespace only, so "   " is Invalid and " x " is Valid.
         */
        fun validate(input: String): ValidationResult =
            if (input.isNotBlank()) ValidationResult.Valid else ValidationResult.Invalid()
    }
}
