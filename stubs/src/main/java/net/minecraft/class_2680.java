// Stand-in for Minecraft 1.21.1's BlockState (intermediary class_2680); not the game's code.
package net.minecraft;

import java.util.Map;

public class class_2680 extends class_2688<class_2248, class_2680> {
    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { super(block, values); }

    @Override
    protected class_2680 with(Map<class_2769<?>, Comparable<?>> values) { return new class_2680(owner, values); }

    public class_2248 getBlock() { return owner; }

    public boolean method_27852(class_2248 block) { return owner == block; }

    public boolean method_26215() { return owner == class_2246.field_10124; }

    public boolean method_45474() { return owner.settings.replaceable; }

    public boolean hasCollision() { return owner.settings.collidable; }

    public boolean method_26164(class_6862<class_2248> tag) { return tag.values.contains(owner); }

    /** Lava is still at level 0; every other block holds no fluid. */
    public class_3610 method_26227() {
        return new class_3610(owner == class_2246.field_10164 && method_11654(class_2741.field_12538) == 0);
    }
}
