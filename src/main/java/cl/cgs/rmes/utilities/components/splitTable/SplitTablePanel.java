/*
 * Shows two tables in a horizontal split pane: keys on the left, and on the right the values,
 * which can scroll sideways. Both models must have the same row count. Row selection and vertical
 * scrolling are linked by sharing models rather than by listeners. When the user drags a value
 * column's width, the change is reported as a property change on this panel.
 */
package cl.cgs.rmes.utilities.components.splitTable;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableModel;

/**
 * Dos tablas lado a lado con las mismas filas: a la izquierda las claves (fijas) y a la derecha
 * los valores, que se desplazan; el desplazamiento vertical y la seleccion van juntos. Cuando el
 * usuario cambia el ancho de las columnas de valores se avisa la propiedad "property.width".
 */
public class SplitTablePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public static final String PROPERTY_WIDTH = "property.width";

    private final JTable tableLeft;
    private final JTable tableRight;
    private final JSplitPane splitPane;

    public SplitTablePanel(TableModel keysModel, TableModel valuesModel) {
        super(new BorderLayout());
        tableLeft = new JTable(keysModel);
        tableRight = new JTable(valuesModel);
        // Columns keep their own widths instead of being squeezed into the viewport, which is what
        // lets the right side scroll horizontally.
        tableRight.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Both tables use one selection model, so selecting row 3 on either side selects row 3 on
        // the other; the rows only line up if both models hold the same rows.
        tableRight.setSelectionModel(tableLeft.getSelectionModel());

        JScrollPane scrollLeft = new JScrollPane(tableLeft);
        JScrollPane scrollRight = new JScrollPane(tableRight);
        scrollLeft.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        // The left horizontal bar is always shown, like the right one, so both viewports keep the
        // same height and rows stay aligned under the shared vertical range.
        scrollLeft.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        scrollRight.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        // The left side shows no vertical bar, but its bar uses the right bar's model, so
        // scrolling the value table moves the key table as well.
        scrollLeft.getVerticalScrollBar().setModel(scrollRight.getVerticalScrollBar().getModel());
        scrollLeft.setMinimumSize(new Dimension(50, 0));

        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, scrollLeft, scrollRight);
        add(splitPane, BorderLayout.CENTER);

        tableRight.getColumnModel().addColumnModelListener(new TableColumnModelListener() {
            @Override
            public void columnMarginChanged(ChangeEvent e) {
                // This fires only while the header reports a column being dragged, so width
                // changes made in code are not announced. Because the old value is null, listeners
                // get every new width, for example an Integer 120 at each drag step.
                if (tableRight.getTableHeader() != null && tableRight.getTableHeader().getResizingColumn() != null) {
                    int width = tableRight.getTableHeader().getResizingColumn().getWidth();
                    firePropertyChange(PROPERTY_WIDTH, null, width);
                }
            }

            @Override
            public void columnAdded(TableColumnModelEvent e) {
            }

            @Override
            public void columnRemoved(TableColumnModelEvent e) {
            }

            @Override
            public void columnMoved(TableColumnModelEvent e) {
            }

            @Override
            public void columnSelectionChanged(ListSelectionEvent e) {
            }
        });
    }

    public JTable getTableLeft() {
        return tableLeft;
    }

    public JTable getTableRight() {
        return tableRight;
    }

    public JSplitPane getSplitPane() {
        return splitPane;
    }
}
