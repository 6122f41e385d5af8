// Stands in for The Movie Database's web API (api.themoviedb.org/3): the endpoints the app calls,
// with TMDB's paths, JSON shapes and error shape, computed from stubs/backend/data/catalogue.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Answers a path under /3 (without the /3) with its query parameters. */
final class TmdbApi {
    static final class Answer {
        final int status;
        final JsonElement body;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final Pattern DETAILS = Pattern.compile("/(movie|tv)/(\\d+)(/credits|/recommendations|/similar)?");
    private static final Pattern SEASON = Pattern.compile("/tv/(\\d+)/season/(\\d+)");
    private static final Pattern LIST = Pattern.compile("/(movie|tv)/(popular|top_rated|now_playing|upcoming|airing_today)");
    private static final Pattern TRENDING = Pattern.compile("/trending/(all|movie|tv)/(day|week)");

    private final JsonObject catalogue;
    private final int pageSize;
    private final LocalDate asOf;
    private final int nowPlayingDays;

    TmdbApi(JsonObject catalogue) {
        this.catalogue = catalogue;
        this.pageSize = catalogue.get("pageSize").getAsInt();
        this.asOf = LocalDate.parse(catalogue.get("asOf").getAsString());
        this.nowPlayingDays = catalogue.get("nowPlayingDays").getAsInt();
    }

    static JsonObject notFound() {
        return error(34, "The resource you requested could not be found.");
    }

    private static JsonObject error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        body.addProperty("status_code", code);
        body.addProperty("status_message", message);
        return body;
    }

    /**
     * No api_key, bearer token or language parameter is read, so every request gets the same
     * untranslated answer, unlike TMDB, which answers 401 without a valid key and localizes by
     * language.
     */
    Answer answer(String path, Map<String, String> query) {
        int page;
        try {
            page = Integer.parseInt(query.getOrDefault("page", "1"));
        } catch (NumberFormatException e) {
            page = 0;
        }
        if (page < 1 || page > 500) {
            return new Answer(400, error(22, "Invalid page: Pages start at 1 and max at 500. They are expected to be an integer."));
        }
        Matcher m;
        if ((m = LIST.matcher(path)).matches()) {
            List<JsonObject> list = category(m.group(1), m.group(2));
            return list == null ? missing() : ok(page(list, page, m.group(1)));
        }
        if ((m = Pattern.compile("/discover/(movie|tv)").matcher(path)).matches()) {
            String type = m.group(1);
            return ok(page(sorted(filter(titles(type), genreFilter(query.get("with_genres"))), "popularity", true), page, type));
        }
        if ((m = Pattern.compile("/genre/(movie|tv)/list").matcher(path)).matches()) {
            JsonObject body = new JsonObject();
            body.add("genres", catalogue.getAsJsonObject("genres").getAsJsonArray(m.group(1)));
            return ok(body);
        }
        if ((m = Pattern.compile("/search/(movie|tv|multi)").matcher(path)).matches()) {
            return ok(search(m.group(1), query.getOrDefault("query", ""), page));
        }
        // The time window (day or week) is ignored and both give the same list, unlike TMDB, whose
        // daily and weekly trending lists differ.
        if ((m = TRENDING.matcher(path)).matches()) {
            List<JsonObject> all = new ArrayList<>();
            for (String type : new String[] {"movie", "tv"}) {
                if (m.group(1).equals("all") || m.group(1).equals(type)) {
                    for (JsonObject t : titles(type)) {
                        all.add(withType(summary(t), type));
                    }
                }
            }
            return ok(page(sorted(all, "popularity", true), page, null));
        }
        if ((m = SEASON.matcher(path)).matches()) {
            JsonObject show = find("tv", Integer.parseInt(m.group(1)));
            JsonObject season = show == null ? null : findSeason(show, Integer.parseInt(m.group(2)));
            return season == null ? missing() : ok(seasonDetails(show, season));
        }
        if ((m = DETAILS.matcher(path)).matches()) {
            String type = m.group(1);
            JsonObject title = find(type, Integer.parseInt(m.group(2)));
            if (title == null) {
                return missing();
            }
            String part = m.group(3);
            if (part == null) {
                // Movie details give 404 in this stub, unlike TMDB, which answers /movie/{id} with
                // the film's details; only tv details are built.
                return type.equals("tv") ? ok(tvDetails(title)) : missing();
            }
            if (part.equals("/credits")) {
                JsonObject body = new JsonObject();
                body.addProperty("id", title.get("id").getAsInt());
                JsonArray cast = title.getAsJsonArray("cast").deepCopy();
                for (int i = 0; i < cast.size(); i++) {
                    cast.get(i).getAsJsonObject().addProperty("order", i);
                }
                body.add("cast", cast);
                // Crew is always empty here, while TMDB lists the title's crew.
                body.add("crew", new JsonArray());
                return ok(body);
            }
            // Recommendations and similar titles come only from shared genres in the catalogue, so
            // they can differ from TMDB's own lists.
            return ok(page(related(type, title, part.equals("/recommendations")), page, type));
        }
        return missing();
    }

