/*
 * Builds the admin status page. The servlet refuses non-admins, then walks the shared
 * "activeUsers" map that SessionListener maintains. For each session holding a logged-in user, it
 * copies the user's details and its idle and remaining time into a MonitorRowBean. The resulting
 * list is handed to monitor.jsp as a request attribute.
 */
package us.bralanix.sessionmonitor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class MonitorServlet extends HttpServlet 
{
	public MonitorServlet(){}

    public void doGet(HttpServletRequest request, HttpServletResponse response)	throws ServletException, IOException 
    {
    	UserBean adminBean= (UserBean)request.getSession().getAttribute("userBean");
    	// Both a missing login and a non-admin user end in a ServletException rather than a
    	// redirect.
    	if(null == adminBean || !adminBean.isAdmin())
    		throw new ServletException("Unauthorized requests: You must be an admin to view this page");
    	
    	Map activeUsers= (Map)getServletContext().getAttribute("activeUsers");
    	ArrayList activeUserBeans= new ArrayList();

    	// Create a status row bean for each session with a logged-in user
    	for(String key : (Set<String>)activeUsers.keySet())
    	{
    		// The map may lose this key between keySet() and get() when a session is destroyed
    		// concurrently, so get can return null.
    		HttpSession session= (HttpSession)activeUsers.get(key);
    		UserBean user= null;
    		try
    		{
    			// A session that ends while we list it has no user to show
    			if(null != session)
    				user= (UserBean)session.getAttribute("userBean");
    		}
    		catch(IllegalStateException e){}
    		if(null == user)
    			continue;
    			
    		MonitorRowBean rowBean= new MonitorRowBean();
    		rowBean.setFirstName(user.getFirstName());
    		rowBean.setLastName(user.getLastName());
    		rowBean.setEmail(user.getEmail());
    		rowBean.setUserId(user.getUserId());
    		rowBean.setIp(user.getIp());
    		rowBean.setLastPage(user.getLastPage());
    		rowBean.setAdmin(user.isAdmin());
 			
			// Times are in seconds: with a 1800 s timeout and the last access 125 s ago,
			// lastAccessElapsed is 125 and remaining is 1675.
			int expire= session.getMaxInactiveInterval();
			long now= new Date().getTime();
			long lastAccessElapsed= (now- session.getLastAccessedTime()) / 1000;
			long remaining= expire - ( (now - session.getLastAccessedTime()) / 1000);

    		// Minutes and seconds are joined without zero padding, so 125 s shows as "2:5" and
    		// 1675 s as "27:55".
    		rowBean.setLastAccess(new StringBuffer().append(lastAccessElapsed/60).append(":").append(lastAccessElapsed%60).toString());
    		rowBean.setRemaining(new StringBuffer().append(remaining/60).append(":").append(remaining%60).toString());
    		
			activeUserBeans.add(rowBean);
		}

        // The request attribute uses the same name as the context map, so JSP lookups that search
        // request scope first see this list.
        request.setAttribute("activeUsers", activeUserBeans);
        forward("monitor.jsp", request, response);
    } 
    
    private void forward(String pageName, HttpServletRequest request, HttpServletResponse response)
    	throws ServletException, IOException
    {
        getServletContext().getRequestDispatcher(new StringBuffer("/").append(pageName).toString()).forward(request, response);
    }
}
