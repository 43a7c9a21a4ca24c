/*
 * Keeps the application's "activeUsers" map in step with the container's sessions: each new
 * session is added under its id and removed when it is destroyed. MonitorServlet reads the same
 * map to list who is online.
 */
package us.bralanix.sessionmonitor;

import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class SessionListener implements HttpSessionListener
{	
	public void init(ServletConfig config){}
	
    public void sessionCreated(HttpSessionEvent event) 
    {
    	HttpSession ourSession= event.getSession();
    	ServletContext application= ourSession.getServletContext();
    	// The map comes from ContextListener, which must have run first, or put throws a
    	// NullPointerException.
    	Map activeUsers= (Map)application.getAttribute("activeUsers");
    	activeUsers.put(ourSession.getId(), ourSession);
    	// The same map object is stored back under the same name.
    	application.setAttribute("activeUsers",activeUsers);
    }

    public void sessionDestroyed(HttpSessionEvent event)
    {
    	HttpSession ourSession= event.getSession();
    	ServletContext application= ourSession.getServletContext();
    	Map activeUsers= (Map)application.getAttribute("activeUsers");
    	// Removing an id that is not present leaves the map unchanged.
    	activeUsers.remove(ourSession.getId());
    }
}
