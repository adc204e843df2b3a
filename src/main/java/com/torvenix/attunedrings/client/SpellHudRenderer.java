/*
 * Draws a fixed-size panel at the lower left of the HUD each frame for a ring the player has
 * equipped or holds. init registers renderHud with HudRenderCallback. renderHud first searches
 * ring slot 0, slot 1, the main hand and the off hand for a Molten Ring, then repeats that order
 * for an Unattuned Ring. An unattuned ring shows heat progress and a hint and returns early.
 * Otherwise the panel shows the spell matched by the ClientSpellQueue elements, or the ring's
 * cooldown or energy, then five element slots and a key hint; getLatinKeyName supplies the short
 * uppercase key labels.
 */
package com.torvenix.attunedrings.client;

import com.torvenix.attunedrings.component.RingData;
import com.torvenix.attunedrings.item.UnattunedRingItem;
import com.torvenix.attunedrings.magic.ElementType;
import com.torvenix.attunedrings.magic.SpellType;
import com.torvenix.attunedrings.registry.ModDataComponents;
import com.torvenix.attunedrings.registry.ModItems;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_9779;

/**
 * 法戒物品栏（HUD）渲染系统。
 * <p>
 * 功能：
 * 1. 在屏幕左下角渲染法阵面板，展示戒指图标、施法状态和 5 格元素连段队列。
 * 2. 未附魔戒指显示蓄热进度或引导提示。
 * 3. 元素队列积满 4 个（过热警报）时边框会脉冲闪烁，给玩家视觉预警。
 * @see ClientSpellQueue
 * @see ElementType
 */
@Environment(EnvType.CLIENT)
public class SpellHudRenderer {

    /**
     * Each call adds another registration, so this should run once during client setup or the
     * panel would be drawn several times per frame.
     */
    public static void init() {
        HudRenderCallback.EVENT.register(SpellHudRenderer::renderHud);
    }

    /**
     * Prefers the bound key's name with its prefix removed, for example key.keyboard.g becomes G
     * and key.mouse.4 becomes M4; the plain key. check comes last so it never takes a keyboard or
     * mouse name first.
     */
    public static String getLatinKeyName(class_304 keyMapping) {
        try {
            class_3675.class_306 key = KeyBindingHelper.getBoundKeyOf(keyMapping);
            if (key != null) {
                String name = key.method_1441();
                if (name != null && !name.isEmpty()) {
                    if (name.startsWith("key.keyboard.")) {
                        name = name.substring("key.keyboard.".length());
                    } else if (name.startsWith("key.mouse.")) {
                        name = "M" + name.substring("key.mouse.".length());
                    } else if (name.startsWith("key.")) {
                        name = name.substring("key.".length());
                    }
                    return name.toUpperCase(Locale.ROOT);
                }
            }
        } catch (Exception ignored) {}
        // Reached when no bound key is returned, the name is null or empty, or any exception is
        // thrown above; the binding's own display text is uppercased instead.
        return keyMapping.method_16007().getString().toUpperCase(Locale.ROOT);
    }

    // ==================== 主物品栏（HUD）渲染 ====================
    private static void renderHud(class_332 guiGraphics, class_9779 deltaTracker) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn without a client player or while the field_1842 option flag is set.
        if (client.field_1724 == null || client.field_1690.field_1842) return;

        class_1657 player = client.field_1724;

        // 优先寻找已附魔的戒指（按饰品栏 0 -> 1 -> 主手 -> 副手 的顺序）
        class_1799 ringStack = ModKeyMappings.getEquippedRing(player, 0);
        // Slot 1 is consulted only when slot 0 is empty or is not a Molten Ring; otherwise
        // ringStack keeps the slot 0 stack.
        if (ringStack.method_7960() || !ringStack.method_31574(ModItems.MOLTEN_RING)) {
            class_1799 slot2 = ModKeyMappings.getEquippedRing(player, 1);
            if (slot2.method_31574(ModItems.MOLTEN_RING)) {
                ringStack = slot2;
            }
        }
        // Hands are checked only if neither ring slot gave a Molten Ring, with the main hand
        // winning over the off hand.
        if (ringStack.method_7960() || !ringStack.method_31574(ModItems.MOLTEN_RING)) {
            if (player.method_6047().method_31574(ModItems.MOLTEN_RING)) {
                ringStack = player.method_6047();
            } else if (player.method_6079().method_31574(ModItems.MOLTEN_RING)) {
                ringStack = player.method_6079();
            }
        }

