/*
 * Provides a search screen that sends the typed text to TMDBRepository.searchMulti and lists the
 * returned titles, along with the recent queries it remembers. The query and an attempt counter
 * together key one LaunchedEffect. Typing resets the counter to zero, so the request waits until
 * typing settles. Submitting or retrying raises the counter, so the request goes out at once, even
 * for an unchanged query. RecentSearches keeps up to ten queries in SharedPreferences, newest
 * first. Each of its methods returns the new list, which the screen stores directly in its recent
 * state.
 */
package com.quavelio.user

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quavelio.R
import com.quavelio.core.AppColors
import com.quavelio.core.TMDBMedia
import com.quavelio.core.TMDBRepository
import kotlinx.coroutines.delay

/** The search accent. Java reads it as a static field holding the packed colour (Color.value). */
@JvmField
val PrimaryRed: Long = Color(0xFFE50914).value.toLong()

/**
 * Recomputed on each read: it unpacks the Long kept in PrimaryRed back into the ULong that a
 * Compose Color wraps, so Kotlin and Java share a single accent value.
 */
private val searchRed get() = Color(PrimaryRed.toULong())

@Composable
fun SearchScreen(onBack: () -> Unit, onMediaClick: (TMDBMedia) -> Unit) {
    val context = LocalContext.current
    var query by remember { mutableStateOf("") }
    // Read from SharedPreferences only on first composition. Later changes come from the lists
    // that RecentSearches.add returns, or from setting the state to empty on clear.
    var recent by remember { mutableStateOf(RecentSearches.load(context)) }
    var results by remember { mutableStateOf<List<TMDBMedia>>(emptyList()) }
    var loading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Bumped by submit and retry, so the same query can be searched again.
    var attempt by remember { mutableIntStateOf(0) }
    // A blank query neither records a recent entry nor starts a search. Raising attempt restarts
    // the effect below without its typing delay.
    val submit = {
        if (query.isNotBlank()) { recent = RecentSearches.add(context, query); attempt++ }
    }
    // A change to either key cancels the running search, including one waiting in delay, before
    // the new run starts. A stale response can therefore never overwrite the results for newer
    // text.
    LaunchedEffect(query, attempt) {
        val q = query.trim()
        // Old results and errors are cleared before anything else. While a request is in flight,
        // the list below therefore shows only the spinner.
        results = emptyList(); error = null
        // Whitespace-only text counts as empty: no request is sent, and the screen shows the
        // prompt rather than a list.
        if (q.isEmpty()) { loading = false; return@LaunchedEffect }
        // Typing settles before a request goes out; submit and retry don't wait.
        if (attempt == 0) delay(400)
        loading = true
        // Only IOException becomes the error view. The finally block still lowers loading when the
        // effect is cancelled by a newer key, and the newer run raises it again if it sends a
        // request.
        try {
            results = TMDBRepository.searchMulti(q)
        } catch (e: java.io.IOException) {
            error = e.message ?: e.toString()
        } finally {
            loading = false
        }
    }
    Column(Modifier.fillMaxSize().background(AppColors.background)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                onClick = onBack,
                modifier = Modifier.size(40.dp),
                shape = CircleShape,
                color = AppColors.surfaceElevated,
                border = BorderStroke(0.8.dp, AppColors.borderLight)
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), Modifier.size(18.dp), tint = AppColors.textPrimary)
                }
            }
            Spacer(Modifier.width(8.dp))
            // Typing sets attempt back to 0, so each new keystroke waits 400 ms again. For
            // example, after a submit sets attempt to 1, typing one more letter restores the
            // delay.
            SearchField(query, { query = it; attempt = 0 }, submit, Modifier.weight(1f))
            Spacer(Modifier.width(8.dp))
            // Runs the same submit as the keyboard's search action, so the button and the IME both
            // record the query and skip the delay.
            Surface(onClick = submit, modifier = Modifier.size(44.dp), shape = CircleShape, color = searchRed.copy(alpha = 0.12f)) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(Icons.Filled.Search, null, Modifier.size(28.dp), tint = searchRed)
                }
            }
        }
        // Recent chips appear only while the field is blank. Picking one sets the query with
        // attempt 0, so it searches after the usual delay.
        if (query.isBlank() && recent.isNotEmpty()) {
            RecentSearchRow(recent, onPick = { query = it; attempt = 0 }) {
                RecentSearches.clear(context); recent = emptyList()
            }
        }
        when {
            // The order of these checks matters. A blank query shows the prompt even if the last
            // run set an error, and an error replaces the whole list.
            query.isBlank() -> EmptySearchPrompt()
            // error is a delegated state property, so Kotlin cannot smart-cast it after the null
            // check. The elvis operator supplies the non-null String the view needs. Retry raises
            // attempt, which reruns the same query at once.
            error != null -> SearchErrorView(error ?: "") { attempt++ }
            else -> LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The key joins media type and id, because a movie and a series may share a
                // numeric id, and LazyColumn keys must be unique.
                items(results, key = { "${it.mediaType}-${it.id}" }) { m ->
                    SearchResultRow(m) { recent = RecentSearches.add(context, query); onMediaClick(m) }
                }
                // The spinner is appended as the last list item, below any results.
                if (loading) {
                    item {
                        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(Modifier.size(26.dp), color = searchRed, strokeWidth = 2.5.dp)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SearchField(query: String, onChange: (String) -> Unit, onSubmit: () -> Unit, modifier: Modifier) {
    Surface(
        modifier = modifier.height(44.dp),
        shape = RoundedCornerShape(22.dp),
        color = AppColors.surfaceCard,
        border = BorderStroke(0.8.dp, AppColors.borderLight)
    ) {
        Row(Modifier.padding(start = 16.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            BasicTextField(
                value = query,
                onValueChange = onChange,
                modifier = Modifier.weight(1f),
                singleLine = true,
                textStyle = TextStyle(color = AppColors.textPrimary, fontSize = 15.sp),
                cursorBrush = SolidColor(searchRed),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSubmit() })
            )
            // The clear button exists only while there is text, so it never takes space in an
            // empty field.
            if (query.isNotEmpty()) {
                IconButton(onClick = { onChange("") }, modifier = Modifier.size(36.dp)) {
                    Icon(Icons.Filled.Close, "\u0645\u0633\u062d", Modifier.size(16.dp), tint = AppColors.textSecondary)
                }
            }
        }
    }
}

@Composable
private fun RecentSearchRow(recent: List<String>, onPick: (String) -> Unit, onClearAll: () -> Unit) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items(recent) { q ->
            Surface(onClick = { onPick(q) }, shape = RoundedCornerShape(16.dp), color = AppColors.surfaceCard) {
                Text(q, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), color = AppColors.textPrimary, fontSize = 12.sp)
            }
        }
        item {
            OutlinedButton(
                onClick = onClearAll,
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
                border = BorderStroke(0.8.dp, AppColors.borderLight)
            ) {
                Icon(Icons.Filled.Delete, null, Modifier.size(15.dp), tint = AppColors.textMuted)
                Spacer(Modifier.width(4.dp))
                Text(stringResource(R.string.clear_all), color = AppColors.textMuted, fontSize = 12.sp)
            }
        }
    }
}

