package main

/** The settings screen's name for the app's view model. */
typealias MainViewModel = app.catalog.CatalogViewModel
