/*
 * Wraps the plugin's config.yml as a YamlConfiguration. init creates the file if missing, loads
 * it, merges in defaults for the teleport distance, warp block, teleport item and default
 * language, and writes the result back. The typed getters and setters work on the in-memory
 * configuration, so init must run before any of them, and a setter reaches the file only after a
 * later save.
 */
package de.solberio.redstoneraudi.sneaktp.files;

import de.solberio.redstoneraudi.sneaktp.SneakTP;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigFile
{
	private SneakTP plugin;
	
	private File file;
	
	private YamlConfiguration configuration;
	
	public ConfigFile(SneakTP plugin)
	{
		this.plugin = plugin;
	}
	
	private void registerFile()
	{
		file = new File(plugin.getDataFolder(), "config.yml");
	}
	
	public void init()
	{
		registerFile();
		
		// A failed create is only printed; loading still goes ahead.
		if(!file.exists())
		{
			try
			{
				file.createNewFile();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		
		configuration = YamlConfiguration.loadConfiguration(file);
		addDefaults();
		save();
	}
	
	private void addDefaults()
	{
		// With copyDefaults on, the save in init writes every default the file lacks while keeping
		// values the user already set.
		configuration.options().copyDefaults(true);
		
		configuration.addDefault("teleport.distance", 200);
		// Materials are stored as name strings; MoveListener resolves this one with
		// Material.getMaterial and does nothing when the name is unknown.
		configuration.addDefault("teleport.block", Material.EMERALD_BLOCK.name());
		
		configuration.addDefault("teleport.item.type", Material.EYE_OF_ENDER.name());
		configuration.addDefault("teleport.item.name", "&5Warp-Item");
		
		// This language code is what LanguageData falls back to for the console and for players
		// without a usable language.
		configuration.addDefault("language.default", "en_EN");
	}
	
	public void save()
	{
		try
		{
			configuration.save(file);
		}
		catch(IOException e)
		{
			Bukkit.getConsoleSender().sendMessage(plugin.getPrefix() + "§cFehler beim speichern der Config!");
			e.printStackTrace();
		}
	}
	
	public YamlConfiguration getConfiguration()
	{
		return configuration;
	}
	
	/**
	 * getBoolean, getInt and getLong return false or 0 when the key is missing or of another type.
	 */
	public boolean getBoolean(String key)
	{
		return configuration.getBoolean(key);
	}
	
	public byte getByte(String key)
	{
		// getByte and getShort cast the raw stored object instead of using a typed lookup with a
		// default.
		return (byte) configuration.get(key);
	}
	
	public short getShort(String key)
	{
		return (short) configuration.get(key);
	}
	
	public int getInt(String key)
	{
		return configuration.getInt(key);
	}
	
	public long getLong(String key)
	{
		return configuration.getLong(key);
	}
	
	public String getString(String key)
	{
		return configuration.getString(key);
	}
	
	/**
	 * Setters change only the in-memory configuration; call save to persist them.
	 */
	public void setBoolean(String key, boolean value)
	{
		configuration.set(key, value);
	}
	
	public void setByte(String key, byte value)
	{
		configuration.set(key, value);
	}
	
	public void setShort(String key, short value)
	{
		configuration.set(key, value);
	}
	
	public void setInt(String key, int value)
	{
		configuration.set(key, value);
	}
	
	public void setLong(String key, long value)
	{
		configuration.set(key, value);
	}
	
	public void setString(String key, String value)
	{
		configuration.set(key, value);
	}
}
