/*
 * Sets up application-wide state at startup: a UserDB parsed from /WEB-INF/users.xml is stored as
 * "userDB", and an empty concurrent map is stored as "activeUsers" for the session listener to
 * fill and the monitor page to read.
 */
package us.bralanix.sessionmonitor;

import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class ContextListener implements ServletContextListener
{
	public ContextListener(){}
	
    public void contextInitialized(ServletContextEvent event) 
    {
        ServletContext application= event.getServletContext();
        try
        {
	        UserDB userDB= UserDB.createUserDB(application.getResourceAsStream("/WEB-INF/users.xml"));
	        application.setAttribute("userDB", userDB);
        }
        catch(Exception e){e.printStackTrace();}
        // This sits outside the try, so the map exists even when loading users fails;
        // SessionListener writes to it without a null check.
        application.setAttribute("activeUsers", new ConcurrentHashMap());
    }

    public void contextDestroyed(ServletContextEvent event) 
    {
    }
}
