package us.bralanix.sessionmonitor;

public class LoginBean
{
	private String message;

	public LoginBean(){}

	public UserBean login(String p_id, UserDB p_userDB)
	{
		UserBean user= p_userDB.login(p_id);
		if(null == user)
			message= "Unknown user id";
		return user;
	}

	public String getMessage()
	{
		return message;
	}
}
