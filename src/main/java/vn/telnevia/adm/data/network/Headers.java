package vn.telnevia.adm.data.network;

import okhttp3.Request;

/**
 * A header that DataManager puts on every request from then on.
 */
public class Headers {

    private final boolean append;
    private final String name;
    private final String value;

    private Headers(boolean append, String name, String value) {
        this.append = append;
        this.name = name;
        this.value = value;
    }

    /**
     * Replaces a header of the same name on the request, or, when added with append, stands beside
     * it.
     */
    public void applyTo(Request.Builder builder) {
        if (append) {
            builder.addHeader(name, value);
        } else {
            builder.header(name, value);
        }
    }

    public static class Client {
        public static Headers add(boolean append, String name, String value) {
            return new Headers(append, name, value);
        }
    }
}
