// Stand-in for the host (Minecraft 1.20.1 GoalSelector): runs goals in priority order.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) {
    }

    private final List<Entry> goals = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    /** Stops goals that should not go on, starts those that can, and ticks the running ones. */
    public void tick() {
        for (Entry entry : goals) {
            class_1352 goal = entry.goal();
            if (running.contains(goal) && !goal.method_6266()) {
                running.remove(goal);
                goal.method_6270();
            } else if (!running.contains(goal) && goal.method_6264()) {
                running.add(goal);
                goal.method_6269();
            }
            if (running.contains(goal)) goal.method_6268();
        }
    }
}
