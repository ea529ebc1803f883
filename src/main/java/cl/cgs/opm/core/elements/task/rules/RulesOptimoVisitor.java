/*
 * Creates a default optimal preventive-maintenance rule for systems that have none. It runs only
 * for non-tertiary nodes whose nickname has no entry yet in the rulesMp map. It builds an
 * OPMCriterioOptimoMpRepo from the node and the controller's interval, and registers it only if
 * that produces tuples.
 */
package cl.cgs.opm.core.elements.task.rules;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioOptimoMpRepo;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;

import java.util.ArrayList;

/**
 * Crea las actividades de mantenimiento preventivo optimo para los sistemas
 * no terciarios que aun no tienen reglas
 */
public class RulesOptimoVisitor implements IOPMVisitor<OPMSystem> {

    public RulesOptimoVisitor() {
    }

    @Override
    public void visit(OPMSystem node) {
        if (!node.getSystemType().isTerciario()) { //Para ver que agregar
            // Existing MP rules are never replaced, so a system that already has rules keeps them.
            if (!OpmDataController.getRulesMp().containsKey(node.getNickName())) {
                ArrayList<OPMCriterioActivity> list = new ArrayList<>();
                

                OPMCriterioOptimoMpRepo opmCrit = new OPMCriterioOptimoMpRepo(node, OpmDataController.interval);
                
                
                // A criterion with null or empty tuples is dropped. The nickname then stays absent
                // from rulesMp, and the node is not flagged as having an MP plan.
                if (opmCrit.getTuples() != null && !opmCrit.getTuples().isEmpty()) {
                    list.add(opmCrit);
                    OpmDataController.getRulesMp().put(node.getNickName(), list);
                    // The node is flagged only together with registering its one-element rule
                    // list.
                    node.setMpPlan(true);
                }
            }
        }
    }

}
