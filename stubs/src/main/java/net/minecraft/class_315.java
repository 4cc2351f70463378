// Stand-in for Minecraft 1.21.1's GameOptions.
package net.minecraft;

public class class_315 {}
