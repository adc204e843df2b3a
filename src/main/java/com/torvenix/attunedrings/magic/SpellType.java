/*
 * Maps each fire spell to an id, an ordered recipe of elements, an energy cost and a translation
 * key. handleCast turns a cast queue into one of these constants through fromQueue, then reads the
 * cost and id. Because every recipe repeats FIRE, only the queue length tells the five spells
 * apart.
 */
package com.torvenix.attunedrings.magic;

import java.util.List;
import java.util.Optional;

public enum SpellType {
    FIRE_1("fire_1", List.of(ElementType.FIRE), 120, "spell.attunedrings.firebolt"),
    FIRE_2("fire_2", List.of(ElementType.FIRE, ElementType.FIRE), 300, "spell.attunedrings.flame_cone"),
    FIRE_3("fire_3", List.of(ElementType.FIRE, ElementType.FIRE, ElementType.FIRE), 540, "spell.attunedrings.lava_strider"),
    FIRE_4("fire_4", List.of(ElementType.FIRE, ElementType.FIRE, ElementType.FIRE, ElementType.FIRE), 840, "spell.attunedrings.fire_shield"),
    /**
     * The 1200 cost is never checked against energy for this spell; handleCast lets it run on any
     * positive energy and clamps the result at zero.
     */
    FIRE_5("fire_5", List.of(ElementType.FIRE, ElementType.FIRE, ElementType.FIRE, ElementType.FIRE, ElementType.FIRE), 1200, "spell.attunedrings.supernova");

    private final String id;
    private final List<ElementType> recipe;
    private final int energyCost;
    private final String translationKey;

    SpellType(String id, List<ElementType> recipe, int energyCost, String translationKey) {
        this.id = id;
        this.recipe = recipe;
        this.energyCost = energyCost;
        this.translationKey = translationKey;
    }

    public String getId() {
        return id;
    }

    public List<ElementType> getRecipe() {
        return recipe;
    }

    public int getEnergyCost() {
        return energyCost;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    /**
     * List.equals compares size and order element by element. For example, [FIRE, FIRE] returns
     * FIRE_2, while six FIRE entries match nothing and return empty. A null or empty queue returns
     * empty without scanning.
     */
    public static Optional<SpellType> fromQueue(List<ElementType> queue) {
        if (queue == null || queue.isEmpty()) return Optional.empty();
        for (SpellType spell : values()) {
            if (spell.getRecipe().equals(queue)) {
                return Optional.of(spell);
            }
        }
        return Optional.empty();
    }
}
