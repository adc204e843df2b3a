// Stand-in for Minecraft 1.21.1's Entity (intermediary class_1297); not the game's code.
// Holds position, look, a 0.6 x 1.8 box, health, fire ticks, velocity and Fabric attachments.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class class_1297 implements AttachmentTarget {
    public int field_6012;
    protected class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    public float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private int fireTicks;
    private float health = 20.0f;
    public class_1282 lastDamageSource;
    protected float eyeHeight = 1.53f;
    final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    public class_1297(class_1937 world) { this.world = world; }

    /** One game tick: age, fire ticks (lava sets 15 s, fire at the feet 8 s). */
    public void tick() {
        field_6012++;
        if (fireTicks > 0) fireTicks--;
        if (method_5771()) method_5639(15.0f);
        else if (world.method_8320(method_24515()).method_26164(class_3481.field_21952)) method_5639(8.0f);
    }

    public class_1937 method_37908() { return world; }

    public UUID method_5667() { return uuid; }

    public void setUuid(UUID uuid) { this.uuid = uuid; }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }

    public class_243 method_33571() { return new class_243(x, y + eyeHeight, z); }

    public float method_17682() { return 1.8f; }

    public class_238 method_5829() { return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + method_17682(), z + 0.3); }

    /**
     * tickDelta is ignored and the current look is returned, while the game interpolates from the
     * previous tick's rotation.
     */
    public class_243 method_5828(float tickDelta) { return method_5720(); }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public float method_5739(class_1297 other) { return (float) method_19538().method_1022(other.method_19538()); }

    public class_243 getVelocity() { return velocity; }

    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }

    public boolean method_5771() {
        class_2338 feet = method_24515();
        return world.method_8320(feet).method_27852(class_2246.field_10164) || world.method_8320(feet.method_10084()).method_27852(class_2246.field_10164);
    }

    public int method_20802() { return fireTicks; }

    public void method_20803(int ticks) { fireTicks = ticks; }

    public void method_5639(float seconds) { fireTicks = Math.max(fireTicks, Math.round(seconds * 20.0f)); }

    public boolean method_5809() { return fireTicks > 0; }

    public void method_5646() { fireTicks = 0; }

    public float getHealth() { return health; }

    public boolean method_5805() { return health > 0; }

    /** Lowers health and records the source; at 0 the entity dies and leaves the world. */
    public boolean method_5643(class_1282 source, float amount) {
        // No armour, resistance or invulnerability-tick checks apply, so each hit takes the full
        // amount, unlike a living entity in the game.
        if (!method_5805()) return false;
        health = Math.max(0.0f, health - amount);
        lastDamageSource = source;
        // Removal happens at once, while in the game a dying living entity stays for its death
        // animation before it is removed.
        if (health <= 0) world.entities.remove(this);
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) {
        return (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
    }
}
