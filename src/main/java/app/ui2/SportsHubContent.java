/*
 * Builds a sports hub screen in a single composable-style pass: a padded tab row, then one tab
 * body chosen by the integer in tabIndexState, then up to three dialogs that depend on nullable
 * states. Every state object arrives through the constructor and is shared between tab callbacks
 * and dialogs. The callbacks are built around selectedEventState, secondaryEventState and
 * headerInfoState, and later in the same pass those states decide which dialogs appear. Each
 * callback comes back from R() and is rebuilt only when R() yields the empty sentinel or an input
 * check reports a change. With live sports switched off in AstraEnginePrefs, a notice replaces the
 * tab body.
 */
package app.ui2;

import android.content.Context;

import app.actions.DispatchTask;
import app.catalog.CatalogViewModel;
import app.sports.ui.SportsUiLambda;
import app.theme.SportsTypography;
import app.ui.actions.SettingsActionHandler;
import com.cyratra.tv.data.AstraEnginePrefs;
import com.cyratra.tv.sports.SportsEngine;

import java.util.List;
import java.util.Map;

/**
 * Holds the screen's inputs and renders them from invoke, which receives a composer and a change
 * bitmask and always returns kotlin.Unit.
 */
public final class SportsHubContent implements o6.e_2 {
   public final Context context;
   public final CatalogViewModel navController;
   /**
    * Event list whose identity is checked with j() before each event callback is rebuilt; its size
    * is also passed to the channel producers for both event dialogs.
    */
   public final List sportEvents;
   /**
    * Read as a List of groups for tabs 0 and 6 and for the channel producers; when that list is
    * empty, the channels dialog falls back to sportEvents for its candidates.
    */
   public final y0.a1_2 leagueGroups;
   /**
    * Read as an int via g() to pick the tab body; 6 is the only value that survives disabled live
    * sports.
    */
   public final y0.y0_2 tabIndexState;
   /**
    * Used only by the tab row callback, together with context and tabIndexState.
    */
   public final y0.y0_2 playerState;
   public final y0.a1_2 matchesState;
   public final y0.a1_2 highlightsState;
   public final y0.a1_2 loadingState;
   public final y0.a1_2 refreshingState;
   /**
    * Despite its name, its value is cast to String and passed as the search query for tabs 0, 1
    * and 2, and StateSetter instances are built on it as the query-change callbacks.
    */
   public final y0.a1_2 errorMessageState;
   public final y0.o2_2 channelMapState;
   /**
    * A non-null SportEvent here opens the channels dialog; clicks in tab 0 and the details
    * dialog's channels action are built on it.
    */
   public final y0.a1_2 secondaryEventState;
   /**
    * A non-null SportEvent here opens the event details dialog; each dismiss callback for that
    * dialog is built on this state.
    */
   public final y0.a1_2 selectedEventState;
   /**
    * Holds a kotlin.Pair of title and message strings; when non-null, a message dialog is shown.
    */
   public final y0.a1_2 headerInfoState;
   public final y0.a1_2 sectionsState;
   public final y0.a1_2 liveFlagState;
   /**
    * Read as the selected section index for tab 2; EpisodeRowAdapter with mode 2 is built on it,
    * separate from tabIndexState.
    */
   public final y0.y0_2 tabIndexStateSource;

