package com.blogspot.alretro.philosophynet;

import android.app.Activity;
import android.util.Base64;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: sign-in tokens, a clean Firebase state, and a loopback server for downloads. */
final class Support {
    /** Paths that the loopback server was asked for; while fail is set, it answers 404. */
    static final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the server's handler thread reads it while the test thread sets it.
     */
    static volatile boolean fail;
    private static HttpServer server;

    /** A Google ID token (JWT) whose claims name this user. */
    static String idToken(String uid, String name, String email, String picture) {
        String claims = String.format("{\"sub\":\"%s\",\"name\":\"%s\",\"email\":\"%s\",\"picture\":\"%s\"}",
                uid, name, email, picture);
        // A JWT segment is URL-safe base64 without padding or line breaks; the FirebaseAuth stub
        // decodes it with these same flags.
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return Base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".c2ln";
    }

    static void signIn(String uid, String name) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
                idToken(uid, name, uid + "@mail.example", "https://photos.example/" + uid), null));
    }

    static void reset() {
        FirebaseAuth.getInstance().signOut();
        // Drops the store, so the next getInstance() gives an empty one.
        FirebaseFirestore.getInstance().terminate();
        requests.clear();
        fail = false;
    }

    /** The class name of the activity that this activity started last. */
    static String started(Activity activity) {
        // Takes the intent off Robolectric's queue, so a second call gives the one started before
        // it; with none left this throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, while background work (downloads) runs. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms looper time plus 10 ms real sleep, about 5 s of wall time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Sends every https address to a server on loopback that answers with a placeholder PDF. */
    static synchronized void serveDownloads() throws IOException {
        // setURLStreamHandlerFactory may be set only once per JVM and throws an Error on a second
        // call, so later calls return here.
        if (server != null) {
            return;
        }
        // A path relative to the working directory, so tests must run from the module folder.
        final byte[] pdf = Files.readAllBytes(Paths.get("src/main/assets/HOW TO.pdf"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            try (InputStream ignored = exchange.getRequestBody()) {
                if (fail) {
                    // A length of -1 sends no body.
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    exchange.sendResponseHeaders(200, pdf.length);
                    exchange.getResponseBody().write(pdf);
                }
            }
            exchange.close();
        });
        server.start();
        final int port = server.getAddress().getPort();
        // Returning null leaves the JDK's own handlers for http, file, jar and the rest.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return new URL("http", "127.0.0.1", port, url.getFile().replace(" ", "%20").replaceFirst("^/+", "/")).openConnection();
            }
        });
    }
}
