/*
 * Lists every block position of the axis-aligned box spanned by the first two picks, with no third
 * point asked for or taken.
 */
package jpan.emcbaubles.items.wand.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Every position of the box spanned by two opposite corner picks.
 */
public class FullSquareAreaPickedApplier implements AreaPickedApplier {

	@Override
	public boolean needsThirdPoint() {
		return false;
	}
	
	@Override
	public boolean allowsThirdPoint() {
		return false;
	}

	@Override
	public List<BlockPos> getAreaPoints(ItemStack wand, UseOnContext ctx, List<BlockPos> toUse){
		// Fewer than two picks yields null; later picks are ignored.
		if(toUse.size()<2){
			return null;
		}
		BlockPos pp1 = toUse.get(0);
		BlockPos pp2 = toUse.get(1);
		List<BlockPos> ans = new ArrayList<BlockPos>();
		// Each axis runs from its min to its max, so the order of the corners does not matter:
		// corners (0,0,0) and (1,1,1) give 2 × 2 × 2 = 8 positions, with y outermost and z
		// innermost.
		for(int y=Math.min(pp1.m_123342_(), pp2.m_123342_());y<=Math.max(pp1.m_123342_(), pp2.m_123342_());y++){
			for(int x=Math.min(pp1.m_123341_(), pp2.m_123341_());x<=Math.max(pp1.m_123341_(), pp2.m_123341_());x++){
				for(int z=Math.min(pp1.m_123343_(), pp2.m_123343_());z<=Math.max(pp1.m_123343_(), pp2.m_123343_());z++){
					ans.add(new BlockPos(x,y,z));
				}
			}
		}
		return ans;
	}

}
