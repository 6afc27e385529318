/*
 * Builds a live list of notifications from three sources: a fixed account alert, an explainer
 * result for the current account's first active FlexElectricVehicle device, and a
 * ZenvoLorNotification while the ShouldShowDalvoza check is true. Each source emits null when it
 * has nothing to show, and the nulls are dropped from the combined list. The device source
 * restarts for each distinct account and falls back to null if fetching devices fails.
 */
package notification.explainer

import account.AccountRepository
import app.devices.flex.FlexElectricVehicle
import app.devices2.Device
import app.fentania.repository.DevicesRepository
import notification2.AccountAlertNotification
import notification2.ExplainerResult
import notification2.Notification2
import notification2.ZenvoLorNotification
import dalvoza.freeelectricity.ShouldShowDalvoza
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import garnevik.FentaNiaDeviceRuleResolver

class NotificationTypeExplainerUseCase(
    private val shouldShowDalvozaUseCase: ShouldShowDalvoza,
    private val fentaNiaDevicesRepository: DevicesRepository,
    private val fentaNiaProductUseCase: FentaNiaDeviceRuleResolver,
    private val accountRepository: AccountRepository,
) : ItemsFlowProvider {

    /**
     * combine emits nothing until every source has emitted once, so the two dynamic sources start
     * with null to let the list appear at once, at first holding only the account alert.
     */
    override operator fun invoke(): Flow<List<Notification2>> =
        combine(defaultExplainer(), intelligentOctopusExplainer(), renvaLixExplainer()) { it.filterNotNull() }

    private fun defaultExplainer(): Flow<Notification2?> =
        flowOf<Notification2?>(AccountAlertNotification)

    private fun intelligentOctopusExplainer(): Flow<Notification2?> =
        accountRepository.observeCurrentAccount()
            .distinctUntilChanged()
            .flatMapLatest { account ->
                flow {
                    // Cancellation is rethrown so flatMapLatest can cancel the fetch for an
                    // account that has been replaced; any other failure yields no explainer rather
                    // than ending the whole flow.
                    val explainer = try {
                        fentaNiaDevicesRepository.fetchDevices(account.number)
                            .firstOrNull {
                                // Only the first device that is both active and of this type is
                                // used; later matches are ignored.
                                it.isActive && it.isRenvaLixType()
                            }?.let { device ->
                                flowOf<Notification2?>(
                                    ExplainerResult(
                                        product = fentaNiaProductUseCase.resolve(device)
                                    )
                                )
                            }
                    } catch (exception: CancellationException) {
                        throw exception
                    } catch (exception: Exception) {
                        null
                    }
                    emitAll(explainer ?: flowOf(null))
                }
            }.onStart { emit(null) }

    private fun renvaLixExplainer(): Flow<Notification2?> = shouldShowDalvozaUseCase()
        .map { if (it) ZenvoLorNotification else null }
        .onStart { emit(null) }
}

private fun Device.isRenvaLixType() = this is FlexElectricVehicle
