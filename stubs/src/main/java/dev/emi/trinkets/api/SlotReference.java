// Stand-in for Trinkets' SlotReference; not the Trinkets mod's code.
package dev.emi.trinkets.api;

public record SlotReference(TrinketInventory inventory, int index) {
}
