// Stand-in for Minecraft 1.21.1's TextRenderer (no fonts).
package net.minecraft;

public class class_327 {}
