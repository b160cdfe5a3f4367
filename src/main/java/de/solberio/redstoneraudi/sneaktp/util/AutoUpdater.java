/*
 * Compares the plugin's own version with the latest version a remote API reports for a resource id
 * and acts on the result. When the online version is higher, it writes default update settings
 * into the config, then either downloads the new jar into the update folder, optionally shutting
 * the server down, or just reports that an update exists. The online version read by
 * checkForUpdate is kept in a field so the download path can be built from it.
 */
package de.solberio.redstoneraudi.sneaktp.util;

import de.solberio.redstoneraudi.sneaktp.SneakTP;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.configuration.file.YamlConfiguration;

public class AutoUpdater {
	
	private URL jarFile;
	private SneakTP plugin;
	
	private int resourceId;
	private String onlineVersion;
	
	public AutoUpdater(SneakTP plugin, int resourceId){
		this.plugin = plugin;
		this.resourceId = resourceId;
	}
	
	/**
	 * Sends the resource id as a POST form body, reads the reply's first line as the online
	 * version and updates only if it is strictly higher; network errors are printed and nothing
	 * else happens.
	 */
	public void checkForUpdate(){
		
		long localVersion = getVersionNumber(plugin.getDescription().getVersion());
		
		try {
			HttpURLConnection con = (HttpURLConnection) new URL("https://www.spigotmc.org/api/general.php")
				      .openConnection();
		     con.setDoOutput(true);
		     con.setRequestMethod("POST");
		     con.getOutputStream()
		     .write(("key=YOUR_SPIGOT_API_KEY&resource=" + resourceId)
		     .getBytes("UTF-8"));
		     BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
		     
		     onlineVersion = reader.readLine();
		     long onlineVersionNumber = getVersionNumber(onlineVersion);
		     
		     if(onlineVersionNumber > localVersion){
		    	 update();
		     }else{
		    	 plugin.sender.sendMessage(plugin.getPrefix() + "§3No update found!");
		     }
		} catch (IOException ex) {
		    ex.printStackTrace();
		}
	}
	
	/**
	 * Example: 2.3.1 becomes 2, 3, 1, 0 and gives 2000300010000. A part that is not a plain
	 * integer makes parseInt throw NumberFormatException.
	 */
	private static long getVersionNumber(String ver){
		// Each of the first four parts counts as four digits, so 1.10 is above 1.9 and 0.9.1 below 1.0.
		String[] parts = (ver + ".0.0.0").split("\\.");
		long number = 0;
		for(int i = 0; i < 4; i++) number = number * 10000 + Integer.parseInt(parts[i]);
		return number;
	}
	
	private void update(){
		
		YamlConfiguration config = plugin.configFile.getConfiguration();
		// Missing keys default to true and are saved first, so the checks below always find a
		// value.
		if(!config.contains("update.autoUpdate")) config.set("update.autoUpdate", true);
		if(!config.contains("update.shutdownAfterUpdate")) config.set("update.shutdownAfterUpdate", true);
		plugin.configFile.save();
		
		plugin.sender.sendMessage(plugin.getPrefix() + "§aFound a update!");
		
		if(config.getBoolean("update.autoUpdate")){
			
			// Must run before downloadFile, because it sets the jarFile field from the stored
			// online version.
			setDownloadPath();
			downloadFile(jarFile);
			
			if(config.getBoolean("update.shutdownAfterUpdate")){
				plugin.sender.sendMessage(plugin.getPrefix() + "§cServer is now shutting down in cause of a new SneakTP update!");
				plugin.getServer().shutdown();
			}else{
				plugin.sender.sendMessage(plugin.getPrefix() + "§2The next time you restart the server the SneakTP plugin will be updatet");
			}
		}else{
			plugin.sender.sendMessage(plugin.getPrefix() + "§4This server is not running the newest version of the SneakTP plugin.");
		}
	}
	
	private void setDownloadPath(){
		try {
			jarFile = new URL("https://github.com/example-dev/SneakTP/releases/download/" + onlineVersion + "/SneakTP.jar");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}
	
	private File downloadFile(URL url) {
    	File jar = null;
        try {
            URLConnection uc = url.openConnection();
            try (InputStream is = uc.getInputStream()) {
				// The update folder sits in the directory that holds this plugin's data folder; an
				// earlier download there is overwritten, and null is returned if the connection
				// fails.
				File updateFolder = new File(plugin.getDataFolder().getParentFile(), "update");
				updateFolder.mkdirs();
				jar = new File(updateFolder, "SneakTP.jar");
				Files.copy(is, jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jar;
    }

}
