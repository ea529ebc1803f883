package cl.cgs.rmes.historicCore.propagation;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.FailureComparatorPriorityRedundant;
import cl.cgs.rmes.historicCore.util.PropagationUtils;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.utilities.historic.TupleFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Para una dupla de fallas elije la más propicia para ser propagaga
 * en referencia a su grupo.
 * 
 *                    /     \
 *                 -------- failUp
 *          failDown
 *                    \     /
 *                 -------- failUp2
 *          failDown2
 *
 * Si failUp es de un grupo y failUp2 representa otro grupo entonces elige
 * failUp.
 *
 * La implementación por defecto elige la de MAYOR PRIORIDAD (ver
 * FailureComparatorPriorityRedundant.class).
 *
 */
public class RmesPropagationHelperRedundantV3 implements RmesPropagationHelperRedundant {

    private static final int REDUNDANT_THRESHOLD = 90;

    /**
     * Para una dupla de fallas elije la más propicia para ser propagaga
     * en referencia a su grupo.
     * 
     *                    /     \
     *                 -------- failUp
     *          failDown
     *                    \     /
     *                 -------- failUp2
     *          failDown2
     *
     * Si failUp es de un grupo y failUp2 representa otro grupo entonces elige
     * failUp.
     *
     * La implementación por defecto elige la de MAYOR PRIORIDAD (ver
     * FailureComparatorPriorityRedundant.class).
     *
     * @param fails
     * @param node
     * @param failBreakCount
     * @return la falla elegida o una falla ficticia sobre el nodo.
     */
    @Override
    public RmesFailureComposite process(List<RmesFailureComposite> fails,
                                        IMesNode node, int failBreakCount) {

        // A single failure is returned as is; with two or more the first two after sorting are
        // read, so an empty list fails on the iterator.
        if (fails.size() == 1) {
            return fails.get(0);
        }

        // ordena para obtener la de mayor prioridad directamente
        Collections.sort(fails, FailureComparatorPriorityRedundant.getInstance());
        Iterator<RmesFailureComposite> iterator = fails.iterator();

        // Both next() calls assume at least two elements, which the size check above guarantees
        // only when the list is not empty.
        RmesFailureComposite first = iterator.next();
        RmesFailureComposite second = iterator.next();

        // Caso estándar donde no existe grupo.
        if (first.getType().getGroup() == FailureType.GROUP_UNDEFINED) {
            // si la dupla no es del mismo tipo se elige la de mayor prioridad
            if (!first.getType().sameType(second.getType())) {
                // Different types without a group: the higher priority one wins outright.
                return first;
            }
            // Same type and no group: a fake failure is built on the redundant node itself,
            // keeping the date, type and impact of the highest priority unit and the interval of
            // that composite.
            RmesFailureUnit firstUnit = first.getUnits().get(0);
            RmesPropagationTuple fakeTuple = new RmesPropagationTuple(firstUnit.getOrDate(),
                                                                      first.getType());
            // falla ficticia asociada al nodo redundante
            RmesFailureUnit fakeUnit = new RmesFailureUnit(node, fakeTuple, firstUnit.getImpact());
            RmesFailureComposite confFail = new RmesFailureComposite(first.getFrom(), first.getTo());
            confFail.addUnit(fakeUnit);
            return confFail;
        }
        // en caso de ser de grupo búsqueda el más adecuado de todas las fallas si son múltiples.
        else if (first.getType().getGroup() == second.getType().getGroup()) {
            // Only the failures sharing the group of the first one take part; failures from other
            // groups are ignored here.
            List<RmesFailureComposite> failsSameGroup = new ArrayList<RmesFailureComposite>();
            for (RmesFailureComposite fail : fails) {
                if (fail.getType().getGroup() == first.getType().getGroup()) {
                    failsSameGroup.add(fail);
                }
            }
            // Descending order by the origin date of the first unit, so index 0 is the most recent
            // failure. The subtraction can overflow for dates far apart.
            Collections.sort(failsSameGroup, new Comparator<RmesFailureComposite>() {
                @Override
                public int compare(RmesFailureComposite o1, RmesFailureComposite o2) {
                    int orDate1 = o1.getUnits().get(0).getOrDate();
                    int orDate2 = o2.getUnits().get(0).getOrDate();
                    return -(orDate1 - orDate2);
                }
            });

            RmesFailureComposite last = failsSameGroup.get(0);
            // At least two elements exist, since both first and second belong to the group.
            RmesFailureComposite beforeLast = failsSameGroup.get(1);

            // Example: origin dates 1000 and 1050 give diff 50, within the threshold of 90, so a
            // fake failure is built; with 1000 and 1200 the most recent is returned.
            int diff = Math.abs(last.getUnits().get(0).getOrDate() - beforeLast.getUnits().get(0).getOrDate());
            if (diff > REDUNDANT_THRESHOLD) {
                return last;
            }

            RmesFailureUnit lastUnit = last.getUnits().get(0);
            // For MC types the fake failure is stored as MCG, not as the specific MC type of the
            // group.
            FailureType fakeType = (first.getType().isMc()) ? FailureType.MCG : first.getType();
            RmesPropagationTuple fakeTuple = new RmesPropagationTuple(lastUnit.getOrDate(), fakeType);
            // falla ficticia asociada al nodo redundante
            RmesFailureUnit fakeUnit = new RmesFailureUnit(node, fakeTuple, lastUnit.getImpact());
            RmesFailureComposite confFail = new RmesFailureComposite(last.getFrom(), last.getTo());
            confFail.addUnit(fakeUnit);
            return confFail;
        }

        // First and second belong to different groups: the higher priority one is chosen.
        return first;
    }



    // ====================================================================================================
    public static void main(String[] args) {

        // Sample run: two failures of different types with no grouping context beyond their type.
        RedundantMachine redundant = new RedundantMachine("redundant");

        Equipment e1 = new Equipment("e11");
        Equipment e2 = new Equipment("e12");

        Tuple t1 = TupleFactory.create(0, 200, TupleType.MCM, "mf1");
        Tuple t2 = TupleFactory.create(50, 200, TupleType.MCE, "mf2");

        List<RmesFailureComposite> fails = new ArrayList<RmesFailureComposite>();

        fails.add(new RmesFailureComposite(100, 200) {
            {
                addUnit(new RmesFailureUnit(e1, t1, 1.0));
            }
        });
        fails.add(new RmesFailureComposite(100, 200) {
            {
                addUnit(new RmesFailureUnit(e2, t2, 1.0));
            }
        });

        int failBreakCount = PropagationUtils.getRedundantFailBreakCountNoEx(redundant);
        RmesPropagationHelperRedundantV3 helper = new RmesPropagationHelperRedundantV3();
        RmesFailureComposite fail = helper.process(fails, redundant, failBreakCount);

        System.out.println(fail);
    }
}
