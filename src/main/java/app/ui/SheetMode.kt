package app.ui

/**
 * The page the favourites-and-groups sheet shows. The back handling of GroupSelectionDialog reads
 * the ordinals: FAVORITES (0) closes the sheet, GROUP (3) returns to MANAGE.
 */
enum class SheetMode { FAVORITES, CREATE, MANAGE, GROUP }
