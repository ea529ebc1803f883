/*
 * Merges a list of composite failures into one composite, configured by span and overcapacity.
 */
package cl.cgs.rmes.historicCore.propagation;

import java.util.List;

public interface RmesPropagationHelperFraction
{
    void setFrom(int from);

    void setTo(int to);

    void setOvercapacity(double overcapacity);

    RmesFailureComposite process(List<RmesFailureComposite> composites);
}
