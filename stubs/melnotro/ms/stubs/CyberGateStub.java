package melnotro.ms.stubs;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Stand-in for the CyberGate signing server (real PDF signing is not rebuilt). It answers the
 * document-style SOAP operation CyberGate_ws_signbytepdf_p12_file of http://api.com with its
 * Response element: the certificate file name, the page and the SHA-256 of the PDF it was sent.
 */
public class CyberGateStub extends StandIn {

	public CyberGateStub() throws IOException {
		super("text/xml; charset=utf-8");
	}

	@Override
	protected Object answer(final String path, final String request) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Document doc = factory.newDocumentBuilder().parse(new InputSource(new java.io.StringReader(request)));
		String fileName = doc.getElementsByTagNameNS("http://api.com", "filenamep12").item(0).getTextContent();
		String page = doc.getElementsByTagNameNS("http://api.com", "page").item(0).getTextContent();
		byte[] pdf = Base64.getDecoder().decode(
				doc.getElementsByTagNameNS("http://api.com", "input").item(0).getTextContent().trim());
		String digest = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(pdf));
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
				+ "<CyberGate_ws_signbytepdf_p12_fileResponse xmlns=\"http://api.com\"><code>0</code>"
				+ "<filenamep12>" + xml(fileName) + "</filenamep12><page>" + xml(page) + "</page><sha256>" + digest
				+ "</sha256></CyberGate_ws_signbytepdf_p12_fileResponse></soapenv:Body></soapenv:Envelope>";
	}
}