    private static Answer ok(JsonElement body) {
        return new Answer(200, body);
    }

    private static Answer missing() {
        return new Answer(404, notFound());
    }

    private List<JsonObject> titles(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray(type.equals("movie") ? "movies" : "series")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String type, int id) {
        for (JsonObject t : titles(type)) {
            if (t.get("id").getAsInt() == id) {
                return t;
            }
        }
        return null;
    }

    /** A list tab: popular by popularity, top rated by vote, now playing / upcoming by release date around asOf. */
    private List<JsonObject> category(String type, String name) {
        List<JsonObject> all = titles(type);
        switch (type + "/" + name) {
            case "movie/popular":
            case "tv/popular":
                return sorted(all, "popularity", true);
            case "movie/top_rated":
            case "tv/top_rated":
                return sorted(all, "vote_average", true);
            // The now playing and upcoming pages built from these lists carry no dates object,
            // which TMDB adds to both.
            case "movie/now_playing":
                return sorted(filter(all, t -> {
                    LocalDate d = LocalDate.parse(t.get("release_date").getAsString());
                    return !d.isAfter(asOf) && d.isAfter(asOf.minusDays(nowPlayingDays));
                }), "release_date", true);
            case "movie/upcoming":
                return sorted(filter(all, t -> LocalDate.parse(t.get("release_date").getAsString()).isAfter(asOf)),
                        "release_date", false);
            case "tv/airing_today":
                return sorted(filter(all, t -> t.get("airing_today").getAsBoolean()), "popularity", true);
            default:
                return null;
        }
    }

    /** with_genres: "a,b" needs all of them, "a|b" any of them. */
    private static Predicate<JsonObject> genreFilter(String withGenres) {
        if (withGenres == null || withGenres.isBlank()) {
            return t -> true;
        }
        boolean any = withGenres.contains("|");
        Set<Integer> wanted = new HashSet<>();
        for (String id : withGenres.split("[,|]")) {
            wanted.add(Integer.parseInt(id.trim()));
        }
        return t -> {
            Set<Integer> has = genreIds(t);
            return any ? wanted.stream().anyMatch(has::contains) : has.containsAll(wanted);
        };
    }

    private static Set<Integer> genreIds(JsonObject title) {
        Set<Integer> ids = new HashSet<>();
        for (JsonElement g : title.getAsJsonArray("genre_ids")) {
            ids.add(g.getAsInt());
        }
        return ids;
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list) {
            if (keep.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> list, String field, boolean descending) {
        List<JsonObject> out = new ArrayList<>(list);
        Comparator<JsonObject> order = field.equals("release_date")
                ? Comparator.comparing((JsonObject t) -> t.get(field).getAsString())
                : Comparator.comparingDouble((JsonObject t) -> t.get(field).getAsDouble());
        out.sort(descending ? order.reversed() : order);
        return out;
    }

    /** Case-insensitive substring of title / name; multi also finds people by name. */
    private JsonObject search(String kind, String query, int page) {
        String needle = query.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        if (!needle.isEmpty()) {
            for (String type : new String[] {"movie", "tv"}) {
                if (kind.equals(type) || kind.equals("multi")) {
                    String field = type.equals("movie") ? "title" : "name";
                    for (JsonObject t : sorted(titles(type), "popularity", true)) {
                        // Only a plain substring of the title or name matches here, while TMDB's
                        // search also finds titles by their original title.
                        if (t.get(field).getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                            hits.add(kind.equals("multi") ? withType(summary(t), type) : t);
                        }
                    }
                }
            }
            if (kind.equals("multi")) {
                for (JsonElement p : catalogue.getAsJsonArray("people")) {
                    JsonObject person = p.getAsJsonObject();
                    if (person.get("name").getAsString().toLowerCase(Locale.ROOT).contains(needle)) {
                        hits.add(withType(person.deepCopy(), "person"));
                    }
                }
            }
        }
        return page(hits, page, null);
    }

    /** Other titles of the same type sharing a genre: recommendations by vote, similar by shared genres. */
    private List<JsonObject> related(String type, JsonObject title, boolean recommendations) {
        Set<Integer> genres = genreIds(title);
        List<JsonObject> out = filter(titles(type), t -> t != title && genreIds(t).stream().anyMatch(genres::contains));
        if (recommendations) {
            return sorted(out, "vote_average", true);
        }
        out.sort(Comparator.comparingLong((JsonObject t) -> genreIds(t).stream().filter(genres::contains).count()).reversed()
                .thenComparing(Comparator.comparingDouble((JsonObject t) -> t.get("popularity").getAsDouble()).reversed()));
        return out;
    }

    /** TMDB's page object; list items lose the catalogue-only fields (cast, seasons, flags). */
    private JsonObject page(List<JsonObject> all, int page, String type) {
        JsonArray results = new JsonArray();
        int from = (page - 1) * pageSize;
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            JsonObject item = all.get(i);
            results.add(item.has("media_type") ? item : summary(item));
        }
        JsonObject body = new JsonObject();
        body.addProperty("page", page);
        body.add("results", results);
        body.addProperty("total_pages", Math.max(1, (all.size() + pageSize - 1) / pageSize));
        body.addProperty("total_results", all.size());
        return body;
    }

