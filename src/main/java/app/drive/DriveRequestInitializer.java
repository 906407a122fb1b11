/*
 * Wraps the credential's initializer so each Drive request first gets its authorisation set up and
 * then gets longer network timeouts.
 */
package app.drive;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.io.IOException;

// Applies the wrapped initializer, then sets the request timeouts in milliseconds.
public final class DriveRequestInitializer implements HttpRequestInitializer {
    public final HttpRequestInitializer initializer;

    public DriveRequestInitializer(HttpRequestInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void initialize(HttpRequest httpRequest) throws IOException {
        HttpRequestInitializer initializer = this.initializer;
        // The wrapped initializer runs first, so the timeouts below override any it set.
        initializer.initialize(httpRequest);
        // 180000 ms is a three-minute read timeout; 18000 ms is an 18-second connect timeout.
        httpRequest.setReadTimeout(180000);
        httpRequest.setConnectTimeout(18000);
    }
}
