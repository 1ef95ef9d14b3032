// Stand-in for the host: the client's state.
package net.runelite.api;

public enum GameState
{
	LOADING, LOGGED_IN
}
