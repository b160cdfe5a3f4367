/*
 * Writes the two bundled message files, de_DE and en_EN, through LanguageData. Each method loads
 * the file's YAML, sets its display name, registers a default for every message key, and saves.
 * With copyDefaults on, saving adds only keys the file lacks, so existing wording edited in the
 * file survives while new keys are filled in. Both methods register the same key set, which
 * LanguageData.getMessages looks messages up by.
 */
package de.solberio.redstoneraudi.sneaktp.files;

import de.solberio.redstoneraudi.sneaktp.SneakTP;

import org.bukkit.configuration.file.YamlConfiguration;

public class MultiLanguage
{
	private SneakTP plugin;
	
	public MultiLanguage(SneakTP plugin)
	{
		this.plugin = plugin;
	}
	
	public void initGerman()
	{
		// Loads whatever is already on disk as the starting point; a missing file gives an empty
		// configuration.
		YamlConfiguration configuration = plugin.languageData.getYamlConfiguration("de_DE");
		
		configuration.options().copyDefaults(true);
		// copyHeader writes the header comment above the saved YAML, telling editors to keep the
		// '%' placeholders.
		configuration.options().copyHeader(true);
		configuration.options().header("Entferne das '%' nicht!");
		
		// Set directly rather than as a default, so this display name overwrites any edited value
		// on every run.
		configuration.set("language.name", "Deutsch");
		
		//system
		configuration.addDefault("system.noPermission", "&cDu hast keine Permission für diesem Command!");
		configuration.addDefault("system.noOnline", "&4Dieser Player ist nicht online");
		configuration.addDefault("system.mustPlayer", "&cDu musst ein Player sein!");
		
		//command.warpitem
		configuration.addDefault("command.warpitem.give.own", "&aDu hast dir das Warp-Item gegeben.");
		// Tokens starting with '%' such as %cs and %p stay in the text for the code that sends the
		// message, which is why the header asks editors to keep them.
		configuration.addDefault("command.warpitem.give.get", "&aDu hast das Warp-Item bekommen. &8[&7von %cs&8]");
		configuration.addDefault("command.warpitem.give.send", "&aDu hast&5 %p &adas Warp-Item gegben.");
		
		//command.warp.list
		configuration.addDefault("command.warp.list.nowarps", "&cKeine Warps vorhanden!");
		
		//command.warp.add
		configuration.addDefault("command.warp.add.exist", "&cEs gibt bereits ein Warp-Punkt mit diesem Namen!");
		// %warpname is the placeholder shared by all warp messages below.
		configuration.addDefault("command.warp.add.create", "&2Du hast einen neuen Warp-Punk erstellt! &7[&8Name: %warpname&7]");
		
		//command.warp.remove
		configuration.addDefault("command.warp.remove.noexist", "&cEs gibt keinen Warp-Punkt mit dem Name: &7%warpname&c.");
		configuration.addDefault("command.warp.remove.sucess", "&2Warp-Punkt &7%warpname &2entfernt!");
		
		//command.warp.tp
		configuration.addDefault("command.warp.tp.noexist", "&cEs gibt keinen Warp-Punkt mit dem Name: &7%warpname&c.");
		configuration.addDefault("command.warp.tp.sucess", "&2Du wurdest zu Warp-Punkt&7 %warpname &2teleportiert!");
		
		//command.warp.info
		configuration.addDefault("command.warp.info.noexist", "&cEs gibt keinen Warp-Punkt mit dem Name: &7%warpname&c.");
		
		//event.join
		configuration.addDefault("event.join.message.language", "&3Deine Sprache ist jetzt: &5");
		
		//warpitem.use
		configuration.addDefault("warpitem.use.notonblock", "&cBitte benutze dieses Item nur auf einen &5Warp-Block&c!");
		
		//hologram
		configuration.addDefault("hologram.look.at", "&aZum Warp: &5%warpname");
		
		//warpinv.item.name
		configuration.addDefault("warpinv.item.name.compass", "&3Teleportieren");
		configuration.addDefault("warpinv.item.name.nametag", "&3Umbenennen");
		configuration.addDefault("warpinv.item.name.sign", "&3Infos");
		configuration.addDefault("warpinv.item.name.barrier", "&3Löschen");
		// The rename message carries two placeholders, the old name and the new one.
		configuration.addDefault("warpinv.item.rename", "&3Der Warp: &4%warpname &3wurde erfolgreich zu &4%newwarpname &3geändert!");
		
		//command.sneaktp.language
		configuration.addDefault("command.sneaktp.language.beforeclick", "&cDiese Sprache ist nicht &cvorhanden! &aBitte ");
		configuration.addDefault("command.sneaktp.language.click", "&3&nhier");
		configuration.addDefault("command.sneaktp.language.afterclick", " &aklicken um die §aListe der Sprachen zu bekommen!");
		
		//command.pwarp
		configuration.addDefault("command.pwarp.notowner", "&aDu bist nicht der Owner!");
		configuration.addDefault("command.pwarp.hasowner", "&cDieser Warp hat bereits einen Owner!");
		configuration.addDefault("command.pwarp.setprivate", "&aWarp wurde privat gemacht!");
		configuration.addDefault("command.pwarp.notprivate", "&cDieser Warp ist nicht privat!");
		
		// Member messages are nested one level deeper, under removemember and addmember.
		configuration.addDefault("command.pwarp.removemember.notmember", "&cDieser Spieler ist kein Member!");
		configuration.addDefault("command.pwarp.removemember.sucess", "&aSpieler vom Warp entfernt!");
		
		configuration.addDefault("command.pwarp.addmember.alreadymember", "&cDieser Spieler ist bereits Member!");
		configuration.addDefault("command.pwarp.addmember.sucess", "&aSpieler zum Warp hinzugefügt!");
		
		// Saving creates language/de_DE.lang if absent, since getFile builds the path for
		// unindexed languages.
		plugin.languageData.saveFile("de_DE", configuration);
	}
	
