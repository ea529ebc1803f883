package cl.cgs.rmes.utilities;

import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

/**
 * Modelo de lista que lee sus datos en cada llamada y no avisa cambios: quien lo usa repinta la
 * lista (updateUI) cuando sus datos cambian.
 */
@SuppressWarnings("rawtypes")
public abstract class ASimpleListModel implements ListModel {

    /**
     * Listeners are discarded, so a JList never hears of data changes by itself.
     */
    @Override
    public void addListDataListener(ListDataListener l) {
    }

    @Override
    public void removeListDataListener(ListDataListener l) {
    }
}
