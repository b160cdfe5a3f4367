/*
 * Indexes the .lang YAML files in the plugin's language folder by their base name and resolves
 * messages from them. getMessages picks the file for the player's chosen language, or the
 * configured default for "console", reloading the YAML from disk on each call and translating '&'
 * color codes. When the player lookup fails with a NullPointerException it falls back to the
 * default language and warns that player once, tracked in errorSend.
 */
package de.solberio.redstoneraudi.sneaktp.files;

import de.solberio.redstoneraudi.sneaktp.SneakTP;
import de.solberio.redstoneraudi.sneaktp.language.Language;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageData
{
	private SneakTP plugin;
	
	private HashMap<String, File> languageFiles;
	
	/**
	 * Names already warned; nothing here clears it, so each name is warned at most once for the
	 * life of this object.
	 */
	private ArrayList<String> errorSend;
	
	public LanguageData(SneakTP plugin)
	{
		this.plugin = plugin;
		
		this.languageFiles = new HashMap<String, File>();
		this.errorSend = new ArrayList<String>();
	}
	
	public void load()
	{
		// getLanguageStrings reports only what load indexed; getFile works without load by
		// building the path.
		listDir(getDir());
	}
	
	public void listDir(File dir)
	{
		File[] files = dir.listFiles();
		
		// listFiles returns null when the folder is missing or not a directory; then nothing is
		// indexed.
		if(files == null) return;
		
		for(int i = 0; i < files.length; i++)
		{
			if(!files[i].isDirectory() && files[i].getName().endsWith(".lang"))
			{
				// The key is the text before the first ".lang", so "en_EN.lang" is indexed as
				// "en_EN".
				languageFiles.put(files[i].getName().substring(0, files[i].getName().indexOf(".lang")), files[i]);
				System.out.println("[SneakTP] Load language: " + files[i].getName().substring(0, files[i].getName().indexOf(".lang")));
			}
		}
	}
	
	public File getFile(String lang)
	{
		if(languageFiles.containsKey(lang))
		{
			return languageFiles.get(lang);
		}
		else
		{
			// An unindexed language still gets a path in the language folder, which lets saveFile
			// create that file.
			return new File(new File(plugin.getDataFolder(), "language"), lang + ".lang");
		}
	}
	
	public YamlConfiguration getYamlConfiguration(String lang)
	{
		// No caching: every call reads the file again.
		return YamlConfiguration.loadConfiguration(getFile(lang));
	}
	
	public void saveFile(String lang, YamlConfiguration configuration)
	{
		try
		{
			configuration.save(getFile(lang));
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public String getMessages(String playerName, String key)
	{
		// The console branch does nothing in the catch, so a failed console lookup returns this
		// literal "null".
		String message = "null";
		
		try
		{
			if(!playerName.equalsIgnoreCase("console"))
			{
				// If the player's language record or its chained results are null, the call throws
				// NullPointerException and the catch switches to the default language.
				message = ChatColor.translateAlternateColorCodes('&', getYamlConfiguration(Language.getPlayerByName(playerName).getLanguage()).getString(key));
			}
			else
			{
				message = ChatColor.translateAlternateColorCodes('&', getYamlConfiguration(plugin.configFile.getString("language.default")).getString(key));
			}
		}
		catch(NullPointerException ex)
		{
			if(!playerName.equalsIgnoreCase("console"))
			{
				message = ChatColor.translateAlternateColorCodes('&', getYamlConfiguration(plugin.configFile.getString("language.default")).getString(key));
				
				sendErrorMessages(playerName);
			}
		}
		
		return message;
	}
	
	public ArrayList<String> getLanguageStrings()
	{
		ArrayList<String> languageStrings = new ArrayList<String>();
		
		for(String name : languageFiles.keySet())
		{
			languageStrings.add(name);
		}
		return languageStrings;
	}
	
	private File getDir()
	{
		return new File(plugin.getDataFolder(), "language");
	}
	
	/**
	 * Uses the name to look up the online player for the warning.
	 */
	private void sendErrorMessages(String name)
	{
		if(!errorSend.contains(name))
		{
			Bukkit.getPlayer(name).sendMessage(plugin.getPrefix() + "§cWarning! Please set your Language with the Command: §7/sneaktp language");
			Bukkit.getConsoleSender().sendMessage(plugin.getPrefix() + "§cError!");
			errorSend.add(name);
		}
	}
}
