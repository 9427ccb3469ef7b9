/*
 * Plays the app's SOAP service for tests on a loopback HTTP server that answers each operation
 * with a result the test has stored. A test stores results with reply, fail or replyRaw, and a
 * reply header with soapHeader. It points the client at url(), then checks what arrived with
 * calls(), lastCall or called. On each POST the handler thread pulls the operation name and its
 * parameters out of the envelope with regular expressions, records a Call, and wraps the stored
 * result in a <method>Response envelope. An operation with no stored result gets HTTP 500.
 * Results, headers and the call log are shared by the test thread and the server's thread, so they
 * live in concurrent or synchronized collections.
 */
package fenlatro.oep.testing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.stubserver.OepServer;

/**
 * The app's SOAP web service, played on this machine's loopback for tests: each operation answers
 * what the test set for it, in the wire form the client reads (the result element holds Base64 of
 * the JSON reply). Every request is recorded with its parameters decoded.
 */
public final class FakeWebService implements AutoCloseable {

    /** One request as the server saw it. */
    public static final class Call {
        /**
         * The operation name: the local name of the first element inside Body. It is empty when
         * the body could not be matched.
         */
        public final String method;
        /**
         * Parameter name to value, in request order, each XML-unescaped and then Base64-decoded
         * where it was Base64.
         */
        public final Map<String, String> params;
        /**
         * The raw inner XML of the request's SOAP Header, or null when the request has none.
         */
        public final String header;

        Call(String method, Map<String, String> params, String header) {
            this.method = method;
            this.params = params;
            this.header = header;
        }

        /** The SearchParams filter of a list call, its values decoded (key☻Base64(value) pairs joined by ≌). */
        public Map<String, String> search() {
            // Keeps the filter's order. An absent or empty SearchParams gives an empty map.
            Map<String, String> search = new LinkedHashMap<>();
            String text = params.get("SearchParams");
            if (text != null && !text.isEmpty())
                for (String pair : text.split("≌")) {
                    // The handler already decoded SearchParams once as a whole, so each value is
                    // still Base64 here: "ClassID☻Mw==" gives ClassID → "3". The limit of 2 keeps
                    // any further ☻ inside the value. A pair with no ☻ has no kv[1] and throws
                    // ArrayIndexOutOfBoundsException.
                    String[] kv = pair.split("☻", 2);
                    search.put(kv[0], OepServer.decode(kv[1]));
                }
            return search;
        }
    }

    /**
     * Group 1 is the first element inside Body, where Body may carry a prefix, and group 2 is that
     * element's content, matched lazily up to the same closing name. A self-closing operation
     * element such as <Ping/> does not match, so its method is recorded as empty.
     */
    private static final Pattern BODY = Pattern.compile("<(?:\\w+:)?Body>\\s*<(\\w+)[^>]*>(.*?)</\\1>\\s*</(?:\\w+:)?Body>", Pattern.DOTALL);
    /**
     * Only unprefixed elements without attributes match. An element nested inside a parameter
     * stays part of that parameter's text.
     */
    private static final Pattern PARAM = Pattern.compile("<(\\w+)>(.*?)</\\1>", Pattern.DOTALL);
    private static final Pattern HEADER = Pattern.compile("<(?:\\w+:)?Header>(.*?)</(?:\\w+:)?Header>", Pattern.DOTALL);

