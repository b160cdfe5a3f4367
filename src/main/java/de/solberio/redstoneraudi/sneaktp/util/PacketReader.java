/*
 * Watches one player's incoming network packets to learn the client's locale and store it as that
 * player's language. It adds a decoder into the player's Netty pipeline, which it reaches through
 * reflection. On the first client settings packet, it maps the locale to a known language or to
 * the configured default, then removes itself. If the locale is unknown, a chat message later asks
 * the player to choose a language by command.
 */
package de.solberio.redstoneraudi.sneaktp.util;

import de.solberio.redstoneraudi.sneaktp.SneakTP;
import de.solberio.redstoneraudi.sneaktp.language.Language;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PacketReader{
	
	Player player;
	Channel channel;

	private String defaultLanguage = null;
	
	public PacketReader(Player player){
		this.player = player;
		
		// The default language is read from the config only once, when the reader is created.
		defaultLanguage = SneakTP.getInstance().configFile.getString("language.default");
	}
	
    public void inject() {
        channel = getChannel(player);
        
        // The handler is placed after the existing decoder, so it sees decoded packet objects. It
        // passes each packet on unchanged and only inspects it.
        channel.pipeline().addAfter("decoder", "PacketInjector", new MessageToMessageDecoder<Object>() {
            @Override
            protected void decode(ChannelHandlerContext ctx, Object packet, List<Object> out) throws Exception {
                out.add(packet);
                findLanguage(packet);
            }
            
        });
    }
	
	public void uninject() {
		if(channel.pipeline().get("PacketInjector") != null){
			channel.pipeline().remove("PacketInjector");
		}
	}
	
    
    /**
     * The packet is recognised by its class's simple name. Its field named a is read as the locale
     * string and is null if the field cannot be read.
     */
    public void findLanguage(Object packet){
    	if(packet.getClass().getSimpleName().equalsIgnoreCase("PacketPlayInSettings")) {

    		String localeString = (String) getValue(packet, "a");
            
    		// Any locale containing en is folded into en_EN, for example en_us becomes en_EN.
    		if(localeString != null && localeString.toLowerCase().contains("en")){
    			localeString = "en_EN";
    		}

			// A known locale updates the player's existing entry or adds a new one. Otherwise the
			// default language is stored the same way and the error message is sent.
			if(localeString != null && SneakTP.getInstance().languageData.getLanguageStrings().contains(localeString)){
				if(SneakTP.getInstance().getLanguages().contains(Language.getPlayerByName(player.getName()))){
					Language.getPlayerByName(player.getName()).setLanguage(localeString);
				}else{
					SneakTP.getInstance().getLanguages().add(new Language(player.getName(), localeString));
				}
			}else{
				if(SneakTP.getInstance().getLanguages().contains(Language.getPlayerByName(player.getName()))){
					Language.getPlayerByName(player.getName()).setLanguage(defaultLanguage);
				}else{
					SneakTP.getInstance().getLanguages().add(new Language(player.getName(), defaultLanguage));
				}
				sendError(localeString);
			}
			
        	// Removing the handler here means only the first settings packet is ever processed for
        	// this player.
        	uninject();
        }
    }
    
	public void setValue(Object obj, String name, Object value){
        try{
            Field field = obj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(obj, value);
        }catch(Exception e){}
    }

    /**
     * Returns null whenever the field is missing or cannot be read, which callers treat the same
     * as an unknown value.
     */
    public Object getValue(Object obj,String name){
        try{
            Field field = obj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(obj);
        }catch(Exception e){}
		return null;
    }
	
	/**
	 * Follows the path getHandle, playerConnection, networkManager, channel through reflection,
	 * and returns null if any step fails.
	 */
	private Channel getChannel(Player p) {
        try {
            Method getHandle = p.getClass().getMethod("getHandle");
            Object entityPlayer = getHandle.invoke(p);
            Object pConnection = entityPlayer.getClass().getField("playerConnection").get(entityPlayer);
            Object networkManagerObject = pConnection.getClass().getField("networkManager").get(pConnection);
            return (Channel) networkManagerObject.getClass().getField("channel").get(networkManagerObject);
            
        } catch (IllegalArgumentException | IllegalAccessException | NoSuchFieldException | SecurityException | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private void sendError(final String localeString){
    	// The message is scheduled on the server's main thread after 21 ticks, about one second,
    	// rather than sent from the network thread.
    	Bukkit.getScheduler().scheduleSyncDelayedTask(SneakTP.getInstance(), new Runnable() {
			@Override
			public void run() {
	    		player.sendMessage(SneakTP.getInstance().getPrefix() + "§cLanguage §8" + localeString + "§c not found! Please set your Language with the Command: §7/sneaktp language");
		    }
    	}, 21);
    }
}
