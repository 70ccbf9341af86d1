/*
 * Default behaviour for wand items that place blocks over an area set by stored corner points and
 * paid for with the player's EMC. Each entry point works out what to place from the wand's
 * picked_block tag (the state currently at that position) or its picked_item tag.
 * applyBlockFillAndOrReplace then reads the corner tags via getWandBasePositions, expands them
 * with the implementor's getAreaPoints, prices the area with AreaEvaluation, and sets blocks only
 * when the balance covers the chosen cost. applyPickedApplier instead passes the area to
 * evaluateAreaForPickedItem, which uses the picked item directly. Most failures send the player a
 * message and return null.
 */
package jpan.emcbaubles.items.wand.utils;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import jpan.emcbaubles.items.BlockReplacementWand;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.utils.EMCHelper;
import moze_intel.projecte.utils.text.TextComponentUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public interface AreaPickedApplier {

    /**
     * Reads block1_pos and block2_pos, and block3_pos when the implementor needs or allows it;
     * each is an int array of x, y, z. Returns null after messaging the player when a required
     * point is missing, so the list holds two or three points before applyRadius. The wand's item
     * must be a BlockReplacementWand, because its radius flag is read through that cast.
     */
    public default List<BlockPos> getWandBasePositions(ItemStack wand, UseOnContext ctx){
        if(!wand.m_41784_().m_128441_("block1_pos")){
            sendMessage(ctx.m_43723_(), TextComponentUtil.translate("emcb.wand.no_block1"));
            return null;
        }
        BlockPos b1 = new BlockPos(wand.m_41784_().m_128465_("block1_pos")[0],
                wand.m_41784_().m_128465_("block1_pos")[1],
                wand.m_41784_().m_128465_("block1_pos")[2]);
        if(!wand.m_41784_().m_128441_("block2_pos")){
            sendMessage(ctx.m_43723_(), TextComponentUtil.translate("emcb.wand.no_block2"));
            return null;
        }

        BlockPos b2 = new BlockPos(wand.m_41784_().m_128465_("block2_pos")[0],
                wand.m_41784_().m_128465_("block2_pos")[1],
                wand.m_41784_().m_128465_("block2_pos")[2]);
        ArrayList<BlockPos> ans = new ArrayList<>();
        ans.add(b1);
        ans.add(b2);

        // needsThirdPoint takes precedence over allowsThirdPoint: when both are true, a missing
        // third point is an error rather than being skipped.
        if(needsThirdPoint()){
            if(!wand.m_41784_().m_128441_("block3_pos")){
                sendMessage(ctx.m_43723_(), TextComponentUtil.translate("emcb.wand.no_block3"));
                return null;
            }
            BlockPos b3 = new BlockPos(wand.m_41784_().m_128465_("block3_pos")[0],
                    wand.m_41784_().m_128465_("block3_pos")[1],
                    wand.m_41784_().m_128465_("block3_pos")[2]);
            ans.add(b3);
        }else if(allowsThirdPoint()){
            if(wand.m_41784_().m_128441_("block3_pos")) {
                BlockPos b3 = new BlockPos(wand.m_41784_().m_128465_("block3_pos")[0],
                        wand.m_41784_().m_128465_("block3_pos")[1],
                        wand.m_41784_().m_128465_("block3_pos")[2]);
                ans.add(b3);
            }
        }
        // In radius mode only the first two points survive, so any third point is dropped.
        return applyRadius(ans, ((BlockReplacementWand)wand.m_41720_()).getUseRadius(wand));
    }

    /**
     * When true, getWandBasePositions rejects a wand without a stored block3_pos.
     */
    boolean needsThirdPoint();

    boolean allowsThirdPoint();

    /**
     * Returns the list unchanged unless radius mode is on. In radius mode it needs at least two
     * points and returns the second point mirrored through the first, followed by the second
     * point. E.g. center (10, 64, 10) and second point (13, 66, 8): offset (3, 2, -2), negated to
     * (-3, -2, 2), gives (7, 62, 12).
     */
    default List<BlockPos> applyRadius(List<BlockPos> pos, boolean isRadius){
        if(!isRadius){
            return pos;
        }
        ArrayList<BlockPos> ans = new ArrayList<>();
        Vec3i vector = new Vec3i(pos.get(0).m_123341_(), pos.get(0).m_123342_(), pos.get(0).m_123343_());
        Vec3i vector2 = new Vec3i(pos.get(1).m_123341_(), pos.get(1).m_123342_(), pos.get(1).m_123343_());
        // The first point is the center: mirror the second point through it
        Vec3i offset = vector2.m_121996_(vector);
        offset = offset.m_142393_(-1);
        vector = vector.m_121955_(offset);
        LogUtils.getLogger().debug("p2:"+pos.get(1));
        LogUtils.getLogger().debug("p1:"+vector);
        ans.add(new BlockPos(vector));
        ans.add(pos.get(1));
        return ans;
    }

    /**
     * Fill only. picked_block takes precedence over picked_item, and a picked item that is not a
     * BlockItem falls through to the nothing-picked message.
     */
    default AreaEvaluation applyBlockFill(ItemStack wand, UseOnContext ctx){
        if(wand == null){
            sendMessage(ctx.m_43723_(), TextComponentUtil.smartTranslate("emcb.wand.no_wand"));
            return null;
        }
        if(wand.m_41784_().m_128441_("picked_block")){
            BlockPos p1 = new BlockPos(wand.m_41784_().m_128465_("picked_block")[0],
                    wand.m_41784_().m_128465_("picked_block")[1],
                    wand.m_41784_().m_128465_("picked_block")[2]);
            return applyBlockFillAndOrReplace(wand, ctx.m_43725_().m_8055_(p1), ctx, true, false);
        }else if(wand.m_41784_().m_128441_("picked_item")){
            ItemStack picked = ItemStack.m_41712_(wand.m_41784_().m_128469_("picked_item"));
            if(picked.m_41720_() instanceof BlockItem blockItem){
                // A picked item is placed as the first state listed by m_49965_().m_61056_(); an
                // empty list counts as an invalid pick.
                BlockState bs = blockItem.m_40614_().m_49965_().m_61056_().stream().findFirst().orElse(null);
                if(bs == null){
                    sendMessage(ctx.m_43723_(), TextComponentUtil.smartTranslate("emcb.wand.invalid_pick"));
                    return null;
                }
                return applyBlockFillAndOrReplace(wand, bs, ctx, true, false);
            }
        }
        sendMessage(ctx.m_43723_(), TextComponentUtil.smartTranslate("emcb.wand.nothing_picked"));
        return null;
    }

    /**
     * Resolves the state the same way as applyBlockFill, but changes both fill and replace
     * positions and checks the two costs together.
     */
    default AreaEvaluation applyBlockFillAndReplace(ItemStack wand, UseOnContext ctx){
        if(wand == null){
            sendMessage(ctx.m_43723_(), TextComponentUtil.smartTranslate("emcb.wand.no_wand"));
            return null;
        }
        if(wand.m_41784_().m_128441_("picked_block")){
            BlockPos p1 = new BlockPos(wand.m_41784_().m_128465_("picked_block")[0],
                    wand.m_41784_().m_128465_("picked_block")[1],
                    wand.m_41784_().m_128465_("picked_block")[2]);
            return applyBlockFillAndOrReplace(wand, ctx.m_43725_().m_8055_(p1), ctx, true, true);
        }else if(wand.m_41784_().m_128441_("picked_item")){
            ItemStack picked = ItemStack.m_41712_(wand.m_41784_().m_128469_("picked_item"));
            if(picked.m_41720_() instanceof BlockItem blockItem){
                BlockState bs = blockItem.m_40614_().m_49965_().m_61056_().stream().findFirst().orElse(null);
                if(bs == null){
                    sendMessage(ctx.m_43723_(), TextComponentUtil.smartTranslate("emcb.wand.invalid_pick"));
                    return null;
                }
                return applyBlockFillAndOrReplace(wand, bs, ctx, true, true);
            }
        }
        sendMessage(ctx.m_43723_(), TextComponentUtil.smartTranslate("emcb.wand.nothing_picked"));
        return null;
    }

    /**
     * Erasing places the default state of Blocks.f_50016_, whose blockEMC is 0, so fills cost
     * nothing and each replaced position costs minus the sell value of its sellable drops.
     */
    default AreaEvaluation applyErase(ItemStack wand, UseOnContext ctx){
        if(wand == null){
            sendMessage(ctx.m_43723_(), TextComponentUtil.smartTranslate("emcb.wand.no_wand"));
            return null;
        }
        return applyBlockFillAndOrReplace(wand, Blocks.f_50016_.m_49966_(), ctx, true, true);
    }

    /**
     * Replace only; unlike the other entry points, a null wand returns null without a message.
     */
    default AreaEvaluation applyBlockReplace(ItemStack wand, UseOnContext ctx){
        if(wand == null){
            return null;
        }

        if(wand.m_41784_().m_128441_("picked_block")){
            BlockPos p1 = new BlockPos(wand.m_41784_().m_128465_("picked_block")[0],
                    wand.m_41784_().m_128465_("picked_block")[1],
                    wand.m_41784_().m_128465_("picked_block")[2]);
            return applyBlockFillAndOrReplace(wand, ctx.m_43725_().m_8055_(p1), ctx, false, true);
        }else if(wand.m_41784_().m_128441_("picked_item")){
            ItemStack picked = ItemStack.m_41712_(wand.m_41784_().m_128469_("picked_item"));
            if(picked.m_41720_() instanceof BlockItem blockItem){
                BlockState bs = blockItem.m_40614_().m_49965_().m_61056_().stream().findFirst().orElse(null);
                if(bs == null){
                    sendMessage(ctx.m_43723_(), TextComponentUtil.smartTranslate("emcb.wand.invalid_pick"));
                    return null;
                }
                return applyBlockFillAndOrReplace(wand, bs, ctx, false, true);
            }
        }
        sendMessage(ctx.m_43723_(), TextComponentUtil.smartTranslate("emcb.wand.nothing_picked"));
        return null;
    }

    /**
     * Shared worker: the flags choose which positions are changed and which total must be covered.
     * The whole area is priced before any block is set, so a shortfall leaves the level untouched.
     * The message reports the gap, e.g. a cost of 130 against a balance of 100 shows 30. With both
     * flags false nothing is placed, but the evaluation is still returned.
     */
    default AreaEvaluation applyBlockFillAndOrReplace(ItemStack wand, BlockState toApply, UseOnContext ctx, boolean doesFill, boolean doesReplace){
        List<BlockPos> toUse = getWandBasePositions(wand, ctx);
        if(toUse == null){
            return null;
        }
        Player p = ctx.m_43723_();

        // getAreaPoints turns the two or three base points into the full list of positions to work
        // on.
        toUse = getAreaPoints(wand, ctx, toUse);

        long blockEMC = toApply.m_60713_(Blocks.f_50016_) ? 0 : EMCHelper.getEmcValue(toApply.m_60734_());
        // A block with no EMC value can't be paid for; air, which erases, costs nothing.
        if(blockEMC <= 0 && !toApply.m_60713_(Blocks.f_50016_)){
            sendMessage(p, TextComponentUtil.smartTranslate("emcb.wand.invalid_pick"));
            return null;
        }

        IKnowledgeProvider provider = p.getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).orElse(null);
        // A player without the knowledge capability gets null and no message.
        if(provider == null) return null;

        AreaEvaluation eval = new AreaEvaluation();
        eval.evaluateArea(toApply, toUse, ctx);

        if(doesFill && doesReplace){
            // Fill and replace are checked as one sum, so sellable drops from replaced positions
            // also offset the fill cost.
            if(provider.getEmc().compareTo(eval.totalEMCFill.add(eval.totalEMCReplace)) < 0){
                sendMessage(ctx.m_43723_(), TextComponentUtil.translate("emcb.wand.not_enough_emc", eval.totalEMCFill.add(eval.totalEMCReplace).subtract(provider.getEmc()).toString()));
                return null;
            }else{
                for(BlockPos p1 : eval.blocksFilled){
                    ctx.m_43725_().m_46597_(p1, toApply);
                }
                for(BlockPos p1 : eval.blocksReplaced){
                    ctx.m_43725_().m_46597_(p1, toApply);
                }
                // Drops with no sell value go into the player's inventory via m_19983_, and only
                // in modes that replace.
                for(ItemStack itm : eval.irreplaceableDrops){
                    p.m_19983_(itm);
                }
            }
        }else if(doesFill){
            if(provider.getEmc().compareTo(eval.totalEMCFill) < 0){
                sendMessage(ctx.m_43723_(), TextComponentUtil.translate("emcb.wand.not_enough_emc", eval.totalEMCFill.subtract(provider.getEmc()).toString()));
                return null;
            }else{
                // Fill-only mode sets only the fill positions; drops computed for occupied
                // positions during evaluation are not given out.
                for(BlockPos p1 : eval.blocksFilled){
                    ctx.m_43725_().m_46597_(p1, toApply);
                }
            }
        }else if(doesReplace){
            if(provider.getEmc().compareTo(eval.totalEMCReplace) < 0){
                sendMessage(ctx.m_43723_(), TextComponentUtil.translate("emcb.wand.not_enough_emc", eval.totalEMCReplace.subtract(provider.getEmc()).toString()));
                return null;
            }else{
                for(BlockPos p1 : eval.blocksReplaced){
                    ctx.m_43725_().m_46597_(p1, toApply);
                }
                for(ItemStack itm : eval.irreplaceableDrops){
                    p.m_19983_(itm);
                }
            }
        }
        return eval;
    }

    List<BlockPos> getAreaPoints(ItemStack wand, UseOnContext ctx, List<BlockPos> positions);

    /**
     * Here picked_item takes precedence over picked_block, the reverse of the fill and replace
     * paths, and a picked block becomes an item stack of its block. The item must have a positive
     * EMC value. The returned evaluation has already been applied to the level and the balance,
     * and it may be flagged invalid.
     */
    default AreaEvaluation applyPickedApplier(ItemStack wand, UseOnContext ctx){
        if(!wand.m_41784_().m_128441_("picked_item") && !wand.m_41784_().m_128441_("picked_block")){
            sendMessage(ctx.m_43723_(), TextComponentUtil.translate("emcb.wand.nothing_picked"));
            return null;
        }
        ItemStack toApply;
        if(wand.m_41784_().m_128441_("picked_item")){
            toApply = ItemStack.m_41712_(wand.m_41784_().m_128469_("picked_item"));
        }else{
            BlockPos p1 = new BlockPos(wand.m_41784_().m_128465_("picked_block")[0],
                    wand.m_41784_().m_128465_("picked_block")[1],
                    wand.m_41784_().m_128465_("picked_block")[2]);
            toApply = new ItemStack(ctx.m_43725_().m_8055_(p1).m_60734_());
        }
        if(EMCHelper.getEmcValue(toApply) <= 0){
            sendMessage(ctx.m_43723_(), TextComponentUtil.smartTranslate("emcb.wand.invalid_pick"));
            return null;
        }


        List<BlockPos> toUse = getWandBasePositions(wand, ctx);
        if(toUse == null){
            return null;
        }
        toUse = getAreaPoints(wand, ctx, toUse);

        AreaEvaluation eval = new AreaEvaluation();
        eval.evaluateAreaForPickedItem(toApply, toUse, ctx);
        return eval;

    }


    static void sendMessage(Player player, Component text) {
        player.m_213846_(text);
    }

}
