// Stand-in for Minecraft 1.21.1's TextRenderer (no fonts): called members only.
package net.minecraft;

public class class_327 {}
