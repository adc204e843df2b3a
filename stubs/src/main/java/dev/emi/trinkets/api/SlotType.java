// Stand-in for Trinkets' SlotType; not the Trinkets mod's code.
package dev.emi.trinkets.api;

public record SlotType(String group, String name) {
    public String getGroup() { return group; }

    public String getName() { return name; }
}
