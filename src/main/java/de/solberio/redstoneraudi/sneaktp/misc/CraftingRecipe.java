/*
 * Registers one shaped crafting recipe whose result is the plugin's teleport item, built from
 * ender pearls, a diamond, quartz, a compass and a redstone block.
 */
package de.solberio.redstoneraudi.sneaktp.misc;

import de.solberio.redstoneraudi.sneaktp.SneakTP;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ShapedRecipe;

public class CraftingRecipe {
	
	public static void initCrafting(){
		ShapedRecipe recipe = new ShapedRecipe(SneakTP.getInstance().getTeleportItem());
		// Each letter stands for one slot of the three-by-three grid and is bound to a material
		// below.
		recipe.shape("EDE","QCQ","ERE");
		recipe.setIngredient('E', Material.ENDER_PEARL);
		recipe.setIngredient('D', Material.DIAMOND);
		recipe.setIngredient('Q', Material.QUARTZ);
		recipe.setIngredient('C', Material.COMPASS);
		recipe.setIngredient('R', Material.REDSTONE_BLOCK);
		Bukkit.addRecipe(recipe);
	}

}
