/*
 * Handles login and logout. A GET with action=logout invalidates the session, and then any GET
 * shows login.jsp or menu.jsp depending on whether the session holds a "userBean". A POST looks up
 * user_id through LoginBean against the context's UserDB. On success it stores the UserBean,
 * tagged with the client address, in the session for LoginFilter and MonitorServlet to use.
 */
package us.bralanix.sessionmonitor;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoginServlet extends HttpServlet 
{
    public LoginServlet() 
    {
        super();
    }
    
    public void doGet(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException 
    {
    	if("logout".equals(request.getParameter("action")))
    		request.getSession().invalidate();
    	
    	// After an invalidate, getSession() here creates a fresh empty session, so a logout always
    	// ends on login.jsp.
    	if(null == request.getSession().getAttribute("userBean")) 
        	forward("login.jsp",request,response);
        else
        	forward("menu.jsp",request,response);
    }
 
    public void doPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException, IOException
    {
    	LoginBean loginBean= new LoginBean();
    	// The bean is exposed to the forwarded JSP as "loginBean", so login.jsp can read its state
    	// after a failed attempt.
    	request.setAttribute("loginBean", loginBean);
    	
    	UserBean user= loginBean.login(request.getParameter("user_id"), (UserDB)getServletContext().getAttribute("userDB"));

    	// A null result means no matching user, so the login page is shown again and nothing is
    	// written to the session.
    	if(null == user){
			forward("login.jsp",request,response);
    		return;
    	}
    	
    	user.setIp(request.getRemoteAddr());
		request.getSession().setAttribute("userBean", user);
		forward("menu.jsp", request, response);
    }
    
    private void forward(String pageName, HttpServletRequest request, HttpServletResponse response)
    	throws ServletException, IOException
    {
    	// Page names are resolved from the context root, e.g. "menu.jsp" becomes "/menu.jsp".
    	getServletContext().getRequestDispatcher(new StringBuffer("/").append(pageName).toString()).forward(request, response);
    }
}
