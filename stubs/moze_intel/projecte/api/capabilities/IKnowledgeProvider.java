// Small replacement for ProjectE: a player's stored EMC.
package moze_intel.projecte.api.capabilities;

import java.math.BigInteger;

/**
 * Keeps EMC only; ProjectE's interface also tracks learned items.
 */
public interface IKnowledgeProvider {
    BigInteger getEmc();

    void setEmc(BigInteger emc);

    class Default implements IKnowledgeProvider {
        private BigInteger emc = BigInteger.ZERO;

        @Override
        public BigInteger getEmc() {
            return emc;
        }

        @Override
        public void setEmc(BigInteger emc) {
            this.emc = emc;
        }
    }
}
