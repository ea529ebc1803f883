package cl.cgs.rmes.utilities.components;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * Doble clic sobre una fila de la tabla: avisa al listener la fila (del modelo) para ir a su
 * elemento.
 */
public class RmesMouseAdapterGoto extends MouseAdapter {

    public interface Listener {
        void fire(int mrow);
    }

    private final Listener listener;

    public RmesMouseAdapterGoto(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Only exactly two clicks fire; a third quick click reports a count of 3 and is ignored.
        if (e.getClickCount() != 2 || !(e.getSource() instanceof JTable)) {
            return;
        }
        JTable table = (JTable) e.getSource();
        int vrow = table.rowAtPoint(e.getPoint());
        // A click below the last row gives -1 and is ignored; the conversion keeps the model row
        // correct when the table is sorted or filtered.
        if (vrow >= 0) {
            listener.fire(table.convertRowIndexToModel(vrow));
        }
    }
}
