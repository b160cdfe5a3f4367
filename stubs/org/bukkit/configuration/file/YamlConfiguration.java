// Stand-in for the Minecraft 1.8 server (Bukkit API): YAML configuration files; the served
// org.bspfsystems yamlconfiguration library does the work.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bspfsystems.yamlconfiguration.file.YamlConfigurationOptions;

/**
 * Extends nothing, whereas Bukkit's class is a FileConfiguration and so a ConfigurationSection.
 */
public class YamlConfiguration {

    private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

    private YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
        this.yaml = yaml;
    }

    /** A missing file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        return new YamlConfiguration(file.exists() ? org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file)
                : new org.bspfsystems.yamlconfiguration.file.YamlConfiguration());
    }

    /**
     * Returns the org.bspfsystems options type, not Bukkit's own YamlConfigurationOptions.
     */
    public YamlConfigurationOptions options() {
        return yaml.options();
    }

    public void save(File file) throws IOException {
        yaml.save(file);
    }

    public void addDefault(String path, Object value) {
        yaml.addDefault(path, value);
    }

    public void set(String path, Object value) {
        yaml.set(path, value);
    }

    public boolean contains(String path) {
        return yaml.contains(path);
    }

    public Object get(String path) {
        return yaml.get(path);
    }

    public String getString(String path) {
        return yaml.getString(path);
    }

    public int getInt(String path) {
        return yaml.getInt(path);
    }

    public long getLong(String path) {
        return yaml.getLong(path);
    }

    public boolean getBoolean(String path) {
        return yaml.getBoolean(path);
    }
}