   /**
    * Stores every argument as given with no checks, so null states would only fail later, when
    * invoke reads them.
    */
   public SportsHubContent(Context context, CatalogViewModel navController, List sportEvents, y0.a1_2 leagueGroups, y0.y0_2 tabIndexState, y0.y0_2 playerState, y0.a1_2 matchesState, y0.a1_2 highlightsState, y0.a1_2 loadingState, y0.a1_2 refreshingState, y0.a1_2 errorMessageState, y0.o2_2 channelMapState, y0.a1_2 secondaryEventState, y0.a1_2 selectedEventState, y0.a1_2 headerInfoState, y0.a1_2 sectionsState, y0.a1_2 liveFlagState, y0.y0_2 tabIndexStateSource) {
      this.context = context;
      this.navController = navController;
      this.sportEvents = sportEvents;
      this.leagueGroups = leagueGroups;
      this.tabIndexState = tabIndexState;
      this.playerState = playerState;
      this.matchesState = matchesState;
      this.highlightsState = highlightsState;
      this.loadingState = loadingState;
      this.refreshingState = refreshingState;
      this.errorMessageState = errorMessageState;
      this.channelMapState = channelMapState;
      this.secondaryEventState = secondaryEventState;
      this.selectedEventState = selectedEventState;
      this.headerInfoState = headerInfoState;
      this.sectionsState = sectionsState;
      this.liveFlagState = liveFlagState;
      this.tabIndexStateSource = tabIndexStateSource;
   }

