/*
 * Stand-in for the self-package server, on 127.0.0.1: GET /downloadFileServlet?...&path=P answers
 * {"data": Base64(AES/ECB/PKCS5Padding(text of folder/P))}, the key being its UTF-8 bytes
 * zero-padded to 16. Run: main(port, folder, key); port 0 takes a free one.
 */
package selfpkg;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The server starts before start returns it. Each request resolves the extracted path under the
 * folder and checks that it is a regular file before encrypting the bytes. Any encryption failure
 * is answered with 500 and the exception text.
 */
public class SelfPackageServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]), args[2]);
        System.out.println("self-package server on port " + server.getAddress().getPort());
    }

    public static HttpServer start(int port, Path folder, String key) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/downloadFileServlet", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String path = query == null ? "" : query.replaceAll("(^|.*&)path=([^&]*).*", "$2");
            Path file = folder.resolve(path);
            if (!Files.isRegularFile(file)) {
                send(exchange, 404, "not found");
                return;
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE,
                        new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
                String data = Base64.getEncoder().encodeToString(cipher.doFinal(Files.readAllBytes(file)));
                send(exchange, 200, "{\"data\":\"" + data + "\"}");
            } catch (Exception e) {
                send(exchange, 500, e.toString());
            }
        });
        server.start();
        return server;
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
