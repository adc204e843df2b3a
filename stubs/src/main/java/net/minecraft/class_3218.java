// Stand-in for Minecraft 1.21.1's ServerWorld (intermediary class_3218); not the game's code.
package net.minecraft;

import java.util.Comparator;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Recorded(particle.toString(), new class_243(x, y, z)));
        return count;
    }

    /** One game tick: every entity, then the block ticks that are due, in the order they fall due. */
    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) if (entities.contains(entity)) entity.tick();
        List<Scheduled> due = scheduled.stream().filter(s -> s.due() <= time).sorted(Comparator.comparingLong(Scheduled::due)).toList();
        scheduled.removeAll(due);
        for (Scheduled tick : due) {
            class_2680 state = method_8320(tick.pos());
            if (state.method_27852(tick.block())) tick.block().method_9588(state, this, tick.pos(), field_9229);
        }
    }
}
