/*
 * Shows a grid of check boxes, one row per subsystem and one column per estimator key after a
 * leading name column, and lets the user toggle them. The table builds a SelectionTableModel over
 * the same list and array it was given. Every toggle path (a left click, a space bar release, and
 * the two popup items) turns view indices into model indices, skips column 0, writes through the
 * model's setSelected and then fires a cell update so the cell repaints. The renderer colours each
 * check cell by asking the context database for the best stored estimation of that row's
 * subsystem.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.histreliability.context.HRContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.CheckCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class SelectionTable extends JTable {

    /**
     * Background for the check cell whose estimator key matches the best stored estimation; every
     * other check cell is painted white.
     */
    public static final Color PASTEL_GREEN = new Color(119, 221, 119);

    private Window window;
    private HRContext context;

    /**
     * Shared with the model; the renderer indexes it directly by the row number it is asked to
     * paint.
     */
    private List<Subsystem> ssList;
    /**
     * Keys in column order: column c, for c of 1 or more, stands for ekeys[c - 1].
     */
    private HREstimatorKey[] ekeys;

    private SelectionTableModel tableModel;

    public SelectionTable(Window window, HRContext context, List<Subsystem> ssListPar, HREstimatorKey[] ekeysPar) {
        super();

        // Set context vars
        this.window = window;
        this.context = context;
        this.ssList = ssListPar;
        this.ekeys = ekeysPar;

        // Set model
        tableModel = new SelectionTableModel(ssList, ekeys);
        this.setModel(tableModel);
        // Cell selection lets the user pick single checks or rectangular blocks, which the popup
        // actions then act on as a whole.
        this.setCellSelectionEnabled(true);

        // Widens the subsystem name column so names are not cut off next to the narrow check
        // columns.
        this.getColumnModel().getColumn(0).setPreferredWidth(300);

        // Set default renderer
        this.setDefaultRenderer(Boolean.class, new CheckCellRenderer(SwingConstants.CENTER) {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object val, boolean selected, boolean foc, int r, int c) {
                JCheckBox check = (JCheckBox) super.getTableCellRendererComponent(table, val, selected, foc, r, c);
                Subsystem ss = SelectionTable.this.ssList.get(r);
                // The offset skips the name column, so column 1 reads ekeys[0] and column 3 reads
                // ekeys[2].
                HREstimatorKey ekey = SelectionTable.this.ekeys[c - 1];
                // Looked up on each paint of each check cell, so the highlight follows what the
                // database holds at repaint time.
                HRDataBean bean = context.getDb().loadBestEstimation(ss, SelectionTable.this.ekeys);
                // Highlight the cell holding the best stored estimation
                if (bean.getEstimatorKey() == ekey) {
                    check.setBackground(SelectionTable.PASTEL_GREEN);
                } else {
                    check.setBackground(Color.WHITE);
                }
                return check;
            }
        });


        // Click listener
        this.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // Only the left button toggles a cell; the right button is left to the popup menu.
                if (SwingUtilities.isLeftMouseButton(e)) {
                    // rowAtPoint and columnAtPoint give -1 for a point outside the grid, which
                    // selectAction ignores.
                    int vrow = SelectionTable.this.rowAtPoint(e.getPoint());
                    int vcol = SelectionTable.this.columnAtPoint(e.getPoint());
                    SelectionTable.this.selectAction(vrow, vcol);
                }
            }
        });

        // Space bar listener
        this.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Acts on the lead selected cell; with nothing selected both getters return -1 and
                // selectAction returns without change.
                if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                    int vrow = SelectionTable.this.getSelectedRow();
                    int vcol = SelectionTable.this.getSelectedColumn();
                    SelectionTable.this.selectAction(vrow, vcol);
                }
            }
        });

        // Menu options
        JPopupMenu popup = new JPopupMenu();
        // Both items share one class; the flag picks the label and whether the selected cells
        // become true or false.
        popup.add(new SelectionAction(true));
        popup.add(new SelectionAction(false));
        this.setComponentPopupMenu(popup);
    }

    // Popup menu items listener
    private class SelectionAction extends AbstractAction {
        /**
         * True for the select item and false for the deselect item; fixed at construction.
         */
        private boolean select;

        public SelectionAction(boolean select) {
            this.select = select;
            putValue(Action.NAME, select ? Keys.get("Seleccionar") : Keys.get("Deseleccionar"));
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Every row and column pair from these two arrays is set: rows {1, 2} with columns {0,
            // 3} set cells (1, 3) and (2, 3) and skip the name column.
            int[] vrows = SelectionTable.this.getSelectedRows();
            int[] vcols = SelectionTable.this.getSelectedColumns();

            for (int i = 0; i < vrows.length; i++) {
                int mrow = SelectionTable.this.convertRowIndexToModel(vrows[i]);

                for (int j = 0; j < vcols.length; j++) {
                    int mcol = SelectionTable.this.convertColumnIndexToModel(vcols[j]);
                    // Column 0 holds names, not checks, so it is never written.
                    if (mcol > 0) {
                        tableModel.setSelected(select, mrow, mcol);
                        // Fired once per cell so each changed check repaints.
                        tableModel.fireTableCellUpdated(mrow, mcol);
                    }
                }
            }
        }
    }

    /**
     * Flips one cell given in view indices, after dropping -1 indices and the name column.
     */
    private void selectAction(int vrow, int vcol) {

        // Non-existent row or column selected
        if (vrow == -1) return;
        if (vcol == -1) return;

        int mrow = this.convertRowIndexToModel(vrow);
        int mcol = this.convertColumnIndexToModel(vcol);

        if (mcol == 0) return;

        // Read then write inverts the current value, so an unchecked cell becomes checked and the
        // reverse.
        boolean selection = tableModel.isSelected(mrow, mcol);
        tableModel.setSelected(!selection, mrow, mcol);
        tableModel.fireTableCellUpdated(mrow, mcol);
    }

    /**
     * Lets callers read the final choices with isSelected or preset them with setSelected.
     */
    public SelectionTableModel getTableModel() {
        return tableModel;
    }

}
