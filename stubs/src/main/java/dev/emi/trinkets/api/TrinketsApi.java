// Stand-in for Trinkets' TrinketsApi; not the Trinkets mod's code.
// Slots come from each loaded mod's data/trinkets/entities/<mod id>.json, one slot a "group/name",
// and accept the items listed in data/trinkets/tags/item/<group>/<name>.json.
package dev.emi.trinkets.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

public final class TrinketsApi {
    private static final List<SlotType> PLAYER_SLOTS = new ArrayList<>();
    private static final Map<class_1309, TrinketComponent> COMPONENTS = new WeakHashMap<>();

    public static Optional<TrinketComponent> getTrinketComponent(class_1309 entity) {
        if (!(entity instanceof class_1657)) return Optional.empty();
        return Optional.of(COMPONENTS.computeIfAbsent(entity, e -> {
            List<TrinketInventory> inventories = new ArrayList<>();
            for (SlotType type : PLAYER_SLOTS) inventories.add(new TrinketInventory(type, readTag(type)));
            return () -> inventories;
        }));
    }

    /**
     * Nothing is loaded until this is called for each mod id, while Trinkets reads every entity
     * file when data loads.
     */
    public static void loadSlots(String modId) {
        JsonObject json = read("data/trinkets/entities/" + modId + ".json");
        if (json == null || !json.getAsJsonArray("entities").toString().contains("\"player\"")) return;
        json.getAsJsonArray("slots").forEach(slot -> {
            String[] parts = slot.getAsString().split("/");
            PLAYER_SLOTS.add(new SlotType(parts[0], parts[1]));
        });
    }

    private static Set<String> readTag(SlotType type) {
        Set<String> items = new HashSet<>();
        JsonObject json = read("data/trinkets/tags/item/" + type.getGroup() + "/" + type.getName() + ".json");
        // Entries count as literal item ids, so a "#" tag reference is not expanded as Minecraft
        // tags are.
        if (json != null) json.getAsJsonArray("values").forEach(value -> items.add(value.getAsString()));
        return items;
    }

    private static JsonObject read(String path) {
        try (InputStream in = TrinketsApi.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
