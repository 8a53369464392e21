/*
 * Serves as one callable for several unrelated Compose callbacks, choosing behaviour by mode and
 * keeping its inputs in six untyped slots that invoke casts back per mode. The two secondary
 * constructors fix the slot order for PIN entry (mode 0) and for the stateful station list (mode
 * 1). Every other mode is built through the primary constructor, whose slot order must match the
 * casts in invoke. A slot holding the wrong type fails with ClassCastException only when invoke
 * runs.
 */
package app.ui

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.foundation.layout.placeInBox
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioPreferences
import com.cyratra.tv.radio.RadioStation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import radio.RadioStationItem
import radio.StationKeySelector

/**
 * Modo 0: entrada de dígitos do PIN; modos 1 e 2: itens das listas de rádios;
 * demais: posicionamento dos filhos de um Box.
 */
class MultiModeLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Any?,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Slots are filled as preferences, player, stations, scope, client, selectedIndex, the order
     * mode 1 reads them back.
     */
    constructor(
        player: AstraRadioPlayer,
        client: RadioBrowserClient,
        preferences: RadioPreferences,
        selectedIndex: MutableIntState,
        stations: MutableState<List<*>>,
        scope: CoroutineScope,
    ) : this(preferences, player, stations, scope, client, selectedIndex, 1)

    /**
     * newPin goes in the fifth slot and step in the sixth, matching the casts in mode 0.
     */
    constructor(
        validateCurrentPin: (String) -> Boolean,
        onPinConfirmed: (String) -> Unit,
        pinInput: MutableState<String>,
        errorMessage: MutableState<String>,
        step: MutableIntState,
        newPin: MutableState<String>,
    ) : this(validateCurrentPin, onPinConfirmed, pinInput, errorMessage, newPin, step, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val validateCurrentPin = first as (String) -> Boolean
                val onPinConfirmed = second as (String) -> Unit
                val pinInput = third as MutableState<String>
                val errorMessage = fourth as MutableState<String>
                val step = sixth as MutableIntState
                val newPin = fifth as MutableState<String>
                val digit = arg as String
                // Input is capped at four characters, and further digits are ignored until
                // something clears pinInput. Typing 1, 2, 3 builds 123 and clears any earlier
                // error.
                if (pinInput.value.length < 4) {
                    val updated = pinInput.value + digit
                    pinInput.value = updated
                    errorMessage.value = ""
                    if (updated.length == 4) {
                        // Etapas: 0 = PIN atual, 1 = novo PIN, 2 = confirmação
                        when (step.intValue) {
                            0 -> {
                                // Success or failure, the input is cleared for the next four
                                // digits; only success advances to the new-PIN step.
                                if (validateCurrentPin(updated)) {
                                    step.intValue = 1
                                    pinInput.value = ""
                                } else {
                                    errorMessage.value = "PIN atual incorreto"
                                    pinInput.value = ""
                                }
                            }
                            1 -> {
                                newPin.value = updated
                                step.intValue = 2
                                pinInput.value = ""
                            }
                            else -> {
                                // Any step other than 0 or 1 is treated as confirmation. On a
                                // match the input stays at four characters, so later digits are
                                // ignored. On a mismatch, such as 1111 then 1112, entry restarts
                                // at step 1 with both PINs cleared.
                                if (updated == newPin.value) {
                                    onPinConfirmed(updated)
                                } else {
                                    errorMessage.value = "Os PINs não coincidem"
                                    step.intValue = 1
                                    pinInput.value = ""
                                    newPin.value = ""
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val stations = third as State<List<*>>
                val preferences = first as RadioPreferences
                val player = second as AstraRadioPlayer
                val scope = fourth as CoroutineScope
                val client = fifth as RadioBrowserClient
                val selectedIndex = sixth as MutableIntState
                val lazyScope = arg as LazyListScope
                // stations.value is read each time this content lambda runs, taking the list
                // current at that moment.
                val stationList = stations.value
                lazyScope.items(stationList, key = StationKeySelector(3)) { station ->
                    RadioStationItem(station as RadioStation, preferences, player, scope, client, selectedIndex)
                }
            }
            2 -> {
                // Takes a fixed list instead of a State, and its slot order differs from mode 1.
                val stationList = first as List<*>
                val player = second as AstraRadioPlayer
                val scope = third as CoroutineScope
                val client = fourth as RadioBrowserClient
                val preferences = fifth as RadioPreferences
                val selectedIndex = sixth as MutableIntState
                val lazyScope = arg as LazyListScope
                lazyScope.items(stationList, key = StationKeySelector(5)) { station ->
                    RadioStationItem(station as RadioStation, preferences, player, scope, client, selectedIndex)
                }
            }
            else -> {
                // Each child is placed with the measurable at the same index, so placeables and
                // measurables must line up and every placeable must be non-null by now, or the
                // cast throws.
                val placeables = first as Array<Placeable?>
                val measurables = second as List<Measurable>
                val measureScope = third as MeasureScope
                // The box size is read from IntRef holders at placement time, so sizes written
                // during measurement after this object was built are still seen.
                val boxWidth = fourth as Ref.IntRef
                val boxHeight = fifth as Ref.IntRef
                val policy = sixth as BoxMeasurePolicy
                val placementScope = arg as Placeable.PlacementScope
                var index = 0
                for (placeable in placeables) {
                    placeable as Placeable
                    with(placementScope) {
                        placeInBox(
                            placeable,
                            measurables[index],
                            measureScope.layoutDirection,
                            boxWidth.element,
                            boxHeight.element,
                            policy.alignment,
                        )
                    }
                    index++
                }
            }
        }
    }
}
