/*
 * Prices and records what a wand would do over a list of positions. evaluateArea only inspects the
 * level: it sorts each position into fills, replacements or blacklisted ones and sums the fill and
 * replace costs as BigIntegers, so callers can compare them with the player's EMC before placing
 * anything. evaluateAreaForPickedItem instead changes the level while it runs, using a copy of a
 * picked item from the player's hand at each position and debiting the player's EMC for what each
 * use consumed. A new instance starts with zero totals and empty lists, and each call adds to
 * them.
 */
package jpan.emcbaubles.items.wand.utils;

import com.mojang.logging.LogUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import jpan.emcbaubles.EMCBaubles;
import jpan.emcbaubles.items.ItemList;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.utils.EMCHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class AreaEvaluation {

    /**
     * Sum of blockEMC over every filled position; e.g. three fill positions at 8 EMC each give 24.
     */
    public BigInteger totalEMCFill;
    /**
     * Net replacement cost: blockEMC for each replaced position minus the sell value times count
     * of each sellable drop, so it can fall below zero. In the picked-item path it instead sums
     * the EMC each use consumed.
     */
    public BigInteger totalEMCReplace;

    public List<BlockPos> blocksFilled = new ArrayList<>();
    public List<BlockPos> blocksReplaced = new ArrayList<>();
    public List<BlockPos> blacklisted = new ArrayList<>();

    /**
     * Set only when the player has no knowledge capability in evaluateAreaForPickedItem, in which
     * case the totals stay zero.
     */
    public boolean invalid = false;

    /**
     * Drops with no sell value, which the applier gives to the player after replacing; the
     * picked-item path also records the picked stack here.
     */
    public List<ItemStack> irreplaceableDrops = new ArrayList<>();

    public AreaEvaluation(){
        this.totalEMCFill = BigInteger.ZERO;
        this.totalEMCReplace = BigInteger.ZERO;
        this.blocksFilled = new ArrayList<>();
        this.blocksReplaced = new ArrayList<>();
        this.blacklisted = new ArrayList<>();
        this.irreplaceableDrops.clear();
    }


    public void evaluateArea(BlockState toApply, List<BlockPos> toUse, UseOnContext ctx){

        // Price per position of the state being placed; Blocks.f_50016_ (the erase case) always
        // counts as 0.
        long blockEMC = toApply.m_60713_(Blocks.f_50016_) ? 0 : EMCHelper.getEmcValue(toApply.m_60734_());

        for(BlockPos bp : toUse){
            // Positions passing the m_60795_ check count as fills and cost blockEMC each; every
            // other position is a candidate for replacement.
            if(ctx.m_43725_().m_8055_(bp).m_60795_()){
                totalEMCFill = totalEMCFill.add(BigInteger.valueOf(blockEMC));
                blocksFilled.add(bp);
            }else{
                // The blacklist is checked against the block standing here. When it matches, the
                // position goes to blacklisted, is left as it is and adds no cost.
                if(ItemList.isBlockInList(EMCBaubles.serverConfig.wand.replace_blacklist.get(), ctx.m_43725_().m_8055_(bp))){
                    blacklisted.add(bp);
                    continue;
                }
                // Drops come from Block.m_49874_ for the current state, its block entity, the
                // player and a stack from the player's inventory; the cast requires the context's
                // level to be a ServerLevel.
                List<ItemStack> drops = Block.m_49874_(ctx.m_43725_().m_8055_(bp), (ServerLevel) ctx.m_43725_(), bp,
                        ctx.m_43725_().m_7702_(bp), ctx.m_43723_(), ctx.m_43723_().m_150109_().m_36056_());
                for(ItemStack itm : drops){
                    if(EMCHelper.getEmcSellValue(itm) > 0){
                        // Each sellable drop lowers the cost by its sell value times its count;
                        // e.g. a block at 16 with one drop selling for 4 in a stack of 2 leaves 16
                        // - 8 = 8 for this position.
                        totalEMCReplace = totalEMCReplace.subtract(BigInteger.valueOf(EMCHelper.getEmcSellValue(itm)).multiply(BigInteger.valueOf(itm.m_41613_())));
                    }else{
                        irreplaceableDrops.add(itm);
                    }
                }
                totalEMCReplace = totalEMCReplace.add(BigInteger.valueOf(blockEMC));
                blocksReplaced.add(bp);
            }
        }
    }

    /**
     * Unlike evaluateArea, this changes the level and the player's EMC as it runs: each position
     * gets a fresh copy of the picked item in the player's hand, and a position counts as replaced
     * only if the held stack differs afterwards.
     */
    public void evaluateAreaForPickedItem(ItemStack toApply, List<BlockPos> toUse, UseOnContext ctx){
        long pickedEMC = EMCHelper.getEmcValue(toApply);

        IKnowledgeProvider provider = ctx.m_43723_().getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).orElse(null);
        if(provider == null){
            invalid = true;
            return;
        }

        long usedUpEMC = 0;
        // The picked stack is recorded here once, before any position is tried.
        irreplaceableDrops.add(toApply);

        // The wand is saved first so that every exit below can put it back in the same hand.
        ItemStack wand = ctx.m_43723_().m_21120_(ctx.m_43724_());
        for(BlockPos bp : toUse){
            ItemStack afterApplied = toApply.m_41777_();
            ctx.m_43723_().m_21008_(ctx.m_43724_(), afterApplied);
            UseOnContext useCtx = new UseOnContext(ctx.m_43723_(), ctx.m_43724_(), new BlockHitResult(ctx.m_43720_(), ctx.m_43719_(), bp, ctx.m_43721_()));

            // Up to three use attempts run in turn, and each later one only runs if the hand still
            // matches toApply: m_6225_ on the position, then m_41682_, then onItemUseFirst.
            afterApplied.m_41720_().m_6225_(useCtx);

            if(ItemStack.m_150942_(toApply, ctx.m_43723_().m_21120_(ctx.m_43724_()))) {
                afterApplied.m_41682_(ctx.m_43725_(), ctx.m_43723_(), ctx.m_43724_());
            }

            if(ItemStack.m_150942_(toApply, ctx.m_43723_().m_21120_(ctx.m_43724_()))) {
                afterApplied.m_41720_().onItemUseFirst(ctx.m_43723_().m_21120_(ctx.m_43724_()), useCtx);
            }

            // Nothing changed in hand, so the item was not applied here
            if(ItemStack.m_150942_(toApply, ctx.m_43723_().m_21120_(ctx.m_43724_()))){
                continue;
            }
            LogUtils.getLogger().debug("Applied "+pickedEMC+" - "+EMCHelper.getEmcValue(ctx.m_43723_().m_21120_(ctx.m_43724_())));
            // EMC used at this position is the picked value minus the value of what is left in
            // hand; e.g. a pick worth 32 that leaves a stack worth 12 costs 20, and a fully
            // consumed item costs 32.
            usedUpEMC = pickedEMC - EMCHelper.getEmcValue(ctx.m_43723_().m_21120_(ctx.m_43724_()));
            totalEMCReplace = totalEMCReplace.add(BigInteger.valueOf(usedUpEMC));
            this.blocksReplaced.add(bp);
            // Stops as soon as the running total reaches the balance. For example, a balance of 50
            // with a cost of 20 per use stops after the third use (total 60): the EMC is set to
            // zero and the remaining positions are skipped.
            if(provider.getEmc().compareTo(totalEMCReplace) <= 0){
                provider.setEmc(BigInteger.ZERO);
                ctx.m_43723_().m_21008_(ctx.m_43724_(), wand);
                return;
            }
        }
        // Only a balance above the total is debited. Otherwise, for instance when nothing was
        // applied and the balance is zero, only the wand is put back.
        if(provider.getEmc().compareTo(totalEMCReplace) > 0){
            provider.setEmc(provider.getEmc().subtract(totalEMCReplace));
            ctx.m_43723_().m_21008_(ctx.m_43724_(), wand);
        }else{
            ctx.m_43723_().m_21008_(ctx.m_43724_(), wand);
        }
    }

}
