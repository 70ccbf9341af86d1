package jpan.emcbaubles.capabilities;

import java.util.Set;
import java.util.UUID;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.Level;

/**
 * Per-world record of which player placed the pedestal at each block position.
 */
public interface IPedestalPlacerWorldCapabilty {
    Level getWorld();

    /**
     * Binds this record to the world whose pedestal placers it tracks.
     */
    void setWorld(Level world);

    Set<Vec3i> getBlocks();

    UUID getPlacer(int x, int y, int z);

    /**
     * Stores which player placed the pedestal at these block coordinates.
     */
    void setPlacer(int x, int y, int z, UUID placer);

    void removePlacer(int x, int y, int z);
}
