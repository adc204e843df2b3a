// Stand-in for Minecraft 1.21.1's Blocks (intermediary class_2246): the few blocks the stand-in world uses; not the game's code.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().noCollision().replaceable()));
    public static final class_2248 STONE = register("stone", new class_2248(class_4970.class_2251.method_9637()));
    /**
     * A plain block here; unlike the game's magma block, it does nothing to entities that step on
     * it.
     */
    public static final class_2248 field_10092 = register("magma_block", new class_2248(class_4970.class_2251.method_9637()));
    public static final class_2248 field_10164 = register("lava", new class_2248(class_4970.class_2251.method_9637().noCollision().replaceable()) {
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2741.field_12538); }
    });
    public static final class_2248 field_10036 = register("fire", new class_4770(class_4970.class_2251.method_9637().noCollision().replaceable()) {});
    public static final class_2248 SOUL_FIRE = register("soul_fire", new class_4770(class_4970.class_2251.method_9637().noCollision().replaceable()) {});

    static {
        // The fire tag is filled in code here, while the game loads tag contents from data files.
        class_3481.field_21952.values.add(field_10036);
        class_3481.field_21952.values.add(SOUL_FIRE);
    }

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", id), block);
    }
}
