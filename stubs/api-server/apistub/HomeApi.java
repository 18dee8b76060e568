package apistub;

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
        switch (path) {
            default:
                return null;
        }
    }
}
