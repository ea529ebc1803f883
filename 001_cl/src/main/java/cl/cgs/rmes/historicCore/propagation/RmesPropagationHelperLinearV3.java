/*
 * Merges several failures into one composite for the node set through setNode. process hands the
 * list to a SectionProcessor, using a comparator that is first tied to that node, and then walks
 * the sections the processor produces. In each section it keeps the units whose type fits the
 * section type. It then adds either that single unit or one merged unit to a composite spanning
 * the first failure's interval. The same node is stored on every merged unit it creates.
 */
package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.ArrayList;
import java.util.List;

public class RmesPropagationHelperLinearV3 implements RmesPropagationHelperLinear {

    /**
     * Reused across calls; process points it at the current node each time.
     */
    private final RmesPropagationHelperLinearUnitComparator unitComparator = new RmesPropagationHelperLinearUnitComparator();

    private IMesNode node;

    @Override
    public void setOdcActive(boolean odcActive) {

    }

    @Override
    public void setNode(IMesNode node) {
        this.node = node;
    }

    @Override
    public IFailure process(List<IFailure> fails) {
        // Null or empty input returns null, and a single failure is returned unchanged rather than
        // wrapped.
        if (fails == null || fails.isEmpty()) {
            return null;
        }
        if (fails.size() == 1) {
            return fails.get(0);
        }
        unitComparator.setLinear(node);
        SectionProcessor processor = new SectionProcessor(fails, unitComparator);
        processor.process();
        // The composite's span is taken from the first failure only.
        int from = fails.get(0).getFrom();
        int to = fails.get(0).getTo();
        int n = fails.size();
        int m = processor.getSectionCount();
        RmesFailureComposite composite = new RmesFailureComposite(from, to);
        for (int j = 0; j < m; j++) {
            FailureType sectionType = processor.getSectionType(j);
            // units of this section compatible with the section's type
            List<RmesFailureUnit> filterUnitsByType = new ArrayList<>(n);
            // getUnit(i, j) gives input i's unit in section j, or null when that input has none
            // there.
            for (int i = 0; i < n; i++) {
                RmesFailureUnit unit = processor.getUnit(i, j);
                if (unit == null) {
                    continue;
                }
                // An MC-family section type accepts any MC-family unit; every other type needs an
                // exact match.
                if (sectionType.isMc()) {
                    if (unit.getType().isMc()) {
                        filterUnitsByType.add(unit);
                    }
                } else if (sectionType == unit.getType()) {
                    filterUnitsByType.add(unit);
                }
            }
            // A lone matching unit is reused as it is, but only if its impact exceeds 1e-6.
            if (filterUnitsByType.size() == 1) {
                double impact = filterUnitsByType.get(0).getImpact();
                if (impact > 1.E-6) {
                    composite.addUnit(filterUnitsByType.get(0));
                }
            } else {
                // For several matches, the merged impact is the first matching unit's impact, not
                // a sum.
                double impact = filterUnitsByType.get(0).getImpact();
                if (impact > 1.E-6) {
                    FailureType ftAux = sectionType;
                    // Mixed MC-family types collapse to MCG; e.g. two units with different MC
                    // types yield MCG.
                    if (ftAux.isMc()) {
                        for (RmesFailureUnit fut : filterUnitsByType) {
                            FailureType ft2 = fut.getType();
                            if (!ftAux.equals(ft2)) {
                                ftAux = FailureType.MCG;
                                break;
                            }
                        }
                    }
                    // If any other non-null mode differs from the first one, the mode becomes
                    // "varios " followed by "MC" for MC types or by the type name, e.g. "varios
                    // MC".
                    String fm = filterUnitsByType.get(0).getTuple().getFailureModeId();
                    if (fm != null) {
                        for (RmesFailureUnit fut : filterUnitsByType) {
                            String fm2 = fut.getTuple().getFailureModeId();
                            if (fm2 != null) {
                                if (!fm.equals(fm2)) {
                                    String typeStr = (ftAux.isMc() ? "MC" : ftAux.name());
                                    fm = "varios " + typeStr;
                                    break;
                                }
                            }
                        }
                    }
                    RmesPropagationTuple tuple = new RmesPropagationTuple(to, ftAux);
                    tuple.setFailureModeId(fm);
                    // The three-argument constructor reads the type back from the new tuple.
                    // addUnit then lets the composite's type follow the highest-ranked type across
                    // all sections.
                    composite.addUnit(new RmesFailureUnit(node, tuple, impact));
                }
            }
        }
        return composite;
    }  
    
    @Override
    public void setFrom(int from) {

    }

    @Override
    public void setTo(int to) {

    }

}