        // 未找到已附魔戒指时，按相同优先级寻找未附魔戒指
        boolean isUnattuned = false;
        // Unattuned rings are searched only when the attuned search found no Molten Ring, using the
        // same slot 0, slot 1, main hand, off hand order.
        if (!ringStack.method_31574(ModItems.MOLTEN_RING)) {
            class_1799 u1 = ModKeyMappings.getEquippedRing(player, 0);
            class_1799 u2 = ModKeyMappings.getEquippedRing(player, 1);
            if (u1.method_31574(ModItems.UNATTUNED_RING)) {
                ringStack = u1;
                isUnattuned = true;
            } else if (u2.method_31574(ModItems.UNATTUNED_RING)) {
                ringStack = u2;
                isUnattuned = true;
            } else if (player.method_6047().method_31574(ModItems.UNATTUNED_RING)) {
                ringStack = player.method_6047();
                isUnattuned = true;
            } else if (player.method_6079().method_31574(ModItems.UNATTUNED_RING)) {
                ringStack = player.method_6079();
                isUnattuned = true;
            }
        }

        // Stops when the chosen stack is empty, so no panel appears for an empty slot 0 with no
        // ring found elsewhere.
        if (ringStack.method_7960()) return;

        List<ElementType> queue = ClientSpellQueue.getQueue();
        // Unattuned rings get no RingData, and an attuned stack without the component falls back
        // to RingData.DEFAULT.
        RingData ringData = isUnattuned ? null : ringStack.method_57825(ModDataComponents.RING_DATA, RingData.DEFAULT);

        // --- 布局参数 ---
        int screenHeight = guiGraphics.method_51443();
        int panelWidth = 174;
        int panelHeight = 44;
        int x = 6;
        // The panel's bottom edge sits 6 px above the screen bottom; with a 240 px screen, y is
        // 240 - 44 - 6 = 190.
        int y = screenHeight - panelHeight - 6;

        // 过热警告标记：队列已积满 4 个，进入过热警告状态
        boolean isOverheating = queue.size() >= 4;

        // --- 面板背景 ---
        // 面板背板使用半透明深色背景
        guiGraphics.method_25294(x, y, x + panelWidth, y + panelHeight, 0xB8101016);

        // --- 边框 ---
        int borderColor = 0xFF4A4A5A;
        // isOverheating holds from four queued elements upward and drives the pulsing border, ring
        // box outline and slot colours below.
        if (isOverheating) {
            // The sine is mapped into 0..1, giving green between 60 and 180 with red fixed at 255,
            // one full cycle about every 698 ms.
            float pulse = (float)(0.5 + 0.5 * Math.sin(System.currentTimeMillis() * 0.009));
            int r = 255;
            int g = (int)(60 + pulse * 120);
            int b = 0;
            // Packs opaque ARGB; at pulse 0.5 green is 120, giving 0xFFFF7800.
            borderColor = 0xFF000000 | (r << 16) | (g << 8) | b;
            // The warning outline is drawn one pixel outside and two pixels wider and taller than
            // the normal one, so it surrounds the background fill.
            guiGraphics.method_49601(x - 1, y - 1, panelWidth + 2, panelHeight + 2, borderColor);
        } else {
            guiGraphics.method_49601(x, y, panelWidth, panelHeight, borderColor);
        }

