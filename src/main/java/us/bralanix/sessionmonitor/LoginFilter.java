/*
 * Guards every filtered request: a session with no "userBean" is forwarded to /login unless the
 * URI already starts with /login. Otherwise the request continues down the chain. For a logged-in
 * user, the full request URL is first saved as the last page that MonitorServlet displays.
 */
package us.bralanix.sessionmonitor;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class LoginFilter implements Filter
{
	public LoginFilter(){}
	public void doFilter(ServletRequest request,	ServletResponse response,	FilterChain chain)
		throws IOException, ServletException
	{
		HttpServletRequest httpReq= (HttpServletRequest)request;
		
		// getSession() creates a session when none exists, so even anonymous requests register a
		// session with SessionListener.
		UserBean bean= (UserBean)httpReq.getSession().getAttribute("userBean");
		if(null == bean && !httpReq.getRequestURI().startsWith("/login"))
		{
			request.getRequestDispatcher("/login").forward(request, response);
			return;
		}else{
			// Login pages are reachable without a logged-in user
			if(null != bean)
				bean.setLastPage(httpReq.getRequestURL().toString());
			chain.doFilter(request, response);
		}
	}
	public void init(FilterConfig config){}
	public void destroy(){}
}
