package cl.cgs.rmes.imported.tupleManagment.repository.gui.basic;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilter;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps a list ordered by the given comparator while merging overlapping tuples; the list must
 * already be sorted by that comparator.
 */
public class OverlapFilterDatafill
{

    /**
     * Agrega una tupla a la lista dada que contiene tuplas ordenadas. En caso de que la nueva tupla traslape con otras
     * resuelve los traslapes mediante AutoIntersectionFilter y agrega las tuplas resultantes.
     * 
     * @param iit
     *            Nueva tupla.
     * @param tuples
     *            Lista de tuplas existente.
     * @param comparator
     *            comparador
     * @return true si la tupla traslapo otra tupla, false en caso contrario.
     */
    public static boolean addTuple (Tuple iit, List<Tuple> tuples, Comparator<Tuple> comparator)
    {
        // This call removes the overlapping tuples from the list, so they must be reinserted from
        // the filter result.
        List<Tuple> overlapList = createOverlapList(iit, tuples, comparator);
        // One entry means only the new tuple was collected, so nothing overlapped.
        if (overlapList.size() > 1)
        {
            // Si aqui se crea una lista de a lo menos 2 tuplas significa que
            // hubo un traslape por lo que hay que resolver los conflictos.
            List<Tuple> filterList =
                AutoIntersectionFilter.getInstance().applyFilter(
                    overlapList,
                    true);
            // Despues del filtrado se agregan las Tuplas nuevas sin traslapar.
            for (Tuple t : filterList)
            {
                int idx = Collections.binarySearch(tuples, t, comparator);
                // binarySearch returns -(insertionPoint + 1) when not found; for example -3
                // becomes insertion point 2. Equal elements are inserted at the found position.
                idx = idx < 0 ? -(idx + 1) : idx;
                tuples.add(idx, t);
            }
            return true;
        }
        else
        {
            int idx = Collections.binarySearch(tuples, iit, comparator);
            idx = idx < 0 ? -(idx + 1) : idx;
            tuples.add(idx, iit);
            return false;
        }
    }

    private static List<Tuple> createOverlapList (
        Tuple iit,
        List<Tuple> tuples,
        Comparator<Tuple> comparator)
    {
        // Overlaps are looked for only around the insertion point: at most one tuple before it and
        // a run of consecutive tuples after it.
        int idx = Collections.binarySearch(tuples, iit, comparator);
        // Inicialmente se ubica la posicion de insercion de la nueva tupla
        idx = idx < 0 ? -(idx + 1) : idx;
        List<Tuple> overlapList = new ArrayList<Tuple>();

        int i = idx - 1;
        // el indice ahora apunta a la tupla anterior.
        if (i >= 0)
        {
            Tuple tuple = tuples.get(i); // obtengo la tupla anterior.
            if (OverlapFilter.overlap(tuple, iit))
            { // si las 2 tuplas traslapan se agregan a la lista
                // Si ambas tuplas tienen la misma fecha, la existente toma los datos de la nueva.
                if (tuple.getDate().equals(iit.getDate()))
                {
                    // The existing tuple takes the new tuple's data when dates are equal, so the
                    // filter sees two tuples with the same content.
                    updateTuple(tuple, iit);
                }
                overlapList.add(tuple);
                // After this removal, index i holds the first tuple following the new one, so the
                // forward scan starts from i.
                tuples.remove(i);
            }
            else
            {
                ++i; // la tupla anterior no traslapa con la nueva tupla.
            }
        }
        else
        {
            ++i;
        }

        overlapList.add(iit); // Agrego la tupla a insertar

        // Always true at this point, since i was either kept at a valid index or raised from -1 to
        // 0.
        if (i >= 0)
        {
            boolean isOverlap = true;
            // Se agregan las tuplas siguientes mientras traslapen con la nueva.
            while (isOverlap && i < tuples.size())
            {
                Tuple tuple = tuples.get(i);
                // The scan stops at the first tuple that does not overlap; later tuples are not
                // checked.
                if (OverlapFilter.overlap(iit, tuple))
                {
                    // Si ambas tuplas tienen la misma fecha, la existente toma los datos de la nueva.
                    if (tuple.getDate().equals(iit.getDate()))
                    {
                        updateTuple(tuple, iit);
                    }
                    overlapList.add(tuple);
                    // Removing shifts the next tuple into position i, so i is not advanced.
                    tuples.remove(i);
                }
                else
                {
                    isOverlap = false;
                }
            }
        }
        return overlapList;
    }

    /**
     * Copies every listed field except the date, which is left unchanged on base.
     */
    public static void updateTuple (Tuple base, Tuple newData)
    {
        base.setCauseId(newData.getCauseId());
        base.setComment(newData.getComment());
        base.setCost(newData.getCost());
        base.setDurInSecs(newData.getDurInSecs());
        base.setFailureModeId(newData.getFailureModeId());
        base.setFrom(newData.getFrom());
        base.setImpact(newData.getImpact());
        base.setOrDate(newData.getOrDate());
        base.setOrder(newData.getOrder());
        base.setOriginalDurInSecs(newData.getOriginalDurInSecs());
        base.setSymptomId(newData.getSymptomId());
        base.setSystemDetention(newData.getSystemDetention());
        base.setTo(newData.getTo());
        base.setTupleType(newData.getTupleType());
    }

}
