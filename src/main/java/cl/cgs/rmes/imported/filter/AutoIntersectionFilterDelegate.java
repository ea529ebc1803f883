/*
 * Declares the filtering operations that AutoIntersectionFilter forwards to, plus an overlap test
 * over a tuple list.
 */
package cl.cgs.rmes.imported.filter;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;

public interface AutoIntersectionFilterDelegate {

    List<Tuple> applyFilter(List<Tuple> tuples, Subsystem ss);

    List<Tuple> applyFilter(List<Tuple> tuples, boolean mustApplyFilter); 

    List<Tuple> censuratedFilter(List<Tuple> tuples); 

    boolean intersect(List<Tuple> tuples);
}
