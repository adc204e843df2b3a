// Stand-in for Minecraft 1.21.1's TypedActionResult (intermediary class_1271); not the game's code.
package net.minecraft;

public class class_1271<T> {
    private final String result;
    private final T value;

    private class_1271(String result, T value) {
        this.result = result;
        this.value = value;
    }

    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(swingHand ? "success" : "consume", value);
    }

    public static <T> class_1271<T> method_22430(T value) { return new class_1271<>("pass", value); }

    /**
     * Gives a lowercase name, where the game returns an ActionResult constant.
     */
    public String getResult() { return result; }

    public T getValue() { return value; }
}
