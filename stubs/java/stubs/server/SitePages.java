/*
 * Stand-in for the app's HTTP server, used for runs and tests; it is NOT the real server.
 * This file renders the plain-HTML source-site pages the stand-in serves, and parses the same
 * pages back when the app uploads them to report/search, report/html and report/playing.
 *
 * URL layout (base = http://127.0.0.1:PORT):
 *   base/site/{siteId}/search?wd={keyword}             search page: <a class="film" ...> per hit
 *   base/site/{siteId}/film/{filmId}                   detail page: film block + sources + episodes
 *   base/site/{siteId}/play/{filmId}/{source}/{ep}     play page: detail page + <video src=...>
 *   base/media/{filmId}-{source}-{ep}.m3u8             play URL found in the play page
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SitePages {
    private SitePages() {}

    private static final Pattern FILM_LINK = Pattern.compile("<a class=\"film\"([^>]*)>");
    private static final Pattern DETAIL = Pattern.compile("<div class=\"film-detail\"([^>]*)>");
    private static final Pattern SOURCE = Pattern.compile("<div class=\"source\"([^>]*)>(.*?)</div>", Pattern.DOTALL);
    private static final Pattern EPISODE = Pattern.compile("<a class=\"(episode(?: current)?)\"([^>]*)>");
    private static final Pattern ATTR = Pattern.compile("([\\w-]+)=\"([^\"]*)\"");
    private static final Pattern VIDEO = Pattern.compile("<video[^>]*\\ssrc=\"([^\"]+)\"");
    private static final Pattern MEDIA = Pattern.compile("https?://[^\"'\\s<>]+\\.(?:m3u8|mp4)");

    static String detailUrl(String base, int siteId, String filmId) {
        return base + "/site/" + siteId + "/film/" + filmId;
    }

    static String playPageUrl(String base, int siteId, String filmId, int source, int ep) {
        return base + "/site/" + siteId + "/play/" + filmId + "/" + source + "/" + ep;
    }

    static String mediaUrl(String base, String filmId, int source, int ep) {
        return base + "/media/" + filmId + "-" + source + "-" + ep + ".m3u8";
    }

    // ---------------------------------------------------------------- rendering

    static String searchPage(String base, FilmData.Site site, String keyword, List<FilmData.Film> hits) {
        StringBuilder b = head(site.title() + " - 搜索 " + keyword).append("<h1>搜索: ").append(esc(keyword)).append("</h1>\n");
        b.append("<ul class=\"results\">\n");
        for (FilmData.Film f : hits) {
            b.append("<li><a class=\"film\" href=\"").append(esc(detailUrl(base, site.id(), f.id()))).append('"')
                    .append(filmAttrs(f)).append('>').append(esc(f.name())).append("</a></li>\n");
        }
        if (hits.isEmpty()) b.append("<li class=\"empty\">没有找到相关影片</li>\n");
        return b.append("</ul>\n</body></html>\n").toString();
    }

    /** Detail page when source == 0; play page for (source, ep) otherwise. */
    static String filmPage(String base, FilmData.Site site, FilmData.Film f, int source, int ep) {
        StringBuilder b = head(f.name() + " - " + site.title());
        b.append("<div class=\"film-detail\" data-link=\"").append(esc(detailUrl(base, site.id(), f.id()))).append('"')
                .append(filmAttrs(f)).append("><h1>").append(esc(f.name())).append("</h1></div>\n");
        if (source > 0) {
            b.append("<video id=\"player\" controls src=\"").append(esc(mediaUrl(base, f.id(), source, ep))).append("\"></video>\n");
        }
        for (int s = 1; s <= f.sources().size(); s++) {
            FilmData.Source src = f.sources().get(s - 1);
            b.append("<div class=\"source\" data-name=\"").append(esc(src.source())).append("\">\n");
            for (int e = 1; e <= src.episodes(); e++) {
                boolean current = s == source && e == ep;
                b.append("  <a class=\"episode").append(current ? " current" : "").append("\" href=\"")
                        .append(esc(playPageUrl(base, site.id(), f.id(), s, e))).append("\" data-number=\"").append(e)
                        .append("\">第").append(e).append("集</a>\n");
            }
            b.append("</div>\n");
        }
        return b.append("</body></html>\n").toString();
    }

    static String notFoundPage(String what) {
        return head("404").append("<p>").append(esc(what)).append(" not found</p></body></html>\n").toString();
    }

    private static StringBuilder head(String title) {
        return new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(esc(title)).append("</title></head><body>\n");
    }

    /** data-name, data-img and one data-info-KEY attribute per filmInfo field. */
    private static String filmAttrs(FilmData.Film f) {
        StringBuilder b = new StringBuilder(" data-name=\"").append(esc(f.name())).append("\" data-img=\"").append(esc(f.imgUrl())).append('"');
        if (f.filmInfo() != null) {
            for (Map.Entry<String, JsonElement> e : f.filmInfo().entrySet()) {
                b.append(" data-info-").append(e.getKey()).append("=\"").append(esc(e.getValue().getAsString())).append('"');
            }
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- parsing

    /** Films listed in a search page, as SearchResultEntity maps. */
    static List<Map<String, Object>> parseSearch(String html) {
        List<Map<String, Object>> out = new ArrayList<>();
        Matcher m = FILM_LINK.matcher(html);
        while (m.find()) {
            Map<String, String> a = attrs(m.group(1));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("detailLink", a.getOrDefault("href", ""));
            r.put("name", a.getOrDefault("data-name", ""));
            r.put("imgUrl", a.getOrDefault("data-img", ""));
            r.put("filmInfo", filmInfo(a));
            out.add(r);
        }
        return out;
    }

    /** A FilmDetailsEntity map (without "collect"), or null if the page holds no film block. */
    static Map<String, Object> parseDetails(String html) {
        Matcher m = DETAIL.matcher(html);
        if (!m.find()) return null;
        Map<String, String> a = attrs(m.group(1));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", a.getOrDefault("data-name", ""));
        d.put("imgUrl", a.getOrDefault("data-img", ""));
        d.put("detailLink", a.getOrDefault("data-link", ""));
        d.put("filmInfo", filmInfo(a));
        List<Map<String, Object>> sources = new ArrayList<>();
        Matcher sm = SOURCE.matcher(html);
        while (sm.find()) {
            List<Map<String, Object>> episodes = new ArrayList<>();
            Matcher em = EPISODE.matcher(sm.group(2));
            while (em.find()) {
                Map<String, String> ea = attrs(em.group(2));
                Map<String, Object> ep = new LinkedHashMap<>();
                ep.put("number", ea.getOrDefault("data-number", String.valueOf(episodes.size() + 1)));
                ep.put("episode", episodes.size() + 1);
                ep.put("url", ea.getOrDefault("href", ""));
                ep.put("checked", em.group(1).endsWith("current"));
                episodes.add(ep);
            }
            Map<String, Object> src = new LinkedHashMap<>();
            src.put("source", attrs(sm.group(1)).getOrDefault("data-name", ""));
            src.put("episodes", episodes);
            sources.add(src);
        }
        d.put("sources", sources);
        return d;
    }

    /** The play URL in an episode page: the video src, else the first .m3u8/.mp4 URL; null if none. */
    static String parsePlayUrl(String html) {
        Matcher m = VIDEO.matcher(html);
        if (m.find()) return unesc(m.group(1));
        m = MEDIA.matcher(html);
        return m.find() ? unesc(m.group()) : null;
    }

    private static JsonObject filmInfo(Map<String, String> a) {
        JsonObject info = new JsonObject();
        a.forEach((k, v) -> { if (k.startsWith("data-info-")) info.addProperty(k.substring(10), v); });
        return info;
    }

    private static Map<String, String> attrs(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        Matcher m = ATTR.matcher(s);
        while (m.find()) out.put(m.group(1), unesc(m.group(2)));
        return out;
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String unesc(String s) {
        return s.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }
}
