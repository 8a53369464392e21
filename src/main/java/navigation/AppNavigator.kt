package navigation

/** The view model, under the name DispatchTask's navigation kinds cast it to. */
typealias AppNavigator = app.catalog.CatalogViewModel
