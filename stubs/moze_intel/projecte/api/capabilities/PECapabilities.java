// Small replacement for ProjectE: the key of the knowledge provider on a player.
package moze_intel.projecte.api.capabilities;

import net.minecraftforge.common.capabilities.Capability;

public class PECapabilities {
    public static final Capability<IKnowledgeProvider> KNOWLEDGE_CAPABILITY = new Capability<>();
}
