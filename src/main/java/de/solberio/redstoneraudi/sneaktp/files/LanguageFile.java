/*
 * Persists the plugin's list of Language records as JSON in language/languages.json with the
 * shared Gson instance. load creates the data and language folders and, if the JSON file exists,
 * reads it and appends every stored record to plugin.getLanguages(); otherwise it creates an empty
 * file. save serializes the whole current list back over the file.
 */
package de.solberio.redstoneraudi.sneaktp.files;

import com.google.gson.Gson;

import de.solberio.redstoneraudi.sneaktp.SneakTP;
import de.solberio.redstoneraudi.sneaktp.language.Language;
import de.solberio.redstoneraudi.sneaktp.language.LanguageCollection;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class LanguageFile
{
	private SneakTP plugin;
	
	private Gson gson;
	
	public LanguageFile(SneakTP plugin, Gson gson)
	{
		this.plugin = plugin;
		this.gson = gson;
	}
	
	public void load()
	{
		// mkdir makes only one level, so the data folder is created before its language subfolder.
		plugin.getDataFolder().mkdir();
		
		File file = new File(plugin.getDataFolder(), "language");
		file.mkdir();
		
		file.setWritable(true);
		file.setReadable(true);
		file.setExecutable(true);
		
		// A file created here is not parsed on this call; only a later load reads it.
		if(!getFile().exists())
		{
			try
			{
				getFile().createNewFile();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			try(FileReader filereader = new FileReader(getFile()); BufferedReader reader = new BufferedReader(filereader))
			{
				StringBuilder fileContent = new StringBuilder();
				String line = null;
				while((line = reader.readLine()) != null)
				{
					// Line breaks are dropped; Gson needs none between JSON tokens.
					fileContent.append(line);
				}
				String content = fileContent.toString();
				LanguageCollection collection = gson.fromJson(content, LanguageCollection.class);
				// Entries are appended to the plugin's list, so each extra load() call adds
				// duplicates. An empty file, left by a first start that was never stopped, gives null.
				if(collection != null)
				{
					for(Language c : collection.getLanguages())
					{
						plugin.getLanguages().add(c);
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
		// Writes the full list; the writer is opened without append, so earlier content is
		// replaced.
		LanguageCollection collection = new LanguageCollection(plugin.getLanguages());
		String json = gson.toJson(collection);
		try
		{
			FileWriter writer = new FileWriter(getFile());
			writer.write(json);
			writer.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	private File getFile()
	{
		return new File(new File(plugin.getDataFolder(), "language"), "languages.json");
	}
}
