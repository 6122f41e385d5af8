/*
 * Click handler that makes a season current by writing its id into the caller's selectedSeasonId
 * state. It writes the id even when that season is already selected.
 */
package com.quavelio.vod

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

internal class SeasonSelectAction(
    private val season: FSeason,
    private val selectedSeasonId: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        val season = season
        val selectedSeasonId = selectedSeasonId
        selectedSeasonId.value = season.id
    }
}
