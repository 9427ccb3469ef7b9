/*
 * Checks that XMLConvertor.ToArrayList collects one AccessTokenSoapHeader for each element of that
 * name in a SOAP envelope, filling fields from child elements with the same names. It also checks
 * that it returns an empty list, not null, when no such element exists.
 */
package fenlatro.android.commonutilities.utilities.xml;

import org.junit.Test;

import java.util.ArrayList;

import fenlatro.oep.entity.AccessTokenSoapHeader;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The login reply's SOAP header is read into an AccessTokenSoapHeader, which later requests send back. */
public class XMLConvertorTest extends AppTestBase {

    /**
     * The header element has four children, one of them empty; the body's result is not read by
     * these tests.
     */
    static final String REPLY = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<soap:Header><AccessTokenSoapHeader xmlns=\"http://tempuri.org/\">"
            + "<AccessToken>tok-9</AccessToken><UserID>15</UserID><UserName>张三</UserName><UserType></UserType>"
            + "</AccessTokenSoapHeader></soap:Header>"
            + "<soap:Body><StudentLoginResponse xmlns=\"http://tempuri.org/\"><StudentLoginResult>e30=</StudentLoginResult>"
            + "</StudentLoginResponse></soap:Body></soap:Envelope>";

    @Test
    public void theAccessTokenHeaderIsReadFromASoapReply() {
        ArrayList<AccessTokenSoapHeader> headers = XMLConvertor.ToArrayList(AccessTokenSoapHeader.class, REPLY, "AccessTokenSoapHeader");
        assertEquals(1, headers.size());
        AccessTokenSoapHeader header = headers.get(0);
        assertEquals("tok-9", header.getAccessToken());
        // UserID comes back as the text "15", not as a number.
        assertEquals("15", header.getUserID());
        assertEquals("张三", header.getUserName());
        // An empty element gives null, not an empty string.
        assertNull(header.getUserType());
    }

    @Test
    public void aReplyWithoutTheHeaderGivesNoEntry() {
        // The greedy pattern removes the header element with all its content and leaves the body
        // and envelope.
        String noHeader = REPLY.replaceAll("<soap:Header>.*</soap:Header>", "");
        assertEquals(0, XMLConvertor.ToArrayList(AccessTokenSoapHeader.class, noHeader, "AccessTokenSoapHeader").size());
    }
}
