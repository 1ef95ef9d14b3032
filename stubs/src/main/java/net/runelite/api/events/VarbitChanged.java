// Stand-in for the host: a varbit or varp changed; the varp id is -1 for a varbit.
package net.runelite.api.events;

public class VarbitChanged
{
	private final int varpId;

	public VarbitChanged(int varpId)
	{
		this.varpId = varpId;
	}

	public int getVarpId()
	{
		return varpId;
	}
}
