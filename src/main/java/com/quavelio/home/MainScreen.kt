/*
 * Builds the app's main tabbed shell. It combines a NavHost with six tab routes, a floating bottom
 * dock that drives it, a back handler that walks a tab history and needs a double press to exit,
 * and a few shared composables and modifiers. MainScreen owns the nav controller, the three
 * ViewModels and the tab history. The dock and the home screen's section clicks both go through
 * navigateToSection, which records history and navigates while saving and restoring each tab's
 * state. handleSectionClick turns a home section's key and title into a tab, first setting a genre
 * or list tab on VODViewModel so the movies or series screen opens already filtered.
 */
package com.quavelio.home

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.rounded.AccountCircle
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Movie
import androidx.compose.material.icons.rounded.Podcasts
import androidx.compose.material.icons.rounded.SportsSoccer
import androidx.compose.material.icons.rounded.Tv
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.firebase.auth.FirebaseAuth
import com.quavelio.R
import com.quavelio.core.AppColors
import com.quavelio.core.TMDBMedia
import com.quavelio.matches.EventsScreen
import com.quavelio.matches.EventsViewModel
import com.quavelio.user.DownloadsActivity
import com.quavelio.user.FavoritesActivity
import com.quavelio.user.SettingsActivity
import com.quavelio.user.SubtitleSettingsActivity
import com.quavelio.vod.MoviesScreen
import com.quavelio.vod.SeriesScreen
import com.quavelio.vod.VODViewModel

/**
 * Dock order follows list order, and each index equals its position here. The route-based
 * FloatingBottomNavigation finds positions with indexOfFirst, while the index-based one compares
 * destination.index, so the two must agree. Routes must match the composable routes in
 * MainScreen's NavHost. Only "live" passes the fifth argument, so only that tab shows the ping
 * badge.
 */
val DEFAULT_NAV_TABS = listOf(
    NavTabDestination(0, "home", R.string.nav_home, Icons.Rounded.Home),
    NavTabDestination(1, "movies", R.string.nav_movies, Icons.Rounded.Movie),
    NavTabDestination(2, "series", R.string.nav_series, Icons.Rounded.Tv),
    NavTabDestination(3, "live", R.string.nav_live, Icons.Rounded.Podcasts, true),
    NavTabDestination(4, "events", R.string.nav_events, Icons.Rounded.SportsSoccer),
    NavTabDestination(5, "profile", R.string.nav_profile, Icons.Rounded.AccountCircle)
)

/**
 * Default border colour used by tvFocusGlow when no colour is given.
 */
private val GoldGlow = Color(0xFFFFC107)

/**
 * onBack is handed to the movies and series screens, onNavigate receives a match's channel name,
 * and content is rendered as the whole live tab; onSectionClick is not called in this body, since
 * section clicks are routed by handleSectionClick.
 */
