package apistub;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The API stand-in's endpoints for the home screen, its links and popups, the web pages, app updates. */
class HomeApi implements ApiServer.Area {

    private final ApiServer server;

    HomeApi(ApiServer server) {
        this.server = server;
    }

    @Override
    public MockResponse handle(String path, Map<String, String> f, RecordedRequest request) {
        if (path.startsWith("/files/")) {
            return file(path.substring("/files/".length()));
        }
        switch (path) {
            default:
                return null;
        }
    }

    /** A downloadable file (the app's update, the PDF reader) by name from home_files, else null (another area's file). */
    private MockResponse file(String name) {
        JsonObject files = server.state.getAsJsonObject("home_files");
        if (!files.has(name)) {
            return null;
        }
        return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(files.get(name).getAsString());
    }
}
