/*
 * Extends the user fields with two display strings, last access and remaining time, which are
 * stored and returned as text without parsing or checks.
 */
package us.bralanix.sessionmonitor;

public class MonitorRowBean extends UserBean
{
	private String lastAccess;
	private String remaining;

	public MonitorRowBean(){}

	public String getLastAccess()
	{
		return lastAccess;
	}

	public void setLastAccess(String p_lastAccess)
	{
		lastAccess= p_lastAccess;
	}

	public String getRemaining()
	{
		return remaining;
	}

	public void setRemaining(String p_remaining)
	{
		remaining= p_remaining;
	}
}