        // --- 戒指图标容器 ---
        int ringBoxX = x + 5;
        int ringBoxY = y + 5;
        int ringBoxSize = 26;
        guiGraphics.method_25294(ringBoxX, ringBoxY, ringBoxX + ringBoxSize, ringBoxY + ringBoxSize, 0x801A1A22);
        // The ring box reuses the pulsing colour while overheating, so both outlines flash
        // together.
        guiGraphics.method_49601(ringBoxX, ringBoxY, ringBoxSize, ringBoxSize, isOverheating ? borderColor : 0xFF3A3A48);

        // 居中渲染 16x16 戒指物品图标
        guiGraphics.method_51427(ringStack, ringBoxX + 5, ringBoxY + 5);

        // ==================== 状态分支：未激活（未附魔）vs 已激活（已附魔） ====================
        class_327 font = client.field_1772;
        // Text starts at x + 36, just right of the ring box, which ends at x + 31.
        int textX = x + 36;
        int textY = y + 4;
        String key1 = getLatinKeyName(ModKeyMappings.KEY_RING_1);
        String keyCast = getLatinKeyName(ModKeyMappings.KEY_CAST);

        if (isUnattuned) {
            // 未附魔状态：显示蓄热进度与蓄力点火提示
            int heat = ringStack.method_57825(ModDataComponents.HEAT_PROGRESS, 0);
            // Heat is scaled against TARGET_HEAT and capped at 100 percent. For example, 50 gives
            // 25 and 250 gives 100.
            int pct = Math.min(100, (int) Math.round(heat / (double) UnattunedRingItem.TARGET_HEAT * 100.0));
            
            // Any stored heat switches from the unattuned guide text to the percentage line and
            // bar.
            if (heat > 0) {
                guiGraphics.method_51433(font, class_2561.method_43469("gui.attunedrings.hud_heating", pct).getString(), textX, textY, 0xFFFFFFFF, true);

                int barX = textX;
                int barY = y + 16;
                int barW = 132;
                int barH = 11;
                
                guiGraphics.method_25294(barX, barY, barX + barW, barY + barH, 0x50000000);
                guiGraphics.method_49601(barX, barY, barW, barH, 0xFF553311);
                
                // The 130 px inner width is scaled by heat/TARGET_HEAT. For example, 100 gives 65 px.
                // The minimum of 1 keeps a sliver visible for any heat above zero, and the fill stops
                // at the inner width like the percent stops at 100.
                int fillW = Math.min(barW - 2, Math.max(1, Math.round((barW - 2) * (heat / (float) UnattunedRingItem.TARGET_HEAT))));
                // The fill sits 1 px inside the bar outline on every side, so it is at most 130 px
                // wide and 9 px tall.
                guiGraphics.method_25294(barX + 1, barY + 1, barX + 1 + fillW, barY + barH - 1, 0xFFFF7700);
            } else {
                guiGraphics.method_51433(font, class_2561.method_43471("gui.attunedrings.hud_unattuned").getString(), textX, textY, 0xFFFFFFFF, true);
                guiGraphics.method_51433(font, class_2561.method_43471("gui.attunedrings.hud_unattuned_guide").getString(), textX, y + 17, 0xFFCCCCCC, true);
            }
            
            String hint = class_2561.method_43471("gui.attunedrings.hud_heating_hint").getString();
            int hintW = font.method_1727(hint);
            // Centres the hint across the 174 px panel on the bottom text row at y + 31.
            guiGraphics.method_51433(font, hint, x + (panelWidth - hintW) / 2, y + 31, 0xFFAAAAAA, true);
            // Returning here keeps the spell line, element slots and key hint off the unattuned
            // panel.
            return;
        }
        // --- 已附魔状态：第一行显示当前连段对应的法术或戒指状态 ---
        boolean hasQueue = !queue.isEmpty();

