/*
 * Sends one PDF-signing request to a SOAP service through Apache Axis and returns the matching
 * response element as indented XML text. signPDFFile12 supplies the parameter names. process gets
 * a new Call from createAxisCall, wraps the values into one body element with makeRequest and
 * invokes the service. It then takes the first element named after the operation plus Response
 * from the reply. renameNamespaceRecursive strips that element's namespace before it is
 * serialized.
 */
package melnotro.ms.eis.apiClient;

import java.io.StringWriter;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.ServiceException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.constants.Style;
import org.apache.axis.message.SOAPBodyElement;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import melnotro.ms.client.common.APIClient;

public class CyberLotus extends APIClient {



    private String endpoint;
    /**
     * Call timeout in milliseconds; the 60000 default is always replaced by the constructor
     * argument.
     */
    private int timeout = 60000;
	private static final String REQUEST_PARAM = "CyberGate_ws_signbytepdf_p12_fileRequest";
	private static final String RESPONSE_PARAM = "CyberGate_ws_signbytepdf_p12_fileResponse";
   private static final String OPERATION = "CyberGate_ws_signbytepdf_p12_file";
   private static final String SERVICE_NAME = "CyberGate_Sign";
   private static final String SOAPACTION = "urn:CyberGate_ws_signbytepdf_p12_file";
    private static final String NAMESPACE = "http://api.com";


    public CyberLotus(String endpoint_, int timeout_) {
        endpoint = endpoint_;
        timeout = timeout_;
    }

    /**
     * Builds a new Service and Call for every request, so no Axis state is shared between calls;
     * the SOAPAction header carries SOAPACTION.
     */
    private Call createAxisCall() throws ServiceException {
        Service service = new Service();

        Call call = (Call) service.createCall();
        call.setTargetEndpointAddress(endpoint);
        call.setUseSOAPAction(true);
        call.setSOAPActionURI(SOAPACTION);
        // DOCUMENT style makes Axis send the body element from makeRequest as it is, instead of
        // wrapping the arguments as an RPC call.
        call.setOperationStyle(Style.DOCUMENT);
        call.setOperation(new QName(NAMESPACE, SERVICE_NAME ), OPERATION );
        call.setTimeout(timeout);
        return call;
    }

    /**
     * request and reqParam are parallel arrays: reqParam[i] names the element that carries
     * request[i], so request needs at least as many entries as reqParam.
     */
    public String process(String[] request, String[] reqParam,  String reqId) throws RemoteException, Exception {
        Call call = createAxisCall();

        Object responseElements  = call.invoke(new SOAPBodyElement[] {makeRequest(request, OPERATION , reqParam)});

        System.out.println("responseElements: "+responseElements.toString());
        // Because SOAPBodyElements are passed in, invoke returns a Vector of body elements; only
        // the first is read.
        SOAPBodyElement responseEle = (SOAPBodyElement) ((Vector)responseElements).get(0);
        System.out.println("result: "+responseEle.getAsString());
        Document doc = responseEle.getAsDocument();
        // OPERATION plus Response equals RESPONSE_PARAM; if the reply holds no such element,
        // item(0) is null and the rename call throws NullPointerException.
        NodeList nodeList = doc.getElementsByTagName(OPERATION+"Response");

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();

        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");

        StringWriter stringWriter = new StringWriter();
        StreamResult streamResult = new StreamResult(stringWriter);
// Clear the namespace so the output has no ns2 prefix
       Node node = nodeList.item(0);
       renameNamespaceRecursive(node, "");
        DOMSource source =  new DOMSource(node);
        transformer.transform(source, streamResult);
        return stringWriter.toString();

    }


    /**
     * Builds a root element named after operation in NAMESPACE, with one child per name in
     * lstParms whose text is the value at the same index in req. For example, names {filenamep12,
     * input} with values {a.pfx, abc} give filenamep12 = a.pfx and input = abc. If req is shorter
     * than lstParms, the loop throws ArrayIndexOutOfBoundsException.
     */
    private static SOAPBodyElement makeRequest(String[] req, String  operation,   String[] lstParms) throws Exception {

        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        docFactory.setNamespaceAware(false);

        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

        // root elements
        Document doc = docBuilder.newDocument();
        Element rootElement = doc.createElementNS(NAMESPACE, operation);
        for(int i = 0; i< lstParms.length; i++){
            Element element = doc.createElementNS(NAMESPACE, lstParms[i] );
            element.setTextContent(req[i]);
            rootElement.appendChild(element);
        }
        System.out.println("reqqq: "+rootElement +"#"+ new SOAPBodyElement(rootElement));
        return new SOAPBodyElement(rootElement);
    }


    /**
     * Walks the subtree depth-first and gives every element node the namespace passed in, keeping
     * its node name; text and other non-element nodes are visited but left unchanged.
     */
    public static void renameNamespaceRecursive(Node node, String namespace) {
        // Get the owner document of the node
        Document document = node.getOwnerDocument();

        // Rename the namespace of the current element
        if (node.getNodeType() == Node.ELEMENT_NODE) {
            document.renameNode(node, namespace , node.getNodeName());
        }

        // Recursively rename the namespace of the child nodes
        NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            renameNamespaceRecursive(childNodes.item(i), namespace );
        }
    }
    public String signPDFFile12(String[] lstRequest,  String reqId) throws RemoteException, Exception {

        // These names set the order that the caller's values must follow, since lstRequest[i] is
        // sent as the element named lstPram[i].
        String[] lstPram = {"filenamep12", "input", "reason", "Location", "page", "X", "Y", "Height", "Width", "timeStampURL", "flag"  };
        return process(lstRequest, lstPram,   reqId);
    }

    public static void main(String[] args) {
        try {
                // The endpoint comes from the cyberLotus.url system property when it is set, and
                // otherwise from the built-in default.
                CyberLotus client = new CyberLotus(System.getProperty("cyberLotus.url", "http://cybergate.example:8080/CyberGate_WS/services/CyberGate_Sign"), 60000);
                String res = client.signPDFFile12(new String[] {"certtest.pfx", "H4sIAAAAAAAAACtOKU5ERcXFKQC116F9FQAAAA==", "okk", "9704000000000000001", "0", "0", "50", "50", "100", "", "0"  }, "xxxxxxxx-1212122");
                System.out.println(res);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