@Composable
fun MainScreen(
    onMediaClick: (TMDBMedia) -> Unit,
    onSectionClick: (String, String) -> Unit,
    onBack: () -> Unit,
    onNavigate: (String) -> Unit,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Before the back stack has an entry the route reads as "home", so the dock highlights home
    // and back handling takes the home branch.
    val currentRoute = navBackStackEntry?.destination?.route ?: "home"

    // Incremented when the home tab is selected again while already on home
    var homeReselectCount by remember { mutableIntStateOf(0) }

    // ViewModels scoped to MainScreen and shared by the tab screens
    val homeViewModel: HomeViewModel = viewModel()
    // Home section clicks set filters on this vodViewModel before navigating, and MoviesScreen and
    // SeriesScreen receive the same instance, which is how the chosen genre or list tab reaches
    // them.
    val vodViewModel: VODViewModel = viewModel()
    val eventsViewModel: EventsViewModel = viewModel()

    // Track tab history explicitly to support sequential deep back navigation
    val tabHistory = remember { mutableStateListOf("home") }

    // Time of the last back press that showed the exit toast; starting at 0 makes the first press
    // fall outside the 2000 ms window, so it always shows the toast.
    var lastBackPress by remember { mutableLongStateOf(0L) }
    // Held so the previous toast can be cancelled before a new one is shown or the activity
    // finishes.
    var backToast by remember { mutableStateOf<Toast?>(null) }

    // Each route stays in tabHistory at most once, because every add follows a remove of that
    // route or a clear. Example: from home, tap movies gives [home, movies], series gives [home,
    // movies, series], and movies again gives [home, series, movies]. Tapping the current tab does
    // nothing, except on home, where it bumps the refresh counter.
    fun navigateToSection(route: String) {
        if (route == currentRoute) {
            if (route == "home") {
                homeReselectCount++
            }
            return
        }
        // Choosing home resets history to just "home", so the next back press goes to the exit
        // branch rather than back to an earlier tab.
        if (route == "home") {
            tabHistory.clear()
            tabHistory.add("home")
        } else {
            tabHistory.remove(route)
            tabHistory.add(route)
        }
        // Popping up to the start destination with saveState keeps the back stack at the start
        // entry plus the current tab and saves the state of what was popped. restoreState brings
        // back the target tab's saved state (scroll, filters held in its entry), and
        // launchSingleTop prevents a second copy of the same tab.
        val startDestinationId = navController.graph.findStartDestination().id
        navController.navigate(route) {
            popUpTo(startDestinationId) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }

    // Update active tab history when navigation changes
    LaunchedEffect(currentRoute) {
        // Keeps history in step when the route changes without navigateToSection. On home, history
        // is reset only when it has at most one entry and that entry isn't "home"; a longer
        // history such as [home, movies] is left as it is.
        if (currentRoute == "home") {
            if (tabHistory.lastOrNull() != "home" && tabHistory.size <= 1) {
                tabHistory.clear()
                tabHistory.add("home")
            }
        } else if (tabHistory.lastOrNull() != currentRoute) {
            // For any other tab, moves it to the end. After navigateToSection has already done
            // this, the last entry equals the route, so the effect changes nothing.
            tabHistory.remove(currentRoute)
            tabHistory.add(currentRoute)
        }
    }

    // The dock is drawn in the same Box after the NavHost, so it floats over every tab's content
    // instead of taking layout space.
    Box(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        // Forward and pop transitions are the same: a 120 ms linear fade in and a 90 ms linear
        // fade out.
        NavHost(
            navController = navController,
            startDestination = "home",
            modifier = Modifier.fillMaxSize(),
            enterTransition = { fadeIn(animationSpec = tween(120, easing = LinearEasing)) },
            exitTransition = { fadeOut(animationSpec = tween(90, easing = LinearEasing)) },
            popEnterTransition = { fadeIn(animationSpec = tween(120, easing = LinearEasing)) },
            popExitTransition = { fadeOut(animationSpec = tween(90, easing = LinearEasing)) }
        ) {
            composable("home") {
                // Section clicks go through handleSectionClick and then navigateToSection, so tab
                // history is updated just as for dock taps. refreshTrigger changes each time home
                // is reselected while already shown.
                HomeScreen(
                    viewModel = homeViewModel,
                    onMediaClick = onMediaClick,
                    onSectionClick = { section, title ->
                        handleSectionClick(section, title, vodViewModel) { route -> navigateToSection(route) }
                    },
                    refreshTrigger = homeReselectCount
                )
            }
            composable("movies") {
                MoviesScreen(vodViewModel, onMediaClick, onBack)
            }
            composable("series") {
                SeriesScreen(vodViewModel, onMediaClick, onBack)
            }
            composable("live") {
                // The live tab is exactly the caller's content; MainScreen adds no wrapper or
                // padding around it.
                content()
            }
            composable("events") {
                // A match without a channel name is passed to onNavigate as an empty string.
                EventsScreen(
                    viewModel = eventsViewModel,
                    onMatchClick = { match ->
                        onNavigate(match.channelName ?: "")
                    }
                )
            }
            composable("profile") {
                // Read at composition time with no listener, so a sign-in change shows only when
                // this destination recomposes. A null user gives an empty email and the ordinary
                // user label; one fixed address gets the other label.
                val user = FirebaseAuth.getInstance().currentUser
                val email = user?.email ?: ""
                val profileName = if (email == "admin@example.com") "Demo Admin 🛡️" else "Demo User"
                // Only switches the icon and label of the row below; nothing else in the shown
                // code reads it.
                var isDarkMode by remember { mutableStateOf(true) }

                // The 90 dp bottom padding equals the dock's height: a 62 dp row, 4+4 dp inner
                // padding and 10+10 dp outer padding. This lets the last card scroll clear of the
                // dock.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 90.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // 2 dp red rule across the top of the profile column.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp)
                            .background(AppColors.playRed)
                    )
                    Spacer(modifier = Modifier.height(24.dp))

                    // Header card showing the profile icon and the name chosen above.
                    Card(
                        colors = CardDefaults.cardColors(containerColor = Color(0xFF1D1D1D)),
                        shape = RoundedCornerShape(20.dp),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(20.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(Icons.Filled.Person, "Profile", tint = AppColors.goldAccent, modifier = Modifier.size(50.dp))
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = profileName,
                                color = Color.White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    // Theme toggle row
                    Card(
                        colors = CardDefaults.cardColors(containerColor = Color(0xFF171717)),
                        shape = RoundedCornerShape(16.dp),
                        modifier = Modifier.fillMaxWidth().clickable { isDarkMode = !isDarkMode }
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Icon and label both follow isDarkMode; tapping anywhere on the
                                // card flips it.
                                Icon(
                                    imageVector = if (isDarkMode) Icons.Filled.Tune else Icons.Filled.Home,
                                    contentDescription = null,
                                    tint = AppColors.goldAccent,
                                    modifier = Modifier.size(22.dp)
                                )
                                Spacer(modifier = Modifier.width(10.dp))
                                Text(
                                    text = if (isDarkMode) "Dark Theme 🌑" else "Light Theme ☀️",
                                    color = Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                            // Fixed text that does not change with the toggle.
                            Text(
                                text = "Adaptive",
                                color = Color.Gray,
                                fontSize = 10.sp
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    // Each card opens the screen paired with it; a card without one is information only.
                    listOf(
                        Triple("تفضيلات التطبيق", Icons.Filled.Settings, "تعديل جودة البث، وضبط دقة الصورة، وإعدادات التوقيت") to SettingsActivity::class.java,
                        Triple("المفضلة", Icons.Filled.Favorite, "الأفلام والمسلسلات التي أضفتها بالنجمة") to FavoritesActivity::class.java,
                        Triple("التنزيلات", Icons.Filled.Download, "ما نزّلته للمشاهدة دون اتصال") to DownloadsActivity::class.java,
                        Triple("إعدادات الترجمة", Icons.Filled.Subtitles, "حجم نص الترجمة ولونه في المشغل") to SubtitleSettingsActivity::class.java,
                        Triple("التعليمات والإرشادات", Icons.Filled.Info, "قناة الدعم الفني وتحديثات التطبيق المستمرة 24/7") to null,
                        Triple("الأجهزة المتصلة", Icons.Filled.PhoneAndroid, "لا يوجد هواتف مرتبطة ببريدك الإلكتروني حالياً") to null
                    ).forEach { (item, target) ->
                        val (itemTitle, itemIcon, itemSubtitle) = item
                        // Cards paired with null are composed with clicking disabled, so they show
                        // no touch response. The let inside only starts an activity when a class
                        // is present, using an explicit Intent for that class.
                        Card(
                            colors = CardDefaults.cardColors(containerColor = Color(0xFF151515)),
                            shape = RoundedCornerShape(16.dp),
                            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)
                                .clickable(enabled = target != null) { target?.let { context.startActivity(Intent(context, it)) } }
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // weight(1f) gives the text column the width left after the icon
                                // and spacer, so long subtitles wrap instead of pushing the row
                                // wider.
                                Icon(itemIcon, null, tint = AppColors.goldAccent, modifier = Modifier.size(24.dp))
                                Spacer(modifier = Modifier.width(14.dp))
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(text = itemTitle, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                                    Text(text = itemSubtitle, color = Color.Gray, fontSize = 10.sp, softWrap = true)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Registered after NavHost, so this handler, not NavHost's own pop, answers back first.
        // --- SMART BACK BUBBLING ROUTING & DOUBLE BACK EXIT HANDLER ---
        BackHandler {
            // Walks the history backwards one tab at a time. Example: [home, movies, series] on
            // series drops series and shows movies; the next press leaves [home] and shows home;
            // the press after that reaches the exit branch.
            if (currentRoute != "home" && tabHistory.size > 1) {
                // Sequential pop from tab history rather than falling back directly to home
                tabHistory.removeAt(tabHistory.size - 1)
                // Cannot be empty here: the list had more than one entry before the removal.
                val popTarget = tabHistory.lastOrNull() ?: "home"
                val startDestinationId = navController.graph.findStartDestination().id
                // Uses the same options as navigateToSection, so the tab returned to gets back its
                // saved state.
                navController.navigate(popTarget) {
                    popUpTo(startDestinationId) { saveState = true }
                    launchSingleTop = true
                    restoreState = true
                }
            } else {
                // Reached on home, or on another tab when history holds one entry. Both cases
                // reset history to "home" and do not navigate, so the shown tab stays as it is.
                tabHistory.clear()
                tabHistory.add("home")
                val currentTime = System.currentTimeMillis()
                // Example: a press at t=10000 stores 10000 and shows the toast. A press at 11500
                // is 1500 ms later and finishes the activity. A press at 12500 would be 2500 ms
                // later, so it shows the toast again and restarts the window. finish is called
                // only when the context is an Activity.
                if (currentTime - lastBackPress < 2000) {
                    backToast?.cancel()
                    if (context is Activity) {
                        context.finish()
                    }
                } else {
                    lastBackPress = currentTime
                    backToast?.cancel()
                    // Cancelling first stops toasts from queuing when back is pressed repeatedly
                    // outside the window.
                    backToast = Toast.makeText(context, "اضغط مرة أخرى للخروج", Toast.LENGTH_SHORT).apply { show() }
                }
            }
        }

        // Route-based overload; taps go through navigateToSection, so reselecting home triggers a
        // refresh there.
        FloatingBottomNavigation(
            currentRoute,
            { route -> navigateToSection(route) },
            Modifier.align(Alignment.BottomCenter)
        )
    }
}

/**
 * Route-based adapter over the index-based dock. A route not found among visibleTabs falls back to
 * position 0, so with the default list a route such as a detail screen highlights home. The tapped
 * index is looked up by position in visibleTabs, and an index outside the list is ignored rather
 * than throwing.
 */
@Composable
fun FloatingBottomNavigation(
    currentRoute: String,
    onNavigate: (String) -> Unit,
    modifier: Modifier = Modifier,
    visibleTabs: List<NavTabDestination> = DEFAULT_NAV_TABS
) {
    val selectedIndex = remember(currentRoute, visibleTabs) {
        visibleTabs.indexOfFirst { it.route == currentRoute }.takeIf { it >= 0 } ?: 0
    }
    val onSelect = remember(onNavigate, visibleTabs) {
        { index: Int ->
            if (index >= 0 && index < visibleTabs.size) {
                onNavigate(visibleTabs[index].route)
            }
        }
    }

    FloatingBottomNavigation(selectedIndex, onSelect, modifier, visibleTabs)
}

/**
 * One item per tab, each weighted equally in a 62 dp row, so tabs share the width evenly. A tab is
 * selected when its own index equals selectedIndex, which means no tab is highlighted if
 * selectedIndex matches none.
 */
@Composable
fun FloatingBottomNavigation(
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    visibleTabs: List<NavTabDestination> = DEFAULT_NAV_TABS
) {
    FloatingBottomDockContainer(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (destination in visibleTabs) {
                FloatingNavTabItem(
                    destination = destination,
                    selected = destination.index == selectedIndex,
                    onClick = { onTabSelected(destination.index) },
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Shape and brushes are remembered without keys, so they are built once per placement. Both
 * gradients run top to bottom from a lighter, more transparent colour to a darker, more opaque
 * one.
 */
@Composable
fun FloatingBottomDockContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val dockShape = remember { RoundedCornerShape(26.dp) }
    val dockBrush = remember {
        Brush.verticalGradient(listOf(Color(0xE614141A), Color(0xF00A0A0E)))
    }
    val dockBorderBrush = remember {
        Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.18f), Color.White.copy(alpha = 0.05f)))
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 10.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Order matters. The shadow uses clip = false and comes before clip, so it is drawn
        // outside the rounded shape with a red spot colour. Background and border are drawn in the
        // same shape, and clip then keeps the content inside the corners. The final padding insets
        // the content 6 dp sideways and 4 dp vertically.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(
                    elevation = 20.dp,
                    shape = dockShape,
                    clip = false,
                    ambientColor = Color.Black,
                    spotColor = AppColors.playRed
                )
                .background(dockBrush, dockShape)
                .border(1.dp, dockBorderBrush, dockShape)
                .clip(dockShape)
                .padding(horizontal = 6.dp, vertical = 4.dp)
        ) {
            content()
        }
    }
}

/**
 * When selected, the icon lifts 2 dp on a bouncy spring, its tint fades to white over 250 ms, a
 * red pill appears behind it, and an underline scales in. Pressing shrinks the whole item to 0.88
 * and releasing springs it back.
 */
@Composable
private fun FloatingNavTabItem(
    destination: NavTabDestination,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A private interaction source lets the item watch its own press state. The clickable below
    // passes indication = null, so the scale animation is the only touch feedback.
    val interactionSource = remember { MutableInteractionSource() }

    val iconLift by animateDpAsState(
        targetValue = if (selected) (-2).dp else 0.dp,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessLow
        ),
        label = "iconLift_${destination.index}"
    )

    val iconColor by animateColorAsState(
        targetValue = if (selected) Color.White else Color(0xFFA1A1AA),
        animationSpec = tween(250, easing = FastOutSlowInEasing),
        label = "iconColor_${destination.index}"
    )

    var isPressed by remember { mutableStateOf(false) }

    // Runs for as long as the item is composed. Both Release and Cancel clear the flag, so
    // dragging off before lifting still restores full size.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> isPressed = true
                is PressInteraction.Release, is PressInteraction.Cancel -> isPressed = false
            }
        }
    }

    val pressScale by animateFloatAsState(
        targetValue = if (isPressed) 0.88f else 1f,
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioMediumBouncy,
            stiffness = Spring.StiffnessMediumLow
        ),
        label = "pressScale_${destination.index}"
    )

    // Remembered without keys, so AppColors.playRed is read once per item when these colours are
    // first built.
    val pillShape = remember { RoundedCornerShape(20.dp) }
    val pillColor = remember { AppColors.playRed.copy(alpha = 0.28f) }
    val pillBorderColor = remember { AppColors.playRed.copy(alpha = 0.55f) }

    // Scaling in graphicsLayer changes only drawing, not layout, so neighbouring tabs don't shift
    // while one is pressed.
    Column(
        modifier = modifier
            .graphicsLayer {
                scaleX = pressScale
                scaleY = pressScale
            }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(vertical = 2.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 46 dp pill spans 88% of the item's width and gets its fill and border only when
        // selected; otherwise the box is transparent but keeps the same size, so icons don't jump.
        Box(
            modifier = Modifier
                .height(46.dp)
                .fillMaxWidth(0.88f)
                .then(
                    if (selected) {
                        Modifier
                            .background(pillColor, pillShape)
                            .border(1.dp, pillBorderColor, pillShape)
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The icon moves up by iconLift. The badge is anchored at the icon's top-right corner
            // and nudged 6 dp right and 2 dp up.
            Box(
                modifier = Modifier.offset(y = iconLift),
                contentAlignment = Alignment.TopEnd
            ) {
                Icon(
                    imageVector = destination.icon,
                    contentDescription = stringResource(destination.titleRes),
                    modifier = Modifier.size(28.dp),
                    tint = iconColor
                )
                if (destination.isLive) {
                    LiveRadarPingBadge(modifier = Modifier.offset(x = 6.dp, y = (-2).dp))
                }
            }
        }

        Spacer(modifier = Modifier.height(3.dp))

        // 16 × 3 dp red underline, faded and scaled in with a spring on selection and faded and
        // scaled out over 150 ms.
        AnimatedVisibility(
            visible = selected,
            enter = fadeIn(animationSpec = tween(200)) + scaleIn(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioMediumBouncy,
                    stiffness = Spring.StiffnessMedium
                )
            ),
            exit = fadeOut(animationSpec = tween(150)) + scaleOut(animationSpec = tween(150))
        ) {
            Box(
                modifier = Modifier
                    .width(16.dp)
                    .height(3.dp)
                    .background(AppColors.playRed, CircleShape)
            )
        }
    }
}

@Composable
private fun LiveRadarPingBadge(modifier: Modifier = Modifier) {
    // Both values share one infinite transition with the same 1200 ms linear restart, so they stay
    // in step. At 600 ms the ring's scale is 0.8 + 0.5 × 1.4 = 1.5 and its alpha is 0.8 × 0.5 =
    // 0.4; at the end of each cycle it jumps back to 0.8 and 0.8.
    val transition = rememberInfiniteTransition(label = "LiveRadarTransition")
    val pingScale by transition.animateFloat(
        initialValue = 0.8f,
        targetValue = 2.2f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "pingScale"
    )
    val pingAlpha by transition.animateFloat(
        initialValue = 0.8f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "pingAlpha"
    )

    // The ring's 7 dp base scaled by up to 2.2 reaches about 15.4 dp, larger than this 10 dp box;
    // graphicsLayer does not clip here, so the ring spreads past it. The solid 6 dp dot is
    // declared second and so is drawn on top.
    Box(
        modifier = modifier.size(10.dp),
        contentAlignment = Alignment.Center
    ) {
        // Expanding, fading ring behind the solid dot
        Box(
            modifier = Modifier
                .size(7.dp)
                .graphicsLayer {
                    scaleX = pingScale
                    scaleY = pingScale
                    alpha = pingAlpha
                }
                .background(AppColors.playRed, CircleShape)
        )
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(AppColors.playRed, CircleShape)
        )
    }
}

/**
 * Shared quality badge composable.
 */
@Composable
fun QualityBadgeView(
    info: QualityBadgeInfo,
    modifier: Modifier = Modifier
) {
    // Label text and all three colours come from info, so each badge style is defined wholly by
    // the QualityBadgeInfo passed in.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        color = info.backgroundColor,
        border = BorderStroke(0.8.dp, info.borderColor)
    ) {
        Text(
            text = info.label,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.5.dp),
            color = info.textColor,
            fontSize = (9.5).sp,
            fontWeight = FontWeight.Black
        )
    }
}

/**
 * Reusable section maintenance placeholder with Gold Build icon.
 */
@Composable
fun SectionMaintenanceView(
    title: String = "القسم قيد الصيانة حالياً 🛠️",
    message: String = "هذا القسم قيد الصيانة والتحسينات حالياً. يرجى العودة لاحقاً."
) {
    // Fills the whole available space on black with content centred, so it replaces a screen
    // rather than sitting inside a list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Icon(
            imageVector = Icons.Filled.Build,
            contentDescription = "صيانة",
            tint = AppColors.goldAccent,
            modifier = Modifier.size(64.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            fontSize = 20.sp,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        // An empty or whitespace-only message falls back to the default text; the title gets no
        // such fallback and is shown as given.
        Text(
            text = if (message.isBlank()) "هذا القسم قيد الصيانة والتحسينات حالياً. يرجى العودة لاحقاً." else message,
            fontSize = 14.sp,
            color = Color.LightGray,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Uses composed so each element gets its own focus flag and scale animation. While focused it
 * scales to focusedScale (default 1.06) over 200 ms and draws a border; otherwise it returns to 1
 * with no border. onFocusChanged is placed before focusable, so it sees the focus of this node and
 * of any focused child.
 */
fun Modifier.tvFocusGlow(
    shape: Shape = RoundedCornerShape(12.dp),
    color: Color = GoldGlow,
    borderWidth: Dp = 2.dp,
    focusedScale: Float = 1.06f,
    onFocusChanged: ((Boolean) -> Unit)? = null
): Modifier = composed {
    var isFocused by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        targetValue = if (isFocused) focusedScale else 1f,
        animationSpec = tween(200),
        label = "tvScale"
    )

    this.onFocusChanged { state ->
        val focused = state.isFocused || state.hasFocus
        isFocused = focused
        onFocusChanged?.invoke(focused)
    }
        .scale(scale)
        .focusable()
        .then(if (isFocused) Modifier.border(borderWidth, color, shape) else Modifier)
}

/**
 * The first matching branch wins, so order decides overlaps. A title with both a family word and
 * an action word returns the family branch's id because that branch is checked first. lowercase
 * affects only Latin letters; Arabic keywords are matched as written. Returns null when nothing
 * matches, and the caller then falls back to the popular list.
 */
private fun resolveMovieGenreFromKeywords(name: String): Int? {
    val s = name.lowercase()
    return when {
        s.contains("عائلي") || s.contains("عائلية") || s.contains("عائلة") || s.contains("family") -> 10751
        s.contains("أكشن") || s.contains("اكشن") || s.contains("action") -> 28
        s.contains("مغامر") || s.contains("adventure") -> 12
        s.contains("أنيميشن") || s.contains("انيميشن") || s.contains("رسوم") || s.contains("كرتون") || s.contains("animation") -> 16
        s.contains("كوميدي") || s.contains("ضحك") || s.contains("comedy") -> 35
        s.contains("جريم") || s.contains("crime") -> 80
        s.contains("وثائق") || s.contains("documentary") -> 99
        s.contains("درام") || s.contains("drama") -> 18
        s.contains("فانتاز") || s.contains("fantasy") -> 14
        s.contains("تاريخ") || s.contains("history") -> 36
        s.contains("رعب") || s.contains("horror") -> 27
        s.contains("موسيق") || s.contains("غنائ") || s.contains("music") -> 10402
        s.contains("غموض") || s.contains("mystery") -> 9648
        s.contains("رومانس") || s.contains("حب") || s.contains("romance") -> 10749
        s.contains("خيال علمي") || s.contains("sci-fi") || s.contains("scifi") -> 878
        s.contains("إثار") || s.contains("اثار") || s.contains("تشويق") || s.contains("thriller") -> 53
        s.contains("حرب") || s.contains("war") -> 10752
        s.contains("غرب") || s.contains("western") -> 37
        else -> null
    }
}

/**
 * Series variant with its own id set. Action and adventure words share one branch, as do war and
 * politics words; as with movies, the first match in listed order wins.
 */
private fun resolveTvGenreFromKeywords(name: String): Int? {
    val s = name.lowercase()
    return when {
        s.contains("أكشن") || s.contains("اكشن") || s.contains("مغامر") || s.contains("action") -> 10759
        s.contains("أطفال") || s.contains("اطفال") || s.contains("أنيميشن") || s.contains("انيميشن") || s.contains("كرتون") || s.contains("kids") -> 10762
        s.contains("كوميدي") || s.contains("comedy") -> 35
        s.contains("جريم") || s.contains("crime") -> 80
        s.contains("وثائق") || s.contains("documentary") -> 99
        s.contains("درام") || s.contains("drama") -> 18
        s.contains("عائلي") || s.contains("عائلية") || s.contains("family") -> 10751
        s.contains("خيال") || s.contains("فانتاز") || s.contains("sci-fi") -> 10765
        s.contains("غموض") || s.contains("mystery") -> 9648
        s.contains("حرب") || s.contains("سياس") || s.contains("war") -> 10768
        else -> null
    }
}

/**
 * Normalises first: the section key is uppercased and trimmed, and the title is trimmed and
 * lowercased for keyword checks. Priority is live, then sports, then series, then movies, so a key
 * containing both LIVE and SERIES goes to live. Example: section "TV_GENRE_18" is not live or
 * sports, starts with "TV_", selects series genre 18 and opens the series tab.
 */
private fun handleSectionClick(
    section: String,
    title: String,
    viewModel: VODViewModel,
    onNavigate: (String) -> Unit
) {
    val sec = section.uppercase().trim()
    val trimmedTitle = title.trim()
    val ttl = trimmedTitle.lowercase()

    // Smart dynamic splitting detector. "بث" also stands inside "تبث" (airs), which belongs to series.
    val isLiveTV = sec.contains("LIVE") || (ttl.contains("بث") && !ttl.contains("تبث")) || ttl.contains("قنوات")
    // Sports is checked only after live, so a section whose title carries a live keyword never
    // reaches events.
    val isSports = sec.contains("EVENT") || sec.contains("MATCH") || ttl.contains("مباراة") || ttl.contains("مباريات")
    // Any "TV_" prefix counts as series, which is why "TV_GENRE_" sections are routed here before
    // the movie branch can see them.
    val isTvShow = sec.startsWith("TV_") || sec.contains("SERIES") || ttl.contains("مسلسل") || ttl.contains("مسلسلات")

    when {
        isLiveTV -> onNavigate("live")
        isSports -> onNavigate("events")
        isTvShow -> {
            when {
                // "TV_GENRE_" is tested before the shorter "GENRE_" prefix. A suffix that isn't a
                // number gives null, which is passed to selectSeriesGenre as is.
                sec.startsWith("TV_GENRE_") -> viewModel.selectSeriesGenre(sec.removePrefix("TV_GENRE_").toIntOrNull())
                sec.startsWith("GENRE_") -> viewModel.selectSeriesGenre(sec.removePrefix("GENRE_").toIntOrNull())
                // A popular title word counts only without the top-rated word, and the top-rated
                // case is checked next, so a title with both opens the top-rated list.
                sec == "POPULAR_SERIES" || (ttl.contains("شائع") && !ttl.contains("أعلى")) -> {
                    viewModel.selectSeriesGenre(null)
                    viewModel.selectSeriesTab(VODViewModel.SeriesTab.POPULAR)
                }
                sec == "TOP_RATED_SERIES" || ttl.contains("أعلى") || ttl.contains("تقييم") -> {
                    viewModel.selectSeriesGenre(null)
                    viewModel.selectSeriesTab(VODViewModel.SeriesTab.TOP_RATED)
                }
                sec == "AIRING_TODAY_SERIES" || ttl.contains("تبث اليوم") || ttl.contains("اليوم") -> {
                    viewModel.selectSeriesGenre(null)
                    viewModel.selectSeriesTab(VODViewModel.SeriesTab.AIRING_TODAY)
                }
                else -> {
                    // Genre names loaded in the ViewModel are tried first, by case-insensitive
                    // substring of the trimmed title, and the first in list order wins. The
                    // keyword table is used only when none match, and popular is the last
                    // fallback.
                    val matchingGenre = viewModel.seriesGenres.value.find { g -> trimmedTitle.contains(g.name, ignoreCase = true) }
                    val genreId = if (matchingGenre != null) matchingGenre.id else resolveTvGenreFromKeywords(trimmedTitle)
                    if (genreId != null) {
                        viewModel.selectSeriesGenre(genreId)
                    } else {
                        viewModel.selectSeriesGenre(null)
                        viewModel.selectSeriesTab(VODViewModel.SeriesTab.POPULAR)
                    }
                }
            }
            // The ViewModel is updated before the navigate call, and the series screen reads the
            // same instance.
            onNavigate("series")
        }
        else -> {
            // Default to Movie listing for matching items
            when {
                // "MOVIE_GENRE_" is tested before the shorter "GENRE_" prefix, and a non-numeric
                // suffix passes null to selectGenre.
                sec.startsWith("MOVIE_GENRE_") -> viewModel.selectGenre(sec.removePrefix("MOVIE_GENRE_").toIntOrNull())
                sec.startsWith("GENRE_") -> viewModel.selectGenre(sec.removePrefix("GENRE_").toIntOrNull())
                sec == "POPULAR_MOVIES" || (ttl.contains("شائع") && !ttl.contains("أعلى")) -> {
                    viewModel.selectGenre(null)
                    viewModel.selectTab(VODViewModel.MovieTab.POPULAR)
                }
                sec == "TOP_RATED_MOVIES" || ttl.contains("أعلى") || ttl.contains("تقييم") -> {
                    viewModel.selectGenre(null)
                    viewModel.selectTab(VODViewModel.MovieTab.TOP_RATED)
                }
                sec == "NOW_PLAYING_MOVIES" || ttl.contains("يعرض") || ttl.contains("سينما") -> {
                    viewModel.selectGenre(null)
                    viewModel.selectTab(VODViewModel.MovieTab.NOW_PLAYING)
                }
                sec == "UPCOMING_MOVIES" || ttl.contains("قادم") || ttl.contains("قريباً") -> {
                    viewModel.selectGenre(null)
                    viewModel.selectTab(VODViewModel.MovieTab.UPCOMING)
                }
                // Trending has no list of its own here; it clears the genre and shows the popular
                // tab.
                sec == "TRENDING" || ttl.contains("رائج") -> {
                    viewModel.selectGenre(null)
                    viewModel.selectTab(VODViewModel.MovieTab.POPULAR)
                }
                else -> {
                    // Same order as for series: loaded genre names first, then the movie keyword
                    // table, then the popular tab with the genre cleared.
                    val matchingGenre = viewModel.genres.value.find { g -> trimmedTitle.contains(g.name, ignoreCase = true) }
                    val genreId = if (matchingGenre != null) matchingGenre.id else resolveMovieGenreFromKeywords(trimmedTitle)
                    if (genreId != null) {
                        viewModel.selectGenre(genreId)
                    } else {
                        viewModel.selectGenre(null)
                        viewModel.selectTab(VODViewModel.MovieTab.POPULAR)
                    }
                }
            }
            // Every section that is not live, sports or series ends on the movies tab, including
            // ones that matched no rule above.
            onNavigate("movies")
        }
    }
}
