/*
 * Moves warps between the plugin's warp list and a file in its data folder: load adds each stored
 * warp to that list, and save writes the whole list back; I/O errors are printed and then ignored.
 */
package de.solberio.redstoneraudi.sneaktp.files;

import com.google.gson.Gson;

import de.solberio.redstoneraudi.sneaktp.SneakTP;
import de.solberio.redstoneraudi.sneaktp.warp.Warp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stores the plugin's warps as a JSON array in warps.json, using Gson.
 */
public class WarpFile
{
	private SneakTP plugin;
	
	private Gson gson;
	
	public WarpFile(SneakTP plugin, Gson gson)
	{
		this.plugin = plugin;
		this.gson = gson;
	}
	
	public void load()
	{
		// Without the folder, createNewFile below would throw an IOException on the first start.
		plugin.getDataFolder().mkdirs();
		
		if(!getFile().exists())
		{
			try
			{
				// A new file is empty, so the first load adds no warps.
				getFile().createNewFile();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			try
			{
				String content = new String(Files.readAllBytes(getFile().toPath()), StandardCharsets.UTF_8);
				// An empty file gives null.
				Warp[] warps = gson.fromJson(content, Warp[].class);
				if(warps != null)
				{
					for(Warp warp : warps)
					{
						// Nothing is cleared first; these warps are added to whatever the list
						// already holds.
						plugin.getWarps().add(warp);
					}
				}
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public void save()
	{
		String json = gson.toJson(plugin.getWarps());
		try
		{
			// Replaces the whole file.
			Files.write(getFile().toPath(), json.getBytes(StandardCharsets.UTF_8));
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	private File getFile()
	{
		return new File(plugin.getDataFolder(), "warps.json");
	}
}
