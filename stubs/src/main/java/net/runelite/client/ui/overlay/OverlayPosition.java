// Stand-in for the host: how an overlay is placed; a DYNAMIC overlay draws in canvas coordinates.
package net.runelite.client.ui.overlay;

public enum OverlayPosition
{
	DYNAMIC, TOP_LEFT
}
