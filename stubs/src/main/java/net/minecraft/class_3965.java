// Stand-in for Minecraft 1.21.1's BlockHitResult (intermediary class_3965); not the game's code.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 blockPos;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean missed) {
        super(pos, missed ? class_240.field_1333 : class_240.field_1332);
        this.side = side;
        this.blockPos = blockPos;
    }

    public class_2338 method_17777() { return blockPos; }

    public class_2350 method_17780() { return side; }
}
