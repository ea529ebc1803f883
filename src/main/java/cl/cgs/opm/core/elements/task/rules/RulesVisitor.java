package cl.cgs.opm.core.elements.task.rules;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.exception.CantMoveException;
import cl.cgs.opm.core.elements.systems.data.exception.RepeatActivitiesException;
import cl.cgs.opm.core.elements.systems.data.exception.ResourcesException;
import cl.cgs.opm.core.elements.systems.data.rules.criteriosmp.OPMCriterioActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;

import java.util.List;

/**
 * Clase que sirve para aplicar las reglas de mantenimiento.
 */
public class RulesVisitor implements IOPMVisitor<OPMSystem> {

    public RulesVisitor() {
    }

    @Override
    public void visit(OPMSystem node) {
        if (OpmDataController.getRulesMp().containsKey(node.getNickName())) {
            List<OPMCriterioActivity> list = (List) OpmDataController.getRulesMp().get(node.getNickName());
            // Criteria are applied last to first; tuples that throw are logged and skipped, so one
            // failing tuple does not stop the rest.
            for (int i = list.size() - 1; i >= 0; i--) { //Se recorren en orden inverso
                OPMCriterioActivity act = list.get(i);
                //Revisar todos..
                List<OPMTuplaFija> tuples = act.getTuples();
                
                for (OPMTuplaFija fija : tuples) {
                    try {
                        addTuple(fija, node.getOPMTuples());
                        
                    } catch (ResourcesException ex) {
                        //No hay recursos para hacerla
                        System.out.println("Excepcion de Recursos:" + ex.getMessage());
                    } catch (CantMoveException ex) {
                        System.out.println("Excepcion de Movimiento:" + ex.getMessage());
                    } catch (RepeatActivitiesException ex) {
                        System.out.println("Excepcion de Repeticion:" + ex.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Integra la activida al sistema unificando tuplas si es posible
     *
     * @param fija
     * @param tuples
     * @throws ResourcesException
     */
    private void addTuple(OPMTuplaFija fija, List<OPMTuplaFija> tuples) throws ResourcesException, CantMoveException, RepeatActivitiesException {
        if (!tuples.isEmpty()) {
            int pos = 0;
            boolean encontrado = false;
            // Finds the first tuple starting strictly after fija; setting i to size ends the loop.
            // Equal starts do not count, so fija goes after them.
            for (int i = 0; i < tuples.size(); i++) {
                if (tuples.get(i).getFrom() > fija.getFrom()) {
                    pos = i;
                    encontrado = true;
                    i = tuples.size();
                }
            }
            /**
             * Casos:
             *
             * 1: Están al inicio del vector 2: Están al final del vector 3:
             * Están en el medio, y se deben juntar con el anterior y/o el
             * siguiente si se solapan
             *
             */
            if (pos == 0 && encontrado) {
                //Primero agregar al siguiente y luego al posterior
                if (OverlapFilter.overlap(fija, tuples.get(pos))) {
                    //Ahora el siguiente y luego revisar si es posible mergear siguiente
                    tuples.get(pos).merge(fija);
                    // The merged tuple may now reach the following one, so that one is absorbed
                    // and removed.
                    if (tuples.size() > pos + 1 && OverlapFilter.overlap(tuples.get(pos), tuples.get(pos + 1))) {
                        tuples.get(pos).merge(tuples.get(pos + 1));
                        tuples.remove(pos + 1);
                    }
                } else {
                    tuples.add(0, fija);
                }
            } else if (!encontrado) {
                //Fin del vector, primero anterior
                if (OverlapFilter.overlap(tuples.get(tuples.size() - 1), fija)) {
                    tuples.get(tuples.size() - 1).merge(fija);
                } else {
                    tuples.add(fija);
                }
            } else if (OverlapFilter.overlap(fija, tuples.get(pos)) && OverlapFilter.overlap(tuples.get(pos - 1), fija)) {
                tuples.get(pos - 1).merge(fija);
                tuples.get(pos - 1).merge(tuples.get(pos));
                tuples.remove(pos);
                if (tuples.size() > pos && OverlapFilter.overlap(tuples.get(pos - 1), tuples.get(pos))) {
                    tuples.get(pos - 1).merge(tuples.get(pos));
                    tuples.remove(pos);
                }
            } else if (OverlapFilter.overlap(fija, tuples.get(pos))) {
                //Ahora el siguiente y luego revisar si es posible mergear siguiente
                tuples.get(pos).merge(fija);
                if (tuples.size() > pos + 1 && OverlapFilter.overlap(tuples.get(pos), tuples.get(pos + 1))) {
                    tuples.get(pos).merge(tuples.get(pos + 1));
                    tuples.remove(pos + 1);
                }
            } else if (OverlapFilter.overlap(tuples.get(pos - 1), fija)) {
                //Ahora el siguiente y luego revisar si es posible mergear siguiente
                tuples.get(pos - 1).merge(fija);
                // After absorbing fija the previous tuple may reach the next one too.
                if (OverlapFilter.overlap(tuples.get(pos - 1), tuples.get(pos))) {
                    tuples.get(pos - 1).merge(tuples.get(pos));
                    tuples.remove(pos);
                }
            } else {
                // No overlap with either side, so inserting at pos keeps start order.
                tuples.add(pos, fija);
            }
        } else {
            tuples.add(fija);
        }
    }

}
