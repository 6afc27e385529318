package account.contextswitch

/** The result of a context switch, under the name the billing state imports. */
typealias ContextResult = ContextSwitchUseCase.ContextResult
