// Stand-in for Minecraft 1.21.1's client main class (net.minecraft.client.main.Main): the stand-in game
// that loads the mods, runs a server and a client in one flat world and reads console commands; not the game's code.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import dev.emi.trinkets.api.TrinketInventory;
import dev.emi.trinkets.api.TrinketsApi;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_437;
import net.minecraft.class_5250;
import net.minecraft.class_5498;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9139;
import net.minecraft.class_9331;
import net.minecraft.server.MinecraftServer;

public class Main {
    public static MinecraftServer server;
    private static boolean loaded;

    /**
     * The arguments are ignored; Minecraft's main parses them as launch options and then starts
     * the game client.
     */
    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) run(line.trim());
        }
    }

    /** Loads the mods once, then makes a new flat world with one player at 0.5 64 0.5 looking along +z, who joins. */
    public static void start() {
        if (!loaded) {
            loaded = true;
            loadMods();
        }
        server = new MinecraftServer();
        class_310 client = class_310.method_1551();
        client.server = server;
        client.field_1687 = new class_638();
        client.field_1690.field_1842 = false;
        client.field_1690.perspective = class_5498.field_26664;
        class_3222 player = new class_3222(server.world);
        player.setPosition(0.5, 64, 0.5);
        join(player, true);
    }

    /**
     * Reads every fabric.mod.json on the class path: the mod's translations, Trinkets slots and mixin
     * classes (loaded, not applied), then calls every main entrypoint and after them every client one.
     */
    static void loadMods() {
        try {
            ClassLoader loader = Main.class.getClassLoader();
            List<JsonObject> mods = new ArrayList<>();
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) mods.add(read(url.openStream()));
            for (JsonObject mod : mods) {
                String id = mod.get("id").getAsString();
                InputStream lang = loader.getResourceAsStream("assets/" + id + "/lang/en_us.json");
                if (lang != null) read(lang).entrySet().forEach(entry -> class_5250.LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
                TrinketsApi.loadSlots(id);
                for (JsonElement entry : mod.has("mixins") ? mod.getAsJsonArray("mixins") : new com.google.gson.JsonArray()) {
                    String name = entry.isJsonObject() ? entry.getAsJsonObject().get("config").getAsString() : entry.getAsString();
                    JsonObject config = read(loader.getResourceAsStream(name));
                    for (String side : List.of("mixins", "client", "server")) {
                        if (config.has(side)) for (JsonElement mixin : config.getAsJsonArray(side)) Class.forName(config.get("package").getAsString() + "." + mixin.getAsString(), false, loader);
                    }
                }
            }
            for (String kind : List.of("main", "client")) {
                for (JsonObject mod : mods) {
                    JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                    if (entrypoints == null || !entrypoints.has(kind)) continue;
                    for (JsonElement entrypoint : entrypoints.getAsJsonArray(kind)) {
                        // Each entry must name a class with a public no-argument constructor;
                        // Fabric Loader's default adapter also takes Class::field and
                        // Class::method forms.
                        Object instance = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
                        if (instance instanceof ModInitializer main) main.onInitialize();
                        else ((ClientModInitializer) instance).onInitializeClient();
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Failed to load the mods", e);
        }
    }

    private static JsonObject read(InputStream in) throws java.io.IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static class_3222 player() { return server.method_3760().players.values().iterator().next(); }

    /** Puts the player into the world with a new client player, then fires JOIN if asked. */
    static void join(class_3222 player, boolean fireJoin) {
        server.world.entities.add(player);
        server.method_3760().players.put(player.method_5667(), player);
        class_310 client = class_310.method_1551();
        client.field_1724 = new class_746(client.field_1687);
        client.field_1724.setUuid(player.method_5667());
        sync();
        // The packet sender passed is null, where Fabric API passes a working sender, so a
        // listener that sends through it throws NullPointerException here.
        if (fireJoin) ServerPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(new class_3244(player), null, server));
    }

    private static void leave(class_3222 player) {
        server.world.entities.remove(player);
        server.method_3760().players.remove(player.method_5667());
    }

    public static void tick() {
        server.tick();
        sync();
        class_310.method_1551().tick();
    }

    /** Copies the server player's position, look, hands and trinket slots to the client player. */
    static void sync() {
        class_3222 player = player();
        class_746 copy = class_310.method_1551().field_1724;
        copy.setPosition(player.method_23317(), player.method_23318(), player.method_23321());
        copy.yaw = copy.field_6283 = player.yaw;
        copy.pitch = player.pitch;
        copy.method_6122(class_1268.field_5808, transfer(player.method_6047()));
        copy.method_6122(class_1268.field_5810, transfer(player.method_6079()));
        List<TrinketInventory> from = TrinketsApi.getTrinketComponent(player).orElseThrow().inventories();
        List<TrinketInventory> to = TrinketsApi.getTrinketComponent(copy).orElseThrow().inventories();
        for (int i = 0; i < from.size(); i++) to.get(i).method_5447(0, transfer(from.get(i).method_5438(0)));
    }

    /** A copy of the stack whose components crossed through their packet codecs. */
    @SuppressWarnings("unchecked")
    static class_1799 transfer(class_1799 stack) {
        if (stack.method_7960()) return class_1799.field_8037;
        class_1799 copy = new class_1799(stack.method_7909(), stack.method_7947());
        copy.method_7974(stack.method_7919());
        stack.components().forEach((type, value) -> {
            class_9139<ByteBuf, Object> codec = (class_9139<ByteBuf, Object>) type.packetCodec();
            ByteBuf buf = Unpooled.buffer();
            codec.encode(buf, value);
            copy.components().put(type, codec.decode(buf));
        });
        return copy;
    }

    static List<class_1799> slots(class_1657 player) {
        List<class_1799> slots = new ArrayList<>(List.of(player.method_6047(), player.method_6079()));
        slots.addAll(List.of(player.inventory));
        TrinketsApi.getTrinketComponent(player).orElseThrow().forEach((slot, stack) -> slots.add(stack));
        return slots;
    }

    static void setSlot(class_1657 player, int index, class_1799 stack) {
        if (index < 2) player.method_6122(index == 0 ? class_1268.field_5808 : class_1268.field_5810, stack);
        else if (index < 2 + player.inventory.length) player.inventory[index - 2] = stack;
        else TrinketsApi.getTrinketComponent(player).orElseThrow().inventories().get(index - 2 - player.inventory.length).method_5447(0, stack);
    }

    /** Saves the player as a plain tree: persistent attachments and carried stacks, through their codecs. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> save(class_3222 player) {
        Map<String, Object> tree = new LinkedHashMap<>();
        Map<String, Object> attachments = new LinkedHashMap<>();
        for (AttachmentType<?> type : AttachmentRegistry.TYPES.values()) {
            Object value = player.getAttached(type);
            if (value != null && type.persistenceCodec() != null) attachments.put(type.identifier().toString(), ((Codec<Object>) type.persistenceCodec()).encode(value));
        }
        tree.put("attachments", attachments);
        List<Object> stacks = new ArrayList<>();
        for (class_1799 stack : slots(player)) {
            Map<String, Object> saved = new LinkedHashMap<>();
            if (!stack.method_7960()) {
                saved.put("id", String.valueOf(class_7923.field_41178.getId(stack.method_7909())));
                saved.put("count", stack.method_7947());
                saved.put("damage", stack.method_7919());
                Map<String, Object> components = new LinkedHashMap<>();
                stack.components().forEach((type, value) -> components.put(String.valueOf(class_7923.field_49658.getId(type)), ((class_9331<Object>) type).codec().encode(value)));
                saved.put("components", components);
            }
            stacks.add(saved);
        }
        tree.put("stacks", stacks);
        return tree;
    }

    @SuppressWarnings("unchecked")
    static void load(class_3222 player, Map<String, Object> tree) {
        ((Map<String, Object>) tree.get("attachments")).forEach((id, value) -> {
            AttachmentType<Object> type = (AttachmentType<Object>) AttachmentRegistry.TYPES.get(class_2960.parse(id));
            player.setAttached(type, type.persistenceCodec().decode(value));
        });
        List<Map<String, Object>> stacks = (List<Map<String, Object>>) tree.get("stacks");
        for (int i = 0; i < stacks.size(); i++) {
            Map<String, Object> saved = stacks.get(i);
            if (saved.isEmpty()) continue;
            class_1799 stack = new class_1799(class_7923.field_41178.get(class_2960.parse((String) saved.get("id"))), ((Number) saved.get("count")).intValue());
            stack.method_7974(((Number) saved.get("damage")).intValue());
            ((Map<String, Object>) saved.get("components")).forEach((id, value) -> {
                class_9331<Object> type = (class_9331<Object>) class_7923.field_49658.get(class_2960.parse(id));
                stack.components().put(type, type.codec().decode(value));
            });
            setSlot(player, i, stack);
        }
    }

    public static void run(String line) {
        String[] a = line.split("\\s+");
        class_310 client = class_310.method_1551();
        class_3222 player = player();
        switch (a[0]) {
            case "/give" -> {
                class_1792 item = class_7923.field_41178.get(class_2960.parse(a[1]));
                if (item == null) System.out.println("Unknown item: " + a[1]);
                else player.method_6122(a.length > 2 && a[2].equals("offhand") ? class_1268.field_5810 : class_1268.field_5808, new class_1799(item));
            }
            case "use" -> {
                class_1799 stack = player.method_6047();
                if (stack.method_7960()) return;
                class_1271<class_1799> result = stack.method_7909().method_7836(server.world, player, class_1268.field_5808);
                player.method_6122(class_1268.field_5808, result.getValue().method_7960() ? class_1799.field_8037 : result.getValue());
                System.out.println("[use] " + result.getResult());
            }
            case "/setblock" -> setBlocks(coordinates(a, 1), coordinates(a, 1), a[4]);
            case "/fill" -> setBlocks(coordinates(a, 1), coordinates(a, 4), a[7]);
            case "/tp" -> {
                player.setPosition(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                if (a.length > 5) {
                    player.yaw = Float.parseFloat(a[4]);
                    player.pitch = Float.parseFloat(a[5]);
                }
            }
            case "/summon" -> {
                if (!a[1].equals("minecraft:zombie")) {
                    System.out.println("Unknown entity: " + a[1]);
                    return;
                }
                class_1309 mob = new class_1309(server.world);
                mob.setPosition(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                server.world.entities.add(mob);
            }
            case "/tick" -> {
                for (int i = a.length > 2 ? Integer.parseInt(a[2]) : 1; i > 0; i--) tick();
            }
            case "press" -> {
                int code = Character.toUpperCase(a[1].charAt(0));
                for (class_304 binding : KeyBindingHelper.BINDINGS) if (binding.code == code) binding.timesPressed++;
                class_437.shiftDown = a[1].endsWith("+shift");
                tick();
                class_437.shiftDown = false;
            }
            case "hud" -> client.renderHud().drawn.stream().filter(d -> d.kind().equals("text")).forEach(d -> System.out.println("[hud] " + d.text()));
            case "tooltip" -> {
                class_1799 stack = client.field_1724.method_6047();
                if (stack.method_7960()) return;
                List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43471(stack.method_7909().getTranslationKey())));
                stack.method_7909().method_7851(stack, new class_1792.class_9635() { }, lines, new class_1836() { });
                lines.forEach(text -> System.out.println("[tooltip] " + text.getString()));
            }
            case "inv" -> printInventory(player);
            case "tab" -> class_7923.field_44687.entries().forEach((id, group) -> {
                if (id.getNamespace().equals("minecraft")) return;
                System.out.println("[tab] " + id + " \"" + group.getDisplayName().getString() + "\" icon " + group.getIcon().method_7909());
                group.getDisplayStacks().forEach(stack -> System.out.println("[tab]   " + stack.method_7909()));
            });
            case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            // Toggles between two perspectives; Minecraft's F5 cycles through three, adding the
            // front-facing third-person view.
            case "f5" -> client.field_1690.perspective = client.field_1690.perspective == class_5498.field_26664 ? class_5498.THIRD_PERSON_BACK : class_5498.field_26664;
            case "relog", "/kill" -> {
                boolean relog = a[0].equals("relog");
                Map<String, Object> saved = save(player);
                if (!relog) player.method_5643(new class_1282(null), Float.MAX_VALUE);
                leave(player);
                class_3222 fresh = new class_3222(server.world);
                fresh.setUuid(player.method_5667());
                if (relog) {
                    load(fresh, saved);
                    fresh.setPosition(player.method_23317(), player.method_23318(), player.method_23321());
                    fresh.yaw = player.yaw;
                    fresh.pitch = player.pitch;
                } else {
                    fresh.setPosition(0.5, 64, 0.5);
                    for (AttachmentType<?> type : AttachmentRegistry.TYPES.values()) if (type.copyOnDeath()) copyAttachment(type, player, fresh);
                }
                join(fresh, relog);
            }
            default -> System.out.println("Unknown command: " + line);
        }
        sync();
    }

    private static <A> void copyAttachment(AttachmentType<A> type, class_1297 from, class_1297 to) {
        to.setAttached(type, from.getAttached(type));
    }

    private static int[] coordinates(String[] a, int first) {
        return new int[] {Integer.parseInt(a[first]), Integer.parseInt(a[first + 1]), Integer.parseInt(a[first + 2])};
    }

    private static void setBlocks(int[] from, int[] to, String id) {
        class_2680 state = class_7923.field_41175.get(class_2960.parse(id)).method_9564();
        for (int x = Math.min(from[0], to[0]); x <= Math.max(from[0], to[0]); x++) {
            for (int y = Math.min(from[1], to[1]); y <= Math.max(from[1], to[1]); y++) {
                for (int z = Math.min(from[2], to[2]); z <= Math.max(from[2], to[2]); z++) server.world.method_8501(new class_2338(x, y, z), state);
            }
        }
    }

    private static void printInventory(class_3222 player) {
        System.out.println("[inv] main hand: " + player.method_6047());
        System.out.println("[inv] off hand: " + player.method_6079());
        for (int i = 0; i < player.inventory.length; i++) if (!player.inventory[i].method_7960()) System.out.println("[inv] slot " + i + ": " + player.inventory[i]);
        TrinketsApi.getTrinketComponent(player).orElseThrow().forEach((slot, stack) ->
                System.out.println("[inv] " + slot.inventory().getSlotType().getGroup() + "/" + slot.inventory().getSlotType().getName() + ": " + stack));
        player.method_7357().cooldowns.forEach((item, ticks) -> System.out.println("[inv] cooldown " + item + ": " + ticks));
        player.effects.values().forEach(effect -> System.out.println("[inv] effect " + effect));
        System.out.println("[inv] health " + player.getHealth() + ", fire ticks " + player.method_20802());
        for (class_1297 entity : server.world.entities) {
            if (!(entity instanceof class_1657)) System.out.println("[inv] zombie at " + entity.method_19538() + ": health " + entity.getHealth() + ", fire ticks " + entity.method_20802());
        }
    }
}
