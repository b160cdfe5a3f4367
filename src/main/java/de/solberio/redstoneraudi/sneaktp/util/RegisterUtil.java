/*
 * Registers commands and listeners for a plugin at runtime. registerCommand reaches the server's
 * command map by reflection and builds a PluginCommand through its protected constructor.
 * registerEvents creates a listener from its class and hands it to the plugin manager. On a
 * reflection failure the stack trace is printed and that registration is skipped instead of
 * thrown.
 */
package de.solberio.redstoneraudi.sneaktp.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandMap;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class RegisterUtil<T extends JavaPlugin> {
	
	private T plugin;
	
	public RegisterUtil(T plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Registers the command at runtime in the server's command map, so it needs no plugin.yml entry.
	 */
	public void registerCommand(String name, String description, CommandExecutor executor, String... aliases) {
		try {
			// getDeclaredField looks only at the server's runtime class itself, so the field must
			// be declared there, not in a superclass.
			Field field = plugin.getServer().getClass().getDeclaredField("commandMap");
			field.setAccessible(true);
			CommandMap commandMap = (CommandMap) field.get(plugin.getServer());
			
			// PluginCommand's constructor is protected.
			Constructor<PluginCommand> constructor = PluginCommand.class.getDeclaredConstructor(String.class, Plugin.class);
			constructor.setAccessible(true);
			PluginCommand command = constructor.newInstance(name, plugin);
			
			command.setDescription(description);
			command.setAliases(Arrays.asList(aliases));
			command.setExecutor(executor);
			
			// The plugin name is the fallback prefix, so the command also answers as name:command,
			// for example sneaktp:warp.
			commandMap.register(plugin.getName(), command);
		} catch(ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}
	
	public void registerEvents(Class<? extends Listener> listenerClass) {
		try {
			Listener listener;
			try {
				// Listeners that need the plugin take it as their only constructor argument.
				listener = listenerClass.getConstructor(plugin.getClass()).newInstance(plugin);
			} catch(NoSuchMethodException e) {
				// If no public no-argument constructor exists either, this throws too, and the
				// outer catch prints it.
				listener = listenerClass.getConstructor().newInstance();
			}
			plugin.getServer().getPluginManager().registerEvents(listener, plugin);
		} catch(ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}
}
