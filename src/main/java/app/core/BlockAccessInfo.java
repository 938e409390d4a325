/*
 * Immutable value holding a block index and four flags for reading and writing with key type A and
 * key type B. equals and hashCode cover all five fields, so two instances with equal fields
 * compare and hash the same.
 */
package app.core;

public final class BlockAccessInfo {
    public final int blockIndex;
    public final boolean canReadKeyTypeA;
    public final boolean canReadKeyTypeB;
    public final boolean canWriteKeyTypeA;
    public final boolean canWriteKeyTypeB;

    /**
     * The arguments come in the order readA, writeA, readB, writeB. This differs from the field
     * declaration order, so positional calls must follow the parameter list.
     */
    public BlockAccessInfo(int blockIndex, boolean canReadKeyTypeA, boolean canWriteKeyTypeA, boolean canReadKeyTypeB, boolean canWriteKeyTypeB) {
        this.blockIndex = blockIndex;
        this.canReadKeyTypeA = canReadKeyTypeA;
        this.canWriteKeyTypeA = canWriteKeyTypeA;
        this.canReadKeyTypeB = canReadKeyTypeB;
        this.canWriteKeyTypeB = canWriteKeyTypeB;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockAccessInfo)) {
            return false;
        }
        BlockAccessInfo blockAccessInfo = (BlockAccessInfo) obj;
        return this.blockIndex == blockAccessInfo.blockIndex && this.canReadKeyTypeA == blockAccessInfo.canReadKeyTypeA && this.canWriteKeyTypeA == blockAccessInfo.canWriteKeyTypeA && this.canReadKeyTypeB == blockAccessInfo.canReadKeyTypeB && this.canWriteKeyTypeB == blockAccessInfo.canWriteKeyTypeB;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean.hashCode values, 1231 for true and 1237 for false. The lone 1237 after
        // the index stands for a false isTrailer, which toString also prints as a fixed value.
        return (((((((((this.blockIndex * 31) + 1237) * 31) + (this.canReadKeyTypeA ? 1231 : 1237)) * 31) + (this.canWriteKeyTypeA ? 1231 : 1237)) * 31) + (this.canReadKeyTypeB ? 1231 : 1237)) * 31) + (this.canWriteKeyTypeB ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "BlockAccessInfo(blockIndex=" + this.blockIndex + ", isTrailer=false, canReadKeyTypeA=" + this.canReadKeyTypeA + ", canWriteKeyTypeA=" + this.canWriteKeyTypeA + ", canReadKeyTypeB=" + this.canReadKeyTypeB + ", canWriteKeyTypeB=" + this.canWriteKeyTypeB + ")";
    }
}
