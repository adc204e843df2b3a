// Stand-in for Minecraft 1.21.1's SoundEvents (intermediary class_3417); not the game's code.
// Sounds whose game names the mappings do not give are named by their intermediary field.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14559 = new class_3414("field_14559");
    public static final class_3414 field_14709 = new class_3414("field_14709");
    public static final class_6880<class_3414> field_14761 = new class_6880.class_6883<>(new class_3414("item.armor.equip_generic"));
    public static final class_3414 field_14865 = new class_3414("field_14865");
    public static final class_3414 field_14970 = new class_3414("field_14970");
    public static final class_3414 field_14993 = new class_3414("field_14993");
    public static final class_3414 field_15013 = new class_3414("field_15013");
    public static final class_3414 field_15102 = new class_3414("field_15102");
    public static final class_3414 field_15145 = new class_3414("field_15145");
    public static final class_3414 field_15150 = new class_3414("field_15150");
    public static final class_6880.class_6883<class_3414> field_15152 = new class_6880.class_6883<>(new class_3414("entity.generic.explode"));
    public static final class_3414 field_19198 = new class_3414("field_19198");
    public static final class_3414 field_23206 = new class_3414("field_23206");
}
