// Stand-in for Minecraft 1.21.1's World (intermediary class_1937); not the game's code.
// Blocks live in a map (unset: stone at y <= 63, air above); sounds and particles are recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Unlike the game's World, sounds and particles are recorded on either side instead of playing or
 * being skipped, and block writes ignore flags and update no neighbours.
 */
public abstract class class_1937 implements class_1922 {
    public final class_5819 field_9229 = class_5819.create(0L);
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Recorded> sounds = new ArrayList<>();
    public final List<Recorded> particles = new ArrayList<>();
    final List<Scheduled> scheduled = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final boolean client;
    long time;

    protected class_1937(boolean client) { this.client = client; }

    public boolean method_8608() { return client; }

    public class_5819 method_8409() { return field_9229; }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, (pos.method_10264() <= 63 ? class_2246.STONE : class_2246.field_10124).method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /** Stores the state and, when the block changes, calls the new block's onBlockAdded. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        blocks.put(pos, state);
        // Always returns true, and the only hook called is the new block's onBlockAdded; the game
        // can return false and also sends neighbour and listener updates.
        if (!old.method_27852(state.getBlock())) state.getBlock().method_9615(state, this, pos, old, false);
        return true;
    }

    /** Queues a block tick after the delay, unless one is already queued for this block at pos. */
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        if (scheduled.stream().noneMatch(s -> s.pos().equals(pos) && s.block() == block)) scheduled.add(new Scheduled(pos, block, time + delay));
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) { return method_8390(type, box, entity -> true); }

    public class_8109 method_48963() { return new class_8109(); }

    /**
     * Ignores the excluded player, category, volume and pitch; only the sound id and the block
     * centre are recorded.
     */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_8486(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch, false);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_8486(x, y, z, sound, category, volume, pitch, false);
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        Recorded recorded = new Recorded(sound.id, new class_243(x, y, z));
        sounds.add(recorded);
        System.out.println("[sound] " + recorded);
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Recorded(particle.toString(), new class_243(x, y, z)));
    }

    /** Walks the segment block by block and stops at the first block with a collision shape. */
    public class_3965 method_17742(class_3959 context) {
        class_243 from = context.start, delta = context.end.method_1020(from);
        double[] start = {from.field_1352, from.field_1351, from.field_1350}, d = {delta.field_1352, delta.field_1351, delta.field_1350};
        int[] cell = new int[3], step = new int[3];
        double[] next = new double[3], inc = new double[3];
        for (int a = 0; a < 3; a++) {
            cell[a] = (int) Math.floor(start[a]);
            step[a] = (int) Math.signum(d[a]);
            inc[a] = step[a] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1.0 / d[a]);
            next[a] = step[a] > 0 ? (cell[a] + 1 - start[a]) * inc[a] : step[a] < 0 ? (start[a] - cell[a]) * inc[a] : Double.POSITIVE_INFINITY;
        }
        class_2350[] entered = {class_2350.WEST, class_2350.DOWN, class_2350.NORTH}, exited = {class_2350.EAST, class_2350.UP, class_2350.SOUTH};
        double t = 0;
        class_2350 side = class_2350.UP;
        while (t <= 1) {
            class_2338 pos = new class_2338(cell[0], cell[1], cell[2]);
            // Each block with collision counts as a full cube and fluids are never hit, unlike the
            // game, which tests the shape that the raycast context picks.
            if (method_8320(pos).hasCollision()) return new class_3965(from.method_1019(delta.method_1021(t)), side, pos, false);
            int a = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
            t = next[a];
            cell[a] += step[a];
            next[a] += inc[a];
            side = step[a] > 0 ? entered[a] : exited[a];
        }
        return new class_3965(context.end, side, class_2338.ofFloored(context.end.field_1352, context.end.field_1351, context.end.field_1350), true);
    }

    public record Recorded(String id, class_243 pos) {
        @Override
        public String toString() { return id + " at " + pos; }
    }

    record Scheduled(class_2338 pos, class_2248 block, long due) {
    }
}
