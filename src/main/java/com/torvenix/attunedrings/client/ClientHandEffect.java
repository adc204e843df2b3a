package com.torvenix.attunedrings.client;

import com.torvenix.attunedrings.magic.ElementType;

import java.util.List;
import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5498;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class ClientHandEffect {

    private static final Random RND = new Random();

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(ClientHandEffect::tick);
    }

    private static void tick(class_310 client) {
        // Nothing is drawn without a player and a level, or while method_1493 is true.
        if (client.field_1724 == null || client.field_1687 == null || client.method_1493()) {
            return;
        }

        List<ElementType> queue = ClientSpellQueue.getQueue();
        if (queue.isEmpty()) {
            return;
        }

        class_746 player = client.field_1724;
        int stackCount = queue.size();

        // Detecta se está em primeira pessoa
        boolean isFirstPerson = client.field_1690.method_31044() == class_5498.field_26664;

        class_243 handPos;
        if (isFirstPerson) {
            // Fogo realista na ponta da mão (frente/direita/baixo do vetor de olhada)
            class_243 eye = player.method_33571();
            class_243 look = player.method_5828(1.0f);

            // Calcula vetor direita e cima
            class_243 up = new class_243(0, 1, 0);
            class_243 right = look.method_1036(up).method_1029();
            // The cross products give a right vector and an up vector at right angles to look.
            // Both are normalised, so the 0.38/0.32/-0.20 offsets below are in blocks.
            class_243 actualUp = right.method_1036(look).method_1029();

            // Mão direita: 38 cm à frente, 32 cm à direita, 20 cm abaixo
            handPos = eye.method_1019(look.method_1021(0.38))
                    .method_1019(right.method_1021(0.32))
                    .method_1019(actualUp.method_1021(-0.20));
        } else {
            // Em third-person, calcula a posição da mão a partir da rotação do corpo
            float yaw = player.field_6283;
            // The yaw's cosine and sine give the sideways axis (yaw + 90 would be the look). With the
            // -0.4 factor, this puts the point 0.4 blocks to the player's right side at height 0.85.
            double rad = Math.toRadians(yaw);
            handPos = player.method_19538().method_1031(
                    Math.cos(rad) * -0.4,
                    0.85,
                    Math.sin(rad) * -0.4
            );
        }

        // Número de partículas baseado na quantidade de elementos
        int count = Math.min(stackCount, 4);
        // There is one particle per queued element, capped at 4, so both 4 and 5 elements give 4
        // particles.
        for (int i = 0; i < count; i++) {
            double ox = (RND.nextDouble() - 0.5) * 0.08;
            double oy = (RND.nextDouble() - 0.5) * 0.08;
            double oz = (RND.nextDouble() - 0.5) * 0.08;

            double vx = (RND.nextDouble() - 0.5) * 0.01;
            double vy = 0.01 + RND.nextDouble() * 0.02;
            double vz = (RND.nextDouble() - 0.5) * 0.01;

            // Evolução visual baseada no número de elementos
            if (stackCount == 5 && RND.nextFloat() < 0.35f) {
                client.field_1687.method_8406(class_2398.field_11239, handPos.field_1352 + ox, handPos.field_1351 + oy, handPos.field_1350 + oz, vx, vy, vz);
            } else if (stackCount >= 4 && RND.nextFloat() < 0.25f) {
                client.field_1687.method_8406(class_2398.field_22246, handPos.field_1352 + ox, handPos.field_1351 + oy, handPos.field_1350 + oz, vx, vy, vz);
            } else if (stackCount >= 2 || RND.nextBoolean()) {
                client.field_1687.method_8406(class_2398.field_11240, handPos.field_1352 + ox, handPos.field_1351 + oy, handPos.field_1350 + oz, vx, vy, vz);
            } else {
                client.field_1687.method_8406(class_2398.field_11251, handPos.field_1352 + ox, handPos.field_1351 + oy, handPos.field_1350 + oz, vx, vy, vz);
            }
        }

        // Som de fogo a cada 25 ticks com 4 ou mais elementos
        if (stackCount >= 4 && player.field_6012 % 25 == 0) {
            client.field_1687.method_8486(
                    handPos.field_1352, handPos.field_1351, handPos.field_1350,
                    class_3417.field_14993,
                    class_3419.field_15248,
                    0.25F, 1.2F + RND.nextFloat() * 0.4F,
                    false
            );
        }
    }
}
