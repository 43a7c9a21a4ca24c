package us.bralanix.sessionmonitor;

public class LoginBean
{
	private String message;

	public LoginBean(){}

	/**
	 * Returns null for an unknown id, leaving the reason in getMessage.
	 */
	public UserBean login(String p_id, UserDB p_userDB)
	{
		UserBean user= p_userDB.login(p_id);
		if(null == user)
		{
			message= "Unknown user id";
			return null;
		}
		// Each session gets its own bean, so that its IP and last page stay its own
		UserBean sessionUser= new UserBean();
		sessionUser.setUserId(user.getUserId());
		sessionUser.setFirstName(user.getFirstName());
		sessionUser.setLastName(user.getLastName());
		sessionUser.setEmail(user.getEmail());
		sessionUser.setAdmin(user.isAdmin());
		return sessionUser;
	}

	public String getMessage()
	{
		return message;
	}
}
