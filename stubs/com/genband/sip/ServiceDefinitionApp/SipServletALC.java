// Stand-in for the ALCML engine's SIP service, which no registry serves: its five calls on JAIN-SIP
// messages. The request, and the response that createResponse makes, are kept in the ServiceContext.
package com.genband.sip.ServiceDefinitionApp;

import com.genband.ase.alc.alcml.jaxb.ServiceActionExecutionException;
import com.genband.ase.alc.alcml.jaxb.ServiceContext;

import java.text.ParseException;

import javax.sip.PeerUnavailableException;
import javax.sip.SipFactory;
import javax.sip.address.AddressFactory;
import javax.sip.address.SipURI;
import javax.sip.header.Header;
import javax.sip.header.HeaderAddress;
import javax.sip.header.HeaderFactory;
import javax.sip.message.Message;
import javax.sip.message.MessageFactory;
import javax.sip.message.Request;
import javax.sip.message.Response;

public class SipServletALC {

	public static final String REQUEST = "sip-request";
	public static final String RESPONSE = "sip-response";

	private static final MessageFactory messageFactory;
	private static final HeaderFactory headerFactory;
	private static final AddressFactory addressFactory;

	static {
		SipFactory factory = SipFactory.getInstance();
		factory.setPathName("gov.nist");
		try {
			messageFactory = factory.createMessageFactory();
			headerFactory = factory.createHeaderFactory();
			addressFactory = factory.createAddressFactory();
		} catch (PeerUnavailableException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public static void createResponse(ServiceContext context, Integer code, String text)
			throws ServiceActionExecutionException {
		try {
			Response response = messageFactory.createResponse(code,
					(Request) context.getAttribute(REQUEST));
			if (text != null) {
				response.setReasonPhrase(text);
			}
			context.setAttribute(RESPONSE, response);
		} catch (ParseException | IllegalArgumentException e) {
			throw new ServiceActionExecutionException("create-response: " + e.getMessage());
		}
	}

	public static void getFromUser(ServiceContext context, String resultsIn) {
		context.setAttribute(resultsIn, user(((Request) context.getAttribute(REQUEST)).getHeader("From")));
	}

	public static void getToUser(ServiceContext context, String resultsIn) {
		context.setAttribute(resultsIn, user(((Request) context.getAttribute(REQUEST)).getHeader("To")));
	}

	private static String user(Header header) {
		return ((SipURI) ((HeaderAddress) header).getAddress().getURI()).getUser();
	}

	public static void getHeader(ServiceContext context, String name, String isAddressHeader,
			String resultsIn) throws ServiceActionExecutionException {
		Header header = ((Request) context.getAttribute(REQUEST)).getHeader(name);
		String value = header == null ? null : header.toString();
		if (value != null) {
			value = value.substring(value.indexOf(':') + 1).trim();
			if (Boolean.parseBoolean(isAddressHeader)) {
				value = address(name, value);
			}
		}
		context.setAttribute(resultsIn, value);
	}

	public static void setHeader(ServiceContext context, String name, String value,
			String isAddressHeader) throws ServiceActionExecutionException {
		Message message = (Message) context.getAttribute(RESPONSE);
		if (message == null) {
			message = (Message) context.getAttribute(REQUEST);
		}
		if (Boolean.parseBoolean(isAddressHeader)) {
			value = address(name, value);
		}
		try {
			message.setHeader(headerFactory.createHeader(name, value));
		} catch (ParseException e) {
			throw new ServiceActionExecutionException("header " + name + ": \"" + value
					+ "\" cannot be parsed");
		}
	}

	private static String address(String name, String value) throws ServiceActionExecutionException {
		try {
			return addressFactory.createAddress(value).toString();
		} catch (ParseException e) {
			throw new ServiceActionExecutionException("header " + name + ": \"" + value
					+ "\" is not a SIP address");
		}
	}
}
