/*
 * Holds a user's identity, name, email and admin flag, plus the IP and last page of one session,
 * through plain getters and setters that never validate, so any field may be null.
 */
package us.bralanix.sessionmonitor;

public class UserBean
{
	private String userId;
	private String firstName;
	private String lastName;
	private String email;
	private boolean admin;
	/**
	 * LoginBean copies only the identity fields into a fresh bean, so these two stay null until
	 * set for that session.
	 */
	private String ip;
	private String lastPage;

	public UserBean(){}

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String p_userId)
	{
		userId= p_userId;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public void setFirstName(String p_firstName)
	{
		firstName= p_firstName;
	}

	public String getLastName()
	{
		return lastName;
	}

	public void setLastName(String p_lastName)
	{
		lastName= p_lastName;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String p_email)
	{
		email= p_email;
	}

	public boolean isAdmin()
	{
		return admin;
	}

	public void setAdmin(boolean p_admin)
	{
		admin= p_admin;
	}

	public String getIp()
	{
		return ip;
	}

	public void setIp(String p_ip)
	{
		ip= p_ip;
	}

	public String getLastPage()
	{
		return lastPage;
	}

	public void setLastPage(String p_lastPage)
	{
		lastPage= p_lastPage;
	}
}
