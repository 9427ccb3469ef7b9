/*
 * Bridges ISoapHeaderXML to one abstract method: getValue forwards to it on every request, so a
 * subclass only has to return the header text.
 */
package fenlatro.oep.servicereferences;

/**
 * Header supplier whose XML comes from GetAccessTokenSoapHeaderXML, the form most calls of
 * OEPWebService write as an anonymous subclass.
 */
public abstract class GetAccessTokenSoapHeader implements ISoapHeaderXML {
    public abstract String GetAccessTokenSoapHeaderXML();

    @Override
    public String getValue() {
        return GetAccessTokenSoapHeaderXML();
    }
}
