/*
 * Enumerates the elements a cast queue can hold. Each constant carries a string id, a packed color
 * value, a display symbol and a texture identifier, and SpellType builds its recipes as ordered
 * lists of these constants.
 */
package com.torvenix.attunedrings.magic;

import com.torvenix.attunedrings.AttunedRings;

import net.minecraft.class_2960;

public enum ElementType {
    FIRE("fire", 0xFF6600, "🔥", AttunedRings.id("textures/gui/rune_fire.png"));

    private final String id;
    private final int color;
    private final String symbol;
    private final class_2960 texture;

    ElementType(String id, int color, String symbol, class_2960 texture) {
        this.id = id;
        this.color = color;
        this.symbol = symbol;
        this.texture = texture;
    }

    public String getId() {
        return id;
    }

    public int getColor() {
        return color;
    }

    public String getSymbol() {
        return symbol;
    }

    public class_2960 getTexture() {
        return texture;
    }
}
