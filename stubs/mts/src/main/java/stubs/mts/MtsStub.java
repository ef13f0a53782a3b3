/*
 * A stand-in for the media service's PlayInfo endpoint, which can't be had here. It checks the
 * request's signature with the secret of its AccessKeyId from keys.properties and answers the
 * media's play infos from media/<MediaId>.json; other requests get an error body with a "Code".
 */
package stubs.mts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class MtsStub {
    private static final char[] PASSWORD = "changeit".toCharArray();

    private MtsStub() {
    }

    /** Listens on 127.0.0.1:port with the certificate in keystore.p12 until stopped. */
    public static HttpsServer start(int port) throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = resource("keystore.p12")) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", MtsStub::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        start(port);
        System.out.println("media service stand-in listening on https://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = new TreeMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                int equals = pair.indexOf('=');
                params.put(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
            String signature = params.remove("Signature");
            Properties secrets = new Properties();
            try (InputStream in = resource("keys.properties")) {
                secrets.load(in);
            }
            String secret = params.get("AccessKeyId") == null ? null : secrets.getProperty(params.get("AccessKeyId"));
            if (secret == null) {
                error(exchange, 404, "InvalidAccessKeyId.NotFound", "Specified access key is not found.");
            } else if (!sign(exchange.getRequestMethod(), params, secret).equals(signature)) {
                error(exchange, 400, "SignatureDoesNotMatch", "Specified signature is not matched with our calculation.");
            } else if (!"PlayInfo".equals(params.get("Action"))) {
                error(exchange, 400, "InvalidAction.NotFound", "Specified api is not found.");
            } else {
                InputStream media = params.get("MediaId") == null ? null : resource("media/" + params.get("MediaId") + ".json");
                if (media == null) {
                    error(exchange, 404, "InvalidMedia.NotFound", "The media does not exist.");
                } else {
                    String playInfos = new String(media.readAllBytes(), StandardCharsets.UTF_8);
                    media.close();
                    send(exchange, 200, "{\"RequestId\": \"" + UUID.randomUUID()
                            + "\", \"PlayInfoList\": {\"PlayInfo\": " + playInfos + "}}");
                }
            }
        } finally {
            exchange.close();
        }
    }

    /** The service's RPC signature 1.0, as the client computes it. */
    private static String sign(String method, Map<String, String> sortedParams, String secret) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : sortedParams.entrySet()) {
            query.append(query.length() > 0 ? "&" : "").append(encode(param.getKey())).append('=').append(encode(param.getValue()));
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((secret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String stringToSign = method + "&" + encode("/") + "&" + encode(query.toString());
            return Base64.getEncoder().encodeToString(mac.doFinal(stringToSign.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        send(exchange, status, "{\"RequestId\": \"" + UUID.randomUUID() + "\", \"Code\": \"" + code
                + "\", \"Message\": \"" + message + "\"}");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static InputStream resource(String name) {
        return MtsStub.class.getClassLoader().getResourceAsStream(name);
    }
}