    private static JsonObject summary(JsonObject title) {
        JsonObject item = title.deepCopy();
        item.remove("cast");
        item.remove("seasons");
        item.remove("airing_today");
        item.addProperty("adult", false);
        // Every list item says adult false and original language ar whatever the title,
        // overwriting any value the catalogue holds, where TMDB gives each title's own values.
        item.addProperty("original_language", "ar");
        return item;
    }

    private static JsonObject withType(JsonObject item, String type) {
        item.addProperty("media_type", type);
        return item;
    }

    private List<JsonObject> seasonsInOrder(JsonObject show) {
        List<JsonObject> seasons = new ArrayList<>();
        for (JsonElement s : show.getAsJsonArray("seasons")) {
            seasons.add(s.getAsJsonObject());
        }
        seasons.sort(Comparator.comparingInt(s -> s.get("season_number").getAsInt()));
        return seasons;
    }

    private JsonObject findSeason(JsonObject show, int number) {
        for (JsonObject s : seasonsInOrder(show)) {
            if (s.get("season_number").getAsInt() == number) {
                return s;
            }
        }
        return null;
    }

    private JsonObject tvDetails(JsonObject show) {
        JsonObject body = summary(show);
        body.remove("genre_ids");
        JsonArray genres = new JsonArray();
        Set<Integer> ids = genreIds(show);
        for (JsonElement g : catalogue.getAsJsonObject("genres").getAsJsonArray("tv")) {
            if (ids.contains(g.getAsJsonObject().get("id").getAsInt())) {
                genres.add(g);
            }
        }
        body.add("genres", genres);
        JsonArray seasons = new JsonArray();
        int episodes = 0;
        for (JsonObject s : seasonsInOrder(show)) {
            JsonObject season = new JsonObject();
            int number = s.get("season_number").getAsInt();
            // Season ids are derived as show id × 100 + season number (show 12, season 3 gives
            // 1203), whereas TMDB gives each season its own id.
            season.addProperty("id", show.get("id").getAsInt() * 100 + number);
            season.addProperty("season_number", number);
            season.add("name", s.get("name"));
            season.add("air_date", s.get("air_date"));
            season.addProperty("episode_count", s.getAsJsonArray("episodes").size());
            season.addProperty("poster_path", show.get("poster_path").getAsString());
            seasons.add(season);
            episodes += s.getAsJsonArray("episodes").size();
        }
        body.add("seasons", seasons);
        body.addProperty("number_of_seasons", seasons.size());
        body.addProperty("number_of_episodes", episodes);
        return body;
    }

    private JsonObject seasonDetails(JsonObject show, JsonObject season) {
        int showId = show.get("id").getAsInt();
        int number = season.get("season_number").getAsInt();
        List<JsonObject> episodes = new ArrayList<>();
        for (JsonElement e : season.getAsJsonArray("episodes")) {
            episodes.add(e.getAsJsonObject());
        }
        episodes.sort(Comparator.comparingInt(e -> e.get("episode_number").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject e : episodes) {
            JsonObject episode = e.deepCopy();
            // Episode ids follow the same scheme (show 12, season 3, episode 4 gives 120304), not
            // TMDB's own episode ids.
            episode.addProperty("id", showId * 10000 + number * 100 + e.get("episode_number").getAsInt());
            episode.addProperty("season_number", number);
            episode.addProperty("show_id", showId);
            // Every episode takes its season's air date, where TMDB gives each episode its own.
            episode.add("air_date", season.get("air_date"));
            list.add(episode);
        }
        JsonObject body = new JsonObject();
        body.addProperty("id", showId * 100 + number);
        body.addProperty("season_number", number);
        body.add("name", season.get("name"));
        body.add("air_date", season.get("air_date"));
        body.add("episodes", list);
        return body;
    }
}
