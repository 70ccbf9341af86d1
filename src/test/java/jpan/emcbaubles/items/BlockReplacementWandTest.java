/*
 * Drives the wand through a fresh TestGame per test and checks points, charges, messages and the
 * positions each shape yields. settings() writes wand_mode in the layout the wand decodes,
 * points() stores block points directly so that a single use applies the mode, value() gives an
 * item its EMC, and pick() picks a block placed well above the y 64 and y 0 areas the tests work
 * in.
 */
package jpan.emcbaubles.items;

import static jpan.emcbaubles.items.gui.WandContainerMenu.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.List;

import jpan.emcbaubles.TestGame;
import jpan.emcbaubles.items.wand.utils.AreaPickedApplier;

import moze_intel.projecte.utils.EMCHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.context.UseOnContext;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockReplacementWandTest {
    /**
     * The bit that getUseRadius tests.
     */
    private static final int RADIUS = 2;
    /**
     * The bit that switches the third point on in getNextPointToDefine.
     */
    private static final int THIRD = 4;
    private TestGame t;

    @BeforeEach
    void start() throws Exception {
        t = new TestGame();
    }

    private CompoundTag tag() {
        return t.wand().m_41784_();
    }

    private void settings(int mode, int shape, int flags) {
        // Bit 0 is always set, mode sits at bits 3 to 5 and shape at bits 6 to 8; for example mode
        // 5 with shape 0 and no flags gives 1 | 40 = 41.
        tag().m_128405_("wand_mode", 1 | flags | mode << 3 | shape << 6);
    }

    private void points(int[]... points) {
        // Drops a third point left from an earlier call, which a call with only two points would
        // not overwrite.
        tag().m_128473_("block3_pos");
        for (int i = 0; i < points.length; i++) {
            tag().m_128385_("block" + (i + 1) + "_pos", points[i]);
        }
    }

    private void value(String id, long emc) {
        EMCHelper.VALUES.put(TestGame.item(id), emc);
    }

    /** Picks the block placed at 0, 100, 0 with the wand in pick mode. */
    private void pick(String id) {
        t.place(id, 0, 100, 0);
        settings(MODE_PICK, 0, 0);
        t.useOn(0, 100, 0);
    }

    @Test
    void pickThenEachMissingPointIsStoredInTurn() {
        pick("minecraft:stone");
        assertArrayEquals(new int[]{0, 100, 0}, tag().m_128465_("picked_block"));
        // Picking stored no point, so the next two uses become points 1 and 2 instead of applying.
        settings(MODE_FILL, SHAPE_TRIANGLE_FILLED, 0);
        t.useOn(1, 2, 3);
        t.useOn(4, 5, 6);
        assertArrayEquals(new int[]{1, 2, 3}, tag().m_128465_("block1_pos"));
        assertArrayEquals(new int[]{4, 5, 6}, tag().m_128465_("block2_pos"));
        BlockReplacementWand wand = (BlockReplacementWand) t.wand().m_41720_();
        assertEquals(-1, wand.getNextPointToDefine(t.wand(), false));
        // The third-point bit is on, yet noThird true still gives -1; the use below passes false
        // for the filled triangle, so point 3 is stored.
        settings(MODE_FILL, SHAPE_TRIANGLE_FILLED, THIRD);
        assertEquals(-1, wand.getNextPointToDefine(t.wand(), true));
        t.useOn(7, 8, 9);
        assertArrayEquals(new int[]{7, 8, 9}, tag().m_128465_("block3_pos"));
    }

    @Test
    void fillPlacesThePickedBlockOnAirOnlyAndChargesForIt() {
        value("minecraft:stone", 10);
        t.knowledge.setEmc(BigInteger.valueOf(1000));
        pick("minecraft:stone");
        t.place("minecraft:dirt", 1, 65, 1);
        settings(MODE_FILL, SHAPE_SQUARE_FILLED, 0);
        // Two uses set the corners and the third use applies; the 3 × 3 × 3 box has 27 positions,
        // and the dirt takes one of them.
        t.useOn(0, 64, 0);
        t.useOn(2, 66, 2);
        t.useOn(0, 64, 0);
        assertEquals("minecraft:stone", t.block(0, 64, 0));
        assertEquals("minecraft:stone", t.block(2, 66, 2));
        assertEquals("minecraft:dirt", t.block(1, 65, 1));
        // 26 air positions filled at 10 each cost 260.
        assertEquals(1000 - 26 * 10, t.emc());
    }

    @Test
    void tooLittleEmcReportsTheShortfallAndPlacesNothing() {
        value("minecraft:stone", 10);
        t.knowledge.setEmc(BigInteger.valueOf(100));
        pick("minecraft:stone");
        settings(MODE_FILL, SHAPE_SQUARE_FILLED, 0);
        // All 27 positions are air, so the fill would cost 270 against 100, a shortfall of 170.
        points(new int[]{0, 64, 0}, new int[]{2, 66, 2});
        t.useOn(0, 64, 0);
        assertEquals(List.of("Not enough EMC: 170 more needed"), t.messages());
        assertEquals("minecraft:air", t.block(1, 65, 1));
        assertEquals(100, t.emc());
    }

    @Test
    void replaceCreditsSellableDropsHandsOverTheOthersAndSkipsAir() {
        value("minecraft:cobblestone", 4);
        value("minecraft:stone", 1);
        t.knowledge.setEmc(BigInteger.valueOf(100));
        pick("minecraft:cobblestone");
        t.place("minecraft:stone", 0, 64, 0);
        t.place("minecraft:dirt", 1, 64, 0);
        settings(MODE_REPLACE, SHAPE_LINE, 0);
        // The line covers stone at x 0, dirt at x 1 and air at x 2.
        points(new int[]{0, 64, 0}, new int[]{2, 64, 0});
        t.useOn(0, 64, 0);
        assertEquals("minecraft:cobblestone", t.block(0, 64, 0));
        assertEquals("minecraft:cobblestone", t.block(1, 64, 0));
        assertEquals("minecraft:air", t.block(2, 64, 0));
        // Two replacements cost 2 × 4, the stone drop is credited 1, and the dirt, having no EMC,
        // goes to inventory slot 1 next to the wand.
        assertEquals(100 - (2 * 4 - 1), t.emc());
        assertEquals("1 minecraft:dirt", t.player.m_150109_().m_8020_(1).toString());
    }

    @Test
    void fillAndReplaceCoversAirAndBlocks() {
        value("minecraft:cobblestone", 4);
        value("minecraft:stone", 1);
        t.knowledge.setEmc(BigInteger.valueOf(100));
        pick("minecraft:cobblestone");
        t.place("minecraft:stone", 0, 64, 0);
        // Mode 5 is the wand's fill-and-replace mode, which has no constant in WandContainerMenu.
        settings(5, SHAPE_SQUARE_FILLED, 0);
        points(new int[]{0, 64, 0}, new int[]{1, 64, 0});
        t.useOn(0, 64, 0);
        assertEquals("minecraft:cobblestone", t.block(0, 64, 0));
        assertEquals("minecraft:cobblestone", t.block(1, 64, 0));
        // Air at x 1 costs 4; stone at x 0 costs 4 less its credit of 1, so 100 − 4 − 3 = 93.
        assertEquals(100 - 4 - (4 - 1), t.emc());
    }

    @Test
    void replaceLeavesABlacklistedBlockStanding() {
        value("minecraft:cobblestone", 4);
        t.knowledge.setEmc(BigInteger.valueOf(100));
        pick("minecraft:cobblestone");
        t.place("minecraft:bedrock", 0, 64, 0);
        t.place("minecraft:stone", 1, 64, 0);
        settings(MODE_REPLACE, SHAPE_LINE, 0);
        points(new int[]{0, 64, 0}, new int[]{1, 64, 0});
        t.useOn(0, 64, 0);
        assertEquals("minecraft:bedrock", t.block(0, 64, 0));
        assertEquals("minecraft:cobblestone", t.block(1, 64, 0));
        // Only the stone is charged; it has no EMC value in this test, so nothing is credited.
        assertEquals(100 - 4, t.emc());
    }

    @Test
    void eraseSetsAirAndCreditsTheDrops() {
        value("minecraft:stone", 5);
        t.place("minecraft:stone", 0, 64, 0);
        t.place("minecraft:stone", 1, 64, 0);
        settings(MODE_ERASE, SHAPE_SQUARE_FILLED, 0);
        points(new int[]{0, 64, 0}, new int[]{1, 64, 0});
        t.useOn(0, 64, 0);
        assertEquals("minecraft:air", t.block(0, 64, 0));
        assertEquals("minecraft:air", t.block(1, 64, 0));
        assertEquals(10, t.emc());
    }

    @Test
    void useModeUsesThePickedItemAtEachPositionAndChargesWhatItLoses() {
        value("minecraft:stone", 3);
        t.knowledge.setEmc(BigInteger.valueOf(100));
        pick("minecraft:stone");
        settings(MODE_USE, SHAPE_LINE, 0);
        points(new int[]{0, 64, 0}, new int[]{2, 64, 0});
        t.useOn(0, 64, 0);
        assertEquals("minecraft:stone", t.block(0, 64, 0));
        assertEquals("minecraft:stone", t.block(2, 64, 0));
        // Three positions, each using one stone worth 3, cost 9.
        assertEquals(100 - 3 * 3, t.emc());
        assertTrue(t.wand().m_41720_() instanceof BlockReplacementWand);
    }

    @Test
    void nothingPickedAMissingThirdPointAndAPickWithNoEmcAreReported() {
        settings(MODE_FILL, SHAPE_SQUARE_FILLED, 0);
        points(new int[]{0, 64, 0}, new int[]{1, 64, 0});
        t.useOn(0, 64, 0);
        pick("minecraft:stone");
        // The outline triangle needs a third point; with the bit off, no point is asked for, so
        // the use applies and reports the point missing.
        settings(MODE_FILL, SHAPE_TRIANGLE, 0);
        t.useOn(0, 64, 0);
        settings(MODE_FILL, SHAPE_SQUARE_FILLED, 0);
        // Stone is picked now but has no EMC value, so both the fill and the use report that it
        // cannot be placed.
        t.useOn(0, 64, 0);
        settings(MODE_USE, SHAPE_SQUARE_FILLED, 0);
        t.useOn(0, 64, 0);
        assertEquals("minecraft:air", t.block(0, 64, 0));
        assertEquals(List.of("Nothing is picked", "The third point is not set", "The picked item cannot be placed",
                "The picked item cannot be placed"), t.messages());
    }

    private List<BlockPos> area(int shape, int flags, int[]... points) {
        settings(MODE_FILL, shape, flags);
        points(points);
        AreaPickedApplier applier = BlockReplacementWand.appliedShapes.get(shape);
        UseOnContext ctx = t.ctx(0, 0, 0);
        // Follows the wand's path: base positions from the stored points, then the shape's
        // positions from those, with the click at the origin.
        return applier.getAreaPoints(t.wand(), ctx, applier.getWandBasePositions(t.wand(), ctx));
    }

    @Test
    void eachShapeCoversItsPositions() {
        int[] o = {0, 0, 0};
        assertEquals(8, area(SHAPE_SQUARE_FILLED, 0, o, new int[]{1, 1, 1}).size());
        // With the radius bit, picks one block apart give 27 positions, the count of a 3 × 3 × 3
        // box.
        assertEquals(27, area(SHAPE_SQUARE_FILLED, RADIUS, new int[]{5, 5, 5}, new int[]{6, 6, 6}).size());
        // 20 of the 27 positions of the 3 × 3 × 3 box.
        assertEquals(20, area(SHAPE_SQUARE, 0, o, new int[]{2, 2, 2}).size());
        assertEquals(18, area(SHAPE_CIRCLE, RADIUS, o, new int[]{1, 0, 0}).size());
        assertEquals(19, area(SHAPE_CIRCLE_FILLED, RADIUS, o, new int[]{1, 0, 0}).size());
        assertTrue(area(SHAPE_CIRCLE_FILLED, 0, o, new int[]{2, 0, 0}).contains(new BlockPos(2, 0, 0)));
        // Corners (0,0,0), (4,0,0) and (0,4,0) give rows of 5, 4, 3, 2 and 1 positions, so 15; the
        // outline keeps 12 of them.
        assertEquals(15, area(SHAPE_TRIANGLE_FILLED, THIRD, o, new int[]{4, 0, 0}, new int[]{0, 4, 0}).size());
        List<BlockPos> outline = area(SHAPE_TRIANGLE, THIRD, o, new int[]{4, 0, 0}, new int[]{0, 4, 0});
        assertEquals(12, outline.size());
        assertFalse(outline.contains(new BlockPos(1, 1, 0)));
        // Five positions in order from the first pick to the second, one per x step, with y
        // climbing 0, 1, 1, 2, 2.
        assertEquals(List.of(new BlockPos(0, 0, 0), new BlockPos(1, 1, 0), new BlockPos(2, 1, 0), new BlockPos(3, 2, 0),
                new BlockPos(4, 2, 0)), area(SHAPE_LINE, 0, o, new int[]{4, 2, 0}));
    }
}
