package jpan.emcbaubles.items;

import java.math.BigInteger;
import java.util.List;

import jpan.emcbaubles.items.gui.WandContainerMenu;
import jpan.emcbaubles.items.wand.utils.AreaEvaluation;
import jpan.emcbaubles.items.wand.utils.AreaPickedApplier;
import jpan.emcbaubles.items.wand.utils.FullCircleAreaPickedApplier;
import jpan.emcbaubles.items.wand.utils.FullSquareAreaPickedApplier;
import jpan.emcbaubles.items.wand.utils.FullTriangleAreaPickedApplier;
import jpan.emcbaubles.items.wand.utils.LineAreaPickedApplier;
import jpan.emcbaubles.items.wand.utils.OpenCircleAreaPickedApplier;
import jpan.emcbaubles.items.wand.utils.OpenSquareAreaPickedApplier;
import jpan.emcbaubles.items.wand.utils.OpenTriangleAreaPickedApplier;

import moze_intel.projecte.api.capabilities.IKnowledgeProvider;
import moze_intel.projecte.api.capabilities.PECapabilities;
import moze_intel.projecte.utils.text.TextComponentUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

/**
 * The building wand. Used on a block it picks that block in pick mode; in the other modes it marks the next
 * missing point, and once every point is marked it applies its mode over its shape. Used in the air it opens
 * the settings screen. The settings live in the wand_mode tag, laid out as WandContainerMenu writes it.
 */
public class BlockReplacementWand extends Item {
    /** One applier per shape, indexed by WandContainerMenu.SHAPE_*. */
    public static final List<AreaPickedApplier> appliedShapes = List.of(new FullSquareAreaPickedApplier(),
            new OpenSquareAreaPickedApplier(), new OpenCircleAreaPickedApplier(), new FullCircleAreaPickedApplier(),
            new FullTriangleAreaPickedApplier(), new OpenTriangleAreaPickedApplier(), new LineAreaPickedApplier());

    private static final int MODE_FILL_AND_REPLACE = 5;

    public BlockReplacementWand(Properties properties) {
        super(properties);
    }

    public int getShape(ItemStack wand) {
        return (wand.m_41784_().m_128451_("wand_mode") >> 6) & 7;
    }

    public boolean getUseRadius(ItemStack wand) {
        return (wand.m_41784_().m_128451_("wand_mode") & 2) != 0;
    }

    /**
     * The first point not yet stored: 1, 2, or 3 when the third point is allowed and switched on; -1 once all
     * are stored.
     */
    public int getNextPointToDefine(ItemStack wand, boolean noThird) {
        CompoundTag tag = wand.m_41784_();
        if (!tag.m_128441_("block1_pos")) {
            return 1;
        }
        if (!tag.m_128441_("block2_pos")) {
            return 2;
        }
        if (!noThird && (tag.m_128451_("wand_mode") & 4) != 0 && !tag.m_128441_("block3_pos")) {
            return 3;
        }
        return -1;
    }

    @Override
    public InteractionResult onItemUseFirst(ItemStack wand, UseOnContext ctx) {
        BlockPos pos = ctx.m_8083_();
        int[] clicked = new int[]{pos.m_123341_(), pos.m_123342_(), pos.m_123343_()};
        int mode = (wand.m_41784_().m_128451_("wand_mode") >> 3) & 7;
        // Bit 0 marks the settings as set, so that the screen keeps what is stored here.
        wand.m_41784_().m_128405_("wand_mode", wand.m_41784_().m_128451_("wand_mode") | 1);
        if (mode == WandContainerMenu.MODE_PICK) {
            wand.m_41784_().m_128385_("picked_block", clicked);
            wand.m_41784_().m_128473_("picked_item");
            return InteractionResult.SUCCESS;
        }
        AreaPickedApplier applier = appliedShapes.get(getShape(wand));
        int point = getNextPointToDefine(wand, !applier.allowsThirdPoint());
        if (point != -1) {
            wand.m_41784_().m_128385_("block" + point + "_pos", clicked);
            return InteractionResult.SUCCESS;
        }
        AreaEvaluation eval = switch (mode) {
            case WandContainerMenu.MODE_ERASE -> applier.applyErase(wand, ctx);
            case WandContainerMenu.MODE_FILL -> applier.applyBlockFill(wand, ctx);
            case WandContainerMenu.MODE_REPLACE -> applier.applyBlockReplace(wand, ctx);
            case WandContainerMenu.MODE_USE -> applier.applyPickedApplier(wand, ctx);
            case MODE_FILL_AND_REPLACE -> applier.applyBlockFillAndReplace(wand, ctx);
            default -> null;
        };
        // The fill and replace paths only check the balance; the use path charges by itself.
        if (eval != null && mode != WandContainerMenu.MODE_USE) {
            IKnowledgeProvider provider = ctx.m_43723_().getCapability(PECapabilities.KNOWLEDGE_CAPABILITY).orElse(null);
            BigInteger cost = mode == WandContainerMenu.MODE_REPLACE ? BigInteger.ZERO : eval.totalEMCFill;
            if (mode != WandContainerMenu.MODE_FILL) {
                cost = cost.add(eval.totalEMCReplace);
            }
            provider.setEmc(provider.getEmc().subtract(cost));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (player instanceof ServerPlayer serverPlayer) {
            int selected = player.m_150109_().f_35977_;
            NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider(
                    (windowId, inventory, p) -> new WandContainerMenu(windowId, inventory, hand, new ItemStackHandler(104), selected, false),
                    TextComponentUtil.translate("emcb.wand.gui.title")), buf -> {
                        buf.writeEnum(hand);
                        buf.writeByte(selected);
                        buf.writeBoolean(false);
                    });
        }
        return InteractionResultHolder.success(player.m_21120_(hand));
    }
}
