// Stand-in for Minecraft 1.21.1's DrawContext (intermediary class_332): records what it draws; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<Drawn> drawn = new ArrayList<>();

    /**
     * A fixed height; Minecraft gives the scaled window height, which changes with the window.
     */
    public int method_51443() { return 240; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { drawn.add(new Drawn("fill", "", x1, y1, color)); }

    public void method_49601(int x, int y, int width, int height, int color) { drawn.add(new Drawn("border", "", x, y, color)); }

    public void method_51427(class_1799 stack, int x, int y) { drawn.add(new Drawn("item", stack.toString(), x, y, 0)); }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add(new Drawn("text", text, x, y, color));
        return x + renderer.method_1727(text);
    }

    public record Drawn(String kind, String text, int x, int y, int color) {
    }
}
