/*
 * Handles /sneaktp for players only, with three uses. It can toggle a player's automatic language
 * detection, list the available language names, or store a new language after checking that the
 * name exists. An unknown name gets a three-part chat line whose middle part runs the list
 * subcommand when clicked.
 */
package de.solberio.redstoneraudi.sneaktp.commands;

import de.solberio.redstoneraudi.sneaktp.Message;
import de.solberio.redstoneraudi.sneaktp.SneakTP;
import de.solberio.redstoneraudi.sneaktp.language.Language;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Language_Command implements CommandExecutor {

    private SneakTP plugin;

    public Language_Command(SneakTP plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if(!(cs instanceof Player)) {
            cs.sendMessage(plugin.getMessages(cs.getName(), Message.NOPLAYER));
            return true;
        }

        Player p = (Player)cs;

        // Zero or one argument prints usage, because every subcommand needs the word language plus
        // a value.
        if(args.length <= 1) {
            p.sendMessage(plugin.getPrefix() + "§c/sneaktp language <language>");
            p.sendMessage(plugin.getPrefix() + "§c/sneaktp language autoupdate");
            return true;
        }

        if(args.length == 2) {
            // Only language is accepted as the first word; any other two-argument form prints
            // usage.
            if(!args[0].equalsIgnoreCase("language")) {
                p.sendMessage(plugin.getPrefix() + "§c/sneaktp language <language>");
                p.sendMessage(plugin.getPrefix() + "§c/sneaktp language autoupdate");
                return true;
            }

            // autoupdate and list are checked before any name lookup, so neither can be selected
            // as a language name.
            if(args[1].equalsIgnoreCase("autoupdate")) {
                Language language = Language.getPlayerByName(p.getName());
                // Flips the current flag, so running the command twice restores the original
                // setting.
                language.setAutoDetect(!language.isAutoDetect());

                p.sendMessage(plugin.getPrefix() + "§3AutoUpdate ist jetzt " +
                        (language.isAutoDetect() ? "§aon" : "§coff") + "§3!");
                return true;
            }

            if(args[1].equalsIgnoreCase("list")) {
                p.sendMessage("§7--------- " + plugin.getPrefix() + "§7---------");
                for(String languageName : plugin.languageData.getLanguageStrings()) {
                    p.sendMessage("    §5" + languageName);
                }
                return true;
            }

            String language = args[1];

            // Uses contains, which matches exactly with case, unlike the case-insensitive
            // subcommand checks; for example English does not match english.
            if(!plugin.languageData.getLanguageStrings().contains(language)) {
                final TextComponent message = new TextComponent();
                message.setText(plugin.getPrefix() + plugin.getMessages(p.getName(), "command.sneaktp.language.beforeclick"));


                final TextComponent click = new TextComponent();
                click.setText(plugin.getMessages(p.getName(), "command.sneaktp.language.click"));
                click.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/sneaktp language list"));


                final TextComponent message2 = new TextComponent();
                message2.setText(plugin.getMessages(p.getName(), "command.sneaktp.language.afterclick"));



                // The clickable part and the trailing text are appended as extras, so all three
                // pieces show as one chat line and only the middle part runs the command.
                message.addExtra(click);
                message.addExtra(message2);

                p.spigot().sendMessage(message);

                return true;
            }

            // Stores the validated name in the player's Language entry, found by player name.
            Language.getPlayerByName(p.getName()).setLanguage(language);

            p.sendMessage(plugin.getPrefix() + plugin.getMessages(p.getName(), "event.join.message.language") + plugin.getMessages(p.getName(), "language.name"));
            return true;
        }

        // Three or more arguments end here with no reply.
        return true;
    }
}
