/*
 * Defines the one hook WebServiceBase uses to fetch raw header XML, which is inserted as is and
 * must already be well-formed.
 */
package fenlatro.oep.servicereferences;

/**
 * Supplies the XML placed inside soap:Header of a request. It is asked when the request is built,
 * so a token saved after the service object was created is still sent. A null value sends no
 * header.
 */
public interface ISoapHeaderXML {
    String getValue();
}
