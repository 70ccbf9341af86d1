/*
 * Gives the cells of a straight line between the first two picked points, using
 * OpenSquareAreaPickedApplier.drawLine.
 */
package jpan.emcbaubles.items.wand.utils;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

/**
 * The line from the first pick to the second.
 */
public class LineAreaPickedApplier implements AreaPickedApplier {

	@Override
	public boolean needsThirdPoint() {
		return false;
	}
	
	/**
	 * Returning false makes the wand skip the third point even when the third-point bit of
	 * wand_mode is on, so the area applies after two picks.
	 */
	@Override
	public boolean allowsThirdPoint() {
		return false;
	}

	@Override
	public List<BlockPos> getAreaPoints(ItemStack wand, UseOnContext ctx, List<BlockPos> toUse){
		// Fewer than two points give null, not an empty list.
		if(toUse.size()<2){
			return null;
		}
		return OpenSquareAreaPickedApplier.drawLine(toUse.get(0), toUse.get(1));
	}

}