@Composable
private fun EmptySearchPrompt() {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(Modifier.size(64.dp), shape = CircleShape, color = searchRed.copy(alpha = 0.12f)) {
            Box(contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.Search, null, Modifier.size(32.dp), tint = searchRed)
            }
        }
        Spacer(Modifier.height(16.dp))
        Text(
            "\u0639\u0646 \u0645\u0627\u0630\u0627 \u062a\u0628\u062d\u062b \u0627\u0644\u064a\u0648\u0645\u061f",
            color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(
            "\u064a\u0645\u0643\u0646\u0643 \u0627\u0644\u0628\u062d\u062b \u0639\u0646 \u0627\u0644\u0623\u0641\u0644\u0627\u0645 \u0648\u0627\u0644\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0648\u0627\u0644\u0645\u0645\u062b\u0644\u064a\u0646 \u0623\u0648 \u0627\u0633\u062a\u062e\u062f\u0627\u0645 \u0627\u0644\u0627\u0642\u062a\u0631\u0627\u062d\u0627\u062a \u0627\u0644\u0633\u0631\u064a\u0639\u0629 \u0641\u064a \u0627\u0644\u0623\u0639\u0644\u0649.",
            color = AppColors.textSecondary, fontSize = 12.5.sp, textAlign = TextAlign.Center, lineHeight = 18.sp
        )
    }
}

@Composable
private fun SearchErrorView(message: String, onRetry: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(Modifier.size(64.dp), shape = CircleShape, color = searchRed.copy(alpha = 0.12f)) {
            Box(contentAlignment = Alignment.Center) {
                Text("!", color = searchRed, fontSize = 32.sp, fontWeight = FontWeight.Bold)
            }
        }
        Spacer(Modifier.height(12.dp))
        Text(message, color = AppColors.textSecondary, fontSize = 13.sp, textAlign = TextAlign.Center)
        Spacer(Modifier.height(12.dp))
        OutlinedButton(
            onClick = onRetry,
            colors = ButtonDefaults.outlinedButtonColors(containerColor = searchRed),
            border = BorderStroke(1.dp, searchRed)
        ) {
            Text("\u0625\u0639\u0627\u062f\u0629 \u0627\u0644\u0645\u062d\u0627\u0648\u0644\u0629", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

@Composable
private fun SearchResultRow(media: TMDBMedia, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(AppColors.surfaceCard).clickable(onClick = onClick).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = TMDBRepository.getPosterUrl(media.posterPath),
            contentDescription = null,
            modifier = Modifier.width(56.dp).height(84.dp).clip(RoundedCornerShape(6.dp)).background(AppColors.surfaceElevated),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // Long names stop at two lines with an ellipsis, so every row stays close to the
            // poster's height.
            Text(media.displayName, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.height(4.dp))
            Text(media.releaseYear, color = AppColors.textSecondary, fontSize = 12.sp)
        }
    }
}

/** Recent queries, newest first, kept as plain lines in SharedPreferences. */
internal object RecentSearches {
    private const val PREFS = "search_prefs"
    private const val KEY = "recent_searches"
    /**
     * Cap on the stored list. add keeps only the first MAX entries, which drops the oldest.
     */
    private const val MAX = 10

    /**
     * A missing key reads as an empty string. Splitting that gives a single blank entry, which the
     * filter removes, so the result is an empty list.
     */
    fun load(context: Context): List<String> =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "").orEmpty()
            .split('\n').filter { it.isNotBlank() }

    fun add(context: Context, query: String): List<String> {
        // Newlines are the separator in storage, so they become spaces here. A query like "a\nb"
        // is saved as one entry, "a b", not two.
        val q = query.trim().replace('\n', ' ')
        // An exact match moves to the front instead of duplicating. For example, stored ["b", "a"]
        // plus " a " gives ["a", "b"]. With ten stored, a new query drops the tenth.
        val list = (listOf(q) + load(context).filter { it != q }).take(MAX)
        // apply writes in the background. The returned list, not a reload, is what the caller
        // shows next.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, list.joinToString("\n")).apply()
        return list
    }

    fun clear(context: Context) {
        // Removing the key makes the next load return an empty list.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY).apply()
    }
}
