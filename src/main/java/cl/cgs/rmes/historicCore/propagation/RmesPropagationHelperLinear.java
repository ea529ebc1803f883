/*
 * Contract for helpers that reduce the failures competing at a linear node to one IFailure.
 * Callers set the range, node and ODC flag, then call process with the list.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.List;

public interface RmesPropagationHelperLinear
{
    void setFrom(int from);
    void setTo(int to);
    void setNode(IMesNode node);
    void setOdcActive(boolean odcActive);
    IFailure process(List<IFailure> fails);
}
