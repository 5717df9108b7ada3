/*
 * Stand-in for Instagram's private API, which cannot be reached here: a small server on this
 * machine (127.0.0.1) that answers the five calls of the app's InstaService, building each answer
 * from a JSON data file of users, their stories and their highlights, and serves the media files
 * of that file's folder under /media/. A request whose Cookie has no sessionid is refused with 403
 * login_required; an unknown id or path gets 404.
 */
package instaapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class InstaApiServer extends Dispatcher {

    private static final Pattern REEL_MEDIA = Pattern.compile("/api/v1/feed/user/([^/]+)/reel_media/");
    private static final Pattern HIGHLIGHTS = Pattern.compile("/api/v1/highlights/([^/]+)/highlights_tray/");
    private static final Pattern USER_INFO = Pattern.compile("/api/v1/users/([^/]+)/info/");

    private final File folder;
    private final JsonArray users;
    private final MockWebServer server = new MockWebServer();

    public InstaApiServer(File dataFile) throws IOException {
        folder = dataFile.getParentFile();
        try (Reader reader = new FileReader(dataFile)) {
            users = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("users");
        }
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /**
     * The base url of the API calls, for the app's insta.api.url setting.
     */
    public String apiUrl() {
        return server.url("/api/v1/").toString();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.startsWith("/media/")) {
            return media(new File(folder, path.substring("/media/".length())));
        }
        String cookie = request.getHeader("Cookie");
        if (cookie == null || !cookie.contains("sessionid=")) {
            return fail(403, "login_required");
        }
        JsonObject answer = new JsonObject();
        Matcher m;
        JsonObject user;
        JsonObject highlight;
        if (path.equals("/api/v1/feed/reels_tray/")) {
            answer.add("tray", reelsTray());
        } else if ((m = REEL_MEDIA.matcher(path)).matches() && (user = user(m.group(1))) != null) {
            answer.add("id", user.get("pk"));
            answer.addProperty("latest_reel_media", latest(user));
            answer.addProperty("media_count", user.getAsJsonArray("stories").size());
            answer.add("items", items(user.getAsJsonArray("stories")));
        } else if ((m = HIGHLIGHTS.matcher(path)).matches() && (user = user(m.group(1))) != null) {
            answer.add("tray", highlightsTray(user));
        } else if (path.equals("/api/v1/feed/reels_media/")
                && (highlight = highlight(request.getRequestUrl().queryParameter("user_ids"))) != null) {
            JsonObject reel = new JsonObject();
            reel.add("id", highlight.get("id"));
            reel.add("title", highlight.get("title"));
            reel.addProperty("media_count", highlight.getAsJsonArray("items").size());
            reel.add("items", items(highlight.getAsJsonArray("items")));
            JsonArray reels = new JsonArray();
            reels.add(reel);
            answer.add("reels_media", reels);
        } else if ((m = USER_INFO.matcher(path)).matches() && (user = user(m.group(1))) != null) {
            answer.add("user", profile(user));
        } else {
            return fail(404, "not_found");
        }
        answer.addProperty("status", "ok");
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
    }

    /**
     * One entry per user with stories; latest_reel_media is the newest story's taken_at.
     */
    private JsonArray reelsTray() {
        JsonArray tray = new JsonArray();
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            if (user.getAsJsonArray("stories").size() > 0) {
                JsonObject entry = new JsonObject();
                entry.add("id", user.get("pk"));
                entry.addProperty("latest_reel_media", latest(user));
                entry.add("user", profile(user));
                tray.add(entry);
            }
        }
        return tray;
    }

    private JsonArray highlightsTray(JsonObject user) {
        JsonArray tray = new JsonArray();
        for (JsonElement element : user.getAsJsonArray("highlights")) {
            JsonObject highlight = element.getAsJsonObject();
            JsonObject cropped = new JsonObject();
            cropped.addProperty("url", mediaUrl(highlight.get("cover")));
            JsonObject cover = new JsonObject();
            cover.add("cropped_image_version", cropped);
            JsonObject entry = new JsonObject();
            entry.add("id", highlight.get("id"));
            entry.add("title", highlight.get("title"));
            entry.addProperty("media_count", highlight.getAsJsonArray("items").size());
            entry.add("cover_media", cover);
            tray.add(entry);
        }
        return tray;
    }

    /**
     * Story items as the API gives them: an image version for every item, and a video version for
     * the videos (media type 2).
     */
    private JsonArray items(JsonArray stories) {
        JsonArray items = new JsonArray();
        for (JsonElement element : stories) {
            JsonObject story = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("id", story.get("id"));
            item.add("pk", story.get("id"));
            item.add("media_type", story.get("media_type"));
            item.add("taken_at", story.get("taken_at"));
            item.add("original_width", story.get("width"));
            item.add("original_height", story.get("height"));
            JsonArray candidates = new JsonArray();
            candidates.add(version(story, "image"));
            JsonObject images = new JsonObject();
            images.add("candidates", candidates);
            item.add("image_versions2", images);
            if (story.has("video")) {
                JsonArray videos = new JsonArray();
                videos.add(version(story, "video"));
                item.add("video_versions", videos);
            }
            items.add(item);
        }
        return items;
    }

    private JsonObject version(JsonObject story, String file) {
        JsonObject version = new JsonObject();
        version.addProperty("url", mediaUrl(story.get(file)));
        version.add("width", story.get("width"));
        version.add("height", story.get("height"));
        return version;
    }

    private JsonObject profile(JsonObject user) {
        JsonObject profile = new JsonObject();
        profile.add("pk", user.get("pk"));
        profile.add("username", user.get("username"));
        profile.add("full_name", user.get("full_name"));
        profile.addProperty("profile_pic_url", mediaUrl(user.get("profile_pic")));
        return profile;
    }

    private long latest(JsonObject user) {
        long latest = 0;
        for (JsonElement story : user.getAsJsonArray("stories")) {
            latest = Math.max(latest, story.getAsJsonObject().get("taken_at").getAsLong());
        }
        return latest;
    }

    private JsonObject user(String pk) {
        for (JsonElement element : users) {
            if (element.getAsJsonObject().get("pk").getAsString().equals(pk)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject highlight(String id) {
        for (JsonElement user : users) {
            for (JsonElement highlight : user.getAsJsonObject().getAsJsonArray("highlights")) {
                if (highlight.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return highlight.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private String mediaUrl(JsonElement file) {
        return server.url("/media/" + file.getAsString()).toString();
    }

    private MockResponse media(File file) {
        if (!file.isFile()) {
            return fail(404, "not_found");
        }
        try {
            String type = file.getName().endsWith(".mp4") ? "video/mp4" : "image/png";
            return new MockResponse().setHeader("Content-Type", type)
                    .setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            return fail(500, e.getMessage());
        }
    }

    private MockResponse fail(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "fail");
        body.addProperty("message", message);
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
