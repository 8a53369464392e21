/*
 * Downloads an M3U playlist and an optional XMLTV guide and turns them into a Catalog. parse first
 * pairs each #EXTINF line with the next URL line. It then sorts the entries by URL path into
 * channels, movies and episodes, gathers the episodes into series keyed by show name, and builds
 * categories from the group titles. The resulting Playlist also maps each channel id to a guide id
 * that is meant to match the channel keys parseGuide returns. Both loaders hand the stream from
 * HttpStreamClient.getStream to their parser.
 */
package com.cyratra.tv.data

import android.util.Xml
import app.filters.isAdultName
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Locale
import org.xmlpull.v1.XmlPullParser

/**
 * An M3U playlist source and its optional XMLTV guide. Entries are live channels, except paths
 * under /movie/ (movies) and /series/ (episodes, gathered into series by their "S01 E02" names);
 * `group-title` gives the category.
 */
class M3uClient(val source: SourceConfig) {

    /** A loaded playlist: the catalog, the episodes of each series id and the guide id of each channel id. */
    class Playlist(val catalog: Catalog, val episodes: Map<String, SeriesDetails>, val guideIds: Map<String, String>)

    suspend fun load(): Playlist = HttpStreamClient.getStream(source.m3uUrl) { parse(it) }

    /** Programmes by XMLTV channel id, or an empty map when no guide URL is set. */
    suspend fun loadGuide(): Map<String, List<EpgProgram>> =
        if (source.epgUrl.isBlank()) emptyMap() else HttpStreamClient.getStream(source.epgUrl) { parseGuide(it) }

    /**
     * One #EXTINF line paired with the URL line after it; the attrs keys are lowercase.
     */
    private class Entry(val attrs: Map<String, String>, val title: String, val url: String)

    /** Index of the first comma outside double quotes, or -1 when there is none. */
    private fun titleComma(line: String): Int {
        /**
         * Commas inside quoted attribute values are skipped: in #EXTINF:-1 group-title="News,
         * Local",Channel One the comma found is the one before Channel One.
         */
        var quoted = false
        for (i in line.indices) {
            when (line[i]) {
                '"' -> quoted = !quoted
                ',' -> if (!quoted) return i
            }
        }
        return -1
    }

