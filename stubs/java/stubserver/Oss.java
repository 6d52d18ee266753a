/*
 * Part of the stand-in API server (see StubServer): the object storage that the Aliyun OSS SDK
 * uploads to (PUT /bucket/object), and serves the objects back (GET).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;

class Oss {
    static boolean handles(StubServer server, HttpExchange ex, String path, byte[] body) throws IOException {
        String method = ex.getRequestMethod();
        if ("PUT".equals(method)) {
            server.store.objects.put(path, body);
            ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", Integer.toHexString(path.hashCode()));
            ex.sendResponseHeaders(200, -1);
            ex.close();
            return true;
        }
        byte[] object = server.store.objects.get(path);
        if ("GET".equals(method) && object != null) {
            ex.sendResponseHeaders(200, object.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(object);
            }
            return true;
        }
        return false;
    }
}