	public void initEnglish()
	{
		// en_EN matches the default "language.default" in ConfigFile, so console messages and
		// fallbacks read this file.
		YamlConfiguration configuration = plugin.languageData.getYamlConfiguration("en_EN");
		
		configuration.options().copyDefaults(true);
		configuration.options().copyHeader(true);
		configuration.options().header("Don't remove the '%'!");
		
		// Overwritten on every run, like the German display name.
		configuration.set("language.name", "English");
		
		//system
		configuration.addDefault("system.noPermission", "&cYou do not have permission for this command!");
		configuration.addDefault("system.noOnline", "&4This player is not online");
		configuration.addDefault("system.mustPlayer", "&cYou must be a player!");
		
		//command.warpitem
		configuration.addDefault("command.warpitem.give.own", "&aYou have given the  yourself WarpItem.");
		// Same placeholders as the German text; the '%' tokens must match for both languages.
		configuration.addDefault("command.warpitem.give.get", "&aYou've get the Warp-Item. &8[&7by %cs&8]");
		configuration.addDefault("command.warpitem.give.send", "&aYou've given &athe Warp-Item to &5%p&a.");
		
		//command.warp.list
		configuration.addDefault("command.warp.list.nowarps", "&cNo Warps existing!");
		
		//command.warp.add
		configuration.addDefault("command.warp.add.exist", "&cThere is already a Warp-Point with this name!");
		configuration.addDefault("command.warp.add.create", "&2You've made a new Warp-Point! &7[&8name: %warpname&7]");
		
		//command.warp.remove
		configuration.addDefault("command.warp.remove.noexist", "&cThere isn't a Warp-Point with this name: &7%warpname&c.");
		configuration.addDefault("command.warp.remove.sucess", "&2Warp-Point &7%warpname &2removed!");
		
		//command.warp.tp
		configuration.addDefault("command.warp.tp.noexist", "&cThere isn't a Warp-Point with this name: &7%warpname&c.");
		configuration.addDefault("command.warp.tp.sucess", "&2You was teleported to the Warp-Point &7%warpname &2!");
		
		//command.warp.info
		configuration.addDefault("command.warp.info.noexist", "&cThere isn't a Warp-Point with this name: &7%warpname&c.");
		
		//event.join
		configuration.addDefault("event.join.message.language", "&3Youre language is now: &5");
		
		//warpitem.use
		configuration.addDefault("warpitem.use.notonblock", "&cPlease use this Item only on a &5Warp-Block§c!");
		
		//hologram
		configuration.addDefault("hologram.look.at", "&aTo the Warp: &5%warpname");
		
		//warpinv.item.name
		configuration.addDefault("warpinv.item.name.compass", "&3Teleport");
		configuration.addDefault("warpinv.item.name.nametag", "&3Rename");
		configuration.addDefault("warpinv.item.name.sign", "&3Informations");
		configuration.addDefault("warpinv.item.name.barrier", "&3Delete");
		configuration.addDefault("warpinv.item.rename", "&3The Warp: &4%warpname &3was sucessfully changed to &4%newwarpname&3!");
		
		//command.sneaktp.language
		configuration.addDefault("command.sneaktp.language.beforeclick", "&cThis Language isn't existing! &aPlease click ");
		configuration.addDefault("command.sneaktp.language.click", "&3&nhere");
		configuration.addDefault("command.sneaktp.language.afterclick", " &ato get &athe List of &athe &alanguages!");
		
		//command.pwarp
		configuration.addDefault("command.pwarp.notowner", "&aYou aren't the owner!");
		configuration.addDefault("command.pwarp.hasowner", "&cThis Warp has already an Owner!");
		configuration.addDefault("command.pwarp.setprivate", "&aWarp was made private!");
		configuration.addDefault("command.pwarp.notprivate", "&cThis Warp isn't private!");
		
		configuration.addDefault("command.pwarp.removemember.notmember", "&cThis player isn't a member!");
		configuration.addDefault("command.pwarp.removemember.sucess", "&aThe player was removed from the Warp!");
		
		configuration.addDefault("command.pwarp.addmember.alreadymember", "&cThis Player ist already a member!");
		configuration.addDefault("command.pwarp.addmember.sucess", "&aThe player was added to the Warp!");
		
		// Writes language/en_EN.lang, keeping existing message edits and adding only missing keys.
		plugin.languageData.saveFile("en_EN", configuration);
	}
}
