// Stands in for the app's link service (the scraper behind vod.VodScraperRepo): the play sources and
// the direct download files of a movie or an episode, each pointing at the stand-in's /media files,
// with a subtitle under /subs. Computed from catalogue.json (which titles exist) and links.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Answers GET /links/movie/{id} and /links/tv/{id}/{season}/{episode}; an unknown title is a 404. */
final class LinksApi {
    private static final Pattern MOVIE = Pattern.compile("/links/movie/(\\d+)");
    private static final Pattern EPISODE = Pattern.compile("/links/tv/(\\d+)/(\\d+)/(\\d+)");

    private final JsonObject catalogue;
    private final JsonObject links;
    private final File mediaDir;
    private final String base;

    LinksApi(JsonObject catalogue, JsonObject links, File mediaDir, String base) {
        this.catalogue = catalogue;
        this.links = links;
        this.mediaDir = mediaDir;
        this.base = base;
    }

    TmdbApi.Answer answer(String path) {
        Matcher m;
        if ((m = MOVIE.matcher(path)).matches()) {
            JsonObject movie = find("movies", Integer.parseInt(m.group(1)));
            return movie == null ? missing() : ok(linksFor(movie.get("title").getAsString()));
        }
        if ((m = EPISODE.matcher(path)).matches()) {
            JsonObject show = find("series", Integer.parseInt(m.group(1)));
            JsonObject episode = show == null ? null : episode(show, Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
            if (episode == null) {
                return missing();
            }
            String title = show.get("name").getAsString() + " S" + m.group(2) + "E" + m.group(3);
            return ok(linksFor(title));
        }
        return missing();
    }

    /** Every server of links.json as a play source, and every download with its file's real size. */
    private JsonObject linksFor(String title) {
        String subtitle = base + "/subs/" + links.get("subtitle").getAsString();
        JsonArray sources = new JsonArray();
        JsonArray servers = links.getAsJsonArray("servers");
        for (int i = 0; i < servers.size(); i++) {
            JsonObject server = servers.get(i).getAsJsonObject();
            JsonObject source = new JsonObject();
            source.addProperty("name", server.get("name").getAsString());
            source.addProperty("url", base + "/media/" + server.get("file").getAsString());
            source.addProperty("orderIndex", i);
            sources.add(source);
        }
        JsonArray downloads = new JsonArray();
        for (JsonElement e : links.getAsJsonArray("downloads")) {
            JsonObject d = e.getAsJsonObject();
            String file = d.get("file").getAsString();
            JsonObject download = new JsonObject();
            download.addProperty("quality", d.get("quality").getAsString());
            download.addProperty("displayTitle", title + " - " + d.get("quality").getAsString());
            download.addProperty("size", size(new File(mediaDir, file).length()));
            download.addProperty("url", base + "/media/" + file);
            download.add("headers", new JsonObject());
            download.addProperty("serverName", d.get("serverName").getAsString());
            download.addProperty("subtitleUrl", subtitle);
            downloads.add(download);
        }
        JsonObject body = new JsonObject();
        body.add("sources", sources);
        body.add("downloadSources", downloads);
        return body;
    }

    private static String size(long bytes) {
        return bytes >= 1024 * 1024
                ? String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
                : String.format(Locale.US, "%.1f KB", bytes / 1024.0);
    }

    private JsonObject find(String list, int id) {
        for (JsonElement e : catalogue.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject episode(JsonObject show, int season, int number) {
        for (JsonElement s : show.getAsJsonArray("seasons")) {
            if (s.getAsJsonObject().get("season_number").getAsInt() == season) {
                for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (e.getAsJsonObject().get("episode_number").getAsInt() == number) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static TmdbApi.Answer ok(JsonElement body) {
        return new TmdbApi.Answer(200, body);
    }

    private static TmdbApi.Answer missing() {
        return new TmdbApi.Answer(404, TmdbApi.notFound());
    }
}
