/*
 * Builds the picker state inside composition by combining three sources: the repository's observed
 * property list, the repository's stored selected id, and the property chosen through incoming
 * events. The list comes from a remembered flow collected as state and is refreshed once per
 * account. A choice made through events takes precedence over the stored selection. Derived states
 * keep each value recomputed only when its inputs change.
 */
package evrelio

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.property3.Property
import app.property4.PropertyRepository
import kotlinx.coroutines.flow.Flow
import property.EvreLioEvent
import property.EvreLioViewState

@Composable
fun buildViewState(
    events: Flow<EvreLioEvent>,
    account: Account,
    propertyRepository: PropertyRepository,
    logger: AppLogger
): EvreLioViewState {
    val properties = produceProperties(account, propertyRepository, logger)
    // Falls back to the first property when the stored selection is not in the list
    val selectedPropertyFromRepo = remember(properties) {
        derivedStateOf {
            // The stored id is read while the derived value is being computed, so it is taken from
            // the repository when the list changes.
            val selectedPropertyId =
                propertyRepository.getSelectedPropertyId()
            properties.value.firstOrNull { it.id == selectedPropertyId } ?: properties.value.firstOrNull()
        }
    }
    val selectedProperty = produceUserSelectedProperty(events)

    // isEnabled is true only with two or more properties: one property gives false, and so does an
    // empty list.
    return remember(properties, selectedProperty, selectedPropertyFromRepo) {
        derivedStateOf {
            EvreLioViewState(
                isEnabled = properties.value.size > 1,
                selectedProperty = selectedProperty.value ?: selectedPropertyFromRepo.value,
                properties = properties.value
            )
        }
    }.value
}

@Composable
private fun produceProperties(
    account: Account,
    propertyRepository: PropertyRepository,
    logger: AppLogger
): State<List<EvreLioViewState.Property>> {
    // Remembering the flow keeps the same collection across recompositions; an empty list shows
    // until the first emission.
    val propertiesFromDb = remember(account, propertyRepository) {
        propertyRepository.observeProperties(account.number)
    }.collectAsState(emptyList())

    // Refreshes once per account and repository pair; a DomainException is logged and the list
    // keeps its prior emissions, while other exceptions are not caught here.
    LaunchedEffect(account, propertyRepository) {
        try {
            propertyRepository.refreshProperty(account.number)
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }

    return remember(propertiesFromDb) {
        derivedStateOf {
            propertiesFromDb.value.toPropertyItems()
        }
    }
}

@Composable
private fun produceUserSelectedProperty(
    events: Flow<EvreLioEvent>
): androidx.compose.runtime.State<EvreLioViewState.Property?> {
    val selectedProperty =
        remember { mutableStateOf<EvreLioViewState.Property?>(null) }

    // Selection state is remembered without keys, so a new events flow restarts collection but
    // keeps the last choice.
    LaunchedEffect(events) {
        events.collect { event ->
            when (event) {
                is EvreLioEvent.PropertySelected -> selectedProperty.value = event.property
            }
        }
    }
    return selectedProperty
}

private fun List<Property>.toPropertyItems() = map { property ->
    EvreLioViewState.Property(
        id = property.id,
        address = property.splitAddress.formatPropertyNames(),
        postcode = property.postcode
    )
}

/**
 * Uses only the first address line, e.g. ["12 HIGH STREET", "LONDON"] gives "12 High Street"; an
 * empty list gives "".
 */
private fun List<String>.formatPropertyNames(): String =
    (firstOrNull() ?: "").lowercase().split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { it.uppercase() }
    }
