/*
 * Keeps the player's engineering settings as Compose-observable state, mirrored into one private
 * SharedPreferences file. init loads and checks every value once. After that, each setter clamps
 * or checks its input, updates the observable property and writes it back. Some setters also push
 * the new value to HostFailoverEngine, AudioLevelSettings or PlayerSyncEngine. The properties have
 * private setters, so outside code changes them only through these methods. exportBackupJson turns
 * this state and a set of LunaPreferences values into JSON, and importBackupJson feeds that JSON
 * back through the same setters, so imported values get the same range checks.
 */
package com.cyratra.tv.data

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.cyratra.tv.player.AudioLevelSettings
import com.cyratra.tv.player.AvSyncLogic
import com.cyratra.tv.player.BufferLogic
import com.cyratra.tv.player.HostFailoverEngine
import com.cyratra.tv.player.PlayerSyncEngine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Astra · Preferências da engenharia de mídia; propriedades reativas via mutableStateOf,
 * assim qualquer Text(...) que leia atualiza sozinho.
 */
object AstraEnginePrefs {

    /**
     * Name of the private SharedPreferences file that holds every value here; resetEngineSettings
     * clears this whole file, so any key kept in it is lost on reset.
     */
    private const val PREFS_NAME = "astra4k_engine_prefs"
    private const val DONATE_URL_DEFAULT = "https://donate.example/astra"

    /**
     * Public alias of the private default; as const vals, both are inlined wherever they are used.
     */
    const val DONATE_URL = DONATE_URL_DEFAULT
    const val DONATE_SHORT = "donate.example/astra"

