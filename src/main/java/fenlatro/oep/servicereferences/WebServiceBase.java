/*
 * Builds each SOAP envelope by string concatenation, POSTs it over HttpURLConnection and pulls one
 * result element out of the reply with a namespace-aware pull parser. The string calls run Post,
 * then ReadString, then FetchWebServerResponseResult, and close the stream themselves; the stream
 * call hands the raw reply to its caller instead. The only shared state is webURL, which setWebURL
 * must set before any call, because Post opens a URL built from it and otherwise fails. Every
 * failure is logged and turned into null rather than thrown.
 */
package fenlatro.oep.servicereferences;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import fenlatro.android.commonutilities.utilities.Logger;

/**
 * SOAP 1.1 client for the server's ASP.NET web service (namespace http://tempuri.org/). Each call
 * is a POST of one envelope to the address set by setWebURL. The body holds one element named after
 * the method with one child per parameter; the reply carries the method's return value in the
 * element &lt;methodResult&gt;.
 */
public class WebServiceBase {
    private static final String TAG = "WebServiceBase";
    private static final String NAMESPACE = "http://tempuri.org/";
    /**
     * Milliseconds: up to 15 s to connect, then up to 60 s of waiting on any single read before
     * the call fails.
     */
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 60 * 1000;

    /**
     * Every later call on this instance posts here, so changing it redirects all following
     * requests.
     */
    private String webURL;

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

    /**
     * Calls a method that takes no parameters and returns the text of its result element, or null
     * when the call fails.
     */
    protected String GetWebServerResponseString(String methodName, ISoapHeaderXML soapHeaderXML) {
        // With null params the method element is written with no children, because BuildEnvelope
        // skips its parameter loop.
        return GetWebServerResponseString(methodName, null, soapHeaderXML);
    }

    /**
     * Calls the method and returns the text of its result element, or null when the call fails or
     * the reply has no result.
     */
    protected String GetWebServerResponseString(String methodName, Map<String, Object> params, ISoapHeaderXML soapHeaderXML) {
        InputStream inputStream = null;
        try {
            inputStream = Post(methodName, params, soapHeaderXML);
            // The whole reply is buffered as a string before parsing, so the stream can be closed
            // in finally whatever the parser does.
            return FetchWebServerResponseResult(methodName, ReadString(inputStream));
        } catch (Exception ex) {
            // Network errors, non-2xx statuses and read failures all end here as null, the same
            // value a reply without a result gives, so callers cannot tell them apart.
            Logger.getInstance().e(TAG, methodName, ex);
            return null;
        } finally {
            // The stream exists only if Post returned; closing it here covers both a normal return
            // and a failed read.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex) {
                    Logger.getInstance().e(TAG, ex);
                }
            }
        }
    }

    /**
     * Calls the method without a SOAP header and returns the whole reply (the SOAP envelope) as a
     * stream the caller must close, or null when the call fails.
     */
    protected InputStream GetWebServerResonseStream(String methodName, Map<String, Object> params) {
        try {
            // A null header supplier means the envelope carries no soap:Header element.
            return Post(methodName, params, null);
        } catch (Exception ex) {
            Logger.getInstance().e(TAG, methodName, ex);
            return null;
        }
    }

    /**
     * Takes the text of &lt;methodNameResult&gt; out of a SOAP reply. Returns null when the element
     * is missing or the text is not XML.
     */
    protected String FetchWebServerResponseResult(String methodName, String soapXml) {
        // For example, methodName "Login" makes the parser look for an element named LoginResult.
        String resultName = methodName + "Result";
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespaces on, getName gives the local name, so the match works whatever prefix
            // or default namespace the reply puts on the element.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(soapXml));
            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG && resultName.equals(parser.getName())) {
                    // The first matching start tag wins; an empty element gives an empty string,
                    // and an element with child elements makes nextText throw, which the catch
                    // below turns into null.
                    return parser.nextText();
                }
                type = parser.next();
            }
        } catch (Exception ex) {
            Logger.getInstance().e(TAG, methodName, ex);
        }
        return null;
    }

    private InputStream Post(String methodName, Map<String, Object> params, ISoapHeaderXML soapHeaderXML) throws Exception {
        // A null supplier and a supplier that returns null both lead to an envelope without a
        // header.
        String headerXML = soapHeaderXML != null ? soapHeaderXML.getValue() : null;
        // Encoded once so the exact byte count is known for fixed-length streaming; the XML
        // declaration says utf-8 to match these bytes.
        byte[] body = BuildEnvelope(methodName, params, headerXML).getBytes("UTF-8");

        HttpURLConnection connection = (HttpURLConnection) new URL(webURL).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        // SOAP 1.1 expects the action in double quotes: the namespace followed directly by the
        // method name, the same namespace the body element declares.
        connection.setRequestProperty("SOAPAction", "\"" + NAMESPACE + methodName + "\"");
        // Sends Content-Length up front instead of buffering or chunking; the bytes written must
        // equal body.length.
        connection.setFixedLengthStreamingMode(body.length);
        OutputStream outputStream = connection.getOutputStream();
        try {
            outputStream.write(body);
            outputStream.flush();
        } finally {
            // Closing the request stream completes the request body before the reply is read.
            outputStream.close();
        }
        // A status other than 2xx (a SOAP fault comes back as 500) makes getInputStream throw.
        return connection.getInputStream();
    }

    /**
     * Header comes before Body, as SOAP requires, and the namespace prefixes used inside are all
     * declared on the Envelope element.
     */
    private static String BuildEnvelope(String methodName, Map<String, Object> params, String headerXML) {
        StringBuilder xml = new StringBuilder();
        xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xml.append("<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"")
                .append(" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        if (headerXML != null) {
            xml.append("<soap:Header>").append(headerXML).append("</soap:Header>");
        }
        xml.append("<soap:Body>");
        // The method element declares a default namespace, so its parameter children inherit it
        // without a prefix.
        xml.append("<").append(methodName).append(" xmlns=\"").append(NAMESPACE).append("\">");
        if (params != null) {
            // Parameters go out in the map's iteration order; keys are written as element names
            // without escaping, so they must be valid XML names.
            for (Map.Entry<String, Object> param : params.entrySet()) {
                String name = param.getKey();
                Object value = param.getValue();
                if (value == null) {
                    // A null value becomes a self-closing element marked xsi:nil, using the xsi
                    // prefix declared on the envelope.
                    xml.append("<").append(name).append(" xsi:nil=\"true\" />");
                } else {
                    // Values pass through toString and escaping, e.g. Integer 5 under "ChapterID"
                    // becomes <ChapterID>5</ChapterID> and the text a<b becomes a&lt;b.
                    xml.append("<").append(name).append(">")
                            .append(EscapeXml(value.toString()))
                            .append("</").append(name).append(">");
                }
            }
        }
        xml.append("</").append(methodName).append(">");
        xml.append("</soap:Body>");
        xml.append("</soap:Envelope>");
        return xml.toString();
    }

    /**
     * Replaces the five XML special characters with entities and copies every other character
     * unchanged; for example Tom & "Jerry" becomes Tom &amp; &quot;Jerry&quot;.
     */
    private static String EscapeXml(String text) {
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&apos;");
                    break;
                default:
                    escaped.append(c);
                    break;
            }
        }
        return escaped.toString();
    }

    /**
     * Collects raw bytes 4 KB at a time until read returns -1 and decodes only at the end, so a
     * multi-byte UTF-8 character split across two chunks still decodes correctly.
     */
    private static String ReadString(InputStream inputStream) throws Exception {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        return outputStream.toString("UTF-8");
    }
}