        if (hasQueue) {
            // An empty Optional means the queued elements match no spell, and the line below shows
            // the unknown-combo text in light red.
            Optional<SpellType> spellOpt = SpellType.fromQueue(queue);
            if (spellOpt.isPresent()) {
                SpellType spell = spellOpt.get();
                // Undiscovered spells still show their cost, but under a generic label instead of
                // their name.
                boolean discovered = ClientSpellQueue.isDiscovered(spell.getId());
                // Integer division truncates, so a cost of 300 shows 25 and a cost of 100 shows 8.
                int costPercent = spell.getEnergyCost() * 100 / 1200; // 以 1200 为基数换算成百分比
                
                if (discovered) {
                    String name = class_2561.method_43471(spell.getTranslationKey()).getString();
                    guiGraphics.method_51433(font, class_2561.method_43469("gui.attunedrings.hud_spell_cost", name, costPercent).getString(), textX, textY, 0xFFFFFFFF, true);
                } else {
                    guiGraphics.method_51433(font, class_2561.method_43469("gui.attunedrings.hud_unknown_spell", costPercent).getString(), textX, textY, 0xFFFFFFFF, true);
                }
            } else {
                guiGraphics.method_51433(font, class_2561.method_43471("gui.attunedrings.hud_unknown_combo").getString(), textX, textY, 0xFFFFAAAA, true);
            }
        } else if (ringData != null) {
            if (ringData.penaltyCooldown() > 0) {
                // Rounds the tick count up in units of 20, so 21 shows 2 and 20 shows 1.
                int sec = (ringData.penaltyCooldown() + 19) / 20;
                guiGraphics.method_51433(font, class_2561.method_43469("gui.attunedrings.hud_overheat", sec).getString(), textX, textY, 0xFFFF5555, true);
            } else {
                // With no queue and no cooldown, the first line shows the ring's energy percentage
                // from RingData.
                guiGraphics.method_51433(font, class_2561.method_43469("gui.attunedrings.hud_ready_status", ringData.getEnergyPercent()).getString(), textX, textY, 0xFFEEDD88, true);
            }
        }

            int slotStartX = x + 36;
            int slotY = y + 16;
            int slotWidth  = 23;
            int slotHeight = 12;
            int slotSpacing = 3;

            // Five slots are laid out 26 px apart, so the last starts at x + 140 and ends at x +
            // 163, inside the 174 px panel; only the first five queued elements are drawn.
            for (int i = 0; i < 5; i++) {
                int slotX = slotStartX + i * (slotWidth + slotSpacing);
                // Slots at or past the queue size get the dark empty style.
                boolean filled = i < queue.size();

                if (filled) {
                    ElementType elem = queue.get(i);
                    // 警告状态取红橙色，正常取琥珀色——一眼传递系统状态
                    int fillColor = isOverheating && i >= 3
                            ? 0xDDFF3300   // 警告态：红橙
                            : 0xDDDD5500;  // 平时：琥珀色
                    // Only slots 3 and 4 turn red-orange while overheating; with exactly four
                    // elements that is just slot 3.
                    guiGraphics.method_25294(slotX, slotY, slotX + slotWidth, slotY + slotHeight, fillColor);
                    guiGraphics.method_49601(slotX, slotY, slotWidth, slotHeight, 0xFFFFCC44);

                    // 元素符号居中
                    String sym = elem.getSymbol();
                    int symW = font.method_1727(sym);
                    // Each symbol is centred horizontally in its 23 px slot and drawn 2 px below
                    // its top edge.
                    guiGraphics.method_51433(font, sym, slotX + (slotWidth - symW) / 2, slotY + 2, 0xFFFFFFFF, true);
                } else {
                    guiGraphics.method_25294(slotX, slotY, slotX + slotWidth, slotY + slotHeight, 0x40000000);
                    guiGraphics.method_49601(slotX, slotY, slotWidth, slotHeight, 0xFF333340);
                }
            }

            // --- 底部按键提示 ---
            String hintText = class_2561.method_43469("gui.attunedrings.hud_hint", key1, keyCast, keyCast).getString();
            int hintW = font.method_1727(hintText);
            // Clamping keeps a hint wider than the panel from starting left of x + 4; a 200 px
            // hint would give (174 - 200) / 2 = -13, so x + 4 is used.
            int hintX = Math.max(x + 4, x + (panelWidth - hintW) / 2);
            guiGraphics.method_51433(font, hintText, hintX, y + 31, 0xFFE0E0E0, true);
}

}
