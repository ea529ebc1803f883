/*
 * Presents a filtered view of another list model by keeping, in order, the source positions of the
 * elements that the current filter accepts. Each change in the source and each call to setFilter
 * rebuild that view and notify this model's listeners. With no filter set, every element is shown.
 */
package cl.cgs.rmes.utilities;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * Muestra solo los elementos de otro modelo de lista que acepta el filtro (todos si no hay).
 */
@SuppressWarnings("rawtypes")
public class ListModelFiltered extends AbstractListModel {

    private static final long serialVersionUID = 1L;

    public interface ListFilterI {
        boolean accept(Object element);
    }

    private final ListModel source;
    /**
     * Maps each visible position to a source position. For example, a source [a, b, c] with a
     * filter that accepts a and c gives [0, 2], so getElementAt(1) returns c.
     */
    private final List<Integer> indexes = new ArrayList<Integer>();
    private ListFilterI filter;

    @SuppressWarnings("unchecked")
    public ListModelFiltered(ListModel source) {
        this.source = source;
        source.addListDataListener(new ListDataListener() {
            @Override
            public void intervalAdded(ListDataEvent e) {
                refilter();
            }

            @Override
            public void intervalRemoved(ListDataEvent e) {
                refilter();
            }

            @Override
            public void contentsChanged(ListDataEvent e) {
                refilter();
            }
        });
        // Builds the initial view once the listener is in place.
        refilter();
    }

    public void setFilter(ListFilterI filter) {
        this.filter = filter;
        refilter();
    }

    private void refilter() {
        indexes.clear();
        for (int i = 0; i < source.getSize(); i++) {
            if (filter == null || filter.accept(source.getElementAt(i))) {
                indexes.add(i);
            }
        }
        // Signals a change over the whole view. An empty view still reports the interval 0..0,
        // because the upper bound is clamped at zero.
        fireContentsChanged(this, 0, Math.max(0, indexes.size() - 1));
    }

    @Override
    public int getSize() {
        return indexes.size();
    }

    @Override
    public Object getElementAt(int index) {
        return source.getElementAt(indexes.get(index));
    }
}
