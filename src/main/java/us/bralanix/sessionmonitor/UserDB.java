/*
 * Loads users from an XML stream and looks them up by id. Commons Digester builds a UserDB from
 * the root <userDB> element and a UserBean from each <user> child, copying XML attributes onto
 * bean properties. Each UserBean is then passed to add.
 */
package us.bralanix.sessionmonitor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.digester.Digester;

public class UserDB
{
	/**
	 * Maps user id to UserBean; it is filled only through add.
	 */
	private HashMap userMap;
	
    public UserDB()
    {
        userMap = new HashMap();
    }
    
    /**
     * Digester instantiates UserDB reflectively, which needs the public no-argument constructor.
     * parse returns the root object built from <userDB>.
     */
    public static UserDB createUserDB(InputStream is)
        throws Exception
    {
       	Digester digester= new Digester();
       	digester.setValidating(false);
       	// Do not resolve external entities in the user file
       	digester.setFeature("http://xml.org/sax/features/external-general-entities", false);
       	digester.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
       	
        digester.addObjectCreate("userDB","us.bralanix.sessionmonitor.UserDB");
        digester.addSetProperties("userDB");
        digester.addObjectCreate("userDB/user","us.bralanix.sessionmonitor.UserBean");
        digester.addSetProperties("userDB/user");
        // When each </user> closes, add is called on the enclosing UserDB with the new UserBean.
        digester.addSetNext("userDB/user","add","us.bralanix.sessionmonitor.UserBean");
        
        return (UserDB)digester.parse(is);
    }

    public void add(UserBean p_user)
    {
        // A later user with the same id replaces the earlier one.
        userMap.put(p_user.getUserId(), p_user);
    }

    public UserBean login(String p_id)
    {
        // Returns null for an id that has no entry.
        return (UserBean)(userMap.get(p_id));
    }
    
    /**
     * Parses a users.xml from a relative path and walks every entry, printing any parse error.
     */
    public static void main(String[] args)
    {
    	try
        {
        	//test
            UserDB users= UserDB.createUserDB(new FileInputStream(new File("../../../../users.xml")));
            Iterator itr= users.userMap.keySet().iterator();
            for(UserBean u ; itr.hasNext() ;)
            	u= (UserBean)users.userMap.get(itr.next());
        }
        catch(Exception e){e.printStackTrace();}
    }
}
