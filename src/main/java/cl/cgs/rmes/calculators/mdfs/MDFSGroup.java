/*
 * Identifies one bucket of failure impact by a failure-unit node, its failure mode text and its
 * failure type; MDFSProcessor builds these as keys for MDFSProcessorData's maps.
 */
package cl.cgs.rmes.calculators.mdfs;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.Objects;

/**
 * Class to configure MdFS Groups
 *
 */
public class MDFSGroup {

    // Failure Unit node
    private IMesNode node;

    // Failure mode of the Failure Unit
    private String failureMode;

    // Failure Unit type
    private FailureType type;

    public MDFSGroup() {
    }

    public MDFSGroup(IMesNode node, String failureMode, FailureType type) {
        this.node = node;
        this.failureMode = failureMode;
        this.type = type;
    }

    public IMesNode getNode() {
        return this.node;
    }

    public void setNode(IMesNode node) {
        this.node = node;
    }

    public String getFailureMode() {
        return failureMode;
    }

    public void setFailureMode(String failureMode) {
        this.failureMode = failureMode;
    }

    public FailureType getType() {
        return type;
    }

    public void setType(FailureType type) {
        this.type = type;
    }

    /**
     * Two groups are equal when node nicknames, failure modes and types all match, so distinct
     * node objects that share a nickname land in the same bucket; the node, its nickname and both
     * other fields must be non-null on both sides.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof MDFSGroup)) {
            return false;
        }

        MDFSGroup other = (MDFSGroup) obj;
        boolean eq = other.getNode().getNickname().equals(node.getNickname());
        eq = eq && other.getFailureMode().equals(failureMode);
        eq = eq && other.getType().equals(type);
        return eq;
    }

    /**
     * Hashes the same three values that equals compares, so HashMap lookups agree with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(node.getNickname(), failureMode, type);
    }

}
