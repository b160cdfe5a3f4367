package de.solberio.redstoneraudi.anvilapi.core;

/**
 * Passed to the click handler; the handler decides whether the anvil GUI closes and is destroyed.
 */
public class AnvilClickEvent {

    private AnvilApi.AnvilSlot slot;
    private String name;
    private boolean close = true;
    private boolean destroy = true;

    public AnvilClickEvent(AnvilApi.AnvilSlot slot, String name) {
        this.slot = slot;
        this.name = name;
    }

    public AnvilApi.AnvilSlot getSlot() {
        return slot;
    }

    public String getName() {
        return name;
    }

    public boolean getWillClose() {
        return close;
    }

    public void setWillClose(boolean close) {
        this.close = close;
    }

    public boolean getWillDestroy() {
        return destroy;
    }

    public void setWillDestroy(boolean destroy) {
        this.destroy = destroy;
    }
}
