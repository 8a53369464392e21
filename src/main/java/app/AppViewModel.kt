package app

/** The player screens' name for the app's view model. */
typealias AppViewModel = app.catalog.CatalogViewModel