    private fun parse(input: InputStream): Playlist {
        val entries = ArrayList<Entry>()
        // Holds the attributes and title of the last #EXTINF until its URL line arrives; a second
        // #EXTINF before any URL replaces it.
        var pending: Pair<Map<String, String>, String>? = null
        input.bufferedReader().forEachLine { raw ->
            val line = raw.trim()
            when {
                line.startsWith("#EXTINF", ignoreCase = true) -> {
                    val comma = titleComma(line)
                    // Attributes are read only from the part before the title comma, so
                    // key="value" text inside a title is ignored; without a comma the whole line
                    // is the head and the title is empty.
                    val head = if (comma < 0) line else line.substring(0, comma)
                    val attrs = ATTR.findAll(head).associate { it.groupValues[1].lowercase() to it.groupValues[2] }
                    pending = attrs to (if (comma < 0) "" else line.substring(comma + 1).trim())
                }
                // Blank lines and other directives neither add an entry nor clear pending, so they
                // may sit between #EXTINF and its URL. Any other line is taken as the URL of
                // pending and then clears it, so a URL with no #EXTINF before it is dropped.
                line.isEmpty() || line.startsWith("#") -> Unit
                else -> pending?.let { (attrs, title) -> entries.add(Entry(attrs, title, line)) }.also { pending = null }
            }
        }
        val live = ArrayList<MediaItemData>()
        val movies = ArrayList<MediaItemData>()
        val guideIds = HashMap<String, String>()
        val seriesEpisodes = LinkedHashMap<String, MutableList<Pair<Entry, EpisodeData>>>()
        for (entry in entries) {
            val path = entry.url.substringBefore('?')
            val sourceId = path.substringAfterLast('/').substringBeforeLast('.').ifBlank { Integer.toHexString(entry.url.hashCode()) }
            val group = entry.attrs["group-title"].orEmpty()
            // An empty title after the comma falls back to tvg-name.
            val name = entry.title.ifBlank { entry.attrs["tvg-name"].orEmpty() }
            val item = MediaItemData(
                sourceId = sourceId,
                name = name,
                categoryId = group,
                categoryName = group,
                imageUrl = entry.attrs["tvg-logo"]?.ifBlank { null },
                streamUrl = entry.url,
                isAdult = isAdultName(group),
            )
            // The URL path, not the group, decides the type, and /movie/ is checked before
            // /series/.
            when {
                "/movie/" in path -> movies.add(item.copy(id = "movie:$sourceId", type = MediaType.MOVIE))
                "/series/" in path -> {
                    val match = EPISODE.find(name)
                    // For Show Name - S02 E05 the regex gives show Show Name, season 2 and episode
                    // 5, dropping the spaces and dash. A name without that pattern becomes a show
                    // of its own with season 1.
                    val show = match?.groupValues?.get(1)?.trim()?.ifBlank { null } ?: name
                    val list = seriesEpisodes.getOrPut(show) { ArrayList() }
                    // An unnumbered episode takes its position within its show, counted before it
                    // is added.
                    val episode = EpisodeData(
                        id = "episode:$sourceId",
                        title = name,
                        season = match?.groupValues?.get(2)?.toInt() ?: 1,
                        episode = match?.groupValues?.get(3)?.toInt() ?: (list.size + 1),
                        streamUrl = entry.url,
                        imageUrl = item.imageUrl,
                    )
                    list.add(entry to episode)
                }
                else -> {
                    val channel = item.copy(id = "live:$sourceId", type = MediaType.LIVE)
                    live.add(channel)
                    // The guide key is tvg-id, or the channel name when tvg-id is missing or
                    // blank.
                    guideIds[channel.id] = entry.attrs["tvg-id"]?.ifBlank { null } ?: name
                }
            }
        }
        val series = ArrayList<MediaItemData>()
        val episodes = HashMap<String, SeriesDetails>()
        // seriesEpisodes is a LinkedHashMap, so the series keep the order of their first episode
        // in the playlist.
        for ((show, list) in seriesEpisodes) {
            val first = list.first().first
            val group = first.attrs["group-title"].orEmpty()
            // Seasons are sorted by number and the episodes in each by episode number;
            // seasonsCount is the number of distinct seasons.
            val bySeason = list.map { it.second }.groupBy { it.season }.toSortedMap().mapValues { (_, eps) -> eps.sortedBy { it.episode } }
            // The series id is the hex hash of the show name, so the same name gives the same id
            // on every load.
            val item = MediaItemData(
                id = "series:" + Integer.toHexString(show.hashCode()),
                name = show,
                type = MediaType.SERIES,
                categoryId = group,
                categoryName = group,
                imageUrl = first.attrs["tvg-logo"]?.ifBlank { null },
                seasonsCount = bySeason.size,
                isAdult = isAdultName(group),
            )
            series.add(item)
            episodes[item.id] = SeriesDetails(item, bySeason)
        }
        // Categories use the group title as both id and name, in first-seen order with blanks
        // dropped; items with a blank group stay in the lists without a category.
        fun categories(items: List<MediaItemData>, type: MediaType) =
            items.map { it.categoryId }.filter { it.isNotBlank() }.distinct().map { MediaCategory(it, it, type) }
        val catalog = Catalog(
            live = live,
            movies = movies,
            series = series,
            liveCategories = categories(live, MediaType.LIVE),
            movieCategories = categories(movies, MediaType.MOVIE),
            seriesCategories = categories(series, MediaType.SERIES),
        )
        return Playlist(catalog, episodes, guideIds)
    }

    private fun parseGuide(input: InputStream): Map<String, List<EpgProgram>> {
        val parser = Xml.newPullParser()
        // A null encoding lets the parser detect it from the document.
        parser.setInput(input, null)
        // XMLTV times are 14 digits followed by a zone offset such as +0000; a missing or
        // unparsable time becomes 0.
        val format = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
        val guide = HashMap<String, MutableList<EpgProgram>>()
        var channel: String? = null
        var start = 0L
        var stop = 0L
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "programme" -> {
                    // A programme without a channel attribute leaves channel null, so its title is
                    // skipped.
                    channel = parser.getAttributeValue(null, "channel")
                    start = runCatching { format.parse(parser.getAttributeValue(null, "start"))!!.time }.getOrDefault(0L)
                    stop = runCatching { format.parse(parser.getAttributeValue(null, "stop"))!!.time }.getOrDefault(0L)
                }
                "title" -> channel?.let { id ->
                    guide.getOrPut(id) { ArrayList() }.add(EpgProgram(parser.nextText().trim(), start, stop))
                    // Clearing channel keeps only the first title of each programme and ignores
                    // title elements until the next programme.
                    channel = null
                }
            }
        }
        // Each channel's programmes are sorted by start, so a caller that takes the first entries
        // not yet ended gets them in time order.
        return guide.mapValues { (_, list) -> list.sortedBy { it.startMillis } }
    }

    private companion object {
        /**
         * Matches key="value" pairs whose key is made of word characters or hyphens, such as
         * tvg-logo; the value cannot contain a quote.
         */
        val ATTR = Regex("""([\w-]+)="([^"]*)"""")
        val EPISODE = Regex("""^(.*?)[\s\-]*S(\d+)\s*E(\d+)""", RegexOption.IGNORE_CASE)
    }
}
