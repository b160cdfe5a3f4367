/*
 * Plugin main class: onLoad builds every service object, and onEnable loads warp and language
 * files and config, registers commands and listeners, then builds the tagged teleport item and the
 * crafting recipe. onDisable saves the warp, language and config files. A static instance set in
 * onLoad gives other classes the shared warp and language lists, the teleport item and the message
 * lookups.
 */
package de.solberio.redstoneraudi.sneaktp;

import com.google.gson.Gson;

import de.solberio.redstoneraudi.sneaktp.commands.GiveWarpItem;
import de.solberio.redstoneraudi.sneaktp.commands.Language_Command;
import de.solberio.redstoneraudi.sneaktp.commands.PrivateWarp;
import de.solberio.redstoneraudi.sneaktp.commands.WarpInv_Command;
import de.solberio.redstoneraudi.sneaktp.commands.Warp_Command;
import de.solberio.redstoneraudi.sneaktp.events.InteractListener;
import de.solberio.redstoneraudi.sneaktp.events.InteractListenerEyeOfEnder;
import de.solberio.redstoneraudi.sneaktp.events.InventoryListener;
import de.solberio.redstoneraudi.sneaktp.events.JoinEvent;
import de.solberio.redstoneraudi.sneaktp.events.MoveListener;
import de.solberio.redstoneraudi.sneaktp.files.ConfigFile;
import de.solberio.redstoneraudi.sneaktp.files.LanguageData;
import de.solberio.redstoneraudi.sneaktp.files.LanguageFile;
import de.solberio.redstoneraudi.sneaktp.files.MultiLanguage;
import de.solberio.redstoneraudi.sneaktp.files.WarpFile;
import de.solberio.redstoneraudi.sneaktp.language.Language;
import de.solberio.redstoneraudi.sneaktp.misc.CraftingRecipe;
import de.solberio.redstoneraudi.sneaktp.util.AutoUpdater;
import de.solberio.redstoneraudi.sneaktp.util.ItemBuilder;
import de.solberio.redstoneraudi.sneaktp.util.NBTHelper;
import de.solberio.redstoneraudi.sneaktp.util.RegisterUtil;
import de.solberio.redstoneraudi.sneaktp.warp.Warp;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class SneakTP extends JavaPlugin {

    /**
     * Uses section-sign colour codes; it is public and can be replaced through setPrefix, and both
     * getMessages overloads that add a prefix read it at call time.
     */
    public String prefix = "§8[§6Sneak§3TP§8] §r";
    private String warpInvTitle = "§4Warp-Punkte";

    /**
     * Stays null until onLoad runs, so getInstance cannot be used before the plugin loads.
     */
    private static SneakTP instance;
    private RegisterUtil<SneakTP> register;

    public ConfigFile configFile;
    private AutoUpdater updater;
    public MultiLanguage multiLanguage;
    public LanguageData languageData;
    public ConsoleCommandSender sender;
    private ItemStack teleportItem;
    private Gson gson;
    private WarpFile warpFile;
    private LanguageFile languageFile;

    private List<Warp> warps;
    private List<Language> languages;

    @Override
    public void onLoad() {
        // Set first because every constructor below receives getInstance().
        instance = this;
        register = new RegisterUtil<>(getInstance());
        sender = Bukkit.getConsoleSender();

        configFile = new ConfigFile(getInstance());
        languageData = new LanguageData(getInstance());
        updater = new AutoUpdater(getInstance(), 13704);
        gson = new Gson();
        warpFile = new WarpFile(getInstance(), gson);
        languageFile = new LanguageFile(getInstance(), gson);
        // Start empty here and are only filled later, when onEnable loads the files.
        warps = new ArrayList<>();
        languages = new ArrayList<>();
        multiLanguage = new MultiLanguage(getInstance());
    }

    @Override
    public void onEnable() {
        // Data must load before commands and listeners are registered, so nothing handles input
        // against empty lists or an unread config.
        initData();
        registerCommands();
        registerEvents();

        // Runs after initData because it reads the teleport.item keys from the config initialised
        // there.
        setTeleportItem();
        CraftingRecipe.initCrafting();

        sender.sendMessage(getPrefix() + "§aPlugin enabled. §3Version: §5" + getDescription().getVersion() + " §3by §5NovaDev §3and §5BrickMaker");
        // Picks the wording from the count: 0 gives "No warps loaded.", 1 gives "1 Warp loaded."
        // and 3 gives "3 Warps loaded."
        sender.sendMessage(getPrefix() + (warps.size() == 0 ? "§cNo warps loaded." : "§3" + warps.size() + (warps.size() == 1 ? " Warp" : " Warps") + " loaded."));
    }

    @Override
    public void onDisable() {
        // Writes out the in-memory warp, language and config state so changes made while running
        // persist.
        warpFile.save();
        languageFile.save();
        configFile.save();

        sender.sendMessage(getPrefix() + "§cPlugin disabled. §3Version: §5" + getDescription().getVersion() + " §3by §5NovaDev §3and §5BrickMaker");
    }

    private void registerCommands() {
        register.registerCommand("warp", "", new Warp_Command(this));
        // The last argument is an alias, so /wi and /pwarp run the same executors as /warpinv and
        // /privatewarp.
        register.registerCommand("warpinv", "", new WarpInv_Command(this), "wi");
        register.registerCommand("warpitem", "", new GiveWarpItem(this));
        register.registerCommand("privatewarp", "", new PrivateWarp(this), "pwarp");
        register.registerCommand("sneaktp", "", new Language_Command(this));
    }

    private void registerEvents() {
        register.registerEvents(MoveListener.class);
        register.registerEvents(InteractListener.class);
        register.registerEvents(InventoryListener.class);
        register.registerEvents(JoinEvent.class);
        register.registerEvents(InteractListenerEyeOfEnder.class);
    }

    private void initData() {
        warpFile.load();
        languageFile.load();

        configFile.init();
        multiLanguage.initEnglish();
        multiLanguage.initGerman();
        languageData.load();

        updater.checkForUpdate();
    }

    private void setTeleportItem() {
        // Material.valueOf throws IllegalArgumentException if teleport.item.type is not an exact
        // Material constant name; the name's & codes are turned into colour codes.
        teleportItem = ItemBuilder.material(Material.valueOf(configFile.getString("teleport.item.type")))
                .setDisplayName(
                        ChatColor.translateAlternateColorCodes('&', configFile.getString("teleport.item.name")))
                .build();

        NBTHelper helper = new NBTHelper(teleportItem);
        // The boolean NBT tag marks this stack as the plugin's teleport item; modify() returns the
        // tagged stack, which replaces the untagged one.
        helper.setBoolean("sneaktpItem", true);
        teleportItem = helper.modify();
    }

    public static SneakTP getInstance() {
        return instance;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Returns the live list, not a copy, so callers that change it change the plugin's own warp
     * data.
     */
    public List<Warp> getWarps() {
        return warps;
    }

    public List<Language> getLanguages() {
        return languages;
    }

    public ItemStack getTeleportItem() {
        return teleportItem;
    }

    public RegisterUtil<SneakTP> getRegister() {
        return register;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getWarpInvTitle() {
        return warpInvTitle;
    }

    /**
     * Returns the raw text without the prefix; callers such as the warp item command add it
     * themselves.
     */
    public String getMessages(String playerName, String key) {
        return languageData.getMessages(playerName, key);
    }

    public String getMessages(String playerName, Message messageEnum) {
        // Unlike the String overload, this one puts the prefix in front and looks up the text by
        // the enum's key.
        return getPrefix() + languageData.getMessages(playerName, messageEnum.getKey());
    }
}
