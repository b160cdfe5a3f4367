// Stand-in for the Minecraft 1.8 server (Bukkit API): runs tasks on the server thread after their ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private static class Task {
        final Runnable runnable;
        final long dueTick;

        Task(Runnable runnable, long dueTick) {
            this.runnable = runnable;
            this.dueTick = dueTick;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Task(task, currentTick + Math.max(1, delay)));
        return tasks.size();
    }

    /** One server tick: runs the tasks whose time has come, in the order they were scheduled. */
    public void tick() {
        currentTick++;
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).dueTick <= currentTick) {
                tasks.remove(i--).runnable.run();
            }
        }
    }
}
