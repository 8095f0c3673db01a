/*
 * Runs one ALCML script on one SIP or HTTP request message and prints the result. Each element
 * child of the script's root becomes a JAXB-unmarshalled element wrapped in a ServiceUserAction,
 * and the actions run in document order against one shared ServiceContext. A request whose first
 * line ends in SIP/2.0 is parsed with JAIN-SIP and the actions run directly; any other message is
 * sent through an in-process Jetty whose filter runs them. Each action is traced before and after
 * it runs, then the reply is printed, then every String variable left in the context.
 */
import com.genband.ase.alc.alcml.jaxb.ServiceActionExecutionException;
import com.genband.ase.alc.alcml.jaxb.ServiceContext;
import com.genband.ase.alc.alcml.jaxb.ServiceDefinition;
import com.genband.ase.alc.alcml.jaxb.ServiceUserAction;
import com.genband.ase.alc.alcml.jaxb.xjc.Actiontype;
import com.genband.ase.alc.http.HttpServletALC;
import com.genband.sip.ServiceDefinitionApp.SipServletALC;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.sip.SipFactory;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jetty.server.LocalConnector;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The start: does the engine's part for one ALCML script on one SIP or HTTP request message, and
 * prints the trace, the reply and the variables that the actions set.
 * Usage: ALCMLRunner SCRIPT MESSAGE
 */
public class ALCMLRunner {

	/**
	 * run calls Class.forName on each of these default-package classes, which initializes them, so
	 * their static setup has run before any element is turned into an action.
	 */
	private static final String[] ACTIONS = { "CreateResponsetypeServiceUserAction",
			"DisplayPagetypeServiceUserAction", "GetFromUsertypeServiceUserAction",
			"GetHeadertypeServiceUserAction", "GetHttpParametertypeServiceUserAction",
			"GetToUsertypeServiceUserAction", "SetHeadertypeServiceUserAction" };

	public static void main(String[] args) throws Exception {
		try {
			// The first argument is the script file and the second is a file holding the message
			// text; with fewer than two arguments this throws before anything runs.
			run(new File(args[0]), Files.readString(new File(args[1]).toPath()), System.out);
		} catch (ServiceActionExecutionException e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}

	static void run(File script, String message, PrintStream out) throws Exception {
		for (String action : ACTIONS) {
			Class.forName(action);
		}
		List<ServiceUserAction> actions = new ArrayList<ServiceUserAction>();
		Unmarshaller unmarshaller = JAXBContext.newInstance(Actiontype.class).createUnmarshaller();
		DocumentBuilderFactory parser = DocumentBuilderFactory.newInstance();
		// The DOM is namespace-aware so that JAXB can unmarshal its element nodes.
		parser.setNamespaceAware(true);
		for (Node node = parser.newDocumentBuilder().parse(script).getDocumentElement()
				.getFirstChild(); node != null; node = node.getNextSibling()) {
			// Text, whitespace and comment nodes between the actions are skipped, so only elements
			// become actions, in document order.
			if (node instanceof Element) {
				actions.add(ServiceDefinition.CreateUserAction(unmarshaller.unmarshal(node)));
			}
		}
		// Bare LF line ends become CRLF, and existing CRLF pairs are left single because the CR is
		// optional in the pattern; "A\nB\r\n" becomes "A\r\nB\r\n".
		message = message.replaceAll("\r?\n", "\r\n");
		// Without a blank line the header block has no end, so one is added; the test INVITE ends
		// in "Content-Length: 0\n", which becomes "...0\r\n\r\n".
		if (!message.contains("\r\n\r\n")) {
			message = message.trim() + "\r\n\r\n";
		}
		ServiceContext context = new ServiceContext();
		if (message.substring(0, message.indexOf("\r\n")).trim().endsWith("SIP/2.0")) {
			SipFactory factory = SipFactory.getInstance();
			factory.setPathName("gov.nist");
			// A message that JAIN-SIP cannot parse throws here, before any action runs.
			context.setAttribute(SipServletALC.REQUEST, factory.createMessageFactory().createRequest(message));
			execute(actions, context, out);
			Object response = context.getAttribute(SipServletALC.RESPONSE);
			// With no response made by an action, the request is printed instead, including any
			// headers that set-header changed.
			out.print(response != null ? response : context.getAttribute(SipServletALC.REQUEST));
		} else {
			// Pages for display-page are served from the folder that holds the script.
			out.print(serve(script.getAbsoluteFile().getParentFile(), message, actions, context, out));
		}
		for (Map.Entry<String, Object> variable : context.getAttributes().entrySet()) {
			// The request and response objects kept in the context are not Strings, so only script
			// variables are printed.
			if (variable.getValue() instanceof String) {
				out.println(variable.getKey() + "=" + variable.getValue());
			}
		}
	}

	private static void execute(List<ServiceUserAction> actions, ServiceContext context, PrintStream out)
			throws ServiceActionExecutionException {
		// A failing action stops the loop before its end-of-block line is printed, and later
		// actions never run.
		for (ServiceUserAction action : actions) {
			out.println(action.Display());
			action.ExecuteUserFunction(context);
			out.println(action.EndOfBlockDisplay());
		}
	}

	/** Runs the script on an HTTP request in an in-process Jetty; pages come from the script's folder. */
	private static String serve(File folder, String message, final List<ServiceUserAction> actions,
			final ServiceContext context, final PrintStream out) throws Exception {
		// Jetty's startup announcement and lower-level logging are turned off so they do not mix
		// with the run's output.
		System.setProperty("org.eclipse.jetty.util.log.announce", "false");
		System.setProperty("org.eclipse.jetty.LEVEL", "WARN");
		// doFilter here declares no checked exceptions, so a failure is stored in this array and
		// rethrown once the reply has come back.
		final ServiceActionExecutionException[] failure = new ServiceActionExecutionException[1];
		Server server = new Server();
		// A LocalConnector takes the raw request text in-process, with no network socket.
		LocalConnector connector = new LocalConnector(server);
		server.addConnector(connector);
		ServletContextHandler handler = new ServletContextHandler();
		handler.setResourceBase(folder.getPath());
		handler.addServlet(DefaultServlet.class, "/");
		// The filter never calls chain.doFilter, so DefaultServlet answers only when an action
		// forwards to a page. A forward is dispatched with type FORWARD and is not matched by this
		// REQUEST-only mapping, so the actions do not run again on it.
		handler.addFilter(new FilterHolder(new Filter() {
			public void init(FilterConfig config) {
			}

			public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) {
				context.setAttribute(HttpServletALC.REQUEST, request);
				context.setAttribute(HttpServletALC.RESPONSE, response);
				try {
					execute(actions, context, out);
				} catch (ServiceActionExecutionException e) {
					failure[0] = e;
				}
			}

			public void destroy() {
			}
		}), "/*", EnumSet.of(DispatcherType.REQUEST));
		server.setHandler(handler);
		server.start();
		try {
			// The failure check follows the reply, and the finally block stops the server whether
			// the run succeeds or throws.
			String reply = connector.getResponse(message);
			if (failure[0] != null) {
				throw failure[0];
			}
			return reply;
		} finally {
			server.stop();
		}
	}
}