   /**
    * Either skips the whole body when U(...) returns false, or emits the column with tab row and
    * tab body, then the dialogs, in that fixed order.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      y0.k_2 composer = (y0.k_2)composerArg;
      boolean hasChanges = true;
      int changed = (Integer)changedArg;
      // Low two bits equal to 2 clear hasChanges: changed=2 gives (2&3)==2, so U receives 0 and
      // false; changed=3 gives U 1 and true.
      if ((changed & 3) == 2) {
         hasChanges = false;
      }

      y0.g0_2 composerImpl = (y0.g0_2)composer;
      // On the X() path nothing is read from any state and no callback is built; only Unit is
      // returned.
      if (!composerImpl.U(changed & 1, hasChanges)) {
         composerImpl.X();
      } else {
         y.z_2 modifier = y.w0_2.c;
         y.v columnPolicy = y.t_2.a(y.g_2.b, p1.b_2.p, composer, 0);
         long keyHash = composerImpl.T;
         // Folds the 64-bit T into an int by XOR of its high and low halves; T=0x0000000100000002
         // gives 1^2=3.
         int compoundKey = (int)(keyHash ^ keyHash >>> 32);
         y0.o1_2 localMap = composerImpl.m();
         p1.p_2 materializedModifier = p1.a_2.c(modifier, composer);
         p2.g_2.b.getClass();
         p2.z_2 nodeFactory = p2.f_2.b;
         // S picks between l(nodeFactory) and q0(); the F/B calls that follow run on both paths
         // and precede every child in this column.
         composerImpl.g0();
         if (composerImpl.S) {
            composerImpl.l(nodeFactory);
         } else {
            composerImpl.q0();
         }

         y0.q_2.F(columnPolicy, p2.f_2.e, composer);
         y0.q_2.F(localMap, p2.f_2.d, composer);
         y0.q_2.F(compoundKey, p2.f_2.f, composer);
         y0.q_2.B(composer, p2.f_2.g);
         y0.q_2.F(materializedModifier, p2.f_2.c, composer);
         // Horizontal padding follows the typography local, while vertical padding is fixed at 10
         // on both edges; children are spaced 8 apart.
         float horizontalPadding = ((SportsTypography)composerImpl.a(SportsComponents.LocalSportsTypography)).horizontalPadding;
         float verticalPadding = 10;
         y.p0_2 padding = new y.p0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
         y.d_2 arrangement = y.g_2.g(8);
         p1.f_2 verticalAlignment = p1.b_2.n;
         Context context = this.context;
         boolean contextChanged = composerImpl.j(context);
         Object tabRowCallback = composerImpl.R();
         y0.y0_2 tabIndexState = this.tabIndexState;
         y0.c_2 empty = y0.j_2.a;
         // The tab row callback is rebuilt only when context changes or nothing was stored yet;
         // tabIndexState and playerState are not checked, so a new state object passed in later
         // would not reach an already stored callback.
         if (contextChanged || tabRowCallback == empty) {
            tabRowCallback = new androidx.media3.ui.compose.g_2(tabIndexState, context, this.playerState, 19);
            composerImpl.n0(tabRowCallback);
         }

         a.a_2.e(null, null, padding, arrangement, verticalAlignment, null, false, null, (kotlin.jvm.functions.Function1)tabRowCallback, composer, 221184, 459);
         AstraEnginePrefs prefs = AstraEnginePrefs.INSTANCE;
         boolean sportsLiveEnabled = prefs.getSportsLiveEnabled();
         CatalogViewModel navController = this.navController;
         List sportEvents = this.sportEvents;
         y0.a1_2 leagueGroups = this.leagueGroups;
         y0.a1_2 secondaryEventState = this.secondaryEventState;
         y0.a1_2 selectedEventState = this.selectedEventState;
         y0.a1_2 headerInfoState = this.headerInfoState;
         // Live scores are off: show a notice instead of the tab content, except on tab 6
         if (!sportsLiveEnabled && ((y0.h1_2)tabIndexState).g() != 6) {
            // Each branch opens with d0 and a distinct constant and closes with q(false), so the
            // disabled notice and the tab bodies never share the same d0 key.
            composerImpl.d0(-1907248480);
            boolean settingsContextChanged = composerImpl.j(context);
            Object enableAction = composerImpl.R();
            if (settingsContextChanged || enableAction == empty) {
               // The enable action depends only on context; the notice shows fixed strings with a
               // button that runs it.
               enableAction = new SettingsActionHandler(context, 28);
               composerImpl.n0(enableAction);
            }

            SportsComponents.DisabledNotice("Placares esportivos estão desligados", "Ative nas Configurações › Sports Hub para acompanhar todos os jogos do dia ao vivo.", "Ativar agora", (kotlin.jvm.functions.Function0)enableAction);
            composerImpl.q(false);
         } else {
            composerImpl.d0(-1906768104);
            int tab = ((y0.h1_2)tabIndexState).g();
            y0.o2_2 matchesState = this.matchesState;
            y0.o2_2 loadingState = this.loadingState;
            y0.a1_2 errorMessageState = this.errorMessageState;
            y0.o2_2 channelMapState = this.channelMapState;
            // Nested checks map tab 0 to MatchesTab, 1 to EventsTab, 2 to SectionsTab, 3 to
            // MatchGridTab, 4 to MatchCardsTab and 5 to ChannelMapTab; every other value,
            // including 6 and negatives, falls to LeagueGroupsTab.
            if (tab != 0) {
               if (tab != 1) {
                  if (tab != 2) {
                     if (tab != 3) {
                        if (tab != 4) {
                           if (tab != 5) {
                              composerImpl.d0(-1585449588);
                              List groups = (List)leagueGroups.getValue();
                              boolean viewModelChanged = composerImpl.j(navController);
                              Object onGroupSelect = composerImpl.R();
                              if (viewModelChanged || onGroupSelect == empty) {
                                 // Mode 2 here and mode 3 in tab 0 build different
                                 // CategorySelector instances on the same view model.
                                 onGroupSelect = new CategorySelector(navController, 2);
                                 composerImpl.n0(onGroupSelect);
                              }

                              SportsComponents.LeagueGroupsTab(groups, (o6.c_2)onGroupSelect);
                              composerImpl.q(false);
                           } else {
                              composerImpl.d0(-1585458500);
                              List matches = (List)matchesState.getValue();
                              Map channelMap = (Map)channelMapState.getValue();
                              // The non-short-circuit | makes all three checks run on every pass,
                              // so none is skipped when an earlier one already reports a change.
                              boolean inputsChanged = composerImpl.j(sportEvents) | composerImpl.h(leagueGroups) | composerImpl.j(navController);
                              Object onWatch = composerImpl.R();
                              if (inputsChanged || onWatch == empty) {
                                 onWatch = new EventWatchHandler(sportEvents, navController, leagueGroups, selectedEventState);
                                 composerImpl.n0(onWatch);
                              }

                              kotlin.jvm.functions.Function1 watchCallback = (kotlin.jvm.functions.Function1)onWatch;
                              // The settings callback is stored once and never rebuilt;
                              // ChannelSettingsHandler gets tabIndexState with mode 3 here and
                              // mode 4 in tab 1.
                              Object onSettings = composerImpl.R();
                              if (onSettings == empty) {
                                 onSettings = new ChannelSettingsHandler(tabIndexState, 3);
                                 composerImpl.n0(onSettings);
                              }

                              SportsComponents.ChannelMapTab(matches, channelMap, watchCallback, (kotlin.jvm.functions.Function0)onSettings);
                              composerImpl.q(false);
                           }
                        } else {
                           composerImpl.d0(-1585464947);
                           List matches = (List)matchesState.getValue();
                           boolean openContextChanged = composerImpl.j(context);
                           Object onOpen = composerImpl.R();
                           if (openContextChanged || onOpen == empty) {
                              // Only a context change rebuilds the open callback passed to the
                              // match cards.
                              onOpen = new PreferenceSetterAction(context, 17);
                              composerImpl.n0(onOpen);
                           }

                           SportsComponents.MatchCardsTab(matches, (o6.c_2)onOpen);
                           composerImpl.q(false);
                        }
                     } else {
                        composerImpl.d0(-1585471222);
                        List matches = (List)matchesState.getValue();
                        Object onHeader = composerImpl.R();
                        if (onHeader == empty) {
                           // Mode 0 here, mode 1 in tab 0; both write through headerInfoState,
                           // which feeds the message dialog further down.
                           onHeader = new SelectedFileSetter(headerInfoState, 0);
                           composerImpl.n0(onHeader);
                        }

                        SportsComponents.MatchGridTab(matches, (kotlin.jvm.functions.Function2)onHeader);
                        composerImpl.q(false);
                     }
                  } else {
                     composerImpl.d0(-1585486980);
                     // Tab 2 reads sections, the live flag and its own section index from
                     // tabIndexStateSource instead of tabIndexState.
                     List sections = (List)this.sectionsState.getValue();
                     boolean liveFlag = (Boolean)this.liveFlagState.getValue();
                     y0.y0_2 sectionIndexState = this.tabIndexStateSource;
                     int sectionIndex = ((y0.h1_2)sectionIndexState).g();
                     Object onSectionSelect = composerImpl.R();
                     if (onSectionSelect == empty) {
                        onSectionSelect = new EpisodeRowAdapter(sectionIndexState, 2);
                        composerImpl.n0(onSectionSelect);
                     }

                     kotlin.jvm.functions.Function1 sectionCallback = (kotlin.jvm.functions.Function1)onSectionSelect;
                     // The query string and its setter both use errorMessageState, so the text
                     // typed in one tab is the same text shown in tabs 0 and 1.
                     String query = (String)errorMessageState.getValue();
                     Object onQueryChange = composerImpl.R();
                     if (onQueryChange == empty) {
                        onQueryChange = new StateSetter(errorMessageState, 5);
                        composerImpl.n0(onQueryChange);
                     }

                     kotlin.jvm.functions.Function1 queryCallback = (kotlin.jvm.functions.Function1)onQueryChange;
                     Map channelMap = (Map)channelMapState.getValue();
                     Object onEventSelect = composerImpl.R();
                     if (onEventSelect == empty) {
                        // Picking an event in this tab goes through StateSetter mode 6 on
                        // selectedEventState, the state behind the details dialog.
                        onEventSelect = new StateSetter(selectedEventState, 6);
                        composerImpl.n0(onEventSelect);
                     }

                     SportsComponents.SectionsTab(sections, liveFlag, sectionIndex, sectionCallback, query, queryCallback, channelMap, (kotlin.jvm.functions.Function1)onEventSelect);
                     composerImpl.q(false);
                  }
               } else {
                  composerImpl.d0(-1585501184);
                  List matches = (List)matchesState.getValue();
                  boolean loading = (Boolean)loadingState.getValue();
                  String query = (String)errorMessageState.getValue();
                  Object onQueryChange = composerImpl.R();
                  if (onQueryChange == empty) {
                     onQueryChange = new StateSetter(errorMessageState, 9);
                     composerImpl.n0(onQueryChange);
                  }

                  kotlin.jvm.functions.Function1 queryCallback = (kotlin.jvm.functions.Function1)onQueryChange;
                  Map channelMap = (Map)channelMapState.getValue();
                  // Event selection in this tab uses EventWatchHandler, which is given
                  // selectedEventState, unlike tab 2's plain StateSetter.
                  boolean inputsChanged = composerImpl.j(sportEvents) | composerImpl.h(leagueGroups) | composerImpl.j(navController);
                  Object onEventSelect = composerImpl.R();
                  if (inputsChanged || onEventSelect == empty) {
                     onEventSelect = new EventWatchHandler(sportEvents, navController, leagueGroups, selectedEventState);
                     composerImpl.n0(onEventSelect);
                  }

                  kotlin.jvm.functions.Function1 selectCallback = (kotlin.jvm.functions.Function1)onEventSelect;
                  Object onSettings = composerImpl.R();
                  if (onSettings == empty) {
                     onSettings = new ChannelSettingsHandler(tabIndexState, 4);
                     composerImpl.n0(onSettings);
                  }

                  SportsComponents.EventsTab(matches, loading, query, queryCallback, channelMap, selectCallback, (kotlin.jvm.functions.Function0)onSettings);
                  composerImpl.q(false);
               }
            } else {
               // Tab 0 builds the most callbacks, seven in all: query, group, click, select,
               // channel load, tab switch and header, all handed to MatchesTab.
               composerImpl.d0(-1585529774);
               List matches = (List)matchesState.getValue();
               List highlights = (List)this.highlightsState.getValue();
               boolean loading = (Boolean)loadingState.getValue();
               boolean refreshing = (Boolean)this.refreshingState.getValue();
               String query = (String)errorMessageState.getValue();
               Object onQueryChange = composerImpl.R();
               if (onQueryChange == empty) {
                  onQueryChange = new StateSetter(errorMessageState, 7);
                  composerImpl.n0(onQueryChange);
               }

               kotlin.jvm.functions.Function1 queryCallback = (kotlin.jvm.functions.Function1)onQueryChange;
               Map channelMap = (Map)channelMapState.getValue();
               List groups = (List)leagueGroups.getValue();
               boolean viewModelChanged = composerImpl.j(navController);
               Object onGroupSelect = composerImpl.R();
               if (viewModelChanged || onGroupSelect == empty) {
                  onGroupSelect = new CategorySelector(navController, 3);
                  composerImpl.n0(onGroupSelect);
               }

               o6.c_2 groupCallback = (o6.c_2)onGroupSelect;
               // This click handler is given secondaryEventState, not selectedEventState, so it is
               // the one tab callback tied to the channels dialog.
               boolean clickInputsChanged = composerImpl.j(sportEvents) | composerImpl.h(leagueGroups) | composerImpl.j(navController);
               Object onEventClick = composerImpl.R();
               if (clickInputsChanged || onEventClick == empty) {
                  onEventClick = new SportEventClickHandler(sportEvents, navController, leagueGroups, secondaryEventState);
                  composerImpl.n0(onEventClick);
               }

               kotlin.jvm.functions.Function1 clickCallback = (kotlin.jvm.functions.Function1)onEventClick;
               Object onEventSelect = composerImpl.R();
               if (onEventSelect == empty) {
                  onEventSelect = new StateSetter(selectedEventState, 8);
                  composerImpl.n0(onEventSelect);
               }

               kotlin.jvm.functions.Function1 selectCallback = (kotlin.jvm.functions.Function1)onEventSelect;
               // A second EventWatchHandler with the same inputs as in tabs 1 and 5 is passed as
               // the channel-load callback.
               boolean loaderInputsChanged = composerImpl.j(sportEvents) | composerImpl.h(leagueGroups) | composerImpl.j(navController);
               Object onChannelLoad = composerImpl.R();
               if (loaderInputsChanged || onChannelLoad == empty) {
                  onChannelLoad = new EventWatchHandler(sportEvents, navController, leagueGroups, selectedEventState);
                  composerImpl.n0(onChannelLoad);
               }

               kotlin.jvm.functions.Function1 loadCallback = (kotlin.jvm.functions.Function1)onChannelLoad;
               Object onTabSelect = composerImpl.R();
               if (onTabSelect == empty) {
                  // EpisodeRowAdapter mode 3 is built on tabIndexState, so MatchesTab gets a
                  // callback bound to the tab index itself.
                  onTabSelect = new EpisodeRowAdapter(tabIndexState, 3);
                  composerImpl.n0(onTabSelect);
               }

               kotlin.jvm.functions.Function1 tabCallback = (kotlin.jvm.functions.Function1)onTabSelect;
               Object onHeader = composerImpl.R();
               if (onHeader == empty) {
                  onHeader = new SelectedFileSetter(headerInfoState, 1);
                  composerImpl.n0(onHeader);
               }

               kotlin.jvm.functions.Function2 headerCallback = (kotlin.jvm.functions.Function2)onHeader;
               SportsComponents.MatchesTab(matches, highlights, loading, refreshing, query, queryCallback, channelMap, groups, groupCallback, clickCallback, selectCallback, loadCallback, tabCallback, headerCallback);
               composerImpl.q(false);
            }

            // Closes the d0 opened for the enabled-content branch; the chosen tab's own
            // d0/q(false) pair sits inside it.
            composerImpl.q(false);
         }

         // q(true) comes after both the notice and the tab bodies and before any dialog, so
         // dialogs are emitted outside this column.
         composerImpl.q(true);
         // The three dialog checks below are independent, so more than one dialog can be emitted
         // in the same pass if several states are non-null.
         SportsEngine.SportEvent selectedEvent = (SportsEngine.SportEvent)selectedEventState.getValue();
         a6.v emptyList = a6.v.d;
         if (selectedEvent == null) {
            composerImpl.d0(1696146484);
            composerImpl.q(false);
         } else {
            composerImpl.d0(1696146485);
            // Unlike the channels dialog, these keys also include the manual channel entry from
            // prefs for this event's key, next to the event key and both sizes.
            Object[] keys = {selectedEvent.getKey(), sportEvents.size(), ((List)leagueGroups.getValue()).size(), prefs.getSportsManualChannelMap().get(selectedEvent.getKey())};
            boolean inputsChanged = composerImpl.j(selectedEvent) | composerImpl.j(sportEvents) | composerImpl.h(leagueGroups);
            Object channelProducer = composerImpl.R();
            if (inputsChanged || channelProducer == empty) {
               channelProducer = new SportsEventCollector(selectedEvent, sportEvents, leagueGroups);
               composerImpl.n0(channelProducer);
            }

            // The channel list is the value held by the object z returns, seeded with emptyList,
            // keyed by the array above and driven by SportsEventCollector.
            List channels = (List)y0.q_2.z(emptyList, keys, (kotlin.jvm.functions.Function2)channelProducer, composer).getValue();
            boolean viewModelChanged = composerImpl.j(navController);
            Object onChannelSelect = composerImpl.R();
            if (viewModelChanged || onChannelSelect == empty) {
               // Channel selection is bound to the view model and to selectedEventState and is
               // rebuilt when navController changes.
               onChannelSelect = new ChannelSettingsHandler(navController, selectedEventState, 1);
               composerImpl.n0(onChannelSelect);
            }

            kotlin.jvm.functions.Function1 channelCallback = (kotlin.jvm.functions.Function1)onChannelSelect;
            boolean eventChanged = composerImpl.j(selectedEvent);
            Object onChannels = composerImpl.R();
            if (eventChanged || onChannels == empty) {
               // Mode 0 ties the channels action to secondaryEventState, linking the details
               // dialog to the channels dialog.
               onChannels = new SportEventSelectAction(selectedEvent, selectedEventState, secondaryEventState, 0);
               composerImpl.n0(onChannels);
            }

            o6.a_2 channelsAction = (o6.a_2)onChannels;
            o6.a_2 standingsAction;
            // The standings action exists only when the engine reports standings for the event's
            // league path; otherwise null goes to the dialog.
            if (SportsEngine.INSTANCE.hasStandings(selectedEvent.getLeaguePath())) {
               composerImpl.d0(-1708061013);
               boolean standingsEventChanged = composerImpl.j(selectedEvent);
               Object onStandings = composerImpl.R();
               if (standingsEventChanged || onStandings == empty) {
                  // Mode 1 writes through headerInfoState, so the standings action feeds the
                  // message dialog instead of a separate screen.
                  onStandings = new SportEventSelectAction(selectedEvent, selectedEventState, headerInfoState, 1);
                  composerImpl.n0(onStandings);
               }

               standingsAction = (o6.a_2)onStandings;
               composerImpl.q(false);
            } else {
               composerImpl.d0(-1707878114);
               composerImpl.q(false);
               standingsAction = null;
            }

            // Two actions are built from the same class with the same inputs, differing only in
            // the last argument, 0 and 1.
            boolean firstInputsChanged = composerImpl.j(selectedEvent) | composerImpl.j(context);
            Object firstContextAction = composerImpl.R();
            if (firstInputsChanged || firstContextAction == empty) {
               firstContextAction = new FavoriteTeamAction(selectedEvent, context, 0);
               composerImpl.n0(firstContextAction);
            }

            o6.a_2 firstAction = (o6.a_2)firstContextAction;
            boolean secondInputsChanged = composerImpl.j(selectedEvent) | composerImpl.j(context);
            Object secondContextAction = composerImpl.R();
            if (secondInputsChanged || secondContextAction == empty) {
               secondContextAction = new FavoriteTeamAction(selectedEvent, context, 1);
               composerImpl.n0(secondContextAction);
            }

            o6.a_2 secondAction = (o6.a_2)secondContextAction;
            Object onDismiss = composerImpl.R();
            if (onDismiss == empty) {
               // Dismiss callbacks for all three dialogs are stored once and never rebuilt; each
               // is a ClickLambda on its own state with its own mode.
               onDismiss = new ClickLambda(selectedEventState, 21);
               composerImpl.n0(onDismiss);
            }

            o6.a_2 dismissAction = (o6.a_2)onDismiss;
            int dialogFlags = 0xc00000 | SportsEngine.SportEvent.$stable;
            SportsComponents.EventDetailsDialog(selectedEvent, channels, channelCallback, channelsAction, standingsAction, firstAction, secondAction, dismissAction);
            composerImpl.q(false);
         }

         SportsEngine.SportEvent secondaryEvent = (SportsEngine.SportEvent)secondaryEventState.getValue();
         if (secondaryEvent == null) {
            composerImpl.d0(1697773550);
            composerImpl.q(false);
         } else {
            composerImpl.d0(1697773551);
            String key = secondaryEvent.getKey();
            Integer eventCount = sportEvents.size();
            Integer groupCount = ((List)leagueGroups.getValue()).size();
            // The channels dialog produces its list by hand: a state from v(emptyList) is stored
            // once, an m2_2 effect is built on the producer and that state, and e is called with
            // the key and both counts.
            boolean inputsChanged = composerImpl.j(secondaryEvent) | composerImpl.j(sportEvents) | composerImpl.h(leagueGroups);
            Object channelProducer = composerImpl.R();
            if (inputsChanged || channelProducer == empty) {
               channelProducer = new SportsEventCollector(secondaryEvent, sportEvents, leagueGroups);
               composerImpl.n0(channelProducer);
            }

            kotlin.jvm.functions.Function2 producerBlock = (kotlin.jvm.functions.Function2)channelProducer;
            Object channelsHolder = composerImpl.R();
            if (channelsHolder == empty) {
               channelsHolder = y0.q_2.v(emptyList);
               composerImpl.n0(channelsHolder);
            }

            y0.a1_2 channelsState = (y0.a1_2)channelsHolder;
            // The effect is rebuilt whenever the producer object changes, and the producer itself
            // changes with the event, the event list or the groups.
            boolean producerChanged = composerImpl.j(producerBlock);
            Object effect = composerImpl.R();
            if (producerChanged || effect == empty) {
               effect = new y0.m2_2(producerBlock, channelsState, null, 2);
               composerImpl.n0(effect);
            }

            y0.q_2.e(key, eventCount, groupCount, (o6.e_2)effect, composer);
            List channels = (List)channelsState.getValue();
            List candidates = (List)leagueGroups.getValue();
            // Without groups, offer the first 80 events instead
            if (candidates.isEmpty()) {
               // The fallback list comes from sportEvents, so candidates may hold event objects
               // rather than league groups.
               candidates = a6.n_2.J0(sportEvents, 80);
            }

            // The pick callback depends on context, the event and the view model, and it receives
            // secondaryEventState.
            boolean pickInputsChanged = composerImpl.j(context) | composerImpl.j(secondaryEvent) | composerImpl.j(navController);
            Object onPick = composerImpl.R();
            if (pickInputsChanged || onPick == empty) {
               onPick = new SportsUiLambda(context, secondaryEvent, navController, secondaryEventState, 15);
               composerImpl.n0(onPick);
            }

            kotlin.jvm.functions.Function1 pickCallback = (kotlin.jvm.functions.Function1)onPick;
            boolean actionInputsChanged = composerImpl.j(context) | composerImpl.j(secondaryEvent);
            Object onAction = composerImpl.R();
            if (actionInputsChanged || onAction == empty) {
               // DispatchTask mode 12 gets context, the event and secondaryEventState as the
               // dialog's extra action.
               onAction = new DispatchTask(context, secondaryEvent, secondaryEventState, 12);
               composerImpl.n0(onAction);
            }

            kotlin.jvm.functions.Function0 eventAction = (kotlin.jvm.functions.Function0)onAction;
            Object onDismiss = composerImpl.R();
            if (onDismiss == empty) {
               onDismiss = new ClickLambda(secondaryEventState, 22);
               composerImpl.n0(onDismiss);
            }

            SportsComponents.EventChannelsDialog(secondaryEvent, channels, candidates, pickCallback, eventAction, (o6.a_2)onDismiss);
            composerImpl.q(false);
         }

         // Pair's first element is shown as the title and its second as the message; both are cast
         // to String without a null check.
         kotlin.Pair headerInfo = (kotlin.Pair)headerInfoState.getValue();
         if (headerInfo == null) {
            composerImpl.d0(1698903934);
            composerImpl.q(false);
         } else {
            composerImpl.d0(1698903935);
            String title = (String)headerInfo.getFirst();
            String message = (String)headerInfo.getSecond();
            Object onDismiss = composerImpl.R();
            if (onDismiss == empty) {
               onDismiss = new ClickLambda(headerInfoState, 23);
               composerImpl.n0(onDismiss);
            }

            SportsComponents.MessageDialog(title, message, (o6.a_2)onDismiss);
            composerImpl.q(false);
         }
      }

      // Unit is returned on both paths, skipped or emitted.
      return kotlin.Unit.INSTANCE;
   }
}
