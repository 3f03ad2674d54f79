// Stand-in for the UserVoice API client (com.uservoice.Client): POSTs the parameters as JSON to
// the feedback service and returns the JSON it answers. The service's base URL is the system
// property com.uservoice.baseUrl, by default https://<subdomain>.uservoice.com. The member keeps
// the name the app calls (a); the real client's name for it is not known here. The real client
// signs its requests with the API key and secret; this one sends them unsigned (it takes them but does not use them).
package com.uservoice;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Client {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient http = new OkHttpClient();
    private final String baseUrl;

    public Client(String subdomain, String apiKey, String apiSecret) {
        this.baseUrl = System.getProperty("com.uservoice.baseUrl", "https://" + subdomain + ".uservoice.com");
    }

    /** POSTs the parameters to the path; an answer other than 2xx throws. */
    public JSONObject a(String path, Map<String, Object> params) throws IOException, JSONException {
        Request request = new Request.Builder()
                .url(baseUrl + path)
                .post(RequestBody.create(JSON, new JSONObject(params).toString()))
                .build();
        try (Response response = http.newCall(request).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("UserVoice " + path + ": HTTP " + response.code() + " " + body);
            }
            return new JSONObject(body);
        }
    }
}
