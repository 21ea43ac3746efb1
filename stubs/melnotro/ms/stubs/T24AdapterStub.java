package melnotro.ms.stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import melnotro.ms.utility.XMLUtils;

/**
 * Stand-in for the T24 adapter (T24 itself is not rebuilt). It reads the T24Req's command
 * "ENQUIRY.SELECT,,user/company,ENQUIRY.NAME,FIELD:OP=VALUE", takes the records of that enquiry
 * whose key is the value from t24-records.txt (enquiry|key|column|column...), and answers a
 * T24Res whose field OFS_ONLINE holds the OFSML document of those records. No record: t24Code
 * NO-RECORDS; an enquiry it does not know: a FAILED status.
 */
public class T24AdapterStub extends StandIn {

	private final List<String[]> records = new ArrayList<>();

	public T24AdapterStub() throws IOException {
		super("application/xml");
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				T24AdapterStub.class.getResourceAsStream("t24-records.txt"), StandardCharsets.UTF_8))) {
			reader.lines().filter(line -> !line.isBlank()).forEach(line -> records.add(line.split("\\|", -1)));
		}
	}

	@Override
	protected Object answer(final String path, final String request) throws Exception {
		String command = XMLUtils.stringToDocument(request).getElementsByTagName("command").item(0).getTextContent();
		String[] parts = command.split(",");
		String enquiry = parts[3];
		String key = parts.length > 4 ? parts[4].substring(parts[4].indexOf('=') + 1) : "";
		if (records.stream().noneMatch(record -> record[0].equals(enquiry))) {
			return "<T24Res><status><code>A-ERROR</code><t24Code>FAILED</t24Code><message>unknown enquiry "
					+ xml(enquiry) + "</message></status></T24Res>";
		}
		List<String[]> found = records.stream().filter(record -> record[0].equals(enquiry) && record[1].equals(key))
				.collect(Collectors.toList());
		StringBuilder ofsml = new StringBuilder("<T24 xmlns=\"http://www.temenos.com/T24/OFSML/130\">"
				+ "<serviceResponse><ofsStandardEnquiry>");
		for (String[] record : found) {
			ofsml.append("<enquiryRecord>");
			for (int i = 2; i < record.length; i++) {
				ofsml.append("<column>").append(xml(record[i])).append("</column>");
			}
			ofsml.append("</enquiryRecord>");
		}
		ofsml.append("</ofsStandardEnquiry></serviceResponse></T24>");
		return "<T24Res><status><code>A-OK</code><t24Code>" + (found.isEmpty() ? "NO-RECORDS" : "OK")
				+ "</t24Code></status><ofsResponse><field name=\"OFS_ONLINE\">" + xml(ofsml)
				+ "</field></ofsResponse></T24Res>";
	}
}
