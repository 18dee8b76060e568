package apistub;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The API stand-in's endpoints for sign-in, activation code, change number, profile. */
class AccountApi implements ApiServer.Area {

    private final ApiServer server;

    AccountApi(ApiServer server) {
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
