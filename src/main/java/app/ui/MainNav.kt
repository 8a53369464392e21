/*
 * Builds the app's main navigation shell in Jetpack Compose. It picks a layout by comparing the
 * width and height available to it: a side rail in landscape, or a top bar, content and bottom
 * tabs in portrait. HomeScreen makes that choice and wires one set of callbacks into either
 * NavigationDrawer, or SideMenu with BottomTabBar. MainScaffold maps its own arguments onto
 * HomeScreen. The rail and the bottom bar both iterate tabItems, so its order sets the tab order
 * in each, and a tab is highlighted when its section equals the selected one. Colours are read
 * from ThemeStore on every composition, and isNebulaTheme chooses between two palettes.
 */
package app.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyratra.mobile.R
import app.catalog.HomeSection
import app.icons.IconsFilled
import app.res.CoroutineUtils
import app.res.PainterResources
import app.theme3.ThemeStore
import app.util.ClampUtil

// Main sections shown in the navigation: section to (label, icon).
val tabItems: List<Pair<HomeSection, Pair<String, ImageVector>>> = listOf(
    HomeSection.HOME to ("Início" to ClampUtil.homeIcon()),
    HomeSection.LIVE to ("Ao Vivo" to IconsFilled.liveIcon()),
    HomeSection.SPORTS to ("Esportes" to PainterResources.sportsIcon()),
    HomeSection.MOVIES to ("Filmes" to ClampUtil.moviesIcon()),
    HomeSection.SERIES to ("Séries" to PainterResources.seriesIcon()),
    HomeSection.RADIO to ("Rádios" to CoroutineUtils.radioIcon()),
)

/**
 * Hosts the navigation around a header slot and a content slot, and passes selected and onNavigate
 * down so the chosen navigation form can highlight tabs and switch them itself.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HomeScreen(
    selected: HomeSection,
    onNavigate: (HomeSection) -> Unit,
    sourceName: String,
    onProfile: () -> Unit,
    onReload: () -> Unit,
    flag: Boolean,
    value: Int,
    offset: Int,
    extra: Int,
    header: (@Composable () -> Unit)?,
    onSearch: (() -> Unit)?,
    content: (@Composable () -> Unit)?,
) {
    val context = LocalContext.current
    // The cast yields null when the composition's context is not an Activity, and the rotate
    // callback then does nothing.
    val activity = context as? Activity
    // remember(activity) keeps one lambda instance across recompositions until the activity
    // changes, so the navigation receives a stable callback.
    val rotate: () -> Unit =
        remember(activity) {
            {
                if (activity != null) {
                    // The orientation is read when the button is clicked, not when the screen is
                    // composed, so each click reflects the current state.
                    val isPortrait =
                        activity.resources.configuration.orientation ==
                            android.content.res.Configuration.ORIENTATION_PORTRAIT
                    // Requests the opposite orientation: portrait becomes landscape, and any other
                    // reported value, including undefined, becomes portrait. Setting
                    // requestedOrientation fixes the activity to that orientation, so turning the
                    // device does not switch it back.
                    activity.requestedOrientation =
                        if (isPortrait) {
                            android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        } else {
                            android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                }
            }
        }

    // The test uses the space given to this box, not the device orientation, so a wide window in
    // split screen also gets the rail. Equal width and height fall to the portrait branch.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        if (maxWidth > maxHeight) {
            // Landscape: side rail next to the content
            Row(Modifier.fillMaxSize()) {
                // Favorites, recents and settings are fixed sections sent through onNavigate, so
                // the rail can also show them as selected.
                NavigationDrawer(
                    selected,
                    onNavigate,
                    onSearch = { onSearch?.invoke() },
                    onFavorites = { onNavigate(HomeSection.FAVORITES) },
                    onRecents = { onNavigate(HomeSection.RECENTS) },
                    onReload = onReload,
                    onRotate = rotate,
                    onSettings = { onNavigate(HomeSection.SETTINGS) },
                    onProfile = onProfile,
                )
                // weight(1f) gives this column all the width left beside the 90dp rail and its 1dp
                // divider.
                Column(Modifier.weight(1f).fillMaxHeight()) {
                    header?.invoke()
                    // The inner weight lets the content fill whatever height the header leaves.
                    Box(Modifier.weight(1f).fillMaxWidth()) {
                        content?.invoke()
                    }
                }
            }
        } else {
            // Portrait: top bar, content and bottom tabs
            Column(Modifier.fillMaxSize()) {
                // In portrait the top bar carries the actions, while the sections are reached
                // through the bottom tabs.
                SideMenu(
                    sourceName,
                    onSearch = { onSearch?.invoke() },
                    onFavorites = { onNavigate(HomeSection.FAVORITES) },
                    onRecents = { onNavigate(HomeSection.RECENTS) },
                    onReload = onReload,
                    onRotate = rotate,
                    onSettings = { onNavigate(HomeSection.SETTINGS) },
                )
                header?.invoke()
                // weight(1f) gives the content the height left between the 60dp top bar, the
                // header and the bottom bar, which keeps the tab bar pinned at the bottom.
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    content?.invoke()
                }
                BottomTabBar(selected, onNavigate)
            }
        }
    }
}

/**
 * Draws a circular tap target of size dp, 40 by default, with the icon always 22dp. The label
 * becomes the icon's content description. Clipping before clickable keeps the ripple inside the
 * circle.
 */
