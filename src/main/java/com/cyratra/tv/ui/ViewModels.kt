package com.cyratra.tv.ui

import app.catalog.CatalogViewModel
import app.catalog.HomeSection

/** The shell's name for the app's view model. */
typealias MainViewModel = CatalogViewModel

/** The TV screens' name for the app's view model. */
typealias LunaController = CatalogViewModel

/** The shell's name for the top-level sections. */
typealias RootDestination = HomeSection

/** Which category menu the shell shows over the content: live's, movies' or series'. */
enum class CategorySurface { Menu, Panel, Sheet }
