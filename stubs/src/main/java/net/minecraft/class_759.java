// Stand-in for Minecraft 1.21.1's HeldItemRenderer (intermediary class_759); not the game's code.
package net.minecraft;

public class class_759 {
    private final class_310 field_4050;
    private class_1799 field_4047 = class_1799.field_8037;
    private class_1799 field_4048 = class_1799.field_8037;

    public class_759(class_310 client) { this.field_4050 = client; }

    public void method_3220() {
        if (field_4050.field_1724 == null) return;
        field_4047 = field_4050.field_1724.method_6047();
        field_4048 = field_4050.field_1724.method_6079();
    }
}