@Composable
fun HeaderButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    size: Int = 40,
) {
    Box(
        Modifier.size(size.dp).clip(CircleShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, label, Modifier.size(22.dp), tint = Color(0xFFE2E8F5))
    }
}

/**
 * Builds a 90dp-wide column of logo, section tabs, a divider and action items, followed by a 1dp
 * vertical line that separates it from the content.
 */
@Composable
fun NavigationDrawer(
    selected: HomeSection,
    onNavigate: (HomeSection) -> Unit,
    onSearch: () -> Unit,
    onFavorites: () -> Unit,
    onRecents: () -> Unit,
    onReload: () -> Unit,
    onRotate: () -> Unit,
    onSettings: () -> Unit,
    onProfile: () -> Unit,
) {
    // Both the rail background and the divider colour come from this one theme check, so they
    // always switch palettes together.
    val isNebula = ThemeStore.isNebulaTheme
    val bg = Color(if (isNebula) 0xFA0A0C12 else 0xFA060B16)
    val divider = Color(if (isNebula) 0xFF232836 else 0xFF1A253D)

    Row(Modifier.fillMaxHeight()) {
        // verticalScroll lets the items scroll when a short landscape height cannot fit them all,
        // instead of cutting them off.
        Column(
            Modifier
                .width(90.dp)
                .fillMaxHeight()
                .background(bg)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 6.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Logo
            Column(
                Modifier.clickable { onNavigate(HomeSection.HOME) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The border is drawn after the clip with the same CircleShape, so the accent ring
                // follows the cropped logo.
                Box(
                    Modifier
                        .size(52.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF101628))
                        .border(2.dp, ThemeStore.accent.copy(alpha = 0.75f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // ContentScale.Crop scales the drawable to cover the 52dp circle, and anything
                    // outside it is clipped.
                    Image(
                        painterResource(R.drawable.astra4k_app_icon),
                        "Astra4K Mobile",
                        Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
                Spacer(Modifier.height(3.dp))
                Text(
                    "Mobile",
                    color = if (isNebula) ThemeStore.accent else ThemeStore.accent2,
                    fontSize = 9.5.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.8.sp,
                    maxLines = 1,
                )
            }
            Spacer(Modifier.height(4.dp))
            // Tab items
            for ((section, info) in tabItems) {
                val (label, icon) = info
                // A tab shows as selected only when its section equals selected, and a click
                // reports that section.
                NavItem(icon, label, selected == section) { onNavigate(section) }
            }
            Spacer(Modifier.height(4.dp))
            // The divider spans 75% of the rail's padded width.
            Box(Modifier.fillMaxWidth(0.75f).height(1.dp).background(divider))
            Spacer(Modifier.height(4.dp))
            // Search, reload and rotate always pass false because they are not sections.
            // Favorites, recents and settings light up when selected matches the section they
            // navigate to.
            NavItem(CoroutineUtils.searchIcon(), "Buscar", false, onSearch)
            NavItem(ClampUtil.favoritesIcon(), "Favoritos", selected == HomeSection.FAVORITES, onFavorites)
            NavItem(IconsFilled.historyIcon(), "Histórico", selected == HomeSection.RECENTS, onRecents)
            NavItem(PainterResources.reloadIcon(), "Recarregar", false, onReload)
            NavItem(PainterResources.rotateIcon(), "Rotacionar", false, onRotate)
            NavItem(CoroutineUtils.settingsIcon(), "Ajustes", selected == HomeSection.SETTINGS, onSettings)
            // Profile, with the account icon built once and cached
            val profileIcon =
                IconsFilled.accountCircleIcon
                    ?: ImageVector.Builder(
                        name = "Outlined.AccountCircle",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24f,
                        viewportHeight = 24f,
                        autoMirror = false,
                    ).apply {
                        // Both paths are filled with black, but Icon applies its own tint when it
                        // draws, so this fill colour never appears on screen.
                        path(fill = SolidColor(Color.Black)) {
                            moveTo(12f, 2f)
                            curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                            reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
                            reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
                            reflectiveCurveTo(17.52f, 2f, 12f, 2f)
                            close()
                            moveTo(7.35f, 18.5f)
                            curveTo(8.66f, 17.56f, 10.26f, 17f, 12f, 17f)
                            reflectiveCurveToRelative(3.34f, 0.56f, 4.65f, 1.5f)
                            curveTo(15.34f, 19.44f, 13.74f, 20f, 12f, 20f)
                            reflectiveCurveTo(8.66f, 19.44f, 7.35f, 18.5f)
                            close()
                            moveTo(18.14f, 17.12f)
                            lineTo(18.14f, 17.12f)
                            curveTo(16.45f, 15.8f, 14.32f, 15f, 12f, 15f)
                            reflectiveCurveToRelative(-4.45f, 0.8f, -6.14f, 2.12f)
                            lineToRelative(0f, 0f)
                            curveTo(4.7f, 15.73f, 4f, 13.95f, 4f, 12f)
                            curveToRelative(0f, -4.42f, 3.58f, -8f, 8f, -8f)
                            reflectiveCurveToRelative(8f, 3.58f, 8f, 8f)
                            curveTo(20f, 13.95f, 19.3f, 15.73f, 18.14f, 17.12f)
                            close()
                        }
                        // The icon is stored on IconsFilled rather than in remembered state, so it
                        // outlives this composable and is reused wherever that property is read.
                        path(fill = SolidColor(Color.Black)) {
                            moveTo(12f, 6f)
                            curveToRelative(-1.93f, 0f, -3.5f, 1.57f, -3.5f, 3.5f)
                            reflectiveCurveTo(10.07f, 13f, 12f, 13f)
                            reflectiveCurveToRelative(3.5f, -1.57f, 3.5f, -3.5f)
                            reflectiveCurveTo(13.93f, 6f, 12f, 6f)
                            close()
                            moveTo(12f, 11f)
                            curveToRelative(-0.83f, 0f, -1.5f, -0.67f, -1.5f, -1.5f)
                            reflectiveCurveTo(11.17f, 8f, 12f, 8f)
                            reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
                            reflectiveCurveTo(12.83f, 11f, 12f, 11f)
                            close()
                        }
                    }.build().also { IconsFilled.accountCircleIcon = it }
            // The profile entry always passes false, so it is never highlighted.
            NavItem(profileIcon, "Perfil", false, onProfile)
            Spacer(Modifier.height(8.dp))
        }
        // This line uses the same divider colour as the separator inside the rail.
        Box(Modifier.width(1.dp).fillMaxHeight().background(divider))
    }
}

/**
 * Each tab gets weight(1f), so all entries of tabItems share the width equally. For example, a
 * 360dp-wide bar minus 8dp of padding leaves 352dp, and six tabs then get about 58.7dp each.
 */
@Composable
fun BottomTabBar(
    selected: HomeSection,
    onNavigate: (HomeSection) -> Unit,
) {
    // These are the same two background values the rail uses, so the bottom bar matches the rail's
    // theme.
    val bg = Color(if (ThemeStore.isNebulaTheme) 0xFA0A0C12 else 0xFA060B16)
    val isNebula = ThemeStore.isNebulaTheme
    Column(Modifier.fillMaxWidth()) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(if (isNebula) 0xFF232836 else 0xFF151F32)),
        )
        // The bar is a fixed 64dp high, and the 1dp line above it sits outside that height.
        Row(
            Modifier.fillMaxWidth().height(64.dp).background(bg).padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for ((section, info) in tabItems) {
                val isSelected = selected == section
                val (label, icon) = info
                Column(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(10.dp))
                        .clickable { onNavigate(section) },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A gradient of two transparent colours lets the background modifier always
                    // receive a Brush, so selected and unselected tabs share one code path.
                    val brush =
                        if (isSelected) {
                            Brush.horizontalGradient(
                                listOf(
                                    ThemeStore.accent.copy(alpha = 0.36f),
                                    ThemeStore.accent2.copy(alpha = 0.28f),
                                ),
                            )
                        } else {
                            Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent))
                        }
                    Box(
                        Modifier
                            .width(48.dp)
                            .height(28.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(brush),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            icon,
                            label,
                            Modifier.size(22.dp),
                            tint =
                                if (isSelected) {
                                    // A selected icon takes the accent colour in the nebula theme
                                    // and white otherwise. Unselected icons use one fixed grey.
                                    if (isNebula) ThemeStore.accent else Color.White
                                } else {
                                    Color(0xFF94A3B8)
                                },
                        )
                    }
                    Spacer(Modifier.height(2.dp))
                    Text(
                        label,
                        color =
                            if (isSelected) {
                                // The label colour follows the same three-way choice as the icon,
                                // and a selected label is also set in bold.
                                if (isNebula) Color(0xFFFFF5D6) else ThemeStore.accent2
                            } else {
                                Color(0xFF94A3B8)
                            },
                        fontSize = 10.5.sp,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

/**
 * Builds a 60dp top bar with the logo and source name on the left and six HeaderButtons on the
 * right. It has no profile button.
 */
@Composable
fun SideMenu(
    sourceName: String,
    onSearch: () -> Unit,
    onFavorites: () -> Unit,
    onRecents: () -> Unit,
    onReload: () -> Unit,
    onRotate: () -> Unit,
    onSettings: () -> Unit,
) {
    // In the non-nebula theme the background colour differs from the rail's and bottom bar's
    // value.
    val bg = Color(if (ThemeStore.isNebulaTheme) 0xFA0A0C12 else 0xF2050A14)
    Row(
        Modifier.fillMaxWidth().height(60.dp).background(bg).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the logo group only the width the buttons leave. Six 40dp buttons with
        // 2dp spacing need 250dp, so a 360dp screen minus 24dp of padding leaves 86dp, and the
        // source name is ellipsized to fit.
        Row(Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painterResource(R.drawable.logo_astra4k),
                    "Astra4K Mobile",
                    Modifier.height(26.dp),
                    contentScale = ContentScale.Fit,
                )
                Text(
                    "Mobile",
                    color = if (ThemeStore.isNebulaTheme) ThemeStore.accent else ThemeStore.accent2,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.4.sp,
                    lineHeight = 10.sp,
                    maxLines = 1,
                )
            }
            // A blank source name, whether empty or only whitespace, skips both the spacer and the
            // text.
            if (sourceName.isNotBlank()) {
                Spacer(Modifier.width(8.dp))
                Text(
                    sourceName,
                    color = Color(0xFF94A3B8),
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HeaderButton(CoroutineUtils.searchIcon(), "Buscar", onSearch)
            HeaderButton(ClampUtil.favoritesIcon(), "Favoritos", onFavorites)
            HeaderButton(IconsFilled.historyIcon(), "Histórico", onRecents)
            HeaderButton(PainterResources.reloadIcon(), "Recarregar", onReload)
            HeaderButton(PainterResources.rotateIcon(), "Rotacionar", onRotate)
            HeaderButton(CoroutineUtils.settingsIcon(), "Ajustes", onSettings)
        }
    }
}

/**
 * Builds one rail entry with three looks: selected in the nebula theme, selected in another theme,
 * and unselected.
 */
@Composable
fun NavItem(
    icon: ImageVector,
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val isNebula = ThemeStore.isNebulaTheme
    // The background is a fixed dark fill for selected nebula items, a translucent accent for
    // other selected items, and transparent otherwise.
    val background =
        if (selected && isNebula) {
            Color(0xFF1D2230)
        } else if (selected) {
            ThemeStore.accent.copy(alpha = 0.24f)
        } else {
            Color.Transparent
        }
    // Modifier order matters here. Clipping before the background and clickable keeps both the
    // fill and the ripple rounded. Padding comes last, so the clickable area includes it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(background)
            .then(
                if (selected) {
                    Modifier.border(1.2.dp, ThemeStore.accent.copy(alpha = 0.85f), RoundedCornerShape(14.dp))
                } else {
                    Modifier
                },
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            icon,
            label,
            Modifier.size(25.dp),
            tint =
                if (selected && isNebula) {
                    ThemeStore.accent
                } else if (selected) {
                    Color.White
                } else {
                    Color(0xFFB4C0D4)
                },
        )
        Spacer(Modifier.height(3.dp))
        // maxLines with Ellipsis keeps long labels on one line within the rail's narrow width.
        Text(
            label,
            color =
                if (selected && isNebula) {
                    Color(0xFFFFF5D6)
                } else if (selected) {
                    ThemeStore.accent2
                } else {
                    Color(0xFF94A3B8)
                },
            fontSize = 10.5.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * The shell around the screens: the navigation for [root], the category menu of the catalog
 * sections ([content]) over the page ([trailing]).
 */
@Composable
fun MainScaffold(
    root: HomeSection,
    onSelectRoot: (HomeSection) -> Unit,
    sourceName: String,
    onToggle: () -> Unit,
    onReload: () -> Unit,
    showCatalogTabs: Boolean,
    liveCount: Int,
    movieCount: Int,
    seriesCount: Int,
    content: (() -> Any?)?,
    onSearch: () -> Unit,
    trailing: () -> Any?,
) {
    // The header is passed only when showCatalogTabs is true and content is not null; otherwise no
    // header is drawn above the page. The page is always passed as the content, onToggle fills the
    // onProfile slot, and the values returned by content() and trailing() are discarded.
    HomeScreen(
        root, onSelectRoot, sourceName, onToggle, onReload, showCatalogTabs, liveCount, movieCount, seriesCount,
        header = if (showCatalogTabs && content != null) ({ content() }) else null,
        onSearch = onSearch,
        content = { trailing() },
    )
}
