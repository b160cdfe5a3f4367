/*
 * Handles the /pwarp command, which makes an existing warp private with an owner and manages who
 * else may use it. After a permission check, the first argument picks a subcommand: create,
 * addmember, removemember or remove. Each one finds the warp by name in the plugin's warp list and
 * changes that Warp object in place through its owner, private flag and member list. Every path
 * returns true, so wrong arity gets a fixed usage hint from this class rather than Bukkit's usage
 * text.
 */
package de.solberio.redstoneraudi.sneaktp.commands;

import de.solberio.redstoneraudi.sneaktp.Message;
import de.solberio.redstoneraudi.sneaktp.SneakTP;
import de.solberio.redstoneraudi.sneaktp.warp.Warp;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@SuppressWarnings("deprecation")
public class PrivateWarp implements CommandExecutor {

	/**
	 * Plugin instance that supplies the warp list, the chat prefix and the per-player messages.
	 */
	private SneakTP plugin;

	public PrivateWarp(SneakTP plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if (!cs.hasPermission("sneaktp.command.pwarp")) {
			cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPER));
			return true;
		}
		// With no arguments the help lists create, addmember and removemember.
		if (args.length == 0) {
			cs.sendMessage("§7--------- " + plugin.getPrefix() + "§7---------");
			cs.sendMessage("    §c/pwarp create <warpname> [owner]");
			cs.sendMessage("    §c/pwarp addmember <warpname> <player>");
			cs.sendMessage("    §c/pwarp removemember <warpname> <player>");
			return true;
		}
		if (args[0].equalsIgnoreCase("create")) {
			// Two arguments make the sender the owner, so the sender must be a player. Three
			// arguments name an online owner, so the console may use that form while p stays null.
			if (args.length == 2 || args.length == 3) {
				Player p = null;
				if (args.length == 2) {
					if (!(cs instanceof Player)) {
						cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPLAYER));
						return true;
					}
					p = (Player) cs;
				}
				String name = args[1];
				// Matching ignores case, so "Spawn" and "spawn" find the same warp; if several
				// warps match, only the first in list order is used.
				List<Warp> warps = plugin.getWarps().stream().filter(w -> w.getName().equalsIgnoreCase(name))
						.collect(Collectors.toList());
				if (warps.size() <= 0) {
					cs.sendMessage(plugin.getPrefix()
							+ plugin.getMessages(cs.getName(), "command.warp.tp.noexist").replace("%warpname", name));
					return true;
				}
				Warp warp = warps.get(0);
				Player target = null;
				if (args.length == 3) {
					// The owner lookup runs before the private checks, so an offline owner name is
					// reported even for a warp that is already private.
					target = Bukkit.getPlayer(args[2]);
					if (target == null) {
						cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOONLINE));
						return true;
					}
				}
				// A warp that is private or still has an owner is refused, so create never
				// replaces an existing owner.
				if (warp.isPrivate()) {
					cs.sendMessage(plugin.getPrefix() + plugin.getMessages(cs.getName(), "command.pwarp.hasowner"));
					return true;
				}
				if (warp.getOwner() != null) {
					cs.sendMessage(plugin.getPrefix() + plugin.getMessages(cs.getName(), "command.pwarp.hasowner"));
					return true;
				}
				warp.setPrivate(true);
				// The owner is also put in the member list, which the membership checks in
				// addmember, removemember and the warp inventory read. With two arguments target
				// is null and p is the sender, so the sender becomes the owner.
				warp.setOwner(target == null ? p.getUniqueId().toString() : target.getUniqueId().toString());
				warp.getMemberList().add(target == null ? p.getUniqueId().toString() : target.getUniqueId().toString());
				cs.sendMessage(plugin.getPrefix() + plugin.getMessages(cs.getName(), "command.pwarp.setprivate") + " "
						+ (target != null ? "§8[§7Owner: " + target.getName() + "§8]" : ""));
			} else {
				cs.sendMessage(plugin.getPrefix() + "§c/pwarp create <warpname> [owner]");
				return true;
			}
		} else if (args[0].equalsIgnoreCase("addmember")) {
			if (args.length == 3) {
				// Membership changes need a player sender because ownership is compared with the
				// sender's UUID.
				if (!(cs instanceof Player)) {
					cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPLAYER));
					return true;
				}
				Player p = (Player) cs;
				String name = args[1];
				List<Warp> warps = plugin.getWarps().stream().filter(w -> w.getName().equalsIgnoreCase(name))
						.collect(Collectors.toList());
				if (warps.size() <= 0) {
					p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.warp.tp.noexist"));
					return true;
				}
				Warp warp = warps.get(0);
				// Public warps are rejected before any ownership or permission check.
				if (!warp.isPrivate()) {
					p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.pwarp.notprivate"));
					return true;
				}
				// The sender passes if they own the warp or hold sneaktp.command.pwarp.add.member.
				// A warp with no owner lets any sender through.
				if (warp.getOwner() != null) {
					if (!warp.getOwner().equalsIgnoreCase(p.getUniqueId().toString())) {
						if (!p.hasPermission("sneaktp.command.pwarp.add.member")) {
							p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.pwarp.notowner"));
							return true;
						}
					}
				}
				Player target = Bukkit.getPlayer(args[2]);
				if (target == null) {
					p.sendMessage(plugin.getMessages(p.getName(), Message.NOONLINE));
					return true;
				}
				// Duplicates are refused, so this path never adds the same UUID twice.
				if (warp.getMemberList().contains(target.getUniqueId().toString())) {
					p.sendMessage(
							plugin.getPrefix() + plugin.getMessages(p.getName(), "command.pwarp.addmember.alreadymember"));
					return true;
				}
				warp.getMemberList().add(target.getUniqueId().toString());
				p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.pwarp.addmember.sucess"));
			} else {
				cs.sendMessage(plugin.getPrefix() + "§c/pwarp addmember <warpname> <player>");
				return true;
			}
		} else if (args[0].equalsIgnoreCase("removemember")) {
			if (args.length == 3) {
				if (!(cs instanceof Player)) {
					cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPLAYER));
					return true;
				}
				Player p = (Player) cs;
				String name = args[1];
				List<Warp> warps = plugin.getWarps().stream().filter(w -> w.getName().equalsIgnoreCase(name))
						.collect(Collectors.toList());
				if (warps.size() <= 0) {
					p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.warp.tp.noexist"));
					return true;
				}
				Warp warp = warps.get(0);
				if (!warp.isPrivate()) {
					p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.pwarp.notprivate"));
					return true;
				}
				if (warp.getOwner() != null) {
					if (!warp.getOwner().equalsIgnoreCase(p.getUniqueId().toString())) {
						if (!p.hasPermission("sneaktp.command.pwarp.remove.member")) {
							p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.pwarp.notowner"));
							return true;
						}
					}
				}
				// The target must be online because the UUID is taken from the live Player object.
				// An offline member cannot be removed by name here.
				Player target = Bukkit.getPlayer(args[2]);
				if (target == null) {
					p.sendMessage(plugin.getMessages(p.getName(), Message.NOONLINE));
					return true;
				}
				if (!warp.getMemberList().contains(target.getUniqueId().toString())) {
					p.sendMessage(plugin.getPrefix()
							+ plugin.getMessages(p.getName(), "command.pwarp.removemember.notmember"));
					return true;
				}
				warp.getMemberList().remove(target.getUniqueId().toString());
				p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.pwarp.removemember.sucess"));
			} else {
				cs.sendMessage(plugin.getPrefix() + "§c/pwarp removemember <warpname> <player>");
				return true;
			}
		} else if (args[0].equalsIgnoreCase("remove")) {
			if (args.length == 2) {
				if (!(cs instanceof Player)) {
					cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPLAYER));
					return true;
				}
				Player p = (Player) cs;
				String name = args[1];
				List<Warp> warps = plugin.getWarps().stream().filter(w -> w.getName().equalsIgnoreCase(name))
						.collect(Collectors.toList());
				if (warps.size() <= 0) {
					p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.warp.tp.noexist"));
					return true;
				}
				Warp warp = warps.get(0);
				if (!warp.isPrivate()) {
					p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.pwarp.notprivate"));
					return true;
				}
				// Only the owner, or a sender with the permission checked below, may make the warp
				// public.
				if (warp.getOwner() != null) {
					if (!warp.getOwner().equalsIgnoreCase(p.getUniqueId().toString())) {
						if (!p.hasPermission("command.pwarp.add.member")) {
							p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.pwarp.notowner"));
							return true;
						}
					}
				}
				// Owner, private flag and every member are cleared, so the warp is public.
				warp.setOwner(null);
				warp.setPrivate(false);
				// The UUIDs are copied into a new list first, so removing members cannot disturb
				// the loop even if getUuids returns the live collection.
				for (String uuid : new ArrayList<>(warp.getMemberList().getUuids())) {
					warp.getMemberList().remove(uuid);
				}
				p.sendMessage(plugin.getPrefix() + "§aWarp wurde öffentlich gemacht!");
			} else {
				cs.sendMessage(plugin.getPrefix() + "§c/pwarp remove <warpname>");
				return true;
			}
		}
		return true;
	}
}
