// Stand-in for Minecraft 1.21.1's InputUtil (intermediary class_3675); not the game's code.
package net.minecraft;

public class class_3675 {
    public static final class class_306 {
        private final String translationKey;

        class_306(String translationKey) { this.translationKey = translationKey; }

        public String method_1441() { return translationKey; }
    }

    public enum class_307 {
        field_1668;

        /** Letter keys (codes 65 to 90) are named by their letter. */
        public class_306 createFromCode(int code) {
            return new class_306("key.keyboard." + (code >= 65 && code <= 90 ? String.valueOf((char) (code + 32)) : String.valueOf(code)));
        }
    }
}
