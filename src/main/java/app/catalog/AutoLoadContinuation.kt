package app.catalog

import y0.a1_2

suspend fun autoLoadLastPlayed(
    enabled: Boolean,
    viewModel: CatalogViewModel,
    gate: a1_2<Boolean>,
    checking: a1_2<Boolean>,
    result: a1_2<Boolean>,
) {
    // Resume needs: enabled, gate open, no catalog load pending, and no attempt already started.
    if (!enabled) return
    if (!gate.value) return
    if (viewModel.catalogLoadPending) return
    if (checking.value) return

    // Only one resume attempt is started.
    checking.value = true
    // checking is never reset here, so a failed resume is not retried.
    if (viewModel.resumeLastPlayed()) {
        result.value = true
    }
}
