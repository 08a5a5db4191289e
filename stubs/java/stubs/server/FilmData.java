/*
 * Stand-in for the app's HTTP server, used for runs and tests; it is NOT the real server.
 * This file holds the data the stand-in serves, read from the classpath resource
 * /stubs/server/film-data.json.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The served data. Every "{base}" in the file is replaced by the server's own base URL. */
record FilmData(List<Site> sites, List<Film> films, JsonArray tabs, JsonObject classify, JsonArray banners,
                JsonArray hotWords, JsonArray vipPackages, JsonArray vipData, JsonArray welfare,
                int welfareTotalCount, JsonObject frontMatter, JsonObject advert, JsonObject version) {

    static final String RESOURCE = "/stubs/server/film-data.json";

    /** A source site; searchUrl contains "#{title}". */
    record Site(int id, String title, String searchUrl) {}

    /** A film. sites lists the site ids that carry it (null = every site). */
    record Film(String id, String name, String imgUrl, String tab, String mediaClass, String region, String year,
                List<Integer> sites, JsonObject filmInfo, List<Source> sources) {
        boolean onSite(int siteId) {
            return sites == null || sites.contains(siteId);
        }
    }

    /** A play line with episodes numbered 1..episodes. */
    record Source(String source, int episodes) {}

    static String readResource() {
        try (InputStream in = FilmData.class.getResourceAsStream(RESOURCE)) {
            if (in == null) throw new IllegalStateException("missing classpath resource " + RESOURCE);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
    }

    static FilmData parse(String rawJson, String base) {
        FilmData d = new Gson().fromJson(rawJson.replace("{base}", base), FilmData.class);
        if (d == null || d.sites() == null || d.films() == null) throw new IllegalStateException("bad " + RESOURCE);
        return d;
    }

    Site site(int id) {
        return sites.stream().filter(s -> s.id() == id).findFirst().orElse(null);
    }

    Film film(String id) {
        return films.stream().filter(f -> f.id().equals(id)).findFirst().orElse(null);
    }
}
