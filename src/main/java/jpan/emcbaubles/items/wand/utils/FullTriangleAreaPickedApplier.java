/*
 * Fills a triangle whose corners are the three picks, building it from block lines in 3D.
 * getAreaPoints hands the picks to drawTriangle, which traces the three edges with drawLine and
 * removes repeats with containsPos. It then draws lines from outline blocks to other outline
 * blocks and removes repeats again. applyRadius passes the picks through unchanged, and the class
 * has no fields.
 */
package jpan.emcbaubles.items.wand.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public class FullTriangleAreaPickedApplier implements AreaPickedApplier {

	/**
	 * A third pick is both required and accepted, since the shape needs three corners.
	 */
	@Override
	public boolean needsThirdPoint() {
		return true;
	}
	
	@Override
	public boolean allowsThirdPoint() {
		return true;
	}
	
	@Override
	public List<BlockPos> applyRadius(List<BlockPos> pos, boolean isRadius) {
		return pos;
	}

	@Override
	public List<BlockPos> getAreaPoints(ItemStack wand, UseOnContext ctx, List<BlockPos> toUse){
		// Any pick beyond the third is ignored; fewer than three gives null.
		if(toUse.size()<3){
			return null;
		}
		return drawTriangle(toUse.get(0), toUse.get(1), toUse.get(2));
	}
	
	
	public static List<BlockPos> drawTriangle(BlockPos pp1, BlockPos pp2, BlockPos pp3){
		
		
		List<BlockPos> ans = new ArrayList<BlockPos>();
		// Corners shared by two edges show up twice in the combined list until the dedupe pass
		// below.
		ans.addAll(drawLine(pp1,pp2));
		ans.addAll(drawLine(pp2,pp3));
		ans.addAll(drawLine(pp3,pp1));
		List<BlockPos> trueAns = new ArrayList<BlockPos>();
		for(BlockPos bp:ans){
			if(!containsPos(trueAns, bp)){
				trueAns.add(bp);
			}
		}
		ans = trueAns;
		
		trueAns = new ArrayList<BlockPos>();
		// For each outline block bp, lines are drawn to every outline block not yet in trueAns.
		// Each line ends on its target, so the first outline block fans lines across toward the
		// others, and later blocks draw only toward targets still missing.
		for(BlockPos bp:ans){
			trueAns.add(bp);
			for(BlockPos bp2:ans){
				if(!containsPos(trueAns, bp2)){
					// Lines repeat blocks, including bp itself each time, so trueAns holds
					// duplicates at this point.
					trueAns.addAll(drawLine(bp,bp2));
				}
			}
		}
		
		ans = trueAns;
		trueAns = new ArrayList<BlockPos>();
		
		// The final pass drops those duplicates and keeps first-seen order. containsPos scans the
		// whole list, so the cost grows with the square of the block count.
		for(BlockPos bp:ans){
			if(!containsPos(trueAns, bp)){
				trueAns.add(bp);
			}
		}
		
		return trueAns;
	}
	/**
	 * Compares the three coordinates one by one and returns on the first match; an empty list
	 * gives false.
	 */
	private static boolean containsPos(List<BlockPos> trueAns, BlockPos bp){
		for(BlockPos bp2:trueAns){
			if(bp.m_123341_()==bp2.m_123341_()){
				if(bp.m_123342_()==bp2.m_123342_()){
					if(bp.m_123343_()==bp2.m_123343_()){
						return true;
					}
				}
			}
		}
		return false;
	}
	/**
	 * Example: (0,0,0) to (4,2,1) drives along x with p1=0 and p2=-2, and yields (0,0,0), (1,1,0),
	 * (2,1,1), (3,2,1), (4,2,1).
	 */
	public static List<BlockPos> drawLine(BlockPos pp1, BlockPos pp2){
		List<BlockPos> ans = new ArrayList<BlockPos>();
		ans.add(pp1);
		
		
		int dx = Math.abs(pp2.m_123341_() - pp1.m_123341_());
        int dy = Math.abs(pp2.m_123342_() - pp1.m_123342_());
        int dz = Math.abs(pp2.m_123343_() - pp1.m_123343_());
        int xs,ys,zs;
        if(pp2.m_123341_()>pp1.m_123341_()){
                xs = 1;
        }else{
                xs = -1;
        }
        
        if(pp2.m_123342_()>pp1.m_123342_()){
                ys = 1;
        }else{
                ys = -1;
        }
        
        if(pp2.m_123343_()>pp1.m_123343_()){
                zs = 1;
        }else{
                zs = -1;
        }
        
        int x1 = pp1.m_123341_();
        int x2 = pp2.m_123341_();
        int y1 = pp1.m_123342_();
        int y2 = pp2.m_123342_();
        int z1 = pp1.m_123343_();
        int z2 = pp2.m_123343_();
       
        // Driving axis is X-axis
        if (dx >= dy && dx >= dz){
                int p1 = 2 * dy - dx;
                int p2 = 2 * dz - dx;
                while (x1 != x2){
                        x1 += xs;
                        if (p1 >= 0){
                                y1 += ys;
                                p1 -= 2 * dx;
                        }
                        if (p2 >= 0){
                                z1 += zs;
                                p2 -= 2 * dx;
                        }
                        p1 += 2 * dy;
                        p2 += 2 * dz;
                        ans.add(new BlockPos(x1,y1,z1));
                }
               
                // Driving axis is Y-axis
        }else if (dy >= dx && dy >= dz){        
                int p1 = 2 * dx - dy;
                int p2 = 2 * dz - dy;
                while (y1 != y2){
                        y1 += ys;
                        if (p1 >= 0){
                                x1 += xs;
                                p1 -= 2 * dy;
                        }
                        if (p2 >= 0){
                                z1 += zs;
                                p2 -= 2 * dy;
                        }
                        p1 += 2 * dx;
                        p2 += 2 * dz;
                        ans.add(new BlockPos(x1,y1,z1));
                }
               
                // Driving axis is Z-axis
        }else{        
                int p1 = 2 * dy - dz;
                int p2 = 2 * dx - dz;
                while (z1 != z2){
                        z1 += zs;
                        if (p1 >= 0){
                                y1 += ys;
                                p1 -= 2 * dz;
                        }
                        if (p2 >= 0){
                                x1 += xs;
                                p2 -= 2 * dz;
                        }
                        p1 += 2 * dy;
                        p2 += 2 * dx;
                        ans.add(new BlockPos(x1,y1,z1));
                }
        }
        return ans;
	}

}
