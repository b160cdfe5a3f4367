package de.solberio.redstoneraudi.sneaktp.events;

import de.solberio.redstoneraudi.sneaktp.SneakTP;
import de.solberio.redstoneraudi.sneaktp.util.NBTHelper;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps the teleport item from being used (an eye of ender would be thrown) away from the warp
 * block. On the block, MoveListener handles the click.
 */
public class InteractListenerEyeOfEnder implements Listener {
	
	private SneakTP plugin;
	
	public InteractListenerEyeOfEnder(SneakTP plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		
		ItemStack item = e.getItem();
		if(item == null || item.getType() == Material.AIR) return;
		
		if(!Boolean.TRUE.equals(new NBTHelper(item).getBoolean("sneaktpItem"))) return;
		
		Player p = e.getPlayer();
		// Same block check as MoveListener: the block directly under the player's feet.
		if(p.getLocation().clone().add(0.0D, -1D, 0.0D).getBlock().getType() != Material.getMaterial(plugin.configFile.getString("teleport.block"))) {
			e.setCancelled(true);
			p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "warpitem.use.notonblock"));
		}
	}
}
