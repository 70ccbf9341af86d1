/*
 * Outlines the edges of an axis-aligned box whose opposite corners are the two picks.
 * getAreaPoints passes them to drawSquare, which derives all eight corners, joins the twelve edges
 * with drawLine, and strips repeated blocks with containsPos. Only the frame comes back, never
 * faces or interior; the class holds no fields.
 */
package jpan.emcbaubles.items.wand.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public class OpenSquareAreaPickedApplier implements AreaPickedApplier {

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
		// Fewer than two picks returns null; extra picks are ignored.
		if(toUse.size()<2){
			return null;
		}
		return drawSquare(toUse.get(0), toUse.get(1));
	}
	

	public static List<BlockPos> drawSquare(BlockPos pp1, BlockPos pp2){
		// a to d share pp1's y and e to h share pp2's y. Letters run around each rectangle, so
		// consecutive pairs are edges. g lines up vertically with a, f with b, e with c and h with
		// d.
		BlockPos a = new BlockPos(pp1.m_123341_(), pp1.m_123342_(), pp1.m_123343_());
		BlockPos b = new BlockPos(pp2.m_123341_(), pp1.m_123342_(), pp1.m_123343_());
		BlockPos c = new BlockPos(pp2.m_123341_(), pp1.m_123342_(), pp2.m_123343_());
		BlockPos d = new BlockPos(pp1.m_123341_(), pp1.m_123342_(), pp2.m_123343_());
		
		BlockPos e = new BlockPos(pp2.m_123341_(), pp2.m_123342_(), pp2.m_123343_());
		BlockPos f = new BlockPos(pp2.m_123341_(), pp2.m_123342_(), pp1.m_123343_());
		BlockPos g = new BlockPos(pp1.m_123341_(), pp2.m_123342_(), pp1.m_123343_());
		BlockPos h = new BlockPos(pp1.m_123341_(), pp2.m_123342_(), pp2.m_123343_());
		ArrayList<BlockPos> ans = new ArrayList<BlockPos>();
		//flat
		ans.addAll(drawLine(a,b));
		ans.addAll(drawLine(b,c));
		ans.addAll(drawLine(c,d));
		ans.addAll(drawLine(d,a));
		
		ans.addAll(drawLine(e,f));
		ans.addAll(drawLine(f,g));
		ans.addAll(drawLine(g,h));
		ans.addAll(drawLine(h,e));
		
		// Vertical edges link each corner to its partner at the other y. When both picks share a
		// y, these edges are single blocks and the two rectangles coincide.
		ans.addAll(drawLine(a,g));
		ans.addAll(drawLine(b,f));
		ans.addAll(drawLine(c,e));
		ans.addAll(drawLine(d,h));
		
		// Each corner starts or ends three edges, so repeats are dropped in first-seen order.
		// Picks (0,0,0) and (2,2,2) give 36 listed blocks but 20 unique ones: the 8 corners plus
		// one middle block per edge.
		List<BlockPos> trueAns = new ArrayList<BlockPos>();
		for(BlockPos bp:ans){
			if(!containsPos(trueAns, bp)){
				trueAns.add(bp);
			}
		}
		
		return trueAns;
	}
	/**
	 * A linear scan comparing coordinate by coordinate, which makes the dedupe quadratic in the
	 * number of listed blocks.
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
	 * pp1 always comes first. With dx=4, dy=2, dz=1, x drives, and y steps whenever p1 is not
	 * negative, at x=1 and x=3.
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
                // The loop ends when the driving coordinate reaches its target; by then the minor
                // coordinates have stepped dy and dz times, landing on pp2.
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
