/*
 * For a user info and a Boolean, builds ten source flows, combines them with both incoming values,
 * and forwards the handled result to the collector. The view model supplies every repository,
 * emitter and handler.
 */
package energy.octopus.prirelin.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fa0.P
import fa0.Q
import kotlinx.coroutines.flow.emitAll
import fa0.f
import fa0.q
import user.UserInfo

internal class DashboardCombinedFlatMap(
    private val viewModel: LegacyDashboardViewModel,
) {
    suspend fun invokeFlow(
        collector: FlowCollector<Any?>,
        data: Pair<UserInfo, Boolean>,
    ) {
        // One source flow per dashboard section, combined below.
        val flows =
            arrayOfNulls<Flow<*>>(10)
                .apply {
                    // currentIndex fixes each slot: balance 0, ledger 1, notices 2, prompts 3,
                    // pair 4, the view model's pair flow 5, inbox 6, empty state 7, notice board
                    // 8, cards 9. Reordering these blocks changes which slot holds which source.
                    // An eleventh set would throw ArrayIndexOutOfBoundsException unless the size
                    // of 10 is raised.
                    var currentIndex = 0
                    // Each source is given its own emitter object through Q, and some also get a
                    // handler that takes the view model.
                    val balanceFlow = viewModel.balanceRepository.observe()
                    val mappedBalanceFlow = balanceFlow.Q(NullAccountSummaryEmitter())
                    val decoratedBalanceFlow = mappedBalanceFlow.f(UserFetchErrorHandler(viewModel))
                    // data.first is the whole UserInfo, and its accountNumber string keys the
                    // ledger, pair, inbox and card repositories.
                    val accountNumber = data.first
                    val accountNumber2 = accountNumber.accountNumber
                    set(currentIndex++, decoratedBalanceFlow)

                    val ledgerFlow = viewModel.ledgerRepository.observe(accountNumber2)
                    val ledgerMapped = ledgerFlow.Q(EmptyPromptsEmitter())
                    set(currentIndex++, ledgerMapped)

                    val noticesFlow = viewModel.noticesRepository.observe()
                    val emptyNews = EmptyNewsEmitter()
                    val noticesMapped = noticesFlow.Q(emptyNews)
                    set(currentIndex++, noticesMapped)

                    val promptsFlow = viewModel.promptListRepository.observe()
                    val promptsMapped = promptsFlow.Q(EmptyPromptListEmitter())
                    val promptsErrorFlow = promptsMapped.f(PromptsErrorHandler(viewModel))
                    set(currentIndex++, promptsErrorFlow)

                    val pairFlow = viewModel.pairRepository.observe(accountNumber2)
                    val pairMapped = pairFlow.Q(NullBooleanEmitter())
                    val pairErrorFlow = pairMapped.f(PropertyErrorHandler(viewModel))
                    set(currentIndex++, pairErrorFlow)

                    // Unlike the other slots, this flow comes straight from the view model, using
                    // the whole UserInfo and the incoming Boolean, with no emitter or handler
                    // attached.
                    val mappedPairFlow = viewModel.pairFlow(accountNumber, data.second)
                    set(currentIndex++, mappedPairFlow)

                    val inboxFlow = viewModel.inboxRepository.observe(accountNumber2)
                    val inboxMapped = inboxFlow.Q(FalseBooleanEmitter())
                    set(currentIndex++, inboxMapped)

                    val emptyStateFlow = viewModel.emptyStateProvider()
                    val mappedEmpty = emptyStateFlow.Q(NullStateEmitter())
                    set(currentIndex++, mappedEmpty)

                    // This is the only source keyed by the fixed string "dashboard" rather than by
                    // the account number.
                    val noticeBoardFlow = viewModel.noticeBoard.observe("dashboard")
                    val noticeMapped = noticeBoardFlow.Q(NullAccountEmitter())
                    val noticeLogged = noticeMapped.P(NoticeBoardLogger(viewModel))
                    set(currentIndex++, noticeLogged)

                    val cardFlow = viewModel.cardRepository.observe(accountNumber2)
                    val cardMapped = cardFlow.Q(EmptyCardListEmitter())
                    set(currentIndex++, cardMapped)
                }
        // The UserInfo and the Boolean go to the combined flow together with the ten sources, so
        // the incoming pair reaches the result.
        val combinedFlow = CombinedDashboardFlow(flows, data.first, data.second)
        val distinctFlow = combinedFlow.q()
        val accountHandler = AccountUpdateHandler(viewModel)
        // The account handler takes the view model, like the error handlers above.
        val handledFlow = distinctFlow.P(accountHandler)
        // Suspends until the handled flow completes, forwarding each value to the caller's
        // collector.
        collector.emitAll(handledFlow)
    }
}
