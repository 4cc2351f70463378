// Stand-in for Minecraft 1.21.1's MinecraftServer: the task queue and its one player.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import net.minecraft.class_3222;

public class MinecraftServer {
    final Queue<Runnable> tasks = new ArrayDeque<>();
    public class_3222 player;
    public void execute(Runnable task) { tasks.add(task); }
    public void runTasks() { for (Runnable t; (t = tasks.poll()) != null; ) t.run(); }
}
