/*
 * At the start of method_3220, the client player's current main-hand and off-hand stacks are
 * checked against the stored stacks field_4047 and field_4048, and the stored reference is
 * replaced when both the held and stored stacks are Molten Rings.
 */
package com.torvenix.attunedrings.client.mixin;

import com.torvenix.attunedrings.registry.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 手持熔火戒指的物品数据变化时，沿用当前物品引用，避免触发重新装备的晃动动画。
 */
@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class ItemInHandRendererMixin {

    @Shadow @Final private class_310 field_4050;
    @Shadow private class_1799 field_4047;
    @Shadow private class_1799 field_4048;

    @Inject(method = "method_3220", at = @At("HEAD"))
    private void attunedrings$preventReequipBobbing(CallbackInfo ci) {
        // Without a client player there are no held stacks to compare.
        if (field_4050.field_1724 == null) return;

        class_1799 currentMain = field_4050.field_1724.method_6047();
        // Both sides must be Molten Rings, so switching to or from any other item leaves the
        // stored stack unchanged.
        if (currentMain.method_31574(ModItems.MOLTEN_RING) && field_4047.method_31574(ModItems.MOLTEN_RING)) {
            field_4047 = currentMain;
        }
        class_1799 currentOff = field_4050.field_1724.method_6079();
        if (currentOff.method_31574(ModItems.MOLTEN_RING) && field_4048.method_31574(ModItems.MOLTEN_RING)) {
            field_4048 = currentOff;
        }
    }
}
