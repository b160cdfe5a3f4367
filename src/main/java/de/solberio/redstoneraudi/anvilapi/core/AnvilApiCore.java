package de.solberio.redstoneraudi.anvilapi.core;

import de.solberio.redstoneraudi.sneaktp.SneakTP;

/**
 * Picks the anvil handler implementation matching the running server version when the plugin is
 * constructed.
 */
public class AnvilApiCore {

    private Interface.AnvilHandlerInterface anvilHandler;
    private SneakTP plugin;

    public AnvilApiCore(SneakTP plugin) {
        this.plugin = plugin;

        String version = getPackageVersion();
        try {
            // The version segment selects the package, e.g. "v1_8_R3" loads
            // nms.v1_8_R3.AnvilHandler; any failure leaves anvilHandler null.
            Class<?> clazz = Class.forName("de.solberio.redstoneraudi.anvilapi.nms." + version + ".AnvilHandler");
            if(Interface.AnvilHandlerInterface.class.isAssignableFrom(clazz)) {
                this.anvilHandler = (Interface.AnvilHandlerInterface)clazz.newInstance();
            }
        } catch(Exception ex) {
            // No handler for this server version; anvilHandler stays null
        }

        // Registers this core with the static AnvilApi; the created object itself is not kept.
        new AnvilApi(this);
    }

    private String getPackageVersion() {
        // E.g. "org.bukkit.craftbukkit.v1_8_R3" yields "v1_8_R3".
        String pkg = plugin.getServer().getClass().getPackage().getName();
        return pkg.substring(pkg.lastIndexOf('.') + 1);
    }

    protected Interface.AnvilHandlerInterface getAnvilHandler() {
        return anvilHandler;
    }
}
