// Stand-in for the host: the client's side toolbar; this stand-in shows none.
package net.runelite.client.ui;

public class ClientToolbar
{
}
