// Stand-in for Minecraft 1.21.1's KeyBinding (intermediary class_304); not the game's code.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final String category;
    public final int code;
    public final class_3675.class_306 boundKey;
    public int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.category = category;
        this.code = code;
        // Registers the binding nowhere, unlike Minecraft's constructor, which records it by name
        // and key.
        this.boundKey = type.createFromCode(code);
    }

    public String getTranslationKey() { return translationKey; }

    public String getCategory() { return category; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public class_2561 method_16007() { return class_2561.method_43471(boundKey.method_1441()); }
}
