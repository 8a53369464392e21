/*
 * Suspending wrappers that ask the view model to reload catalog data.
 */
package app.catalog

suspend fun loadCatalogIfRefreshed(viewModel: CatalogViewModel) {
    viewModel.loadCatalog(forceRefresh = viewModel.refreshCounter.g() > 0)
}

suspend fun refreshLiveCatalogOnPlayback(viewModel: CatalogViewModel) {
    viewModel.refreshLiveCatalog()
}
