// Stand-in for the Minecraft 1.8 server (CraftBukkit v1_8_R3): one world "world", the console, the players
// who joined, the plug-in named by plugin.yml, and runLine for what the console and the clients do.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R3.ContainerAnvil;
import net.minecraft.server.v1_8_R3.PacketPlayInSettings;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.UpdateSite;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer implements Server {

    private final File directory;
    private final CommandMap commandMap = new CommandMap();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final CraftWorld world = new CraftWorld("world");
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    public final List<ShapedRecipe> recipes = new ArrayList<>();
    private JavaPlugin plugin;
    private boolean running = true;

    public CraftServer(File directory) {
        this.directory = directory;
        Bukkit.setServer(this);
        UpdateSite.install(new File(directory, "update-site"));
    }

    /** Creates the plug-in that plugin.yml on the class path names, with its data folder plugins/<name>, and loads it. */
    public JavaPlugin loadPlugin() throws ReflectiveOperationException {
        // Read from the class path, where Bukkit reads each plug-in jar's plugin.yml from the
        // plugins folder.
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
        PluginDescriptionFile description = new PluginDescriptionFile(yml.getString("name"), yml.getString("version"), yml.getString("main"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(directory, "plugins/" + description.getName()));
        plugin.onLoad();
        return plugin;
    }

    public void enablePlugin() {
        plugin.onEnable();
    }

    public void disablePlugin() {
        plugin.onDisable();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void shutdown() {
        // Only clears the flag that the start's loop checks; the plug-in is disabled once that
        // loop ends.
        running = false;
    }

    public void tick() {
        scheduler.tick();
    }

    /**
     * One line of the console: "stop", "op <player>", "perm <player> <permission>", "give <player> <material>",
     * "block <x> <y> <z> <material>", or a command; or what a client does: "join <player> [locale]",
     * "cmd <player> <command>", "move <player> <x> <y> <z> [yaw] [pitch]", "rightclick <player>",
     * "sneak <player>" (starts or stops sneaking), "click <player> <slot>", "type <player> <name>" (into the anvil).
     */
    public void runLine(String line) {
        String[] w = line.trim().split(" +");
        String rest = w.length > 2 ? line.trim().split(" +", 3)[2] : "";
        try {
            switch (w[0]) {
                case "stop":
                    shutdown();
                    break;
                case "op":
                    player(w[1]).setOp(true);
                    break;
                case "perm":
                    player(w[1]).setPermission(w[2], true);
                    break;
                case "give":
                    player(w[1]).getInventory().addItem(new ItemStack(Material.valueOf(w[2])));
                    break;
                case "block":
                    world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])).setType(Material.valueOf(w[4]));
                    break;
                case "join":
                    join(w[1], w.length > 2 ? w[2] : "en_US");
                    break;
                case "cmd":
                    dispatch(player(w[1]), rest.startsWith("/") ? rest.substring(1) : rest);
                    break;
                case "move":
                    double[] n = Arrays.stream(w, 2, w.length).mapToDouble(Double::parseDouble).toArray();
                    move(player(w[1]), new Location(world, n[0], n[1], n[2], n.length > 3 ? (float) n[3] : 0, n.length > 4 ? (float) n[4] : 0));
                    break;
                case "rightclick":
                    CraftPlayer clicker = player(w[1]);
                    ItemStack hand = clicker.getItemInHand();
                    if (!call(new PlayerInteractEvent(clicker, Action.RIGHT_CLICK_AIR, hand)).isCancelled() && hand != null) {
                        System.out.println("[" + clicker.getName() + "] uses " + hand);
                    }
                    break;
                case "sneak":
                    CraftPlayer sneaker = player(w[1]);
                    call(new PlayerToggleSneakEvent(sneaker));
                    // Toggled whatever the listeners did, so they still see the old state; in
                    // CraftBukkit a cancelled sneak event leaves the state unchanged.
                    sneaker.setSneaking(!sneaker.isSneaking());
                    break;
                case "click":
                    click(player(w[1]), Integer.parseInt(w[2]));
                    break;
                case "type":
                    ContainerAnvil anvil = (ContainerAnvil) player(w[1]).getHandle().activeContainer;
                    anvil.a(rest);
                    System.out.println("[" + w[1] + "] anvil output: " + anvil.getBukkitView().getTopInventory().getItem(2));
                    break;
                default:
                    dispatch(console, line.trim());
            }
        } catch (RuntimeException e) {
            System.out.println("Cannot do \"" + line + "\": " + e);
        }
    }

    private CraftPlayer player(String name) {
        CraftPlayer player = (CraftPlayer) getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " online");
        }
        return player;
    }

    private <T extends Event> T call(T event) {
        pluginManager.callEvent(event);
        return event;
    }

    private void dispatch(CommandSender sender, String commandLine) {
        if (!commandMap.dispatch(sender, commandLine)) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        }
    }

    /** The player joins at 0.5 64 0.5, then the client sends its settings with its locale. */
    private void join(String name, String locale) {
        CraftPlayer player = new CraftPlayer(name, new Location(world, 0.5, 64, 0.5));
        players.put(name.toLowerCase(), player);
        call(new PlayerJoinEvent(player));
        player.getHandle().playerConnection.networkManager.channel.pipeline().fireChannelRead(new PacketPlayInSettings(locale));
    }

    /** The player is at the new place when the event is called, and back where it was if the event is cancelled. */
    private void move(CraftPlayer player, Location to) {
        Location from = player.getLocation();
        player.setLocation(to);
        if (call(new PlayerMoveEvent(player)).isCancelled()) {
            player.setLocation(from);
        }
    }

    /** A click on a slot of the open window; unless cancelled, the player takes the item. */
    private void click(CraftPlayer player, int slot) {
        Inventory top = player.getOpenInventory().getTopInventory();
        ItemStack item = top.getItem(slot);
        if (!call(new InventoryClickEvent(player, top, slot)).isCancelled() && item != null) {
            top.setItem(slot, null);
            System.out.println("[" + player.getName() + "] takes " + item);
        }
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public CraftPlayer getPlayer(String name) {
        // Exact name only, ignoring case; Bukkit's getPlayer also takes the online player whose
        // name starts with the given text, the closest in length.
        return players.get(name.toLowerCase());
    }

    @Override
    public World getWorld(String name) {
        // Case-sensitive here, while CraftBukkit looks worlds up by lower-cased name.
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public boolean addRecipe(ShapedRecipe recipe) {
        // Only kept in recipes; unlike Bukkit, no crafting ever uses the recipe.
        System.out.println("[server] recipe added: " + String.join("/", recipe.getShape()) + " " + recipe.getIngredientMap() + " -> " + recipe.getResult());
        return recipes.add(recipe);
    }
}