    /** Nomes mostrados na tela (índice = valor armazenado). */
    val BUFFER_MODE_NAMES = listOf("Automático", "Normal", "Grande", "Muito grande")
    /**
     * Allowed seek steps; setSeekStepSec and init replace any value not in this list with 10, so
     * 20 becomes 10.
     */
    val SEEK_STEP_OPTIONS = listOf(5, 10, 15, 30, 60)
    /**
     * Allowed auto-hide delays for controlsHideSec; a value not in the list, such as 7, falls back
     * to 6 both on set and on load.
     */
    val CONTROLS_HIDE_OPTIONS = listOf(3, 4, 5, 6, 8, 10, 15)
    /**
     * defaultAspectMode is an index into this list and is clamped to 0..4 on set and on load.
     */
    val ASPECT_MODE_NAMES = listOf("Ajustar", "Preencher", "Zoom", "16:9", "4:3")
    val PLAYBACK_SPEEDS = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)
    val SLEEP_TIMER_MINUTES = listOf(0, 15, 30, 45, 60, 90, 120)
    /** Modo de nivelamento de faixa dinâmica (índice armazenado). */
    val AUDIO_LEVEL_NAMES = listOf("Desligado", "Padrão (+volume)", "Fala clara", "Noturno")
    /** Modo padrão de legenda (índice armazenado). */
    val SUB_MODE_NAMES = listOf("Desligadas", "Sempre ativar", "Áudio estrangeiro")
    /**
     * Pairs of language code and label; the code is what the preferred-language setters store,
     * although those setters accept any string without checking it against this list.
     */
    val AUDIO_LANG_OPTIONS = listOf(
        Pair("pt", "Português"), Pair("en", "Inglês"), Pair("es", "Espanhol"),
        Pair("fr", "Francês"), Pair("de", "Alemão"), Pair("it", "Italiano"),
        Pair("ja", "Japonês"), Pair("", "Original / Padrão"),
    )
    // Tamanho da legenda.
    val SUB_SIZE_OPTIONS = listOf(Pair("Pequena", 0.80f), Pair("Normal", 1.00f), Pair("Grande", 1.25f), Pair("Extra grande", 1.50f))
    // Cor do texto da legenda (Int ARGB).
    val SUB_COLOR_OPTIONS = listOf(Pair("Branco", 0xFFFFFFFF.toInt()), Pair("Amarelo", 0xFFFFEB3B.toInt()), Pair("Ciano", 0xFF4DD0E1.toInt()), Pair("Verde", 0xFF81C784.toInt()), Pair("Cinza claro", 0xFFD0D7E2.toInt()))
    // Caixa de fundo da legenda (0 = transparente).
    val SUB_BG_OPTIONS = listOf(Pair("Transparente", 0x00000000), Pair("Preto suave", 0x80000000.toInt()), Pair("Preto escuro", 0xCC000000.toInt()), Pair("Preto sólido", 0xFF000000.toInt()))
    // Borda/contorno da legenda.
    val SUB_EDGE_OPTIONS = listOf("Sem borda", "Sombra", "Contorno preto")

    // Segundo canal assistindo (PIP ou tela dividida).
    val DUAL_ARRANGE_NAMES = listOf("Picture-in-Picture", "Tela dividida")
    /**
     * Sizes indexed by dualPipSize, which setDualPrefs and init clamp to 0..3; DUAL_SIZE_NAMES
     * gives the matching labels in the same order.
     */
    val DUAL_SIZE_DP = listOf(220, 300, 380, 460)
    val DUAL_SIZE_NAMES = listOf("Pequeno", "Médio", "Grande", "Muito grande")
    /**
     * Corner labels shared by dualPipCorner and sportsMiniCorner; both values are clamped to this
     * list's indices.
     */
    val DUAL_CORNER_NAMES = listOf("Inferior direito", "Inferior esquerdo", "Superior direito", "Superior esquerdo")

    // Time-shift AO VIVO: tamanho do buffer (MB).
    val TIMESHIFT_BUFFER_MB_OPTIONS = listOf(256, 512, 1024, 2048)

    // ── estado reativo (Compose observa estas propriedades direto) ──
    var bufferMode by mutableIntStateOf(0); private set
    /**
     * Changed only by learnBufferBump, recordPlaybackCleanliness and init, which clamps it to
     * 0..2; the BufferLogic calls receive it together with bufferMode to compute the next value.
     */
    var bufferLearned by mutableIntStateOf(0); private set   // patamar AUTOMÁTICO aprendido
    /**
     * Paired with bufferLearned: learnBufferBump resets it to 0, recordPlaybackCleanliness stores
     * the count that BufferLogic.afterPlayback returns, and init only keeps it non-negative.
     */
    var cleanPlaybacks by mutableIntStateOf(0); private set  // reproduções impecáveis seguidas
    /**
     * The toggles from here down to rememberTracksPerTitle are stored exactly as given, while the
     * numeric settings around them are clamped or checked against their option lists.
     */
    var autoFps by mutableStateOf(true); private set
    var tunneledPlayback by mutableStateOf(false); private set
    var autoSourceFallback by mutableStateOf(true); private set
    var seekStepSec by mutableIntStateOf(10); private set
    var defaultAspectMode by mutableIntStateOf(0); private set
    var controlsHideSec by mutableIntStateOf(6); private set
    var showStreamInfo by mutableStateOf(true); private set
    var showEndTime by mutableStateOf(true); private set
    var autoNextEpisode by mutableStateOf(true); private set
    var upIsNextChannel by mutableStateOf(true); private set
    // Lembrar as faixas escolhidas de cada título e retomar nele
    var rememberTracksPerTitle by mutableStateOf(true); private set

    // Idioma de áudio PREFERIDO + segundo idioma. "" = usar o padrão original.
    var preferredAudioLang by mutableStateOf("pt"); private set
    var preferredAudioLang2 by mutableStateOf("en"); private set

    // Nivelamento de volume por faixa dinâmica + escuta noturna
    var audioLevelMode by mutableIntStateOf(0); private set // índice em AUDIO_LEVEL_NAMES
    /**
     * Always holds a value passed through AvSyncLogic.clampAv, both on load and in setAvDelayMs,
     * and that setter also sends the value to PlayerSyncEngine.
     */
    var avDelayMs by mutableIntStateOf(0); private set       // atraso áudio/vídeo (ms)

    // Modo padrão de legendas + idioma preferido
    var subMode by mutableIntStateOf(0); private set             // índice em SUB_MODE_NAMES
    var preferredSubLang by mutableStateOf("pt"); private set
    // Estilo da legenda embutida (índices sobre *_OPTIONS)
    var subSize by mutableIntStateOf(1); private set
    /**
     * The stored value is an index, so the ARGB color is SUB_COLOR_OPTIONS[subColor].second;
     * clamping keeps that lookup in bounds.
     */
    var subColor by mutableIntStateOf(0); private set
    var subBg by mutableIntStateOf(1); private set
    var subEdge by mutableIntStateOf(2); private set
    /**
     * Clamped to 0..1 in init and setDualPrefs, matching the two DUAL_ARRANGE_NAMES entries.
     */
    var dualSplitMode by mutableIntStateOf(0); private set   // 0 = PIP, 1 = tela dividida
    var dualPipSize by mutableIntStateOf(1); private set     // índice em DUAL_SIZE_DP
    var dualPipCorner by mutableIntStateOf(0); private set   // índice em DUAL_CORNER_NAMES
    /**
     * Not written by exportBackupJson; importBackupJson passes the current value back, so an
     * import leaves it unchanged.
     */
    var dualAudioOnSecond by mutableStateOf(false); private set // áudio no 2º canal
    // Time-shift: reter o AO VIVO + tamanho do buffer.
    var timeshiftEnabled by mutableStateOf(false); private set
    /**
     * Must be one of TIMESHIFT_BUFFER_MB_OPTIONS; any other value, such as 300, becomes 512 on set
     * and on load.
     */
    var timeshiftBufferMb by mutableIntStateOf(512); private set
    /**
     * Clamped to 0..30 by init and setRecOverrunMin.
     */
    var recOverrunMin by mutableIntStateOf(3); private set // minutos acima do fim da TV a capturar
    // User-agent: em branco = user-agent padrão.
    var customUserAgent by mutableStateOf(""); private set
    // Failover: URLs extras separadas por linha, vírgula ou ponto e vírgula.
    var backupServersRaw by mutableStateOf(""); private set
    /** Ocultar links mortos das listas/busca. */
    var hideDeadLinks by mutableStateOf(false); private set

    // Esportes AO VIVO: mostrar transmissões em andamento.
    var sportsLiveEnabled by mutableStateOf(true); private set
    // Placar em mini-janela + canto.
    var sportsMiniScoreOn by mutableStateOf(false); private set
    /**
     * The default 2 selects the third entry of DUAL_CORNER_NAMES.
     */
    var sportsMiniCorner by mutableIntStateOf(2); private set // índice em DUAL_CORNER_NAMES
    // Filtros de esportes: ligas silenciadas + times favoritos
    val sportsDisabledLeagues = mutableStateListOf<String>()
    /**
     * Holds normalized team keys. Both lists are saved joined by '|' and rebuilt by splitting on
     * '|', and blank pieces are dropped when they are read back.
     */
    val sportsFavoriteTeams = mutableStateListOf<String>()
    // Vínculos manuais jogo→canal: chave "gameKey" → nome do canal
    val sportsManualChannelMap = mutableStateMapOf<String, String>()

    /** Lista de servidores de fallback (URLs), sem vazios. */
    fun backupServerList(): List<String> = backupServersRaw.split('\n', ',', ';')
        .map { it.trim() }.filter { it.isNotBlank() }

    /** User-agent efetivo (o personalizado quando preenchido; senão o padrão). */
    fun effectiveUserAgent(): String = customUserAgent.ifBlank { "Mozilla/5.0 (Linux; Android 12; AFTMM) AppleWebKit/537.36 (KHTML, like Gecko) Astra4K/2.0" }

    /**
     * Exportar configurações para JSON portátil (engenharia + preferências da UI).
     * Não inclui login nem listas.
     */
    @Throws(JSONException::class)
    fun exportBackupJson(context: Context, lunaPrefs: LunaPreferences): String {
        // Builds the root with the app tag, schema 1 and the export time in epoch milliseconds,
        // then adds an engine section and a ui section. JSONObject.put throws JSONException for
        // NaN or infinite doubles, which here can only come from the font scale.
        val root = JSONObject()
        root.put("app", "Astra4K")
        // Versão do formato.
        root.put("schema", 1)
        root.put("exported_at", System.currentTimeMillis())
        // Values are written under the same key names init reads. The learned buffer level, the
        // clean-playback streak, dualAudioOnSecond and the manual game-to-channel map are not
        // written.
        root.put("engine", JSONObject().apply {
            put("buffer_mode", bufferMode)
            put("auto_fps", autoFps)
            put("tunneled_playback", tunneledPlayback)
            put("auto_source_fallback", autoSourceFallback)
            put("seek_step_sec", seekStepSec)
            put("default_aspect_mode", defaultAspectMode)
            put("controls_hide_sec", controlsHideSec)
            put("show_stream_info", showStreamInfo)
            put("show_end_time", showEndTime)
            put("auto_next_episode", autoNextEpisode)
            put("up_is_next_channel", upIsNextChannel)
            put("remember_tracks_per_title", rememberTracksPerTitle)
            put("pref_audio_lang", preferredAudioLang)
            put("pref_audio_lang2", preferredAudioLang2)
            put("audio_level_mode", audioLevelMode)
            put("av_delay_ms", avDelayMs)
            put("sub_mode", subMode)
            put("pref_sub_lang", preferredSubLang)
            put("sub_size", subSize)
            put("sub_color", subColor)
            put("sub_bg", subBg)
            put("sub_edge", subEdge)
            put("dual_split_mode", dualSplitMode)
            put("dual_pip_size", dualPipSize)
            put("dual_pip_corner", dualPipCorner)
            put("timeshift_enabled", timeshiftEnabled)
            put("timeshift_buffer_mb", timeshiftBufferMb)
            put("rec_overrun_min", recOverrunMin)
            put("custom_user_agent", customUserAgent)
            put("backup_servers_raw", backupServersRaw)
            put("hide_dead_links", hideDeadLinks)
            put("sports_live_enabled", sportsLiveEnabled)
            put("sports_mini_score_on", sportsMiniScoreOn)
            put("sports_mini_corner", sportsMiniCorner)
            // toList hands JSONArray a plain snapshot of the observable list's current entries.
            put("sports_disabled_leagues", JSONArray(sportsDisabledLeagues.toList()))
            put("sports_fav_teams", JSONArray(sportsFavoriteTeams.toList()))
        })
        // These values are read from LunaPreferences; importBackupJson writes the same keys back
        // through its setters.
        root.put("ui", JSONObject().apply {
            put("autoplay", lunaPrefs.autoPlay())
            put("auto_resume_last_played", lunaPrefs.autoResumeLastPlayed())
            put("live_preview_autoplay", lunaPrefs.livePreviewAutoPlay())
            put("auto_subtitles", lunaPrefs.autoSubtitles())
            put("hide_adult_content", lunaPrefs.hideAdultContent())
            put("keep_catalog_clock", lunaPrefs.keepCatalogClock())
            // The float is widened to double for JSON; import reads it with optDouble and narrows
            // it back to float.
            put("ui_font_scale", lunaPrefs.uiFontScale().toDouble())
            put("ui_font_id", lunaPrefs.uiFontId())
            put("theme_id", lunaPrefs.themeId())
            put("selection_color_id", lunaPrefs.selectionColorId())
        })
        // Output is indented by 2 spaces per level.
        return root.toString(2)
    }

    /** Importar JSON e aplicar. Retorna false quando a leitura falha. */
    fun importBackupJson(context: Context, lunaPrefs: LunaPreferences, rawJson: String): Boolean = try {
        // Malformed input makes this constructor throw, and the outer catch turns that into false
        // before any setting changes.
        val root = JSONObject(rawJson)
        // A missing engine section is skipped and leaves the engine settings untouched; the ui
        // section is handled separately below.
        val engine = root.optJSONObject("engine")
        if (engine != null) {
            // Each key falls back to the current value, so a missing key keeps that value, but
            // every setter still runs and rewrites its preference. Going through the setters
            // applies their clamps: buffer_mode 9 becomes 3, and seek_step_sec 7 becomes 10.
            setBufferMode(context, engine.optInt("buffer_mode", bufferMode))
            setAutoFps(context, engine.optBoolean("auto_fps", autoFps))
            setTunneledPlayback(context, engine.optBoolean("tunneled_playback", tunneledPlayback))
            setAutoSourceFallback(context, engine.optBoolean("auto_source_fallback", autoSourceFallback))
            setSeekStepSec(context, engine.optInt("seek_step_sec", seekStepSec))
            setDefaultAspectMode(context, engine.optInt("default_aspect_mode", defaultAspectMode))
            setControlsHideSec(context, engine.optInt("controls_hide_sec", controlsHideSec))
            setShowStreamInfo(context, engine.optBoolean("show_stream_info", showStreamInfo))
            setShowEndTime(context, engine.optBoolean("show_end_time", showEndTime))
            setAutoNextEpisode(context, engine.optBoolean("auto_next_episode", autoNextEpisode))
            setUpIsNextChannel(context, engine.optBoolean("up_is_next_channel", upIsNextChannel))
            setRememberTracksPerTitle(context, engine.optBoolean("remember_tracks_per_title", rememberTracksPerTitle))
            setPreferredAudioLang(context, engine.optString("pref_audio_lang", preferredAudioLang))
            setPreferredAudioLang2(context, engine.optString("pref_audio_lang2", preferredAudioLang2))
            setAudioLevelMode(context, engine.optInt("audio_level_mode", audioLevelMode))
            setAvDelayMs(context, engine.optInt("av_delay_ms", avDelayMs))
            setSubMode(context, engine.optInt("sub_mode", subMode))
            setPreferredSubLang(context, engine.optString("pref_sub_lang", preferredSubLang))
            // Style and dual settings each go through one combined setter call; the dual call
            // passes the live dualAudioOnSecond, since the export never carries it.
            setSubStyle(context, engine.optInt("sub_size", subSize), engine.optInt("sub_color", subColor), engine.optInt("sub_bg", subBg), engine.optInt("sub_edge", subEdge))
            setDualPrefs(context, engine.optInt("dual_split_mode", dualSplitMode), engine.optInt("dual_pip_size", dualPipSize), engine.optInt("dual_pip_corner", dualPipCorner), dualAudioOnSecond)
            setTimeshiftEnabled(context, engine.optBoolean("timeshift_enabled", timeshiftEnabled))
            setTimeshiftBufferMb(context, engine.optInt("timeshift_buffer_mb", timeshiftBufferMb))
            setRecOverrunMin(context, engine.optInt("rec_overrun_min", recOverrunMin))
            setCustomUserAgent(context, engine.optString("custom_user_agent", customUserAgent))
            // Passing the current source server as primary reconfigures HostFailoverEngine with
            // the imported backup list.
            setBackupServersRaw(context, engine.optString("backup_servers_raw", backupServersRaw), lunaPrefs.sourceConfig().server)
            setHideDeadLinks(context, engine.optBoolean("hide_dead_links", hideDeadLinks))
            setSportsLiveEnabled(context, engine.optBoolean("sports_live_enabled", sportsLiveEnabled))
            setSportsMiniScore(context, engine.optBoolean("sports_mini_score_on", sportsMiniScoreOn), engine.optInt("sports_mini_corner", sportsMiniCorner))
            // An array replaces its list only when the key exists: the list is cleared, blank
            // entries are dropped, and the result is saved '|'-joined, which is the format init
            // parses.
            engine.optJSONArray("sports_disabled_leagues")?.let { ja ->
                sportsDisabledLeagues.clear()
                for (i in 0 until ja.length()) ja.optString(i).takeIf { it.isNotBlank() }?.let { sportsDisabledLeagues.add(it) }
                sp(context).edit().putString("sports_disabled_leagues", sportsDisabledLeagues.joinToString("|")).apply()
            }
            engine.optJSONArray("sports_fav_teams")?.let { ja ->
                sportsFavoriteTeams.clear()
                for (i in 0 until ja.length()) ja.optString(i).takeIf { it.isNotBlank() }?.let { sportsFavoriteTeams.add(it) }
                sp(context).edit().putString("sports_fav_teams", sportsFavoriteTeams.joinToString("|")).apply()
            }
        }
        // UI values are applied only if a ui object exists, and each one falls back to the current
        // LunaPreferences value.
        root.optJSONObject("ui")?.let { ui ->
            lunaPrefs.setAutoPlay(ui.optBoolean("autoplay", lunaPrefs.autoPlay()))
            lunaPrefs.setAutoResumeLastPlayed(ui.optBoolean("auto_resume_last_played", lunaPrefs.autoResumeLastPlayed()))
            lunaPrefs.setLivePreviewAutoPlay(ui.optBoolean("live_preview_autoplay", lunaPrefs.livePreviewAutoPlay()))
            lunaPrefs.setAutoSubtitles(ui.optBoolean("auto_subtitles", lunaPrefs.autoSubtitles()))
            lunaPrefs.setHideAdultContent(ui.optBoolean("hide_adult_content", lunaPrefs.hideAdultContent()))
            lunaPrefs.setKeepCatalogClock(ui.optBoolean("keep_catalog_clock", lunaPrefs.keepCatalogClock()))
            lunaPrefs.setUiFontScale(ui.optDouble("ui_font_scale", lunaPrefs.uiFontScale().toDouble()).toFloat())
            lunaPrefs.setUiFontId(ui.optString("ui_font_id", lunaPrefs.uiFontId()))
            lunaPrefs.setThemeId(ui.optString("theme_id", lunaPrefs.themeId()))
            lunaPrefs.setSelectionColorId(ui.optString("selection_color_id", lunaPrefs.selectionColorId()))
        }
        // Reached once both sections are applied. A throw partway through still returns false, but
        // the setters already called keep their new values and writes.
        true
    } catch (_: Throwable) { false }

    /**
     * Uses the application context, so a caller can pass any Context; the platform returns the
     * same preferences instance for the same name within a process.
     */
    private fun sp(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Volatile makes a change to the flag visible to other threads. init sets it before loading,
     * and resetEngineSettings clears it to force a reload.
     */
    @Volatile
    private var initialized = false

    /**
     * Must run before the state is relied on, because until then each property holds its
     * declaration default. Reads every key with the same checks the setters use, so a stored
     * sub_size of 9 loads as 3. Also rebuilds the manual game-to-channel map from lines of key,
     * tab, channel. A line is kept only if its first tab is past index 0, so "g1\tCanal 1" maps g1
     * to "Canal 1", while lines with no tab or an empty key are skipped.
     */
    fun init(context: Context) {
        if (initialized) return
        initialized = true
        val p = sp(context)
        bufferMode = p.getInt("buffer_mode", 0).coerceIn(0, BUFFER_MODE_NAMES.lastIndex)
        bufferLearned = p.getInt("buffer_learned", 0).coerceIn(0, 2) // aprendizado do Automático
        cleanPlaybacks = p.getInt("clean_playbacks", 0).coerceAtLeast(0) // sequência impecável
        autoFps = p.getBoolean("auto_fps", true)
        tunneledPlayback = p.getBoolean("tunneled_playback", false)
        autoSourceFallback = p.getBoolean("auto_source_fallback", true)
        seekStepSec = p.getInt("seek_step_sec", 10).let { if (it in SEEK_STEP_OPTIONS) it else 10 }
        defaultAspectMode = p.getInt("default_aspect_mode", 0).coerceIn(0, ASPECT_MODE_NAMES.lastIndex)
        controlsHideSec = p.getInt("controls_hide_sec", 6).let { if (it in CONTROLS_HIDE_OPTIONS) it else 6 }
        showStreamInfo = p.getBoolean("show_stream_info", true)
        showEndTime = p.getBoolean("show_end_time", true)
        autoNextEpisode = p.getBoolean("auto_next_episode", true)
        upIsNextChannel = p.getBoolean("up_is_next_channel", true)
        rememberTracksPerTitle = p.getBoolean("remember_tracks_per_title", true)
        // A null stored string is mapped to empty rather than kept as null.
        preferredAudioLang = p.getString("pref_audio_lang", "pt") ?: ""
        preferredAudioLang2 = p.getString("pref_audio_lang2", "en") ?: ""
        audioLevelMode = p.getInt("audio_level_mode", 0).coerceIn(0, AUDIO_LEVEL_NAMES.lastIndex)
        avDelayMs = AvSyncLogic.clampAv(p.getInt("av_delay_ms", 0))
        subMode = p.getInt("sub_mode", 0).coerceIn(0, SUB_MODE_NAMES.lastIndex)
        preferredSubLang = p.getString("pref_sub_lang", "pt") ?: ""
        subSize = p.getInt("sub_size", 1).coerceIn(0, SUB_SIZE_OPTIONS.lastIndex)
        subColor = p.getInt("sub_color", 0).coerceIn(0, SUB_COLOR_OPTIONS.lastIndex)
        subBg = p.getInt("sub_bg", 1).coerceIn(0, SUB_BG_OPTIONS.lastIndex)
        subEdge = p.getInt("sub_edge", 2).coerceIn(0, SUB_EDGE_OPTIONS.lastIndex)
        dualSplitMode = p.getInt("dual_split_mode", 0).coerceIn(0, 1)
        dualPipSize = p.getInt("dual_pip_size", 1).coerceIn(0, DUAL_SIZE_DP.lastIndex)
        dualPipCorner = p.getInt("dual_pip_corner", 0).coerceIn(0, DUAL_CORNER_NAMES.lastIndex)
        dualAudioOnSecond = p.getBoolean("dual_audio_second", false)
        timeshiftEnabled = p.getBoolean("timeshift_enabled", false)
        timeshiftBufferMb = p.getInt("timeshift_buffer_mb", 512).let { if (it in TIMESHIFT_BUFFER_MB_OPTIONS) it else 512 }
        recOverrunMin = p.getInt("rec_overrun_min", 3).coerceIn(0, 30)
        customUserAgent = p.getString("custom_user_agent", "") ?: ""
        backupServersRaw = p.getString("backup_servers_raw", "") ?: ""
        hideDeadLinks = p.getBoolean("hide_dead_links", false)
        sportsLiveEnabled = p.getBoolean("sports_live_enabled", true)
        sportsMiniScoreOn = p.getBoolean("sports_mini_score_on", false)
        sportsMiniCorner = p.getInt("sports_mini_corner", 2).coerceIn(0, DUAL_CORNER_NAMES.lastIndex)
        // Ligas desligadas + times favoritos
        sportsDisabledLeagues.clear()
        (p.getString("sports_disabled_leagues", "") ?: "").split("|").filter { it.isNotBlank() }.forEach { sportsDisabledLeagues.add(it) }
        sportsFavoriteTeams.clear()
        (p.getString("sports_fav_teams", "") ?: "").split("|").filter { it.isNotBlank() }.forEach { sportsFavoriteTeams.add(it) }
        // Vínculos manuais jogo → canal
        sportsManualChannelMap.clear()
        (p.getString("sports_manual_ch", "") ?: "").split("\n").forEach { line ->
            val tab = line.indexOf('\t'); if (tab > 0) sportsManualChannelMap.put(line.substring(0, tab), line.substring(tab + 1))
        }
    }

    // ── predicados do filtro de grids ──
    fun isLeagueEnabled(leaguePath: String) = !sportsDisabledLeagues.contains(leaguePath)
    /**
     * A blank key is never a favorite, which matches the lists, since neither toggleFavoriteTeam,
     * import nor init ever stores a blank key.
     */
    fun isTeamFavorite(normalizedKey: String) = normalizedKey.isNotBlank() && sportsFavoriteTeams.contains(normalizedKey)

    /**
     * Rejects rather than clamps: any value outside SEEK_STEP_OPTIONS becomes 10, and the checked
     * value is what gets saved, not the argument.
     */
    fun setSeekStepSec(context: Context, v: Int) {
        seekStepSec = if (v in SEEK_STEP_OPTIONS) v else 10
        sp(context).edit().putInt("seek_step_sec", seekStepSec).apply()
    }

    /**
     * Clamps to 0..3, so 7 becomes 3 and -1 becomes 0; the clamped value is what gets saved.
     */
    fun setBufferMode(context: Context, v: Int) { bufferMode = v.coerceIn(0, BUFFER_MODE_NAMES.lastIndex); sp(context).edit().putInt("buffer_mode", bufferMode).apply() }
    fun setAutoFps(context: Context, v: Boolean) { autoFps = v; sp(context).edit().putBoolean("auto_fps", v).apply() }
    fun setTunneledPlayback(context: Context, v: Boolean) { tunneledPlayback = v; sp(context).edit().putBoolean("tunneled_playback", v).apply() }
    fun setAutoSourceFallback(context: Context, v: Boolean) { autoSourceFallback = v; sp(context).edit().putBoolean("auto_source_fallback", v).apply() }
    fun setDefaultAspectMode(context: Context, v: Int) { defaultAspectMode = v.coerceIn(0, ASPECT_MODE_NAMES.lastIndex); sp(context).edit().putInt("default_aspect_mode", defaultAspectMode).apply() }
    fun setControlsHideSec(context: Context, v: Int) { controlsHideSec = if (v in CONTROLS_HIDE_OPTIONS) v else 6; sp(context).edit().putInt("controls_hide_sec", controlsHideSec).apply() }
    fun setShowStreamInfo(context: Context, v: Boolean) { showStreamInfo = v; sp(context).edit().putBoolean("show_stream_info", v).apply() }
    fun setShowEndTime(context: Context, v: Boolean) { showEndTime = v; sp(context).edit().putBoolean("show_end_time", v).apply() }
    fun setAutoNextEpisode(context: Context, v: Boolean) { autoNextEpisode = v; sp(context).edit().putBoolean("auto_next_episode", v).apply() }
    fun setUpIsNextChannel(context: Context, v: Boolean) { upIsNextChannel = v; sp(context).edit().putBoolean("up_is_next_channel", v).apply() }
    fun setRememberTracksPerTitle(context: Context, v: Boolean) { rememberTracksPerTitle = v; sp(context).edit().putBoolean("remember_tracks_per_title", v).apply() }
    /**
     * Clamps to 0..30, so 45 becomes 30 and -5 becomes 0.
     */
    fun setRecOverrunMin(context: Context, v: Int) { recOverrunMin = v.coerceIn(0, 30); sp(context).edit().putInt("rec_overrun_min", recOverrunMin).apply() }

    // ── user-agent, failover e links mortos ──
    fun setCustomUserAgent(context: Context, ua: String) { customUserAgent = ua.trim(); sp(context).edit().putString("custom_user_agent", customUserAgent).apply() }
    /**
     * Trims and stores the raw text, then reconfigures HostFailoverEngine with primaryServer and
     * the parsed list. Parsing splits on newline, comma or semicolon, trims each piece and drops
     * blank pieces, so " a.com;\n b.com ,, " gives [a.com, b.com]. With the default argument, the
     * primary passed on is empty.
     */
    fun setBackupServersRaw(context: Context, raw: String, primaryServer: String = "") {
        backupServersRaw = raw.trim()
        sp(context).edit().putString("backup_servers_raw", backupServersRaw).apply()
        HostFailoverEngine.configure(primaryServer, backupServerList())
    }
    fun setHideDeadLinks(context: Context, v: Boolean) { hideDeadLinks = v; sp(context).edit().putBoolean("hide_dead_links", v).apply() }

    /** Travamento durante a reprodução: sobe o patamar aprendido e zera a sequência.
     *  Retorna true quando o patamar mudou. */
    fun learnBufferBump(context: Context): Boolean {
        // BufferLogic.bump receives the mode and the current learned level and returns the next
        // learned level.
        val bump = BufferLogic.bump(bufferMode, bufferLearned)
        // If the level does not change, there is no state update and no write, and the caller gets
        // false.
        if (bump == bufferLearned) return false
        // A new level restarts the clean streak, so the streak counts only playbacks after this
        // bump.
        bufferLearned = bump; cleanPlaybacks = 0
        sp(context).edit().putInt("buffer_learned", bufferLearned).putInt("clean_playbacks", 0).apply()
        return true
    }

    /** Fecha a reprodução: persiste o avanço silencioso do patamar (se houver). */
    fun recordPlaybackCleanliness(context: Context, stalled: Boolean) {
        // afterPlayback returns a two-element array: index 0 is the new learned level, and index 1
        // is the new clean streak.
        val next = BufferLogic.afterPlayback(bufferMode, bufferLearned, cleanPlaybacks, stalled)
        // The write is skipped when both values are unchanged.
        if (next[0] == bufferLearned && next[1] == cleanPlaybacks) return
        bufferLearned = next[0]; cleanPlaybacks = next[1]
        sp(context).edit().putInt("buffer_learned", bufferLearned).putInt("clean_playbacks", cleanPlaybacks).apply()
    }
    /** Restaura todos os ajustes de engenharia para os padrões. */
    fun resetEngineSettings(context: Context) {
        // Wipes every key in this file. apply writes to disk asynchronously, but the in-memory
        // preferences are cleared at once, so the init below reads defaults.
        sp(context).edit().clear().apply()
        // The flag must be cleared first, or init would return without reloading.
        initialized = false; init(context)
        // The engine calls come after init so they follow the reloaded state: offset 0 matches the
        // default avDelayMs, and the failover list is built from backupServersRaw, which is now
        // empty, with an empty primary.
        AudioLevelSettings.syncFromPrefs()
        PlayerSyncEngine.setAvOffset(0)
        HostFailoverEngine.configure("", backupServerList())
    }

    // ── idioma de áudio preferido ──
    fun setPreferredAudioLang(context: Context, lang: String) { preferredAudioLang = lang; sp(context).edit().putString("pref_audio_lang", lang).apply() }
    /**
     * Like the first language, the value is stored as given, with no check against
     * AUDIO_LANG_OPTIONS.
     */
    fun setPreferredAudioLang2(context: Context, lang: String) { preferredAudioLang2 = lang; sp(context).edit().putString("pref_audio_lang2", lang).apply() }

    // ── nivelamento de volume + escuta noturna ──
    fun setAudioLevelMode(context: Context, v: Int) { audioLevelMode = v.coerceIn(0, AUDIO_LEVEL_NAMES.lastIndex); sp(context).edit().putInt("audio_level_mode", audioLevelMode).apply(); AudioLevelSettings.syncFromPrefs() }

    // ── sincronia áudio/vídeo ──
    fun setAvDelayMs(context: Context, v: Int) { avDelayMs = AvSyncLogic.clampAv(v); sp(context).edit().putInt("av_delay_ms", avDelayMs).apply(); PlayerSyncEngine.setAvOffset(avDelayMs) }

    // ── estilo / padrão da legenda ──
    fun setSubMode(context: Context, v: Int) { subMode = v.coerceIn(0, SUB_MODE_NAMES.lastIndex); sp(context).edit().putInt("sub_mode", subMode).apply() }
    /**
     * Stored as given, with no trimming or validation.
     */
    fun setPreferredSubLang(context: Context, lang: String) { preferredSubLang = lang; sp(context).edit().putString("pref_sub_lang", lang).apply() }
    /**
     * Defaults are the current values, so a caller can change one attribute, as in
     * setSubStyle(ctx, color = 1), and the others are saved again unchanged. All four are clamped
     * and written in one edit.
     */
    fun setSubStyle(context: Context, size: Int = subSize, color: Int = subColor, bg: Int = subBg, edge: Int = subEdge) {
        subSize = size.coerceIn(0, SUB_SIZE_OPTIONS.lastIndex); subColor = color.coerceIn(0, SUB_COLOR_OPTIONS.lastIndex)
        subBg = bg.coerceIn(0, SUB_BG_OPTIONS.lastIndex); subEdge = edge.coerceIn(0, SUB_EDGE_OPTIONS.lastIndex)
        sp(context).edit().putInt("sub_size", subSize).putInt("sub_color", subColor).putInt("sub_bg", subBg).putInt("sub_edge", subEdge).apply()
    }

    // ── 2º canal (PIP/dividida) ──
    fun setDualPrefs(context: Context, mode: Int = dualSplitMode, size: Int = dualPipSize, corner: Int = dualPipCorner, audioSecond: Boolean = dualAudioOnSecond) {
        // Same pattern as setSubStyle: omitted arguments keep their current values. mode is
        // clamped to 0..1 and size and corner to their list indices, and all four keys go out in
        // one edit.
        dualSplitMode = mode.coerceIn(0, 1); dualPipSize = size.coerceIn(0, DUAL_SIZE_DP.lastIndex)
        dualPipCorner = corner.coerceIn(0, DUAL_CORNER_NAMES.lastIndex); dualAudioOnSecond = audioSecond
        sp(context).edit().putInt("dual_split_mode", dualSplitMode).putInt("dual_pip_size", dualPipSize).putInt("dual_pip_corner", dualPipCorner).putBoolean("dual_audio_second", dualAudioOnSecond).apply()
    }

    // ── time-shift ao vivo ──
    fun setTimeshiftEnabled(context: Context, v: Boolean) { timeshiftEnabled = v; sp(context).edit().putBoolean("timeshift_enabled", v).apply() }
    fun setTimeshiftBufferMb(context: Context, v: Int) { timeshiftBufferMb = if (v in TIMESHIFT_BUFFER_MB_OPTIONS) v else 512; sp(context).edit().putInt("timeshift_buffer_mb", timeshiftBufferMb).apply() }

    // ── setters do Esportes AO VIVO ──
    fun setSportsLiveEnabled(context: Context, v: Boolean) { sportsLiveEnabled = v; sp(context).edit().putBoolean("sports_live_enabled", v).apply() }
    /** Mestre + canto do placar em mini-janela. */
    fun setSportsMiniScore(context: Context, on: Boolean = sportsMiniScoreOn, corner: Int = sportsMiniCorner) {
        // on is stored as given; only the corner is clamped, so 6 becomes 3.
        sportsMiniScoreOn = on; sportsMiniCorner = corner.coerceIn(0, DUAL_CORNER_NAMES.lastIndex)
        sp(context).edit().putBoolean("sports_mini_score_on", sportsMiniScoreOn).putInt("sports_mini_corner", sportsMiniCorner).apply()
    }
    // ── vínculos manuais jogo → canal (persistido como "gameKey\tcanal" por linha) ──
    fun setManualChannelForGame(context: Context, gameKey: String, channel: String?) {
        // A null or blank channel removes the link instead of storing it, so this path never puts
        // a blank channel name in the map.
        if (channel.isNullOrBlank()) sportsManualChannelMap.remove(gameKey) else sportsManualChannelMap.put(gameKey, channel)
        // The whole map is rewritten each time as key, tab, value lines joined by newlines, which
        // init splits back apart.
        sp(context).edit().putString("sports_manual_ch", sportsManualChannelMap.entries.joinToString("\n") { "${it.key}\t${it.value}" }).apply()
    }

    // ── filtros de esportes (ligas silenciadas + time favorito) ──
    fun toggleLeague(context: Context, leaguePath: String) {
        // remove returns false when the league was absent, so one call flips membership: a present
        // league is removed and an absent one is added.
        if (!sportsDisabledLeagues.remove(leaguePath)) sportsDisabledLeagues.add(leaguePath)
        sp(context).edit().putString("sports_disabled_leagues", sportsDisabledLeagues.joinToString("|")).apply()
    }
    fun toggleFavoriteTeam(context: Context, normalizedKey: String) {
        // Blank keys are ignored and nothing is written.
        if (normalizedKey.isBlank()) return
        // Same flip as toggleLeague, followed by a full rewrite of the '|'-joined list.
        if (!sportsFavoriteTeams.remove(normalizedKey)) sportsFavoriteTeams.add(normalizedKey)
        sp(context).edit().putString("sports_fav_teams", sportsFavoriteTeams.joinToString("|")).apply()
    }
}
