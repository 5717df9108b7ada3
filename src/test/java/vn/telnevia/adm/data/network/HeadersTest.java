/*
 * Checks that Headers.Client.add with false replaces a header of the same name already on an
 * OkHttp builder, while with true it adds another value, so both values come back in order.
 */
package vn.telnevia.adm.data.network;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import okhttp3.Request;

import org.junit.Test;

public class HeadersTest {

    @Test
    public void headerReplacesOneOfTheSameNameUnlessAppended() {
        Request.Builder request = new Request.Builder().url("http://127.0.0.1/").header("Cookie", "old");
        Headers.Client.add(false, "Cookie", "new").applyTo(request);
        assertEquals(asList("new"), request.build().headers("Cookie"));
        Headers.Client.add(true, "Cookie", "more").applyTo(request);
        assertEquals(asList("new", "more"), request.build().headers("Cookie"));
    }
}
