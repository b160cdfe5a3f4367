/*
 * Handles /warpitem. After a permission check, it gives the configured teleport item either to the
 * sender when there is no argument, or to a named online player when there is one, and then
 * messages those involved.
 */
package de.solberio.redstoneraudi.sneaktp.commands;

import de.solberio.redstoneraudi.sneaktp.Message;
import de.solberio.redstoneraudi.sneaktp.SneakTP;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GiveWarpItem implements CommandExecutor {

    private SneakTP plugin;

    public GiveWarpItem(SneakTP plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
     if(!cs.hasPermission("sneaktp.command.warpitem")) {
         cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPER));
         return true;
     }
        // Two or more arguments only print the usage line.
        if(args.length >= 2) {
            cs.sendMessage(plugin.getPrefix() + "§c/warpitem [player]");
            return true;
        }

        if(args.length == 0) {
            // With no argument the sender receives the item, so console senders are refused here.
            if (!(cs instanceof Player)) {
                cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPLAYER));
                return true;
            }

            Player p = (Player) cs;
            p.getInventory().addItem(plugin.getTeleportItem());

            p.sendMessage(plugin.getPrefix() + plugin.languageData.getMessages(p.getName(), "command.warpitem.give.own"));
            return true;
        }

        if(args.length == 1) {
            // Resolves an online player by name; when nobody matches, the sender is told the
            // target is not online.
            Player tp = Bukkit.getPlayer(args[0]);

            if(tp == null) {
                cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOONLINE));
                return true;
            }

            tp.getInventory().addItem(plugin.getTeleportItem());
            // In the recipient's text %cs becomes the sender's name, and in the sender's reply %p
            // becomes the recipient's name; the prefix is added because this getMessages overload
            // leaves it out.
            tp.sendMessage(plugin.getPrefix() + plugin.getMessages(tp.getName(), "command.warpitem.give.get")
                    .replace("%cs", cs.getName()));
            cs.sendMessage(plugin.getPrefix() + plugin.getMessages(cs.getName(), "command.warpitem.give.send")
                    .replace("%p", tp.getName()));
            return true;
        }
        cs.sendMessage(plugin.getPrefix() + "§c/warpitem [player]");
        return true;
    }
}
