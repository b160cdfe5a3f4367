/*
 * Handles the /warp command by branching on the argument count and then on the first argument, to
 * print help, list, create, delete, teleport to or describe warps in the plugin's shared warp
 * list. Most branches check their own permission and send their reply through the plugin's message
 * lookup, keyed by sender name. Every path returns true, so the server never prints its own usage
 * text. Warps are matched by name ignoring case, and the first match is used. A private warp is
 * hidden or refused unless the player owns it, is a member, or holds sneaktp.seeprivate, though
 * delete does not accept members.
 */
package de.solberio.redstoneraudi.sneaktp.commands;

import de.solberio.redstoneraudi.sneaktp.Message;
import de.solberio.redstoneraudi.sneaktp.SneakTP;
import de.solberio.redstoneraudi.sneaktp.warp.Warp;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warp_Command implements CommandExecutor {

	/**
	 * Supplies the prefix, the localized messages and the mutable warp list that the subcommands
	 * read or change.
	 */
	private SneakTP plugin;

	public Warp_Command(SneakTP plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// With no arguments the full usage is shown without any permission check. The help
		// subcommand below prints the same lines minus its own entry but needs
		// sneaktp.command.warp.help.
		if (args.length == 0) {
			cs.sendMessage("§7--------- " + plugin.getPrefix() + "§7---------");
			cs.sendMessage("    §c/warp help");
			cs.sendMessage("    §c/warp add <name>");
			cs.sendMessage("    §c/warp remove <name>");
			cs.sendMessage("    §c/warp tp <name>");
			cs.sendMessage("    §c/warp info <name>");
			cs.sendMessage("    §c/warp list");
			return true;
		}

		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("help")) {
				if (!cs.hasPermission("sneaktp.command.warp.help")) {
					cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPER));
					return true;
				}
				cs.sendMessage("§7--------- " + plugin.getPrefix() + "§7---------");
				cs.sendMessage("    §c/warp add <name>");
				cs.sendMessage("    §c/warp remove <name>");
				cs.sendMessage("    §c/warp tp <name>");
				cs.sendMessage("    §c/warp info <name>");
				cs.sendMessage("    §c/warp list");
				return true;
			}
			if (args[0].equalsIgnoreCase("list")) {
				if (!cs.hasPermission("sneaktp.command.warp.list")) {
					cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPER));
					return true;
				}
				// An empty warp list gets its own message instead of a header with no names.
				if (plugin.getWarps().size() == 0) {
					cs.sendMessage(plugin.getPrefix() + plugin.getMessages(cs.getName(), "command.warp.list.nowarps"));
					return true;
				}
				StringBuilder warpBuilder = new StringBuilder(plugin.getPrefix() + "§3Warps: ");
				for (Warp warp : plugin.getWarps()) {
					// Players see a private warp only as its owner, as a member or with
					// sneaktp.seeprivate. A private warp with no owner is shown to everyone, and
					// non-player senders such as the console see all warps.
					if (cs instanceof Player) {
						Player p = (Player) cs;
						if (warp.isPrivate() && warp.getOwner() != null && !warp.getOwner().equalsIgnoreCase(p.getUniqueId().toString()) && !warp.getMemberList().contains(p.getUniqueId().toString()) && !p.hasPermission("sneaktp.seeprivate"))
							continue;
					}
					// Private names are red and public ones dark aqua, and each is followed by a
					// white comma separator.
					warpBuilder.append((warp.isPrivate() ? "§c" : "§3") + warp.getName() + "§f, ");
				}
				// Strips the separator after the last name: for warps A (public) and B (private)
				// the builder holds ...§3A§f, §cB§f, and the sent message ends at §cB.
				cs.sendMessage(warpBuilder.toString().replaceAll("§f, $", ""));
				return true;
			}
			// A known subcommand without its name argument gets a one-line usage hint, while any
			// other single word falls back to the full usage.
			if (args[0].equalsIgnoreCase("add") || args[0].equalsIgnoreCase("remove") || args[0].equalsIgnoreCase("info") || args[0].equalsIgnoreCase("tp")) {
				cs.sendMessage(plugin.getPrefix() + "§c/warp " + args[0] + " <name>");
				return true;
			} else {
				cs.sendMessage("§7--------- " + plugin.getPrefix() + "§7---------");
				cs.sendMessage("    §c/warp help");
				cs.sendMessage("    §c/warp add <name>");
				cs.sendMessage("    §c/warp remove <name>");
				cs.sendMessage("    §c/warp tp <name>");
				cs.sendMessage("    §c/warp info <name>");
				cs.sendMessage("    §c/warp list");
				return true;
			}
		}

		if (args.length == 2) {
			if (args[0].equalsIgnoreCase("add")) {
				// Creating needs a player, since the new warp takes that player's current
				// location.
				if (!(cs instanceof Player)) {
					cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPLAYER));
					return true;
				}
				Player p = (Player) cs;
				if (!p.hasPermission("sneaktp.command.warp.add")) {
					p.sendMessage(plugin.getMessages(cs.getName(), Message.NOPER));
					return true;
				}
				String name = args[1];
				// Names are unique ignoring case, so if Spawn exists, /warp add spawn is refused.
				if (plugin.getWarps().stream().filter(warp -> warp.getName().equalsIgnoreCase(name)).count() > 0) {
					p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.warp.add.exist"));
					return true;
				}
				// Only the name and location are passed here, and the warp is appended to the
				// shared list.
				plugin.getWarps().add(new Warp(name, p.getLocation()));
				p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.warp.add.create").replace("%warpname", name));
				return true;
			}
			if (args[0].equalsIgnoreCase("remove")) {
				if (!(cs.hasPermission("sneaktp.command.warp.remove"))) {
					cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPER));
					return true;
				}
				String name = args[1];
				// Collects every case-insensitive match, but only the first one is checked and
				// removed below.
				List<Warp> warps = plugin.getWarps().stream().filter(warp -> warp.getName().equalsIgnoreCase(name)).collect(Collectors.toList());
				if (warps.size() <= 0) {
					cs.sendMessage(plugin.getPrefix() + plugin.getMessages(cs.getName(), "command.warp.remove.noexist").replace("%warpname", name));
					return true;
				}
				// Only players face the ownership check, so the console may delete any warp.
				// Unlike tp and info, membership alone does not allow deletion.
				if (cs instanceof Player) {
					Player p = (Player) cs;
					if (warps.get(0).isPrivate() && warps.get(0).getOwner() != null && !warps.get(0).getOwner().equalsIgnoreCase(p.getUniqueId().toString()) && !p.hasPermission("sneaktp.seeprivate")) {
						p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.pwarp.notowner"));
						return true;
					}
				}
				plugin.getWarps().remove(warps.get(0));
				// The success message echoes the name as typed, not the stored spelling of the
				// warp's name.
				cs.sendMessage(plugin.getPrefix() + plugin.getMessages(cs.getName(), "command.warp.remove.sucess").replace("%warpname", name));
				return true;
			}
			if (args[0].equalsIgnoreCase("tp")) {
				if (!(cs instanceof Player)) {
					cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPLAYER));
					return true;
				}
				Player p = (Player) cs;
				if (!p.hasPermission("sneaktp.command.warp.tp")) {
					p.sendMessage(plugin.getMessages(cs.getName(), Message.NOPER));
					return true;
				}
				String name = args[1];
				List<Warp> warps = plugin.getWarps().stream().filter(warp -> warp.getName().equalsIgnoreCase(name)).collect(Collectors.toList());
				if (warps.size() <= 0) {
					cs.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.warp.tp.noexist").replace("%warpname", name));
					return true;
				}
				// Same visibility rule as the list: owner, member or sneaktp.seeprivate, and a
				// private warp without an owner stays open.
				if (warps.get(0).isPrivate() && warps.get(0).getOwner() != null && !warps.get(0).getOwner().equalsIgnoreCase(p.getUniqueId().toString()) && !warps.get(0).getMemberList().contains(p.getUniqueId().toString()) && !p.hasPermission("sneaktp.seeprivate")) {
					p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.pwarp.notowner"));
					return true;
				}
				p.teleport(Warp.getTeleportLocation(warps.get(0)));
				cs.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.warp.tp.sucess").replace("%warpname", name));
				return true;
			}
			if (args[0].equalsIgnoreCase("info")) {
				if (!cs.hasPermission("sneaktp.command.warp.info")) {
					cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPER));
					return true;
				}
				String name = args[1];
				List<Warp> warps = plugin.getWarps().stream().filter(warp -> warp.getName().equalsIgnoreCase(name)).collect(Collectors.toList());
				if (warps.size() <= 0) {
					cs.sendMessage(plugin.getPrefix() + plugin.getMessages(cs.getName(), "command.warp.info.noexist").replace("%warpname", name));
					return true;
				}
				Warp warp = warps.get(0);
				// Console senders skip this check and can read private warps.
				if (cs instanceof Player) {
					Player p = (Player) cs;
					if (warps.get(0).isPrivate() && warps.get(0).getOwner() != null && !warps.get(0).getOwner().equalsIgnoreCase(p.getUniqueId().toString()) && !warps.get(0).getMemberList().contains(p.getUniqueId().toString()) && !p.hasPermission("sneaktp.seeprivate")) {
						p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.pwarp.notowner"));
						return true;
					}
				}
				cs.sendMessage("§7--------- " + plugin.getPrefix() + "§7---------");
				cs.sendMessage("    §3Name: §7" + warp.getName());
				cs.sendMessage("    §3World: §7" + warp.getWorld());
				cs.sendMessage("    §3X: §7" + warp.getX());
				cs.sendMessage("    §3Y: §7" + warp.getY());
				cs.sendMessage("    §3Z: §7" + warp.getZ());
				cs.sendMessage("    §3Yaw: §7" + warp.getYaw());
				cs.sendMessage("    §3Pitch: §7" + warp.getPitch());
				cs.sendMessage("§7--------- " + plugin.getPrefix() + "§7---------");
				return true;
			}
			// Two arguments with an unknown subcommand end here without any reply.
			return true;
		}
		// More than two arguments also end silently.
		return true;
	}
}
