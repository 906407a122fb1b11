package com.google.firebase.remoteconfig.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import time.Clock;

/**
 * Stand-in for Remote Config's ConfigRealtimeHttpClient under its R8 name: the realtime stream's
 * state, its retries and its error reports.
 */
public class d_2 {
    /** The retryable HTTP status codes. */
    public static final int[] p = {408, 429, 502, 503, 504};

    /** The retries left. */
    public int c = 8;
    public c_2 o;
    public Clock n = new Clock();
    public boolean httpConnectionRunning;
    public Date lastFailedStream;
    public int retriesScheduled;
    public final List<Exception> errors = new ArrayList<>();

    /** setIsHttpConnectionRunning. */
    public synchronized void i(boolean running) {
        httpConnectionRunning = running;
    }

    /** startAutoFetch: the fetcher that listens on the open stream. */
    public AutoFetch k(HttpURLConnection connection) {
        return new AutoFetch(connection);
    }

    /** closeRealtimeHttpStream. */
    public void b(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

    /** isStatusCodeRetryable. */
    public boolean d(int status) {
        for (int code : p) {
            if (code == status) {
                return true;
            }
        }
        return false;
    }

    /** Records a failed stream connection at time. */
    public synchronized void l(Date time) {
        lastFailedStream = time;
    }

    /** parseForbiddenErrorMessage: the error stream's text. */
    public String f(InputStream errorStream) {
        if (errorStream == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                text.append(line);
            }
        } catch (IOException e) {
            return "Unable to connect to the server, access is forbidden. HTTP status code: 403";
        }
        return text.toString();
    }

    /** propagateErrors: hands the error to the listeners. */
    public synchronized void g(Exception error) {
        errors.add(error);
    }

    /** retryHttpConnectionWhenBackoffEnds: counts a retry while any are left. */
    public synchronized void h() {
        if (c > 0) {
            c--;
            retriesScheduled++;
        }
    }

    /** ConfigAutoFetch: reads the stream's messages. */
    public static final class AutoFetch {
        private final HttpURLConnection connection;
        public final List<String> messages = new ArrayList<>();

        public AutoFetch(HttpURLConnection connection) {
            this.connection = connection;
        }

        /** listenForNotifications: reads every line the stream sends until it closes. */
        public void c() {
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    messages.add(line);
                }
            } catch (IOException e) {
                messages.clear();
            }
        }
    }
}
