/*
 * Builds a triangle's outline by drawing lines from the first pick to the second, the second to
 * the third and the third back to the first, then merging them in order without repeats.
 */
package jpan.emcbaubles.items.wand.utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

/**
 * The three edges of a triangle; all three picks are required.
 */
public class OpenTriangleAreaPickedApplier implements AreaPickedApplier {

	@Override
	public boolean needsThirdPoint() {
		return true;
	}
	
	@Override
	public boolean allowsThirdPoint() {
		return true;
	}
	
	/**
	 * The radius setting is ignored: the picks come back unchanged and are taken as corners.
	 */
	@Override
	public List<BlockPos> applyRadius(List<BlockPos> pos, boolean isRadius) {
		return pos;
	}

	@Override
	public List<BlockPos> getAreaPoints(ItemStack wand, UseOnContext ctx, List<BlockPos> toUse){
		// Fewer than three points give null.
		if(toUse.size()<3){
			return null;
		}
		// The edges share their corners, so duplicates are dropped.
		LinkedHashSet<BlockPos> ans = new LinkedHashSet<BlockPos>();
		ans.addAll(OpenSquareAreaPickedApplier.drawLine(toUse.get(0), toUse.get(1)));
		ans.addAll(OpenSquareAreaPickedApplier.drawLine(toUse.get(1), toUse.get(2)));
		ans.addAll(OpenSquareAreaPickedApplier.drawLine(toUse.get(2), toUse.get(0)));
		// The set keeps the order in which points were first added, so the list follows the edges
		// as they were drawn.
		return new ArrayList<BlockPos>(ans);
	}

}
