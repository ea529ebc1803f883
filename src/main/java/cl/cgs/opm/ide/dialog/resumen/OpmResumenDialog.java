/*
 * Builds a table that summarises every system in a tree. The constructor walks the tree from the
 * given base with preOrden and keeps each visited node in a list, and an inner table model reads
 * that list row by row. The columns show nick, name, category, the DO and MP plan flags, the
 * number of planned stops and their summed hours. All of these are computed from the node each
 * time a cell is asked for. The list is filled only once, so nodes added to or removed from the
 * tree later are not reflected, while values of listed nodes are read anew on each repaint.
 */
package cl.cgs.opm.ide.dialog.resumen;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Summary of the plan of a system: one row per system of its tree with its category, whether it
 * has an operational (DO) and a preventive (MP) plan, and how many planned stops it has with their
 * total hours.
 */
public class OpmResumenDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    /**
     * The row index is the position in this list, in the order preOrden visited the nodes; the
     * constructor fills it before the table model is created.
     */
    private final List<OPMSystem> systems = new ArrayList<OPMSystem>();

    public OpmResumenDialog(Frame parent, boolean modal, OPMSystem base) {
        super(parent, OPMKeys.Resumen, modal);
        base.preOrden(new IOPMVisitor<OPMSystem>() {
            @Override
            public void visit(OPMSystem system) {
                systems.add(system);
            }
        });

        JTable table = new JTable(new ResumenTableModel());
        // The row sorter lets headers sort the rows. Because of the column classes, DO and MP sort
        // and render as booleans, and the stop count and hours sort numerically rather than as
        // text.
        table.setAutoCreateRowSorter(true);
        JScrollPane scroll = new JScrollPane(table);
        // The preferred size is set on the scroll pane, so pack at the end of the constructor
        // sizes the dialog around an 800 by 400 table area.
        scroll.setPreferredSize(new Dimension(800, 400));

        JButton buttonClose = new JButton(Keys.get("Cerrar"));
        buttonClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(buttonClose);

        JPanel content = new JPanel(new BorderLayout(5, 5));
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        content.add(scroll, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // pack runs after the content pane is set, so the dialog is sized from the final
        // components' preferred sizes.
        pack();
    }

    public void showMe() {
        // The dialog is centred on the parent frame; when it is built modal, setVisible does not
        // return until the dialog is closed.
        setLocationRelativeTo(getOwner());
        setVisible(true);
    }

    private class ResumenTableModel extends AbstractTableModel {

        private static final long serialVersionUID = 1L;

        /**
         * The column order here must match the indices in getColumnClass and getValueAt: 3 and 4
         * are the plan flags, 5 is the stop count and 6 is the hours.
         */
        private final String[] columns = {Keys.get("Nick"), Keys.get("Nombre"), OPMKeys.Tipo, "DO", "MP",
            Keys.get("Detenciones"), Keys.get("Horas")};

        @Override
        public int getRowCount() {
            return systems.size();
        }

        @Override
        public int getColumnCount() {
            return columns.length;
        }

        @Override
        public String getColumnName(int column) {
            return columns[column];
        }

        @Override
        public Class<?> getColumnClass(int columnIndex) {
            switch (columnIndex) {
                case 3:
                case 4:
                    return Boolean.class;
                case 5:
                    return Integer.class;
                case 6:
                    return Double.class;
                default:
                    return String.class;
            }
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            OPMSystem sys = systems.get(rowIndex);
            switch (columnIndex) {
                case 0:
                    return sys.getNickName();
                case 1:
                    return sys.getName();
                case 2:
                    // The category is left empty when it is not set or is null, so name() is only
                    // called on a present type.
                    return sys.isSystemTypeSetted() && sys.getSystemType() != null ? sys.getSystemType().name() : "";
                case 3:
                    return sys.hasDoPlan();
                case 4:
                    return sys.hasMpPlan();
                case 5:
                    // A null tuple list counts as zero stops; the int is boxed to Integer,
                    // matching getColumnClass.
                    return sys.getOPMTuples() != null ? sys.getOPMTuples().size() : 0;
                // Column 6, and any higher index, falls here: the hours of all stops are summed.
                // For example, stops of 8 h and 4.5 h give 12.5, and a null list gives 0.
                default:
                    double hours = 0d;
                    if (sys.getOPMTuples() != null) {
                        for (OPMTuplaFija t : sys.getOPMTuples()) {
                            hours += t.getDurInHours();
                        }
                    }
                    return hours;
            }
        }
    }
}
