package apistub;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The API stand-in's endpoints for the forum. */
class ForumApi implements ApiServer.Area {

    private final ApiServer server;

    ForumApi(ApiServer server) {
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
