/*
 * Turns two picked block positions into the blocks of a solid ball. getAreaPoints reads the first
 * pick as the center and derives a whole-block radius from the second. drawSphere then scans the
 * cube around the center and keeps each block within that radius. applyRadius can first reshape a
 * pick pair into a center and a rim point; the class has no fields, so each method depends only on
 * its arguments.
 */
package jpan.emcbaubles.items.wand.utils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public class FullCircleAreaPickedApplier implements AreaPickedApplier {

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
		// Fewer than two picks gives null, not an empty list.
		if(toUse.size()<2){
			return null;
		}
		// The radius is the square root of m_123331_ between the picks, rounded: a value of 10
		// gives about 3.16, so the radius is 3.
		int radius = (int) Math.round( Math.sqrt(toUse.get(0).m_123331_(toUse.get(1))));
		return drawSphere(toUse.get(0), radius);
	}
	
	/**
	 * Scans (2*radius+1)^3 blocks in y, x, z order; radius 2 around (10,64,10) covers x 8..12, y
	 * 62..66 and z 8..12, which is 125 candidates.
	 */
	public static List<BlockPos> drawSphere(BlockPos center, int radius){
		BlockPos pp1 = new BlockPos(center.m_123341_()-radius ,center.m_123342_()-radius,center.m_123343_()-radius);
		BlockPos pp2 = new BlockPos(center.m_123341_()+radius ,center.m_123342_()+radius,center.m_123343_()+radius);
		
		List<BlockPos> trueAns = new ArrayList<BlockPos>();
		int startX = Math.min(pp1.m_123341_(), pp2.m_123341_());
		int startY = Math.min(pp1.m_123342_(), pp2.m_123342_());
		int startZ = Math.min(pp1.m_123343_(), pp2.m_123343_());
		
		int endX = Math.max(pp1.m_123341_(), pp2.m_123341_());
		int endY = Math.max(pp1.m_123342_(), pp2.m_123342_());
		int endZ = Math.max(pp1.m_123343_(), pp2.m_123343_());
		for(int y=startY;y<=endY;y++){
			for(int x=startX;x<=endX;x++){
				for(int z=startZ;z<=endZ;z++){
					Vec3i cur = new Vec3i(x,y,z);
					// Rounding before the comparison admits blocks a little past the radius: with
					// radius 3 a root of 3.4 rounds to 3 and is kept, while 3.6 is not.
					if(Math.round( Math.sqrt(center.m_123331_(cur))) <= radius){
						trueAns.add(new BlockPos(cur));
					}
				}
			}
		}
		
		return trueAns;
	}
	

	/**
	 * When isRadius is false, the first two picks are treated as the ends of a diameter, and
	 * get(1) throws IndexOutOfBoundsException when fewer exist.
	 */
	@Override
	public List<BlockPos> applyRadius(List<BlockPos> pos, boolean isRadius) {
		if(isRadius){
			return pos;
		}else{
			// Each center coordinate is the float midpoint passed to Math.round, which rounds
			// halves up: (0,0,0) and (5,2,-3) give 2.5, 1 and -1.5, so the center is (3,1,-1). The
			// second pick then serves as the rim point, which roughly halves the radius.
			ArrayList<BlockPos> ans = new ArrayList<BlockPos>();
			//Center node
			Vec3i center = new Vec3i(
							Math.round((pos.get(0).m_123341_()+pos.get(1).m_123341_())/2f),
							Math.round((pos.get(0).m_123342_()+pos.get(1).m_123342_())/2f),
							Math.round((pos.get(0).m_123343_()+pos.get(1).m_123343_())/2f)
					);
			
			
			ans.add(new BlockPos(center));
			//Other node
			ans.add(pos.get(1));
			return ans;
		}
	}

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
	 * Walks one block per step along the axis with the largest difference, using integer error
	 * terms to step the other two axes. The output starts at pp1 and holds max(dx,dy,dz)+1 blocks,
	 * so identical ends give only pp1.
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