    private final HttpServer server;
    /**
     * Operation name → the exact text placed inside <method>Result. A later reply for the same
     * operation replaces the earlier one.
     */
    private final Map<String, String> results = new ConcurrentHashMap<>();
    /**
     * Operation name → XML placed inside soap:Header of that operation's replies. It is kept until
     * overwritten.
     */
    private final Map<String, String> soapHeaders = new ConcurrentHashMap<>();
    /**
     * Every request in arrival order, those answered with 500 included. It is written on the
     * server's thread and read on the test's.
     */
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());

    public FakeWebService() throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back. A backlog of 0 takes
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String request = new String(OepServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Matcher body = BODY.matcher(request);
            // With no matching body the method is "", and unless a result is stored for "" the
            // request gets a 500.
            String method = body.find() ? body.group(1) : "";
            Map<String, String> params = new LinkedHashMap<>();
            if (!method.isEmpty()) {
                Matcher param = PARAM.matcher(body.group(2));
                // Entity references are undone first. OepServer.decode then turns Base64 into text
                // and leaves a value that is not Base64 as it was sent.
                while (param.find())
                    params.put(param.group(1), OepServer.decode(OepServer.unescape(param.group(2))));
            }
            Matcher header = HEADER.matcher(request);
            // Recorded before the reply is built, so a request answered with 500 is still seen by
            // called and lastCall.
            calls.add(new Call(method, params, header.find() ? header.group(1) : null));

            String result = results.get(method);
            byte[] reply;
            int status;
            if (result == null) {
                status = 500;
                reply = ("no reply set for " + method).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 200;
                // An absent key gives no Header element at all; an empty string still yields an
                // empty soap:Header.
                String soapHeader = soapHeaders.containsKey(method) ? "<soap:Header>" + soapHeaders.get(method) + "</soap:Header>" : "";
                // The stored result goes in unescaped. Base64 from reply and fail holds no
                // XML-special characters, while replyRaw text lands in the envelope exactly as
                // given.
                reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                        + soapHeader + "<soap:Body><" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
                        + result + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>")
                        .getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
            // The exact byte length is sent as Content-Length, so the whole reply is written
            // before the stream closes.
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/AppInterface/WebAPI.asmx";
    }

    /** A successful reply whose Content is the given object. */
    public FakeWebService reply(String method, Object content) {
        // ExtraContent is left null.
        return reply(method, content, null);
    }

    /** A successful reply with Content and ExtraContent (a paged list's row count, a user type ...). */
    public FakeWebService reply(String method, Object content, Object extraContent) {
        // StatusCode 200 and Success true give the success shape. The whole message is
        // JSON-converted and then Base64-encoded, the form the result element carries.
        HttpResponseMessage<Object, Object> message = new HttpResponseMessage<>();
        message.setStatusCode(200);
        message.setSuccess(true);
        message.setContent(content);
        message.setExtraContent(extraContent);
        results.put(method, encode(JSONConvertor.ToJson(message)));
        return this;
    }

    /** A failed reply (Success false) carrying the server's message. */
    public FakeWebService fail(String method, String message) {
        HttpResponseMessage<Object, Object> response = new HttpResponseMessage<>();
        // Content and ExtraContent stay unset. The failure shows only inside the message
        // (StatusCode 500, Success false), because the HTTP reply itself is still 200 once a
        // result is stored.
        response.setStatusCode(500);
        response.setSuccess(false);
        response.setMessage(message);
        results.put(method, encode(JSONConvertor.ToJson(response)));
        return this;
    }

    /** A reply whose result element holds the given text as it is. */
    public FakeWebService replyRaw(String method, String resultText) {
        // No encoding happens here: the text must already be what the client expects inside the
        // Result element, such as a plain value or the output of encode.
        results.put(method, resultText);
        return this;
    }

    /** Puts the given XML into the SOAP header of the method's reply. */
    public FakeWebService soapHeader(String method, String headerXml) {
        soapHeaders.put(method, headerXml);
        return this;
    }

    public List<Call> calls() {
        synchronized (calls) {
            // Iterating a synchronizedList must hold its lock. The copy lets callers iterate
            // freely while requests keep arriving.
            return new ArrayList<>(calls);
        }
    }

    /** The last request made to the method, or null. */
    public Call lastCall(String method) {
        List<Call> all = calls();
        // Scans from the end, so the most recent request for the method wins.
        for (int i = all.size() - 1; i >= 0; i--)
            if (all.get(i).method.equals(method))
                return all.get(i);
        return null;
    }

    public boolean called(String method) {
        // Any recorded call counts, including one that was answered with 500.
        return lastCall(method) != null;
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    public static String encode(String text) {
        // UTF-8 bytes to standard padded Base64, the same form reply and fail store.
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
