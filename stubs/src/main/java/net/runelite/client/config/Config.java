// Stand-in for the host: the interface that a plug-in's config extends.
package net.runelite.client.config;

public interface Config
{
}
