// Stand-in for the ALCML engine's HTTP service, which no registry serves: its two calls on the servlet
// API. The request and the response are kept in the ServiceContext.
package com.genband.ase.alc.http;

import com.genband.ase.alc.alcml.jaxb.ServiceActionExecutionException;
import com.genband.ase.alc.alcml.jaxb.ServiceContext;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class HttpServletALC {

	public static final String REQUEST = "http-request";
	public static final String RESPONSE = "http-response";

	public static void GetParameter(ServiceContext context, String name, String resultsIn) {
		context.setAttribute(resultsIn,
				((ServletRequest) context.getAttribute(REQUEST)).getParameter(name));
	}

	public static void DisplayPage(ServiceContext context, String path)
			throws ServiceActionExecutionException {
		ServletRequest request = (ServletRequest) context.getAttribute(REQUEST);
		try {
			request.getRequestDispatcher(path).forward(request,
					(ServletResponse) context.getAttribute(RESPONSE));
		} catch (ServletException | IOException e) {
			throw new ServiceActionExecutionException("display-page " + path + ": " + e.getMessage());
		}
	}
}
