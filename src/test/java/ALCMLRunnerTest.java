/*
 * Runs ALCMLRunner.run end to end. Each test writes a script wrapped in an alcml root into a
 * temporary folder, runs it on a fixed SIP INVITE or HTTP GET, and checks the captured output, in
 * which the trace comes first, then the reply, then the variables. assertFails instead expects a
 * ServiceActionExecutionException with an exact message.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.genband.ase.alc.alcml.jaxb.ServiceActionExecutionException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ALCMLRunnerTest {

	/**
	 * Lines end in bare LF with no blank line after the headers, so the tests also exercise run's
	 * conversion to CRLF and the added blank line.
	 */
	private static final String INVITE = "INVITE sip:bob@example.com SIP/2.0\n"
			+ "Via: SIP/2.0/UDP client.example.com:5060;branch=z9hG4bK776\n"
			+ "From: \"Alice\" <sip:alice@example.com>;tag=1\n"
			+ "To: <sip:bob@example.com>\nCall-ID: 1@client.example.com\nCSeq: 1 INVITE\n"
			+ "Content-Length: 0\n";
	/**
	 * The name parameter is percent-encoded UTF-8 with + for a space and decodes to "Jörg B";
	 * page=hello names the hello.html file that the display-page test writes.
	 */
	private static final String GET = "GET /any?name=J%C3%B6rg+B&page=hello HTTP/1.1\nHost: localhost\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String actions, String message) throws Exception {
		File script = new File(folder.getRoot(), "script.xml");
		// The script sits in the temporary folder, so pages written there with newFile are served
		// by display-page.
		Files.writeString(script.toPath(), "<alcml>" + actions + "</alcml>");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The output is written and read as UTF-8, so the decoded "ö" compares equal.
		ALCMLRunner.run(script, message, new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}

	private void assertFails(String actions, String message, String error) throws Exception {
		try {
			run(actions, message);
			// fail throws an AssertionError, which the catch below does not take, so a run that
			// succeeds fails the test.
			fail("no error");
		} catch (ServiceActionExecutionException e) {
			assertEquals(error, e.getMessage());
		}
	}

	@Test
	public void createResponseMakesTheResponseWithTheCodesPhrase() throws Exception {
		String out = run("<create-response code=\"486\"/>", INVITE);
		// With no text attribute, the reason phrase comes from the SIP stack for the code, and the
		// CSeq header is copied from the INVITE into the response.
		assertTrue(out, out.contains("SIP/2.0 486 Busy here\r\nCSeq: 1 INVITE\r\n"));
		assertTrue(run("<create-response code=\"404\" text=\"Gone\"/>", INVITE).contains("SIP/2.0 404 Gone\r\n"));
	}

	@Test
	public void getFromUserAndGetToUserStoreTheUserParts() throws Exception {
		assertTrue(run("<get-from-user results-in=\"v\"/>", INVITE).endsWith("\nv=alice\n"));
		assertTrue(run("<get-to-user results-in=\"v\"/>", INVITE).endsWith("\nv=bob\n"));
	}

	@Test
	public void getHeaderReadsTheWholeValueOrTheAddress() throws Exception {
		String out = run("<get-header name=\"From\" results-in=\"whole\"/>"
				+ "<get-header name=\"From\" isAddressHeader=\"true\" results-in=\"address\"/>"
				+ "<get-header name=\"Subject\" results-in=\"absent\"/>", INVITE);
		// The Subject header is absent, so its null value leaves "absent" unset and no line is
		// printed for it. With isAddressHeader set, the ";tag=1" parameter is dropped from the
		// address.
		assertTrue(out, out.endsWith("\nwhole=\"Alice\" <sip:alice@example.com>;tag=1\n"
				+ "address=\"Alice\" <sip:alice@example.com>\n"));
	}

	@Test
	public void setHeaderSetsTheResponseOrElseTheRequest() throws Exception {
		// The &lt; and &gt; entities give the angle brackets that the Contact address needs.
		String out = run("<create-response code=\"200\"/><set-header name=\"Contact\" "
				+ "value=\"&lt;sip:carol@example.com&gt;\" isAddressHeader=\"true\"/>", INVITE);
		assertTrue(out, out.contains("SIP/2.0 200 OK\r\n") && out.contains("Contact: <sip:carol@example.com>\r\n"));
		// With no create-response, set-header changes the request, and the request is what gets
		// printed.
		out = run("<set-header name=\"Subject\" value=\"hi\" isAddressHeader=\"false\"/>", INVITE);
		assertTrue(out, out.contains("INVITE sip:bob@example.com SIP/2.0\r\n") && out.contains("Subject: hi\r\n"));
	}

	@Test
	public void getHttpParameterStoresTheDecodedParameter() throws Exception {
		String out = run("<get-http-parameter name=\"name\" results-in=\"v\"/>"
				+ "<get-http-parameter name=\"absent\" results-in=\"w\"/>", GET);
		// The trace is printed inside the filter before Jetty's reply, so the output starts with
		// the first action.
		assertTrue(out, out.startsWith("<get-http-parameter ") && out.contains("HTTP/1.1 200 OK\r\n"));
		// The absent parameter stores null, so no "w=" line appears and "v" is the last variable.
		assertTrue(out, out.endsWith("\nv=Jörg B\n"));
	}

	@Test
	public void displayPageRepliesWithThePageThatAParameterNames() throws Exception {
		Files.writeString(folder.newFile("hello.html").toPath(), "<p>hello page</p>");
		String out = run("<get-http-parameter name=\"page\" results-in=\"p\"/>"
				+ "<display-page path=\"/${p}.html\"/>", GET);
		// The reply is printed without a newline, so "p=hello" follows the page body directly;
		// ${p} expands to "hello", giving "/hello.html".
		assertTrue(out, out.contains("HTTP/1.1 200 OK\r\n") && out.endsWith("\r\n<p>hello page</p>p=hello\n"));
	}

	@Test
	public void theTraceShowsEachActionBeforeAndAfterItRuns() throws Exception {
		// Each action's Display line comes before it runs and its EndOfBlockDisplay line after;
		// the reply follows the last action.
		assertTrue(run("<get-to-user results-in=\"v\"/><create-response code=\"180\"/>", INVITE).startsWith(
				"<get-to-user  results-in=\"v\"\n</get-to-user>  <!--<get-to-user  results-in=\"v\"-->\n"
						+ "<create-response  code=\"180\"\n"
						+ "</create-response>  <!--<create-response  code=\"180\"-->\nSIP/2.0 180 Ringing\r\n"));
	}

	@Test
	public void expressionsUseVariablesAndRejectUndefinedOnes() throws Exception {
		// results-in is expanded too: ${target} resolves to "alice", so the To user goes into a
		// variable named alice.
		assertTrue(run("<get-from-user results-in=\"target\"/><get-to-user results-in=\"${target}\"/>", INVITE)
				.endsWith("\ntarget=alice\nalice=bob\n"));
		// An undefined variable stops the run before create-response uses the code.
		assertFails("<create-response code=\"${status}\"/>", INVITE, "undefined variable ${status} in \"${status}\"");
	}

	@Test
	public void mistakesStopTheRunWithAClearError() throws Exception {
		assertFails("<create-response code=\"abc\"/>", INVITE, "\"abc\" is not a number");
		// Parsing the value as an address fails, so the error is reported before the header is
		// built.
		assertFails("<set-header name=\"To\" value=\"not an address\" isAddressHeader=\"true\"/>", INVITE,
				"header To: \"not an address\" is not a SIP address");
	}
}
