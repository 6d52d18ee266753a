/*
 * Wraps an OkHttp Cookie so it can pass through Java serialization. writeObject writes the
 * cookie's fields one by one, and readObject reads them back in the same order and rebuilds a
 * Cookie with Cookie.Builder. The rebuilt copy is stored in clientCookie, and getCookie prefers it
 * over the constructor's cookie, so one getter serves both a freshly wrapped cookie and one read
 * back from a stream.
 */
package com.prideza.app.http.store;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableHttpCookie implements Serializable {

    private static final long serialVersionUID = 6374381323722046732L;

    /**
     * Both fields are transient because the cookie is written field by field in writeObject. After
     * deserialization this field stays null and only clientCookie holds a value.
     */
    private final transient Cookie cookie;
    private transient Cookie clientCookie;

    public SerializableHttpCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    //需要返回客户端使用的cookie
    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if(clientCookie != null)
            bestCookie = clientCookie;

        return bestCookie;
    }

    //序列化的实现主要是实现 writeObject 和 readObject 方法
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    /**
     * Reads must follow writeObject's order exactly: name, value, expiresAt, domain, path, then
     * the four booleans. Any change to one method must be mirrored in the other.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String)in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt);

        // Choosing hostOnlyDomain or domain is how the hostOnly flag is restored, since the
        // builder has no separate setter for it.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);

        if (secure)
            builder = builder.secure();

        if (httpOnly)
            builder = builder.httpOnly();

        clientCookie = builder.build();
    }
}
